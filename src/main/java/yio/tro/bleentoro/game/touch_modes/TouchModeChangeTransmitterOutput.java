/*
 * Lets the player choose which transmitter output a TransmitterInput feeds. The input is stored by
 * setTransmitterInput, and onModeBegin asks it to fill an empty output before restarting
 * appearFactor. A click on a cell holding any AbstractTrOutput links that object as the output,
 * and any other click ends the mode. Touch down, drag and up only pan the camera. Unlike the
 * teleport variant, this mode has no modifiability or game-mode check.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.AbstractTrOutput;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.TransmitterInput;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TouchModeChangeTransmitterOutput extends TouchMode {

    /**
     * Set through setTransmitterInput before the mode begins, since onModeBegin calls into it
     * without a null check.
     */
    public TransmitterInput transmitterInput;
    public FactorYio appearFactor;


    public TouchModeChangeTransmitterOutput(GameController gameController) {
        super(gameController);
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();
        transmitterInput.checkToFillEmptyOutput();
        // Resetting to zero before appear replays the fade each time the mode starts.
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
        return GameRendersList.renderTmChangeTransmitterOutput;
    }


    public void setTransmitterInput(TransmitterInput transmitterInput) {
        this.transmitterInput = transmitterInput;
    }


    @Override
    public boolean onClick() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        // Every subclass of AbstractTrOutput is accepted. Empty cells, other objects and touches
        // outside the field end the mode.
        if (cell == null || !cell.hasObject() || !(cell.getObject() instanceof AbstractTrOutput)){
            gameController.resetTouchMode();
            return true;
        }
        AbstractTrOutput output = (AbstractTrOutput) cell.getObject();
        // The mode stays active after linking, so the player can click again to choose another
        // output.
        transmitterInput.setOutput(output);
        return true;
    }
}
