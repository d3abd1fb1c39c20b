/*
 * Lets an editor drag across the cell field to switch a run of ground cells on or off in one
 * stroke. The first touched cell sets the direction: if it is active the stroke deactivates cells,
 * otherwise it activates them. Touched cells collect in a list during the drag and change state
 * only in onModeEnd, which then re-renders ground blocks and updates resource fields. touchUp only
 * resets the touch mode.
 */
package yio.tro.bleentoro.game.touch_modes.editor;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;

public class TouchModeEditGround extends TouchMode{


    /**
     * Cells gathered during the current stroke, without duplicates, applied together in
     * parseCells.
     */
    public ArrayList<Cell> cells;
    /**
     * True when the stroke activates cells, false when it deactivates them; set from the first
     * cell in touchDown.
     */
    public boolean addMode;
    /**
     * Skips repeated handling while the drag stays on one cell.
     */
    Cell lastTouchedCell;


    public TouchModeEditGround(GameController gameController) {
        super(gameController);

        cells = new ArrayList<Cell>();

        addMode = false;

        lastTouchedCell = null;
    }


    @Override
    public void onModeBegin() {
        cells.clear();
        lastTouchedCell = null;
    }


    @Override
    public void onModeEnd() {
        // Cell states must change before the ground cache re-renders and resource fields are
        // rebuilt, or both would show the old layout.
        parseCells();
        gameController.yioGdxGame.gameView.groundCacheManager.renderAllBlocks();
        gameController.cellField.resourceFieldsManager.updateFields();
    }


    private void parseCells() {
        for (Cell cell : cells) {
            cell.setActive(addMode);
        }
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.renderTmEditGround;
    }


    @Override
    public void touchDown() {
        // A non-empty list means the stroke has already begun, so a later touchDown leaves addMode
        // unchanged.
        if (cells.size() > 0) return;

        Cell cellByPoint = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cellByPoint == null) return;
        onCellTouched(cellByPoint);

        // Example: touching an inactive cell sets addMode true, so every cell dragged over becomes
        // active when the mode ends.
        if (cellByPoint.active) {
            addMode = false;
        }else {
            addMode = true;
        }
    }


    void onCellTouched(Cell cell) {
        if (cell == lastTouchedCell) return;
        // Cells holding an object are never collected, so their ground state is left as is.
        if (cell.hasObject()) return;

        if (!cells.contains(cell)) {
            Yio.addToEndByIterator(cells, cell);
        }

        lastTouchedCell = cell;
    }


    @Override
    public void touchDrag() {
        Cell cellByPoint = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cellByPoint == null) return;

        onCellTouched(cellByPoint);
    }


    @Override
    public void touchUp() {
        gameController.resetTouchMode();
    }


    @Override
    public boolean onClick() {
        return false;
    }


}
