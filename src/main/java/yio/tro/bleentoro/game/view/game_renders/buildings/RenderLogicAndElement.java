/*
 * Draws the building with the logic_and texture, stretched over its view rectangle and rotated by
 * its view angle. Only base Building fields are read, so no cast is made. The roof pass is empty.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLogicAndElement extends GameRenderBuilding{

    private Storage3xTexture main;


    @Override
    public void renderMain(Building building) {
        renderBuilding(building, main);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(
                atlasLoader,
                "logic_and.png"
        );
    }


    @Override
    protected void disposeTextures() {

    }


    @Override
    public void renderRoof(Building building) {

    }
}
