/*
 * Runs a two-by-one production building for recipes with a simple output. It takes up to two input
 * minerals, uses 1 unit of power and has a single output at position (1, 1).
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.combinators;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class MicroCombinator extends AbstractProductionBuilding {

    public MicroCombinator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 1;
    }


    @Override
    protected void initOutputPosition() {
        outputX = 1;
        outputY = 1;
    }


    @Override
    protected void initMaxInputSize() {
        maxInputSize = 2;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderMicroCombinator;
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        // A recipe must pass the base class check, contain no fake liquids and have a simple
        // output, so recipes taken by DoubleCombinator are refused here.
        return super.acceptsRecipe(recipe)
                && !recipe.containsFakeLiquids()
                && recipe.hasSimpleOutput();
    }


    @Override
    protected void initType() {
        type = BuildingType.MICRO_COMBINATOR;
    }


    @Override
    public String getNameKey() {
        return "micro_combinator";
    }


    @Override
    public double getPowerUsage() {
        return 1;
    }


    @Override
    public boolean hasDoubleOutput() {
        // False keeps this building on a single output.
        return false;
    }


    @Override
    public boolean isContentViewSupported() {
        return true;
    }


    @Override
    public boolean isRecipeLocked() {
        return false;
    }


    @Override
    public boolean isSimplifiedProductionAllowed() {
        return true;
    }

}
