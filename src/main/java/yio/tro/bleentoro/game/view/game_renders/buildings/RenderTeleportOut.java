/*
 * Draws a teleport exit through the base class renderBuilding, using the teleport_out.png texture
 * set from the atlas. No cast is needed because only generic Building data is read, and the roof
 * pass is empty.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderTeleportOut extends GameRenderBuilding {

    private Storage3xTexture main;

    @Override
    public void renderMain(Building building) {
        renderBuilding(building, main);
    }

    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(super.atlasLoader, "teleport_out.png");
    }

    @Override
    protected void disposeTextures() {

    }

    @Override
    public void renderRoof(Building building) {

    }
}
