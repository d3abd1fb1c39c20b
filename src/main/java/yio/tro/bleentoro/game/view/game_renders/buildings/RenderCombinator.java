/*
 * Draws a combinator's body with a single texture in the main pass. In the roof pass it draws the
 * recipe overlay inherited from RenderAbstractProductionBuilding.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.Combinator;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderCombinator extends RenderAbstractProductionBuilding{

    private Combinator combinator;
    private Storage3xTexture texture;


    @Override
    public void renderRoof(Building building) {
        combinator = (Combinator) building;
        renderRecipe(combinator);
    }


    @Override
    public void renderMain(Building building) {
        combinator = (Combinator) building;
        renderBuilding(combinator, texture);
    }


    @Override
    protected void loadTextures() {
        // The super call loads the separator texture used by the inherited recipe border; without
        // it that texture stays null when a border is drawn.
        super.loadTextures();
        texture = new Storage3xTexture(
                atlasLoader,
                "mini_combinator.png"
        );
    }


    @Override
    protected void disposeTextures() {

    }
}
