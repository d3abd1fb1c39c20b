/*
 * Draws a signal emitter by handing the building and the texture set held in main to the base
 * class renderBuilding routine. The roof pass draws nothing.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderSignalEmitter extends GameRenderBuilding {

    private Storage3xTexture main;

    @Override
    protected void loadTextures() {

    }

    @Override
    protected void disposeTextures() {

    }

    @Override
    public void renderMain(Building building) {
        renderBuilding(building, main);
    }

    @Override
    public void renderRoof(Building building) {

    }
}
