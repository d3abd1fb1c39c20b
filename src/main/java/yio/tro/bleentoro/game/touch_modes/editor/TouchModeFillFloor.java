/*
 * Flood-fills the connected region of cells sharing the tapped cell's active state and flips them
 * all. Touch down, drag and up only pan the camera; a click runs the fill and then resets the
 * touch mode. The fill is a breadth-first search over four neighbours, using each cell's algoFlag
 * as a visited mark that prepare clears across the whole field first. Every collected cell then
 * gets the opposite active state, and ground blocks and resource fields are refreshed.
 */
package yio.tro.bleentoro.game.touch_modes.editor;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.touch_modes.TouchMode;

public class TouchModeFillFloor extends TouchMode {


    /**
     * The tapped cell; its active state defines the region and is read again to choose the new
     * state.
     */
    private Cell cellByPoint;
    ArrayList<Cell> nearbyCells;
    /**
     * Pending cells, served first in, first out by removing index 0.
     */
    ArrayList<Cell> queue;


    public TouchModeFillFloor(GameController gameController) {
        super(gameController);

        nearbyCells = new ArrayList<>();
        queue = new ArrayList<>();
    }


    private void parse() {
        cellByPoint = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cellByPoint == null) return;
        updateNearbyCells();
        applyNearbyCells();
    }


    private void applyNearbyCells() {
        boolean target;
        // Example: tapping an active cell sets target false, turning the whole connected active
        // area inactive.
        if (cellByPoint.active) {
            target = false;
        }else {
            target = true;
        }

        for (Cell cell : nearbyCells) {
            cell.setActive(target);
        }

        gameController.yioGdxGame.gameView.groundCacheManager.renderAllBlocks();
        gameController.cellField.resourceFieldsManager.updateFields();
    }


    private void updateNearbyCells() {
        // Flags must be cleared before each search, since an earlier search left them set on every
        // cell it reached.
        prepare();
        nearbyCells.clear();
        queue.add(cellByPoint);

        while (queue.size() > 0) {
            Cell cell = queue.get(0);
            queue.remove(0);
            nearbyCells.add(cell);
            // Cells are marked only when dequeued, so the queue.contains check below stops a cell
            // being queued twice before its visit.
            tagAsUsed(cell);

            // Indices 0 to 3 give the four neighbours; a null neighbour is skipped.
            for (int i = 0; i < 4; i++) {
                Cell adjacentCell = cell.getAdjacentCell(i);
                if (adjacentCell == null) continue;
                if (!isAdjacentCellValid(adjacentCell)) continue;
                if (isCellUsed(adjacentCell)) continue;
                if (queue.contains(adjacentCell)) continue;

                queue.add(adjacentCell);
            }
        }
    }


    private boolean isAdjacentCellValid(Cell adjacentCell) {
        return adjacentCell.active == cellByPoint.active;
    }


    private boolean isCellUsed(Cell cell) {
        return cell.algoFlag;
    }


    private void tagAsUsed(Cell cell) {
        cell.algoFlag = true;
    }


    private void prepare() {
        CellField cellField = gameController.cellField;

        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                cellField.matrix[i][j].algoFlag = false;
            }
        }
    }


    @Override
    public void touchDown() {
        gameController.cameraController.touchDown(gameController.actualTouchPoint);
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
        // The fill runs on click, so dragging only moves the camera and changes no cells.
        parse();
        gameController.resetTouchMode();
        return true;
    }
}
