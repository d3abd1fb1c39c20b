/*
 * Lets the player choose which TeleportOut a given TeleportIn sends to. setTeleportIn stores the
 * input, and onModeBegin asks it to fill an empty output and restarts appearFactor. Each click
 * then looks up the cell under the converted touch point and, if that cell holds a TeleportOut,
 * links it as the input's output. Touch down, drag and up only pan the camera using the screen
 * touch point. Ending the mode deselects the objects layer.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportIn;
import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportOut;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TouchModeChangeTeleportOutput extends TouchMode{

    /**
     * Must be assigned through setTeleportIn before the mode begins, because onModeBegin
     * dereferences it immediately.
     */
    public TeleportIn teleportIn;
    public FactorYio appearFactor;


    public TouchModeChangeTeleportOutput(GameController gameController) {
        super(gameController);
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();
        teleportIn.checkToFillEmptyOutput();
        // Restarting from zero makes the appear animation run again each time the mode is entered,
        // not only the first time.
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
        return GameRendersList.renderTmChangeTeleportOutput;
    }


    public void setTeleportIn(TeleportIn teleportIn) {
        this.teleportIn = teleportIn;
    }


    @Override
    public boolean onClick() {
        // Outside the editor a non-modifiable input cannot be rewired, so the mode is reset
        // straight away and false is returned, unlike every other exit of this method.
        if (!teleportIn.isModifiable()&&gameController.gameMode!= GameMode.modeEditor) {
            gameController.resetTouchMode();
            return false; // nothing changes in system
        }
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        // A click outside the field, on an empty cell or on any other kind of object ends the mode
        // instead of changing the link.
        if (cell == null || !cell.hasObject() || !(cell.getObject() instanceof TeleportOut)){
            gameController.resetTouchMode();
            return true;
        }
        TeleportOut teleportOut = (TeleportOut) cell.getObject();
        // The mode is not reset after a successful link, so further clicks can pick a different
        // output.
        teleportIn.setOutput(teleportOut);
        return true;
    }
}
