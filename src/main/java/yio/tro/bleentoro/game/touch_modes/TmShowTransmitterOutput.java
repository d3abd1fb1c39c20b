/*
 * Touch mode for viewing transmitter outputs. On entry it first lets each transmitter input
 * without an output try to fill it, then collects every building that is an AbstractTrOutput into
 * trOutputs, and finally restarts a fade-in factor that move advances. Touches only pan the
 * camera, a click resets the touch mode, and leaving deselects objects.
 */
package yio.tro.bleentoro.game.touch_modes;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.AbstractTrOutput;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.TransmitterInput;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TmShowTransmitterOutput extends TouchMode{

    /**
     * Rebuilt on each mode entry, so it holds the outputs present when the mode last began.
     */
    public ArrayList<AbstractTrOutput> trOutputs;
    public FactorYio appearFactor;


    public TmShowTransmitterOutput(GameController gameController) {
        super(gameController);

        trOutputs = new ArrayList<>();
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();

        checkForEmptyOutputs();
        // The list is built after the fill pass, so it reflects the buildings as they stand once
        // that pass has run.
        updateOutputList();

        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);
    }


    private void updateOutputList() {
        // Cleared first so that entering the mode repeatedly does not stack duplicate entries.
        trOutputs.clear();
        for (Building building : gameController.objectsLayer.buildings) {
            // Uses instanceof rather than a building type check, so every subclass of
            // AbstractTrOutput is collected.
            if (building instanceof AbstractTrOutput) {
                trOutputs.add((AbstractTrOutput) building);
            }
        }
    }


    private void checkForEmptyOutputs() {
        for (Building building : gameController.objectsLayer.buildings) {
            // Only transmitter inputs without an output are asked to fill it; inputs that already
            // have one are left unchanged.
            if (building.isNot(BuildingType.TRANSMITTER_INPUT)) continue;
            TransmitterInput transmitterInput = (TransmitterInput) building;
            if (transmitterInput.hasOutput()) continue;
            transmitterInput.checkToFillEmptyOutput();
        }
    }


    @Override
    public void move() {
        appearFactor.move();
    }


    @Override
    public void touchDown() {
        gameController.cameraController.touchDown(gameController.actualTouchPoint);
    }


    @Override
    public void touchDrag() {
        gameController.cameraController.touchDrag(gameController.actualTouchPoint);
    }


    @Override
    public void touchUp() {
        gameController.cameraController.touchUp(gameController.actualTouchPoint);
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();

        gameController.objectsLayer.deselect();
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.getInstance().renderTmShowTransmitterOutput;
    }


    @Override
    public boolean onClick() {
        gameController.resetTouchMode();
        return true;
    }
}
