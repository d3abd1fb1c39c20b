/*
 * Builds a level hint from cells the editor selects by touching and dragging, then copies it to
 * the clipboard. Strokes add up across touches because touchUp does nothing, and the mode lasts
 * until the OK or cancel button resets it. When the mode ends, unless cancelled, parseCells writes
 * the camera values, the selected cells, and every belt, building, pipe and wire that sits on a
 * selected cell into one string of sections. The hint overlay is destroyed either way.
 */
package yio.tro.bleentoro.game.touch_modes.editor;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class TmMakeHint extends TouchMode{

    public ArrayList<Cell> cells;
    Cell lastTouchedCell;
    private StringBuilder mainBuilder;
    /**
     * Defaults to false and is reset in onModeBegin; only onCancelButtonPressed sets it.
     */
    private boolean cancelled;

    public TmMakeHint(GameController gameController) {
        super(gameController);
        cells = new ArrayList<>();
        lastTouchedCell = null;
    }


    @Override
    public void onModeBegin() {
        cells.clear();
        lastTouchedCell = null;
        cancelled = false;
    }


    @Override
    public void onModeEnd() {
        if (!cancelled) {
            parseCells();
        }
        Scenes.makeHintOverlay.destroy();
    }


    private void parseCells() {
        // The order of these calls fixes the order of sections in the output. prepareParsing must
        // come first because it creates mainBuilder, and it assigns ids to all level objects
        // before any encode() runs.
        prepareParsing();
        encodeCamera();
        encodeBelts();
        encodeBuildings();
        encodePipes();
        encodeCells();
        encodeWires();
        endParsing();
    }


    private void encodeWires() {
        StringBuilder builder = startSection("wires");

        for (Wire wire : getObjectsLayer().wiresManager.wires) {
            // Wires, like pipes and belts, are included only when their connection cell is
            // selected.
            if (!isCellSelected(wire.getConnection())) continue;

            builder.append(wire.encode());
            builder.append(",");
        }

        finishSection(builder);
    }


    private void encodeCells() {
        StringBuilder builder = startSection("cells");

        // Each cell becomes "i j,", so selecting (3,5) and then (4,5) yields "cells;3 5,4 5,#".
        for (Cell cell : cells) {
            builder.append(cell.i);
            builder.append(" ");
            builder.append(cell.j);
            builder.append(",");
        }

        finishSection(builder);
    }


    private void endParsing() {
        Gdx.app.getClipboard().setContents(mainBuilder.toString());

        System.out.println("Hint copied to clipboard");
    }


    private void prepareParsing() {
        mainBuilder = new StringBuilder();
        gameController.yioGdxGame.getSaveSystem().gameSaver.giveIdToEveryObjectInLevel();
    }


    private boolean isBuildingSelected(Building building) {
        // A building counts as selected when any one of its connected cells is selected, so
        // touching a single cell of a large building includes it.
        for (Cell cell : building.getConnectedCells()) {
            if (isCellSelected(cell)) return true;
        }

        return false;
    }


    private boolean isCellSelected(Cell cell) {
        // A linear search over the selection, done once for each object checked.
        return cells.contains(cell);
    }


    private void encodePipes() {
        StringBuilder builder = startSection("pipes");

        for (Pipe pipe : getObjectsLayer().pipeManager.pipes) {
            if (!isCellSelected(pipe.getConnection())) continue;

            builder.append(pipe.encode());
            builder.append(",");
        }

        finishSection(builder);
    }


    private void encodeBuildings() {
        StringBuilder builder = startSection("buildings");

        for (Building building : getObjectsLayer().buildings) {
            if (!isBuildingSelected(building)) continue;

            builder.append(building.encode());
            builder.append(",");
        }

        finishSection(builder);
    }


    private ObjectsLayer getObjectsLayer() {
        return gameController.objectsLayer;
    }


    private void encodeBelts() {
        StringBuilder builder = startSection("belts");

        for (Belt belt : getObjectsLayer().belts) {
            if (!isCellSelected(belt.getConnection())) continue;

            // Belts are written out here as cell coordinates plus start and finish directions,
            // separated by spaces, instead of through an encode method.
            builder.append(belt.getConnection().i);
            builder.append(" ");
            builder.append(belt.getConnection().j);
            builder.append(" ");
            builder.append(((belt.startDirection)));
            builder.append(" ");
            builder.append(((belt.finishDirection)));
            builder.append(",");
        }

        finishSection(builder);
    }


    private void encodeCamera() {
        StringBuilder builder = startSection("camera");
        builder.append(gameController.cameraController.getValuesAsString());

        finishSection(builder);
    }


    // each section is written as "key;data#"
    private void finishSection(StringBuilder builder) {
        builder.append("#");

        // mainBuilder is only created in prepareParsing; a section finished before that is
        // dropped.
        if (mainBuilder != null) {
            mainBuilder.append(builder.toString());
        }
    }


    private StringBuilder startSection(String sectionKey) {
        return new StringBuilder().append(sectionKey).append(";");
    }


    public void onCancelButtonPressed() {
        // Marked as cancelled before the reset, so ending the mode copies no hint.
        cells.clear();
        cancelled = true;
        gameController.resetTouchMode();
    }


    public void onOkButtonPressed() {
        // Leaves cancelled false, so the selection is encoded when the mode ends.
        gameController.resetTouchMode();
        Scenes.notification.show("Hint created");
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.getInstance().renderTmMakeHint;
    }


    @Override
    public void touchDown() {
        // Unlike the other editor modes there is no check for an existing selection, so every new
        // touch extends the same hint.
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null) return;

        onCellTouched(cell);
    }


    void onCellTouched(Cell cell) {
        // Ignores repeated events while the finger stays in one cell. Re-entering a selected cell
        // later does not add it again.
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

    }
}
