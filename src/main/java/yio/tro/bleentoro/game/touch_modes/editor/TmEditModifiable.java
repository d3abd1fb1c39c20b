/*
 * Lets the editor mark objects as modifiable or locked by dragging over cells. The object under
 * the first touch sets forbidMode for the whole stroke. Each newly reached cell's object is
 * updated at once in onCellTouched rather than at mode end, which does nothing here. Empty cells
 * are still collected so they are not visited again.
 */
package yio.tro.bleentoro.game.touch_modes.editor;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;

public class TmEditModifiable extends TouchMode{

    public ArrayList<Cell> cells;
    public boolean forbidMode;
    Cell lastTouchedCell;

    public TmEditModifiable(GameController gameController) {
        super(gameController);
        cells = new ArrayList<>();
        forbidMode = false;
        lastTouchedCell = null;
    }


    @Override
    public void onModeBegin() {
        cells.clear();
        lastTouchedCell = null;
    }


    @Override
    public void onModeEnd() {

    }


    @Override
    public GameRender getRender() {
        return GameRendersList.getInstance().renderTmEditModifiable;
    }


    @Override
    public void touchDown() {
        if (cells.size() > 0) return;

        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null) return;

        // By default the stroke locks objects. This must be set before onCellTouched below,
        // because that call already applies it to the first cell.
        forbidMode = true;

        // starting on a locked object means the drag unlocks objects
        if (cell.hasObject()) {
            if (!cell.getObject().isModifiable())  {
                forbidMode = false;
            }
        }

        onCellTouched(cell);
    }


    void onCellTouched(Cell cell) {
        // Skips repeated drag events over the same cell. Cells already in the list are also left
        // alone, so a path that crosses itself never toggles an object twice.
        if (cell == lastTouchedCell) return;

        if (!cells.contains(cell)) {
            if (cell.hasObject()) {
                cell.getObject().setModifiable(!forbidMode);
            }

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
