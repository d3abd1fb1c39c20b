/*
 * Renders a pipe union by casting the building to PipeUnion, caching it in a field and drawing its
 * single body texture through the shared renderBuilding helper; the roof pass is empty.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeUnion;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderPipeUnion extends GameRenderBuilding {

    private Storage3xTexture base;
    private PipeUnion pipeUnion;


    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        pipeUnion = (PipeUnion) building;
        renderBuilding(pipeUnion, base);
    }


    @Override
    protected void loadTextures() {
        base = new Storage3xTexture(atlasLoader, "pipe_union.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
