/*
 * Renders an underground pipe as a single body texture through the shared renderBuilding helper;
 * the roof pass draws nothing and no building state is kept between calls.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderPipeUnderground extends GameRenderBuilding {

    private Storage3xTexture base;


    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        renderBuilding(building, base);
    }


    @Override
    protected void loadTextures() {
        base = new Storage3xTexture(atlasLoader, "pipe_underground.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
