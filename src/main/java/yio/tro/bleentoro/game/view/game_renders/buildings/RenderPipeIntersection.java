/*
 * Renders a pipe intersection as a single body texture through the shared renderBuilding helper;
 * the roof pass draws nothing and no building state is kept between calls.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderPipeIntersection extends GameRenderBuilding {

    private Storage3xTexture main;

    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        renderBuilding(building, main);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(atlasLoader, "pipe_intersection.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
