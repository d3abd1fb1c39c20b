/*
 * Fallback touch mode: touches only pan and zoom the camera through the camera controller, and
 * clicks are never consumed (onClick always returns false).
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;

public class TmDefault extends TouchMode{

    public TmDefault(GameController gameController) {
        super(gameController);
    }


    @Override
    public void touchDown() {
        gameController.cameraController.touchDown(gameController.actualTouchPoint);
    }

    /**
     * Adds nothing to the base end hook; it only delegates.
     */
    @Override
    public void onModeEnd() {
        super.onModeEnd();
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
    public boolean onClick() {
        return false;
    }
}
