/*
 * Passive removal mode: touching or dragging over cells removes the object under the finger.
 * Lifting the finger resets the touch mode, and the build overlay is notified when the mode begins
 * and ends.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class TmRemove extends TouchMode{

    public TmRemove(GameController gameController) {
        super(gameController);
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();
        // Clears any selection so a selected object does not stay highlighted while objects are
        // removed.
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
        // Empty cells and points off the field are ignored; otherwise the object under the finger
        // is removed at once.
        Cell cellByPoint = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cellByPoint == null) return;
        if (!cellByPoint.hasObject()) return;

        gameController.objectsLayer.removeObject(cellByPoint.getObject());
    }


    @Override
    public void touchDrag() {
        // Same check as touchDown, repeated for every drag event, so a swipe clears each occupied
        // cell it passes over.
        Cell cellByPoint = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cellByPoint == null) return;
        if (!cellByPoint.hasObject()) return;

        gameController.objectsLayer.removeObject(cellByPoint.getObject());
    }


    @Override
    public void touchUp() {
        // A single stroke is the whole mode, so lifting the finger ends it.
        resetTouchMode();
    }


    @Override
    public boolean isPassive() {
        return true;
    }


    @Override
    public boolean onClick() {
        return false;
    }
}
