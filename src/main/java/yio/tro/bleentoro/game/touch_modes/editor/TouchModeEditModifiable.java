/*
 * Lets an editor drag across cells to mark the objects on them as modifiable or not in one stroke.
 * The first cell decides: if it holds an object that is not modifiable, the stroke makes objects
 * modifiable; otherwise it makes them not modifiable. Each object changes as soon as its cell is
 * first reached, so onModeEnd has nothing to apply. Lifting the finger resets the touch mode.
 */
package yio.tro.bleentoro.game.touch_modes.editor;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;

public class TouchModeEditModifiable extends TouchMode{


    public ArrayList<Cell> cells;
    /**
     * When true, objects reached by the stroke are set not modifiable.
     */
    public boolean forbidMode;
    Cell lastTouchedCell;


    public TouchModeEditModifiable(GameController gameController) {
        super(gameController);

        cells = new ArrayList<Cell>();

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
        return GameRendersList.renderTmEditModifiable;
    }


    @Override
    public void touchDown() {
        // Only the first touchDown of a stroke chooses forbidMode.
        if (cells.size() > 0) return;

        Cell cellByPoint = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cellByPoint == null) return;

        // initial point
        forbidMode = true;
        // Example: the first cell holds an object whose isModifiable is false, so forbidMode
        // becomes false and every later object gets setModifiable(true); an empty first cell
        // leaves forbidMode true.
        if (cellByPoint.hasObject() && !cellByPoint.getObject().isModifiable()) {
            forbidMode = false;
        }

        onCellTouched(cellByPoint);
    }


    void onCellTouched(Cell cell) {
        if (cell == lastTouchedCell) return;

        // The contains check applies each cell at most once per stroke, even if the drag returns
        // to it.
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
