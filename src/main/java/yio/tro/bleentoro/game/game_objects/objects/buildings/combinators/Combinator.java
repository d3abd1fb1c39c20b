/*
 * Combinator is a 2×2 production building that outputs at offset (1, 2), draws power 2, shows its
 * stored content, allows simplified production, and keeps its recipe changeable.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.combinators;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class Combinator extends AbstractProductionBuilding{

    public Combinator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    @Override
    protected void initOutputPosition() {
        outputX = 1;
        outputY = 2;
    }


    @Override
    protected void initMaxInputSize() {
        maxInputSize = 4;
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        // Requires at least three inputs, no fake liquids and a simple output. Because this
        // replaces the size check, the cap of four is applied only by setRecipe.
        return recipe.getComposition().size() >= 3 && !recipe.containsFakeLiquids() && recipe.hasSimpleOutput();
    }


    @Override
    protected void initType() {
        type = BuildingType.COMBINATOR;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 2;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderCombinator;
    }


    @Override
    public String getNameKey() {
        return "combinator";
    }


    @Override
    public double getPowerUsage() {
        return 2;
    }


    @Override
    public boolean isRecipeLocked() {
        return false;
    }


    @Override
    public boolean hasDoubleOutput() {
        return false;
    }


    @Override
    public boolean isContentViewSupported() {
        return true;
    }


    @Override
    public boolean isSimplifiedProductionAllowed() {
        return true;
    }
}
