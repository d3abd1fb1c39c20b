/*
 * Mode that only pans the camera: touch down, drag and up are passed to the camera controller with
 * the screen touch point. Clicks are not handled, and onClick always returns false.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;

public class TouchModeMoveCamera extends TouchMode{


    public TouchModeMoveCamera(GameController gameController) {
        super(gameController);
    }


    @Override
    public void touchDown() {
        gameController.cameraController.touchDown(gameController.actualTouchPoint);
    }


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
