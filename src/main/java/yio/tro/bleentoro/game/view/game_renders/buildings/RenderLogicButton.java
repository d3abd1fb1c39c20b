/*
 * Draws a logic button with its on or off texture, chosen from the activated flag each time the
 * main pass runs. The roof pass is empty.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicButton;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLogicButton extends GameRenderBuilding{


    private Storage3xTexture onTexture;
    private Storage3xTexture offTexture;
    private LogicButton logicButton;


    @Override
    public void renderMain(Building building) {
        logicButton = (LogicButton) building;
        renderBuilding(logicButton, getTexture());
    }


    private Storage3xTexture getTexture() {
        // The choice reads the logicButton field, which renderMain assigns just before the call,
        // so the texture matches the button being drawn.
        if (logicButton.activated) {
            return onTexture;
        }
        return offTexture;
    }


    @Override
    protected void loadTextures() {
        onTexture = new Storage3xTexture(
                atlasLoader,
                "logic_button_on.png"
        );

        offTexture = new Storage3xTexture(
                atlasLoader,
                "logic_button_off.png"
        );
    }


    @Override
    protected void disposeTextures() {

    }


    @Override
    public void renderRoof(Building building) {

    }
}
