/*
 * Lets an editor paint or erase mineral resources on a dragged set of cells. The first touched
 * cell chooses the action: if it already has a resource the stroke erases, otherwise releasing the
 * finger opens the mineral chooser scene with this mode as its MineralHolder. Erasing sets each
 * collected cell's resource type to -1 and resets the touch mode at once. Painting waits for
 * applyMineralChange with the chosen index. Both paths notify the cell field that resource fields
 * changed before resetting.
 */
package yio.tro.bleentoro.game.touch_modes.editor;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.scenes.gameplay.AbstractChooseMineralScene;

public class TouchModeEditResources extends TouchMode implements MineralHolder{


    public ArrayList<Cell> cells;
    /**
     * True when the current stroke erases resources; chosen in touchDown from the first cell.
     */
    public boolean deleteMode;
    Cell lastTouchedCell;


    public TouchModeEditResources(GameController gameController) {
        super(gameController);

        cells = new ArrayList<Cell>();

        deleteMode = false;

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


    /**
     * Runs on touchUp with the cells collected during the stroke.
     */
    private void parse() {
        if (deleteMode) {
            deleteAllResourcesOnCells();
            gameController.resetTouchMode();
            return;
        }

        // The mode is not reset on this path; the collected cells stay in the list for
        // applyMineralChange, which resets the mode after applying.
        AbstractChooseMineralScene currentScene = AbstractChooseMineralScene.getCurrentScene();
        currentScene.create();
        currentScene.setMineralHolder(this);
        currentScene.updateDialog(this);
    }


    private void deleteAllResourcesOnCells() {
        for (Cell cell : cells) {
            cell.setResourceType(-1);
        }

        // The field update runs once after the loop rather than once per cell.
        gameController.cellField.onResourceFieldsUpdated();
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.renderTmEditResources;
    }


    @Override
    public void touchDown() {
        // Keeps the action chosen by the first touch for the whole stroke.
        if (cells.size() > 0) return;

        Cell cellByPoint = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cellByPoint == null) return;

        deleteMode = false;
        if (cellByPoint.hasResource()) {
            deleteMode = true;
        }

        onCellTouched(cellByPoint);
    }


    void onCellTouched(Cell cell) {
        // Unlike the ground editor, cells holding objects are collected too.
        if (cell == lastTouchedCell) return;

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
        parse();
    }


    @Override
    public boolean onClick() {
        return false;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    /**
     * Receives the chosen mineral index, writes it to every collected cell, refreshes resource
     * fields once, then leaves the mode.
     */
    @Override
    public void applyMineralChange(int index) {
        for (Cell cell : cells) {
            cell.setResourceType(index);
        }

        gameController.cellField.onResourceFieldsUpdated();

        gameController.resetTouchMode();
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        // Returns the minerals manager's own list, not a copy.
        return gameController.objectsLayer.mineralsManager.possibleMinerals;
    }
}
