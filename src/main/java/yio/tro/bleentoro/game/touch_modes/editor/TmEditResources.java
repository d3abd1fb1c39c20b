/*
 * Lets the editor place or remove mineral resources on cells selected by a drag. touchDown picks
 * the action from the first cell: a cell with a resource starts a delete stroke, and any other
 * cell starts a placement stroke. On touchUp, parse either clears resourceType on every collected
 * cell and resets the mode, or opens the current mineral chooser with this object as holder. The
 * chooser then calls applyMineralChange with the chosen type, which writes it to all collected
 * cells and resets the mode.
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

public class TmEditResources extends TouchMode implements MineralHolder {

    public ArrayList<Cell> cells;
    public boolean deleteMode;
    Cell lastTouchedCell;

    public TmEditResources(GameController gameController) {
        super(gameController);
        cells = new ArrayList<>();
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


    private void parse() {
        if (deleteMode) {
            deleteAllResourcesOnCells();
            gameController.resetTouchMode();
        }else {
            AbstractChooseMineralScene scene = AbstractChooseMineralScene.getCurrentScene();
            scene.create();
            scene.setMineralHolder(this);
            scene.updateDialog(this);
        }
    }


    private void deleteAllResourcesOnCells() {
        for (Cell cell : cells) {
            // -1 is the value written to remove a resource. The resource fields are recomputed
            // once after the whole loop instead of once per cell.
            cell.setResourceType(-1);
        }

        gameController.cellField.onResourceFieldsUpdated();
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.getInstance().renderTmEditResources;
    }


    @Override
    public void touchDown() {
        // After touchUp in placement mode the selection stays filled while the chooser is open, so
        // new touches are ignored until onModeBegin clears the list.
        if (cells.size() > 0) return;

        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null) return;

        deleteMode = false;
        if (cell.hasResource()) deleteMode = true;

        onCellTouched(cell);
    }


    void onCellTouched(Cell cell) {
        if (cell == lastTouchedCell) return;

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
        parse();
    }


    @Override
    public void applyMineralChange(int n) {
        for (Cell cell : cells) {
            cell.setResourceType(n);
        }

        gameController.cellField.onResourceFieldsUpdated();
        gameController.resetTouchMode();
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        // Returns the mineral manager's list itself, not a copy.
        return gameController.objectsLayer.mineralsManager.possibleMinerals;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }
}
