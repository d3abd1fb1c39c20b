/*
 * Shows the transmitter outputs on the map. When the mode begins, each transmitter input that has
 * no output is asked to fill its empty output, every AbstractTrOutput building is collected into
 * trOutputs, and appearFactor is restarted from zero so the render can fade in. Touches only pan
 * the camera, any click returns to the default touch mode, and ending the mode deselects objects.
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

public class TouchModeShowTransmitterOutput extends TouchMode {

    static final double APPEAR_SPEED = 2;
    /**
     * Rebuilt each time the mode begins and holds every AbstractTrOutput found among the buildings
     * at that moment.
     */
    public ArrayList<AbstractTrOutput> trOutputs;
    public FactorYio appearFactor;

    public TouchModeShowTransmitterOutput(GameController gameController) {
        super(gameController);

        trOutputs = new ArrayList<>();
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();

        // Runs before the list is rebuilt, so the list is gathered after the inputs have had their
        // chance to fill empty outputs.
        checkForEmptyOutputs();
        updateOutputList();

        // Resets the factor to zero first, so each entry into the mode replays the appear
        // animation and does not continue from the last state.
        appearFactor.setValues(0,0);
        appearFactor.appear(3, APPEAR_SPEED);
    }


    private void updateOutputList() {
        // Cleared so that entering the mode again does not add the same outputs a second time.
        trOutputs.clear();
        for (Building trOutput : gameController.objectsLayer.buildings) {
            if (trOutput instanceof AbstractTrOutput) {
                trOutputs.add((AbstractTrOutput) trOutput);
            }
        }
    }


    private void checkForEmptyOutputs() {
        for (Building trInput : gameController.objectsLayer.buildings) {
            // 35 is the transmitter input type
            if (trInput.isNot(BuildingType.TRANSMITTER_INPUT)) continue;
            TransmitterInput transmitterInput = (TransmitterInput) trInput;
            // Inputs that already have an output are skipped; only those without one are asked to
            // fill it.
            if (transmitterInput.hasOutput()) continue;
            transmitterInput.checkToFillEmptyOutput();
        }
    }


    @Override
    public void move() {
        // Advances the appear animation once per call.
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
        return GameRendersList.renderTmShowTransmitterOutput;
    }


    @Override
    public boolean onClick() {
        // Any click leaves this mode, and the method always reports true.
        gameController.resetTouchMode();
        return true;
    }
}
