/*
 * Flips the active state of a connected floor region when the player taps a cell. A tap (onClick)
 * finds the cell under the touch and flood-fills over four-way neighbours that share its active
 * state. It sets every region cell without an object to the opposite state, refreshes the ground
 * cache and resource fields, and resets the touch mode. Presses and drags go to the camera
 * controller, so the field can still be panned while this mode waits for the tap.
 */
package yio.tro.bleentoro.game.touch_modes.editor;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.touch_modes.TouchMode;

public class TmFillFloor extends TouchMode{

    /**
     * Cell under the tap. It is kept as a field because both the fill and the validity check
     * compare against its state.
     */
    private Cell cellByPoint;
    ArrayList<Cell> nearbyCells;
    ArrayList<Cell> queue;

    public TmFillFloor(GameController gameController) {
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
        // Read once before the loop, since the touched cell is itself in nearbyCells and flips
        // during the loop. An inactive tapped cell gives true, so the whole inactive region
        // becomes active.
        boolean applyActive = !cellByPoint.active;
        for (Cell cell : nearbyCells) {
            if (cell.hasObject()) continue;

            cell.setActive(applyActive);
        }

        gameController.yioGdxGame.gameView.groundCacheManager.renderAllBlocks();
        gameController.cellField.resourceFieldsManager.updateFields();
    }


    // flood fill over connected cells with the same active state as the touched one
    private void updateNearbyCells() {
        // algoFlag is stored on the cells, so flags left over from an earlier run would otherwise
        // block the fill.
        prepare();

        nearbyCells.clear();
        queue.add(cellByPoint);

        while (queue.size() > 0) {
            Cell currentCell = queue.get(0);
            queue.remove(0);
            nearbyCells.add(currentCell);

            tagAsUsed(currentCell);

            for (int i = 0; i < 4; i++) {
                Cell adjacentCell = currentCell.getAdjacentCell(i);

                if (adjacentCell == null) continue;
                if (!isAdjacentCellValid(adjacentCell)) continue;
                if (isCellUsed(adjacentCell)) continue;
                // Stops one cell from being queued twice when two visited neighbours both reach it
                // before it is taken from the queue.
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
        CellField cf = gameController.cellField;
        for (int i = 0; i < cf.width; i++) {
            for (int j = 0; j < cf.height; j++) {
                cf.matrix[i][j].algoFlag = false;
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
        parse();
        gameController.resetTouchMode();
        return true;
    }
}
