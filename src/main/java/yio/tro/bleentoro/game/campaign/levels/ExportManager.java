/*
 * Serializes the current level into one text code and puts it on the system clipboard. perform
 * runs begin, internal and end in that order: begin makes a fresh mainBuilder and gives ids to the
 * level's objects, internal writes a fixed sign and then each section, and end copies the text out
 * and notifies the player. startSection builds each section separately as "name:", fills it with
 * comma- or space-terminated items, and finishSection closes it with "#" before appending it to
 * mainBuilder. The call order in internal is the section order of the resulting code.
 */
package yio.tro.bleentoro.game.campaign.levels;

import com.badlogic.gdx.Gdx;

import java.util.Map;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralsManager;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class ExportManager {

    /**
     * Holds the whole code during perform; it is null until the first perform and is not cleared
     * afterwards.
     */
    private StringBuilder mainBuilder;
    GameController gameController;


    public ExportManager(GameController gameController) {
        this.gameController = gameController;
        mainBuilder = null;
    }


    /**
     * Order matters: internal appends into the builder that begin creates, and end reads that
     * builder.
     */
    public void perform() {
        begin();
        internal();
        end();
    }


    /**
     * Each call appends one section, so reordering these lines reorders the exported text; the
     * clipboard import check looks only for section names, not their order.
     */
    private void internal() {
        encodeSign();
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
        encodeLogicTable();
        encodeEditorMessages();
    }


    /**
     * The section body comes from the editor messages manager; end later asks the same manager
     * whether any message has unacceptable characters.
     */
    private void encodeEditorMessages() {
        StringBuilder builder = startSection("editor_messages");
        builder.append(gameController.objectsLayer.editorMessagesManager.encode());
        finishSection(builder);
    }


    /**
     * Fixed prefix written before any section; it ends with '#' like every section, so the next
     * section name follows it directly.
     */
    private void encodeSign() {
        mainBuilder.append("bleentoro_level_code#");
    }


    private void encodeLogicTable() {
        StringBuilder builder = startSection("logic_table");
        ObjectsLayer objectsLayer = getObjectsLayer();
        builder.append(objectsLayer.logicTableManager.encode());
        finishSection(builder);
    }


    /**
     * Writes the level size as its enum ordinal followed by a space; with ordinal 1 the section
     * reads "general:1 #".
     */
    private void encodeGeneral() {
        StringBuilder builder = startSection("general");
        builder.append(gameController.initialLevelSize.ordinal());
        builder.append(" ");
        finishSection(builder);
    }


    /**
     * The flag and the manager data are joined by a comma, giving "power_manager:true,<manager
     * code>#".
     */
    private void encodePowerManager() {
        StringBuilder builder = startSection("power_manager");
        builder.append(GameRules.electricityEnabled);
        builder.append(",");
        builder.append(getObjectsLayer().powerConsumptionManager.encode());
        finishSection(builder);
    }


    /**
     * Lists cells whose object reports modifiable, as "i j," pairs; thanks to the && order,
     * inactive or empty cells are skipped before getObject or isModifiable is called.
     */
    private void encodeModifiable() {
        StringBuilder builder = startSection("modifiable");

        CellField cellField = getObjectsLayer().getCellField();
        Cell cell;
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                cell = cellField.getCell(i, j);
                if (cell.active && cell.hasObject() && cell.getObject().isModifiable()) {
                    builder.append(cell.i);
                    builder.append(" ");
                    builder.append(cell.j);
                    builder.append(",");
                }
            }
        }

        finishSection(builder);
    }


    /**
     * Each pipe's own encoding is followed by a comma; with no pipes the section is just
     * "pipes:#". The wires, wagons, railways and buildings sections follow the same pattern.
     */
    private void encodePipes() {
        StringBuilder builder = startSection("pipes");

        for (Pipe pipe : getObjectsLayer().pipeManager.pipes) {
            builder.append(pipe.encode());
            builder.append(",");
        }

        finishSection(builder);
    }


    private void encodeWires() {
        StringBuilder builder = startSection("wires");

        for (Wire wire : getObjectsLayer().wiresManager.wires) {
            builder.append(wire.encode());
            builder.append(",");
        }

        finishSection(builder);
    }


    private void encodeWagons() {
        StringBuilder builder = startSection("wagons");

        for (Wagon wagon : getObjectsLayer().railwayModel.wagons) {
            builder.append(wagon.encode());
            builder.append(",");
        }

        finishSection(builder);
    }


    private void encodeRailways() {
        StringBuilder builder = startSection("railways");

        for (Railway railway : getObjectsLayer().railwayModel.railways) {
            builder.append(railway.encode());
            builder.append(",");
        }

        finishSection(builder);
    }


    private ObjectsLayer getObjectsLayer() {
        return gameController.objectsLayer;
    }


    /**
     * The clipboard import check requires "#buildings:", which this section writes even when the
     * list is empty.
     */
    private void encodeBuildings() {
        StringBuilder builder = startSection("buildings");

        for (Building building : getObjectsLayer().buildings) {
            builder.append(building.encode());
            builder.append(",");
        }

        finishSection(builder);
    }


    /**
     * Each belt is written as its connection cell's i and j plus its start and finish directions,
     * separated by spaces and ending with a comma.
     */
    private void encodeBelts() {
        StringBuilder builder = startSection("belts");

        Cell connection;
        for (Belt belt : getObjectsLayer().belts) {
            connection = belt.getConnection();
            builder.append(connection.i);
            builder.append(" ");
            builder.append(connection.j);
            builder.append(" ");
            builder.append(belt.startDirection);
            builder.append(" ");
            builder.append(belt.finishDirection);
            builder.append(",");
        }

        finishSection(builder);
    }


    /**
     * Scans every cell with i over the width and j over the height, writing "i j type," for each
     * cell that has a resource.
     */
    private void encodeResourceFields() {
        StringBuilder builder = startSection("resource_fields");
        CellField cellField = gameController.cellField;
        Cell cell;
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                cell = cellField.getCell(i, j);
                if (cell.hasResource()) {
                    builder.append(cell.i);
                    builder.append(" ");
                    builder.append(cell.j);
                    builder.append(" ");
                    builder.append(cell.resourceType);
                    builder.append(",");
                }
            }
        }
        finishSection(builder);
    }


    /**
     * Public and also returns the section; each goal is written as its type, '>', then its own
     * encoding, ending with a comma. While mainBuilder is still null, the section is only
     * returned.
     */
    public StringBuilder encodeGoals() {
        StringBuilder builder = startSection("goals");

        for (AbstractGoal goal : Scenario.getInstance().getGoals()) {
            builder.append(goal.goalType);
            builder.append(">");
            builder.append(goal.encode());
            builder.append(",");
        }

        finishSection(builder);

        return builder;
    }


    /**
     * Writes each permission map entry as "key count,"; entries follow the map's iteration order.
     */
    public StringBuilder encodeBuildingPermissions() {
        StringBuilder builder = startSection("building_permissions");

        ObjectsLayer objectsLayer = getObjectsLayer();
        for (Map.Entry<String, Integer> entry : objectsLayer.permissionBuildingsManager.getPermissionMap().entrySet()) {
            builder.append(entry.getKey());
            builder.append(" ");
            builder.append(entry.getValue());
            builder.append(",");
        }

        finishSection(builder);
        return builder;
    }


    /**
     * Permitted minerals from possibleMinerals come first, then permitted fake liquids, each
     * followed by a space, so two permitted types a and b give "mineral_permissions:a b #".
     */
    private void encodeMineralPermissions() {
        StringBuilder builder = startSection("mineral_permissions");

        MineralsManager mineralsManager = getObjectsLayer().mineralsManager;

        for (int mineralType : mineralsManager.possibleMinerals) {
            if (!mineralsManager.permissionMineralsManager.isPermitted(mineralType)) continue;
            builder.append(mineralType);
            builder.append(" ");
        }

        for (int mineralType : MineralType.fakeLiquids) {
            if (!mineralsManager.permissionMineralsManager.isPermitted(mineralType)) continue;
            builder.append(mineralType);
            builder.append(" ");
        }

        finishSection(builder);
    }


    /**
     * Public and returns the section; writes each possible recipe's encoding followed by a comma.
     */
    public StringBuilder encodeRecipes() {
        StringBuilder builder = startSection("recipes");

        for (Recipe recipe : getObjectsLayer().recipeManager.getPossibleRecipes()) {
            builder.append(recipe.encode());
            builder.append(",");
        }

        finishSection(builder);
        return builder;
    }


    /**
     * The body is whatever string the camera controller produces; no item separator is added.
     */
    private void encodeCamera() {
        StringBuilder builder = startSection("camera");

        builder.append(gameController.cameraController.getValuesAsString());

        finishSection(builder);
    }


    /**
     * Run-length encodes inactive cells: each run along Direction.RIGHT is written once, from its
     * first cell, as "i j," for length 1 or "i j n," for longer runs. For a run of three starting
     * at cell i=2, j=5, that cell writes "2 5 3,". The other two cells return -1 because their
     * LEFT neighbour is inactive, so they are skipped.
     */
    private void encodeHoles() {
        StringBuilder builder = startSection("holes");
        CellField cellField = gameController.cellField;
        Cell cell;
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                cell = cellField.getCell(i, j);
                int sliceLength = getCellSliceLength(cell);
                if (sliceLength == -1) continue;
                if (sliceLength == 1) {
                    builder.append(cell.i);
                    builder.append(" ");
                    builder.append(cell.j);
                    builder.append(",");
                } else {
                    builder.append(cell.i);
                    builder.append(" ");
                    builder.append(cell.j);
                    builder.append(" ");
                    builder.append(sliceLength);
                    builder.append(",");
                }
            }
        }
        finishSection(builder);
    }


    /**
     * Returns -1 unless cell0 starts a run; otherwise it counts inactive cells from cell0 until it
     * reaches an active cell or the field edge (a null neighbour). The count is at least 1, since
     * cell0 itself is inactive.
     */
    private int getCellSliceLength(Cell cell0) {
        if (!isCellStartOfSlice(cell0)) return -1;

        int c = 0;
        Cell cell = cell0;

        // walk along direction 1 while cells stay inactive
        while (cell != null) {
            if (!cell.active) {
                c++;
                cell = cell.getAdjacentCell(Direction.RIGHT);
            } else {
                break;
            }
        }

        return c;
    }


    /**
     * A run starts at an inactive cell whose LEFT neighbour is missing or active, so each run has
     * one starting cell and is counted once.
     */
    private boolean isCellStartOfSlice(Cell cell) {
        if (cell.active) return false;
        // neighbour in direction 3, opposite to the walking direction of a slice
        Cell adjacentCell = cell.getAdjacentCell(Direction.LEFT);
        if (adjacentCell == null) return true;
        if (adjacentCell.active) return true;
        return false;
    }


    @SuppressWarnings("unused")
    private void encodeHolesOld() {
        StringBuilder builder = startSection("holes");

        CellField cellField = gameController.cellField;
        Cell cell;
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                cell = cellField.getCell(i, j);
                if (!cell.active) {
                    builder.append(cell.i);
                    builder.append(" ");
                    builder.append(cell.j);
                    builder.append(",");
                }
            }
        }

        finishSection(builder);
    }


    /**
     * Copies the finished code to the system clipboard and notifies the player. The
     * unsupported-character warning comes after the export, so the code is on the clipboard either
     * way.
     */
    private void end() {
        Gdx.app.getClipboard().setContents(mainBuilder.toString());
        System.out.println("Level exported to clipboard");
        Scenes.notification.show("on_exported");

        if (gameController.objectsLayer.editorMessagesManager.containsUnacceptableMessages()) {
            Scenes.messageDialog.createMessage("level_has_unsupported_characters");
        }
    }


    /**
     * Closes a section with '#'; the append to mainBuilder is skipped while it is null, so the
     * public encoders can build a section before any perform.
     */
    private void finishSection(StringBuilder builder) {
        builder.append("#");
        if (mainBuilder != null) mainBuilder.append(builder.toString());
    }


    private StringBuilder startSection(String name) {
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append(":");
        return builder;
    }


    /**
     * Assigns ids to all level objects before any section is encoded, so the object encoders run
     * with those ids in place.
     */
    private void begin() {
        mainBuilder = new StringBuilder();
        gameController.yioGdxGame.getSaveSystem().gameSaver.giveIdToEveryObjectInLevel();
    }

}
