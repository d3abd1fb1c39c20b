/*
 * Serializes the current level into one text string and places it on the system clipboard. perform
 * calls begin, which makes a new output buffer and has the game saver give every object an id. It
 * then runs a fixed sequence of section encoders and finally end, which copies the text and shows
 * a notification. Each section is written as "name:" plus data and ends with "#". Items are
 * separated by commas and fields by spaces, the markers that ImportLevelManager splits on when it
 * looks sections up by name.
 */
package yio.tro.bleentoro.game.campaign.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Clipboard;

import java.util.ArrayList;
import java.util.Map;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralsManager;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeManager;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailwayModel;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.game_objects.objects.wires.WiresManager;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class ExportLevelManager {

    /**
     * Collects finished sections in order; it is replaced in begin, so each export starts from an
     * empty string.
     */
    private StringBuilder mainBuilder;
    GameController gameController;


    public ExportLevelManager(GameController gameController) {
        this.gameController = gameController;
    }


    /**
     * begin must run first because it creates mainBuilder, which every section appends to.
     */
    public void perform() {
        begin();
        internal();
        end();
    }


    /**
     * Each encoder adds exactly one section, and this call order is the order of sections in the
     * exported text.
     */
    private void internal() {
        encodeGeneral();
        encodeHoles();
        encodeCamera();
        encodeRecipes();
        encodeMineralPermissions();
        encodeBuildingPermissions();
        encodeGoals();
        encodeResourceFields();
        encodeBelts();
        encodeBuildings();
        encodeRailways();
        encodeWagons();
        encodeWires();
        encodePipes();
        encodeModifiable();
        encodePowerManager();
    }


    private void encodeGeneral() {
        StringBuilder builder = startSection("general");

        // initial level size
        builder.append(gameController.initialLevelSize.ordinal()).append(" ");

        // The enum's ordinal is stored rather than its name, so reordering the enum's constants
        // changes what existing exports mean.
        finishSection(builder);
    }


    private void encodePowerManager() {
        StringBuilder builder = startSection("power_manager");

        // electricity enabled?
        builder.append(GameRules.electricityEnabled).append(",");

        // The flag comes before the comma so the importer can read it as the first comma-separated
        // field and pass the second field to loadFromString.
        builder.append(getObjectsLayer().powerConsumptionManager.saveToString());

        finishSection(builder);
    }


    /**
     * Lists the coordinates of active cells whose object reports itself modifiable, for example "3
     * 5,"; the importer clears every flag and then sets only these.
     */
    private void encodeModifiable() {
        StringBuilder builder = startSection("modifiable");

        CellField cellField = getObjectsLayer().getCellField();

        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.getCell(i, j);
                if (!cell.active) continue;
                if (!cell.hasObject()) continue;
                GameObject object = cell.getObject();
                if (!object.isModifiable()) continue;
                builder.append(cell.i).append(" ").append(cell.j).append(",");
            }
        }

        finishSection(builder);
    }


    private void encodePipes() {
        StringBuilder builder = startSection("pipes");

        PipeManager pipeManager = getObjectsLayer().pipeManager;

        // Each pipe writes its own state, and the comma lets the importer split the section back
        // into one string per pipe.
        for (Pipe pipe : pipeManager.pipes) {
            builder.append(pipe.saveToString()).append(",");
        }

        finishSection(builder);
    }


    private void encodeWires() {
        StringBuilder builder = startSection("wires");

        WiresManager wiresManager = getObjectsLayer().wiresManager;

        for (Wire wire : wiresManager.wires) {
            builder.append(wire.saveToString()).append(",");
        }

        finishSection(builder);
    }


    private void encodeWagons() {
        StringBuilder builder = startSection("wagons");

        for (Wagon wagon : getObjectsLayer().railwayModel.wagons) {
            builder.append(wagon.saveToString()).append(",");
        }

        finishSection(builder);
    }


    private void encodeRailways() {
        StringBuilder builder = startSection("railways");

        RailwayModel railwayModel = getObjectsLayer().railwayModel;

        for (Railway railway : railwayModel.railways) {
            builder.append(railway.saveToString()).append(",");
        }

        finishSection(builder);
    }


    private ObjectsLayer getObjectsLayer() {
        return gameController.objectsLayer;
    }


    private void encodeBuildings() {
        StringBuilder builder = startSection("buildings");

        // Each building's string must keep its type as the second space-separated field, because
        // the importer reads that field to pick which building to create.
        for (Building building : getObjectsLayer().buildings) {
            builder.append(building.saveToString()).append(",");
        }

        finishSection(builder);
    }


    private void encodeBelts() {
        StringBuilder builder = startSection("belts");

        // Each belt is written as "i j start finish" for its connection cell; the importer parses
        // all four fields as integers.
        for (Belt belt : getObjectsLayer().belts) {
            builder.append(belt.getConnection().i).append(" ");
            builder.append(belt.getConnection().j).append(" ");
            builder.append(belt.startDirection).append(" ");
            builder.append(belt.finishDirection).append(",");
        }

        finishSection(builder);
    }


    private void encodeResourceFields() {
        StringBuilder builder = startSection("resource_fields");

        CellField cellField = gameController.cellField;
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.getCell(i, j);
                // Only cells that have a resource are written, as "i j type,".
                if (cell.hasResource()) {
                    builder.append(cell.i).append(" ").append(cell.j).append(" ").append(cell.resourceType).append(",");
                }
            }
        }

        finishSection(builder);
    }


    private void encodeGoals() {
        StringBuilder builder = startSection("goals");

        Scenario scenario = Scenario.getInstance();
        for (AbstractGoal goal : scenario.getGoals()) {
            // The goal type comes before ">" so the importer can pick the goal class before
            // passing the rest of the text to that goal's loadFromString.
            builder.append(goal.goalType).append(">");
            builder.append(goal.saveToString()).append(",");
        }

        finishSection(builder);
    }


    private void encodeBuildingPermissions() {
        StringBuilder builder = startSection("building_permissions");

        ObjectsLayer objectsLayer = getObjectsLayer();
        PermissionBuildingsManager permissionBuildingsManager = objectsLayer.permissionBuildingsManager;

        for (Map.Entry<String, Integer> entry : permissionBuildingsManager.getPermissionMap().entrySet()) {
            // Writes one "key value," pair per map entry, in the map's iteration order.
            builder.append(entry.getKey()).append(" ").append(entry.getValue()).append(",");
        }

        finishSection(builder);
    }


    private void encodeMineralPermissions() {
        StringBuilder builder = startSection("mineral_permissions");

        MineralsManager mineralsManager = getObjectsLayer().mineralsManager;
        ArrayList<Integer> possibleMinerals = mineralsManager.possibleMinerals;
        // Writes only permitted mineral types, separated by spaces with no commas, for example "2
        // 5 "; the importer splits this section on spaces.
        for (int mineralType : possibleMinerals) {
            if (mineralsManager.permissionMineralsManager.isPermitted(mineralType)) builder.append(mineralType).append(" ");
        }

        finishSection(builder);
    }


    private void encodeRecipes() {
        StringBuilder builder = startSection("recipes");

        ArrayList<Recipe> possibleRecipes = getObjectsLayer().recipeManager.getPossibleRecipes();
        for (Recipe recipe : possibleRecipes) {
            builder.append(recipe.saveToString()).append(",");
        }

        finishSection(builder);
    }


    private void encodeCamera() {
        StringBuilder builder = startSection("camera");

        // The importer reads this text as three space-separated numbers: relative x, relative y
        // and zoom.
        String valuesAsString = gameController.cameraController.getValuesAsString();
        builder.append(valuesAsString);

        finishSection(builder);
    }


    /**
     * Run-length encodes inactive cells: a run of inactive cells that starts a slice is written
     * once. A lone hole is written as "i j," and a run as "i j n,". For example, three inactive
     * cells in a row starting at (2,4) give "2 4 3,". The other two cells return -1 and are
     * skipped because their LEFT neighbour is inactive.
     */
    private void encodeHoles() {
        StringBuilder builder = startSection("holes");

        CellField cellField = gameController.cellField;

        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.getCell(i, j);
                int sliceLength = getCellSliceLength(cell);
                // -1 marks an active cell, or an inactive cell whose run was already written from
                // the run's first cell.
                if (sliceLength == -1) continue;
                if (sliceLength == 1) {
                    builder.append(cell.i).append(" ").append(cell.j).append(",");
                } else {
                    builder.append(cell.i).append(" ").append(cell.j).append(" ").append(sliceLength).append(",");
                }
            }
        }

        finishSection(builder);
    }


    /**
     * Counts inactive cells going RIGHT from a slice start until it reaches an active cell or runs
     * off the field (null). The start cell is inactive, so any counted run is at least 1.
     */
    private int getCellSliceLength(Cell startCell) {
        if (!isCellStartOfSlice(startCell)) return -1;

        int result = 0;
        Cell currentCell = startCell;

        // count inactive cells going right from the start of the slice
        while (true) {
            if (currentCell == null) break;
            if (currentCell.active) break;
            result++;
            currentCell = currentCell.getAdjacentCell(Direction.RIGHT);
        }

        return result;
    }


    /**
     * A slice starts at an inactive cell whose LEFT neighbour is missing (the field edge) or
     * active.
     */
    private boolean isCellStartOfSlice(Cell cell) {
        if (cell.active) return false;

        Cell leftCell = cell.getAdjacentCell(Direction.LEFT);
        if (leftCell == null) return true;
        if (leftCell.active) return true;

        return false;
    }


    /**
     * Writes each inactive cell on its own as "i j,", with no run lengths; the importer's
     * two-field branch reads this form.
     */
    private void encodeHolesOld() {
        StringBuilder builder = startSection("holes");

        CellField cellField = gameController.cellField;

        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.getCell(i, j);
                if (cell.active) continue;
                builder.append(cell.i).append(" ").append(cell.j).append(",");
            }
        }

        finishSection(builder);
    }


    /**
     * Puts the whole string on the clipboard, then prints a console line and shows the
     * "on_exported" notification.
     */
    private void end() {
        Clipboard clipboard = Gdx.app.getClipboard();
        clipboard.setContents(mainBuilder.toString());
        System.out.println("Level exported to clipboard");
        Scenes.notification.show("on_exported");
    }


    private void finishSection(StringBuilder builder) {
        // "#" ends the section; the importer splits the whole text on this character to separate
        // sections.
        builder.append("#");
        mainBuilder.append(builder.toString());
    }


    private StringBuilder startSection(String name) {
        StringBuilder builder = new StringBuilder();
        // The importer splits each section on ":" and compares the part before it with the
        // requested name.
        builder.append(name).append(":");

        return builder;
    }


    private void begin() {
        mainBuilder = new StringBuilder();

        // This runs before any encoder, so every object already has an id when its saveToString is
        // called.
        SaveSystem saveSystem = gameController.yioGdxGame.getSaveSystem();
        saveSystem.gameSaver.giveIdToEveryObjectInLevel();
    }

}
