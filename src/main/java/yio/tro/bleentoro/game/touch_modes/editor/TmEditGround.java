/*
 * Lets the editor switch floor cells on or off by dragging over the field. The first touched cell
 * sets addMode for the whole stroke, and cells are only collected while dragging. onModeEnd then
 * applies that state to all of them, re-renders every ground block and updates the resource
 * fields.
 */
package yio.tro.bleentoro.game.touch_modes.editor;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;

public class TmEditGround extends TouchMode{

    public ArrayList<Cell> cells;
    public boolean addMode;
    Cell lastTouchedCell;

    public TmEditGround(GameController gameController) {
        super(gameController);
        cells = new ArrayList<>();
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
        return GameRendersList.getInstance().renderTmEditGround;
    }


    @Override
    public void touchDown() {
        // A non-empty list means a stroke was already collected, so further touches are ignored
        // until onModeBegin clears it.
        if (cells.size() > 0) return;

        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null) return;

        onCellTouched(cell);

        // This is decided after onCellTouched, which does no harm because nothing is applied until
        // parseCells. For example, touching an active cell gives addMode false, so every collected
        // cell is deactivated.
        if (cell.active) {
            addMode = false;
        }else{
            addMode = true;
        }
    }


    void onCellTouched(Cell cell) {
        if (cell == lastTouchedCell) return;
        // Cells that hold an object are never collected, so their ground state is left as it is.
        if (cell.hasObject()) return;

        if (!cells.contains(cell)) {
            Yio.addToEndByIterator(cells, cell);
        }

        lastTouchedCell = cell;
    }


    @Override
    public void touchDrag() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null) return;

        onCellTouched(cell);
    }


    @Override
    public boolean onClick() {
        return false;
    }


    @Override
    public void touchUp() {
        gameController.resetTouchMode();
    }
}
