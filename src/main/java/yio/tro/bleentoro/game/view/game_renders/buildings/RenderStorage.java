/*
 * Draws a storage building through the shared renderBuilding routine, using the storage.png
 * texture set from the atlas. The roof pass draws nothing.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderStorage extends GameRenderBuilding{

    private Storage storage;
    private Storage3xTexture texture;


    @Override
    public void renderMain(Building building) {
        // The cast throws if a building that is not a Storage is passed in.
        storage = (Storage) building;
        renderBuilding(storage, texture);
    }

    @Override
    protected void loadTextures() {
        texture = new Storage3xTexture(super.atlasLoader, "storage.png");
    }

    @Override
    protected void disposeTextures() {

    }

    @Override
    public void renderRoof(Building building) {

    }
}
