/*
 * Draws a utilizer through renderBuilding, using the utilizer.png texture set from the atlas. Only
 * generic Building data is read, so no cast occurs, and the roof pass draws nothing.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderUtilizer extends GameRenderBuilding{

    private Storage3xTexture main;

    @Override
    public void renderMain(Building building) {
        renderBuilding(building, main);

    }

    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(super.atlasLoader, "utilizer.png");
    }

    @Override
    protected void disposeTextures() {

    }

    @Override
    public void renderRoof(Building building) {

    }
}
