/*
 * Keeps the list of cells that still show a selection, plus a factor for the touch highlight. Each
 * call to move advances a repeater with period 60, the touch factor and every listed cell's
 * selection factor. When the repeater fires, it prunes the cells whose factor is no longer above
 * zero.
 */
package yio.tro.bleentoro.game.game_objects.cell_field;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class FieldSelectionController {

    CellField cellField;
    ArrayList<Cell> selectedCells;
    FactorYio touchSelectionFactor;
    RepeatYio<FieldSelectionController> repeatCheckToRemove;


    public FieldSelectionController(CellField cellField) {
        this.cellField = cellField;

        selectedCells = new ArrayList<>();
        touchSelectionFactor = new FactorYio();

        repeatCheckToRemove = new RepeatYio<FieldSelectionController>(this, 60) {
            @Override
            public void performAction() {
                parent.checkToRemove();
            }
        };
    }


    /**
     * The contains check keeps a cell that is selected again while still fading from being listed
     * twice.
     */
    public void onCellSelected(Cell cell) {
        if (!selectedCells.contains(cell))
            Yio.addToEndByIterator(selectedCells, cell);
    }


    /**
     * The touch factor restarts from 0.5 and appears; onTouchUp destroys it.
     */
    public void onTouchDown() {
        touchSelectionFactor.setValues(0.5, 0);
        touchSelectionFactor.appear(3, 2);
    }


    public void onTouchUp() {
        touchSelectionFactor.destroy(1, 3);
    }


    public void move() {
        repeatCheckToRemove.move();
        touchSelectionFactor.move();
        for (Cell cell : selectedCells) {
            cell.moveSelection();
        }
    }


    public ArrayList<Cell> getSelectedCells() {
        return selectedCells;
    }


    /**
     * Removing through the ListIterator allows pruning during iteration without a
     * ConcurrentModificationException.
     */
    private void checkToRemove() {
        ListIterator<Cell> iterator = selectedCells.listIterator();
        while (iterator.hasNext()) {
            Cell cell = iterator.next();
            if (cell.isSelected()) continue;
            iterator.remove();
        }
    }


    public FactorYio getTouchSelectionFactor() {
        return touchSelectionFactor;
    }
}
