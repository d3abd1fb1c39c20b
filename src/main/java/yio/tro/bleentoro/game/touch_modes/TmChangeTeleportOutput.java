/*
 * Lets the player pick which teleport exit a chosen teleport entrance sends to. setTeleportIn must
 * supply the entrance before the mode begins, because onModeBegin calls into it straight away.
 * While the mode is active, touches pan the camera. A click on a TeleportOut cell rebinds the
 * entrance and keeps the mode open. Any other click closes the mode, and closing it deselects the
 * object.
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

public class TmChangeTeleportOutput extends TouchMode{

    public TeleportIn teleportIn;
    /**
     * Animated from 0 upward each time the mode begins; getRender returns the render that goes
     * with this mode.
     */
    public FactorYio appearFactor;


    public TmChangeTeleportOutput(GameController gameController) {
        super(gameController);
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();
        // Gives the entrance a chance to fill in an empty output before the picker shows.
        teleportIn.checkToFillEmptyOutput();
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
        return GameRendersList.getInstance().renderTmChangeTeleportOutput;
    }


    public void setTeleportIn(TeleportIn teleportIn) {
        this.teleportIn = teleportIn;
    }


    @Override
    public boolean onClick() {
        // A teleport that cannot be modified may still be rebound in the editor; anywhere else the
        // mode closes and the click is reported as not handled.
        if (!teleportIn.isModifiable() && gameController.gameMode != GameMode.modeEditor) {
            gameController.resetTouchMode();
            return false;
        }
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        // A hit on a teleport exit rebinds the output and keeps the mode, so the player can try
        // several exits in turn.
        if (cell != null && cell.hasObject() && cell.getObject() instanceof TeleportOut) {
            teleportIn.setOutput((TeleportOut) cell.getObject());
            return true;
        }
        // A click on an empty cell, a non-exit object or outside the field leaves the mode, but
        // the click still counts as handled.
        gameController.resetTouchMode();
        return true;
    }
}
