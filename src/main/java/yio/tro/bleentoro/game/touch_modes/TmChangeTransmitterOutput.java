/*
 * Lets the player choose which transmitter output a chosen transmitter input drives.
 * setTransmitterInput must run before the mode begins, since onModeBegin calls the input at once.
 * Touches pan the camera. A click on any AbstractTrOutput rebinds the input and leaves the mode
 * open. Any other click resets the touch mode, and ending the mode deselects the object.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.AbstractTrOutput;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.TransmitterInput;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TmChangeTransmitterOutput extends TouchMode{

    public TransmitterInput transmitterInput;
    /**
     * Restarted from 0 and driven upward on each onModeBegin, so the overlay animates in every
     * time it opens.
     */
    public FactorYio appearFactor;


    public TmChangeTransmitterOutput(GameController gameController) {
        super(gameController);
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();
        // Lets the input fill in a missing output before the overlay appears.
        transmitterInput.checkToFillEmptyOutput();
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);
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
        return GameRendersList.getInstance().renderTmChangeTransmitterOutput;
    }


    public void setTransmitterInput(TransmitterInput transmitterInput) {
        this.transmitterInput = transmitterInput;
    }


    @Override
    public boolean onClick() {
        // A locked input may only be rebound in the editor; otherwise the mode resets and false
        // tells the caller the click was not consumed.
        if (!transmitterInput.isModifiable() && gameController.gameMode != GameMode.modeEditor) {
            gameController.resetTouchMode();
            return false;
        }
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        // The instanceof test accepts every subtype of AbstractTrOutput as a target; a successful
        // rebind keeps the mode active.
        if (cell != null && cell.hasObject() && cell.getObject() instanceof AbstractTrOutput) {
            transmitterInput.setOutput((AbstractTrOutput) cell.getObject());
            return true;
        }
        // Clicking anything else, or outside the field, closes the mode while still reporting the
        // click as handled.
        gameController.resetTouchMode();
        return true;
    }
}
