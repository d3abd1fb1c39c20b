/*
 * Draws a logic transmitter input through renderBuilding, using the logic_transmitter_input.png
 * texture set from the atlas. Only generic Building data is read, so no cast occurs. The roof pass
 * draws nothing.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderTransmitterInput extends GameRenderBuilding{

    private Storage3xTexture main;


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(super.atlasLoader, "logic_transmitter_input.png");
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
