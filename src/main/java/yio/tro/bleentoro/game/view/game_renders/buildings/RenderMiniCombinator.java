/*
 * Draws the mini combinator: the main pass draws the building from the mini_combinator texture,
 * and the roof pass draws the combinator's recipe through the inherited production-building
 * renderer.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.Combinator;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderMiniCombinator extends RenderAbstractProductionBuilding{

    private Storage3xTexture texture;
    private Combinator combinator;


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
        // The only texture comes from the atlas loader, and disposeTextures releases nothing.
        texture = new Storage3xTexture(atlasLoader, "mini_combinator.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
