/*
 * Erases objects under the finger for the length of one gesture. Touch down and every drag step
 * remove whatever object sits on the touched cell, and lifting the finger resets the touch mode.
 * Entering the mode clears the selection and notifies the build overlay, which is notified again
 * when the mode ends.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class TouchModeRemove extends TouchMode{

    public TouchModeRemove(GameController gameController) {
        super(gameController);
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();
        gameController.objectsLayer.deselect();
        Scenes.buildOverlay.onTouchModeRemoveBegin();
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();
        Scenes.buildOverlay.onTouchModeRemoveEnd();
    }


    @Override
    public void touchDown() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        // Touches outside the field produce no cell and are ignored.
        if (cell == null) return;
        if (cell.hasObject()) {
            gameController.objectsLayer.removeObject(cell.getObject());
        }
    }


    @Override
    public void touchDrag() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null) return;
        // Dragging removes objects along the finger's whole path, one cell lookup per drag event.
        if (cell.hasObject()) {
            gameController.objectsLayer.removeObject(cell.getObject());
        }
    }


    @Override
    public void touchUp() {
        gameController.resetTouchMode();
    }


    @Override
    public boolean onClick() {
        // Clicks do nothing here, because removal already happened on touch down.
        return false;
    }
}
