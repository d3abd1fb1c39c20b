/*
 * Renders a pipe fork by casting the building to PipeFork, caching it in a field and drawing its
 * single body texture through the shared renderBuilding helper; the roof pass is empty.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeFork;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderPipeFork extends GameRenderBuilding {

    private Storage3xTexture base;
    private PipeFork pipeFork;


    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        pipeFork = (PipeFork) building;
        renderBuilding(pipeFork, base);
    }


    @Override
    protected void loadTextures() {
        base = new Storage3xTexture(atlasLoader, "pipe_fork.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
