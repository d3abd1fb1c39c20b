/*
 * Debug mode: each click prints the clicked cell and its object to standard output, and touches do
 * nothing else, not even camera panning.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;

public class TmDebugInspect extends TouchMode{

    public TmDebugInspect(GameController gameController) {
        super(gameController);
    }


    @Override
    public void touchDown() {

    }


    @Override
    public void touchDrag() {

    }


    @Override
    public void touchUp() {

    }


    @Override
    public boolean onClick() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        // A click outside the field returns false and prints nothing.
        if (cell == null) return false;

        System.out.println();
        System.out.println("TmDebugInspect.onClick");
        System.out.println("cellByPoint = " + cell);
        System.out.println("cellByPoint.getObject() = " + cell.getObject());

        return true;
    }
}
