/*
 * Renders a micro combinator: renderMain draws the body, and renderRoof overlays its recipe
 * through the production-building base class.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.MicroCombinator;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderMicroCombinator extends RenderAbstractProductionBuilding {

    private Storage3xTexture main;
    private MicroCombinator microCombinator;

    @Override
    public void renderRoof(Building building) {
        microCombinator = (MicroCombinator) building;
        renderRecipe(microCombinator);
    }


    @Override
    public void renderMain(Building building) {
        microCombinator = (MicroCombinator) building;
        renderBuilding(microCombinator, main);
    }


    @Override
    protected void loadTextures() {
        // Runs the base class loader before adding the body texture, so whatever the
        // production-building base loads for its own drawing is kept.
        super.loadTextures();

        main = new Storage3xTexture(atlasLoader, "micro_combinator.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
