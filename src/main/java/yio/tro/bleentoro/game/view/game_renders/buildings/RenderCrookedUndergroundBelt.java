/*
 * Draws a crooked underground belt as a single texture stretched over its view rectangle and
 * rotated by its view angle. No cast is needed because only base Building fields are read, and the
 * roof pass draws nothing.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderCrookedUndergroundBelt extends GameRenderBuilding{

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
        main = new Storage3xTexture(
                atlasLoader,
                "crooked_under_belt.png"
        );
    }


    @Override
    protected void disposeTextures() {

    }
}
