/*
 * Poolable undo record holding the grid coordinates of the cell that started a way and that way's
 * length; all three values are -1 after reset.
 */
package yio.tro.bleentoro.game.touch_modes.construction;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class TmapUndoItem implements ReusableYio{

    Cell trigger;
    int wayLength;

    public TmapUndoItem() {
        trigger = new Cell(null, -1, -1);
        reset();
    }


    @Override
    public void reset() {
        trigger.i = -1;
        trigger.j = -1;
        wayLength = -1;
    }


    /**
     * Copies only i and j into the item's own cell, so it keeps no reference to startCell or the
     * list.
     */
    void set(Cell startCell, ArrayList<Cell> way) {
        trigger.i = startCell.i;
        trigger.j = startCell.j;
        wayLength = way.size();
    }


    /**
     * Matches by coordinates alone.
     */
    boolean isTrigger(Cell cell) {
        if (cell.i != trigger.i) return false;
        if (cell.j != trigger.j) return false;
        return true;
    }


    @Override
    public String toString() {
        return "[UndoItem: " + trigger + " " + wayLength + "]";
    }
}
