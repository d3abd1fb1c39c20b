/*
 * Builds a level on a GameController from a text source. begin splits the source on '#' into
 * "name:value" sections and stores the controller. internal then runs a fixed series of decode
 * steps. Each step looks up its own section by name, splits it on commas or spaces, and hands the
 * pieces to the objects layer's factories and managers. The sections array and the controller that
 * begin sets are the state every step reads. A missing or near-empty section makes its step do
 * nothing, except that the modifiable step still clears the flag on every object first.
 */
package yio.tro.bleentoro.game.campaign.levels;

import yio.tro.bleentoro.game.CameraController;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectFactory;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.game_objects.objects.minerals.PermissionMineralsManager;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailLinker;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.loading.level_generators.CampaignLevelGenerator;
import yio.tro.bleentoro.game.recipe.RecipeCustom;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class ImportManager {

    private GameController gameController;
    /**
     * Segments of the last source split on '#', each "name:value", for example "camera:0.5 0.74
     * 0.3"; getSection searches these in order.
     */
    private String[] sections;
    CampaignLevelGenerator campaignLevelGenerator;


    public ImportManager(CampaignLevelGenerator campaignLevelGenerator) {
        this.campaignLevelGenerator = campaignLevelGenerator;
    }


    /**
     * A null source leaves the stored sections and controller as they were; any other source is
     * split and decoded in one pass.
     */
    public void perform(GameController gameController, String source) {
        if (source == null) return;
        begin(gameController, source);
        internal();
    }


    /**
     * Order matters. Holes disable cells before anything is placed, and all railways are decoded
     * before wagons. Pipes come before buildings, as in a loaded save, since a pipe indicator
     * stands on its pipe. Modifiable runs after every object-creating step, so its reset and
     * marking reach all placed objects.
     */
    private void internal() {
        decodeHoles();
        decodeCamera();
        decodeRecipes();
        decodeMineralPermissions();
        decodeBuildingPermissions();
        decodeGoals();
        decodeResourceFields();
        decodeBelts();
        decodeRailways();
        decodePipes();
        decodeBuildings();
        decodeWagons();
        decodeWires();
        decodeModifiable();
        decodePowerManager();
        decodeLogicTable();
        decodeEditorMessages();
    }


    private void decodeEditorMessages() {
        String src = getSection("editor_messages");
        
        if (isSectionEmpty(src)) return;

        getObjectsLayer().editorMessagesManager.decode(src);
    }


    private void decodeLogicTable() {
        String src = getSection("logic_table");

        if (isSectionEmpty(src)) return;

        getObjectsLayer().logicTableManager.decode(src);
    }


    private void decodePowerManager() {
        String src = getSection("power_manager");

        if (isSectionEmpty(src)) return;

        String[] parts = src.split(",");
        // Boolean.valueOf gives true only for "true" in any letter case, so "false,0.0 0.0" turns
        // electricity off and passes "0.0 0.0" on. The flag is a static in GameRules, so it
        // outlives this import.
        GameRules.electricityEnabled = Boolean.valueOf(parts[0]); // electricity flag
        getObjectsLayer().powerConsumptionManager.decode(parts[1]); // power manager itself
    }


    private void decodeModifiable() {
        CellField cellField = getObjectsLayer().getCellField();

        // The clearing runs before the empty check, so a level whose modifiable section is empty
        // or absent ends with no object marked.
        resetAllModifiables(cellField);

        String src = getSection("modifiable");

        if (isSectionEmpty(src)) return;

        String[] preParts = src.split(",");

        for (String p : preParts) {
            String[] parts = p.split(" ");
            // Each entry is "x y"; a cell outside the field, or one without an object, is skipped
            // instead of failing the import.
            Cell cell = cellField.getCell(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]));
            if (cell == null || !cell.hasObject()) continue;
            cell.getObject().setModifiable(true);
        }
    }


    private void resetAllModifiables(CellField cellField) {
        // Unlike the decode steps, this loop has no null check on the cell, because it only asks
        // for coordinates inside width by height.
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.getCell(i, j);
                if (!cell.hasObject()) continue;
                cell.getObject().setModifiable(false);
            }
        }
    }


    private void decodePipes() {
        String src = getSection("pipes");
        if (isSectionEmpty(src)) return;
        String[] preParts = src.split(",");
        for (String p : preParts) {
            // A fresh pipe receives the whole comma entry and parses it itself; wires and wagons
            // below follow the same pattern, e.g. "5>10 16>0 2 ".
            getObjectFactory().makePipe().decode(p);
        }
    }


    private ObjectFactory getObjectFactory() {
        return getObjectsLayer().objectFactory;
    }


    private void decodeWires() {
        String src = getSection("wires");
        if (isSectionEmpty(src)) return;
        String[] preParts = src.split(",");
        for (String p : preParts) {
            getObjectFactory().makeWire().decode(p);
        }
    }


    private void decodeWagons() {
        String src = getSection("wagons");
        if (isSectionEmpty(src)) return;
        String[] preParts = src.split(",");
        for (String p : preParts) {
            getObjectFactory().makeWagon().decode(p);
        }
    }


    private void decodeRailways() {
        String src = getSection("railways");
        if (isSectionEmpty(src)) return;
        RailLinker railLinker = getObjectsLayer().railwayModel.railLinker;
        railLinker.setFilterEnabled(true);
        railLinker.clearPairs();
        String[] preParts = src.split(",");
        for (String p : preParts) {
            getObjectFactory().makeRailway().decode(p);
        }
        // Links are made only after every railway in the section exists, so a railway can connect
        // to neighbours listed after it. The linker's filter is on, with cleared pairs, only for
        // this pass.
        for (Railway railway : getObjectsLayer().railwayModel.railways) {
            railway.tryToConnectToAllAdjacentRailways();
        }
        railLinker.setFilterEnabled(false);
    }


    private ObjectsLayer getObjectsLayer() {
        return gameController.objectsLayer;
    }


    private void decodeBuildings() {
        String src = getSection("buildings");
        if (isSectionEmpty(src)) return;
        String[] preParts = src.split(",");
        for (String p : preParts) {
            // The second space-separated token picks the building class. For "0 33 9 15 1 " that
            // token is 33, and the new building then parses the whole entry.
            int buildingType = Integer.valueOf(p.split(" ")[1]);
            getObjectsLayer().buildingFactory.createBuilding(buildingType).decode(p);
        }
    }


    private void decodeBelts() {
        String src = getSection("belts");
        if (isSectionEmpty(src)) return;
        String[] preParts = src.split(",");
        for (String p : preParts) {
            // Each entry is four integers x1 y1 x2 y2, passed to the factory as given.
            String[] parts = p.split(" ");
            int x1 = Integer.valueOf(parts[0]);
            int y1 = Integer.valueOf(parts[1]);
            int x2 = Integer.valueOf(parts[2]);
            int y2 = Integer.valueOf(parts[3]);
            getObjectFactory().makeBelt(x1, y1, x2, y2);
        }
    }


    private void decodeResourceFields() {
        String src = getSection("resource_fields");
        if (isSectionEmpty(src)) return;
        String[] preParts = src.split(",");
        for (String p : preParts) {
            String[] parts = p.split(" ");
            int x = Integer.valueOf(parts[0]);
            int y = Integer.valueOf(parts[1]);
            int resourceType = Integer.valueOf(parts[2]);
            Cell cell = gameController.cellField.getCell(x, y);
            // Coordinates outside the field give a null cell, and that entry is dropped.
            if (cell == null) continue;

            cell.setResourceType(resourceType);
        }
    }


    private void decodeGoals() {
        String src = getSection("goals");

        if (isSectionEmpty(src)) return;

        Scenario scenario = Scenario.getInstance();
        // Entries have the form type>data. "11>nothing," yields one entry, because String.split
        // drops trailing empty strings, so goal 11 is created and decodes "nothing".
        String[] parts1 = src.split(",");

        for (String pt1 : parts1) {
            String[] parts2 = pt1.split(">");

            int goalType = Integer.valueOf(parts2[0]);
            AbstractGoal goal = scenario.goalFactory.createGoal(goalType);
            goal.goalType = goalType;
            goal.decode(parts2[1]);
            scenario.addGoal(goal);
        }
    }


    private void decodeBuildingPermissions() {
        String src = getSection("building_permissions");

        if (isSectionEmpty(src)) return;

        PermissionBuildingsManager permissionBuildingsManager = getObjectsLayer().permissionBuildingsManager;
        String[] preParts = src.split(",");

        for (String p : preParts) {
            String[] parts = p.split(" ");
            // Each entry is a name and an integer, e.g. "railway 0", "wires -1" or "32 4". The
            // name stays a string, so numeric and word names go through the same call.
            permissionBuildingsManager.setPermission(parts[0], Integer.valueOf(parts[1]));
        }
    }


    private void decodeMineralPermissions() {
        String src = getSection("mineral_permissions");

        if (isSectionEmpty(src)) return;

        PermissionMineralsManager permissionMineralsManager = getObjectsLayer().mineralsManager.permissionMineralsManager;
        permissionMineralsManager.resetPermissions();
        permissionMineralsManager.applyMassSwitch();
        // Unlike the other lists this one is space-separated. A trailing space, as in "... 24 25
        // ", adds no empty id because split drops trailing empty strings.
        String[] preParts = src.split(" ");

        for (String p : preParts) {
            permissionMineralsManager.setPermission(Integer.valueOf(p), true);
        }
    }


    private void decodeRecipes() {
        String src = getSection("recipes");
        if (isSectionEmpty(src)) return;
        String[] preParts = src.split(",");

        for (String p : preParts) {
            RecipeCustom recipe = new RecipeCustom();
            recipe.decode(p);
            getObjectsLayer().recipeManager.addRecipe(recipe);
        }
    }


    private void decodeCamera() {
        String src = getSection("camera");

        if (isSectionEmpty(src)) return;

        String[] parts = src.split(" ");
        double tx = Double.valueOf(parts[0]);
        double ty = Double.valueOf(parts[1]);
        float zm = Float.valueOf(parts[2]);

        CameraController cameraController = gameController.cameraController;
        // Both coordinates are scaled by GraphicsYio.width. "0.5 0.74 0.3" focuses on (0.5 ×
        // width, 0.74 × width) with target zoom 0.3, and forceToTargetPosition is called only
        // after both targets are set.
        cameraController.focusOnPoint(tx * GraphicsYio.width, ty * GraphicsYio.width);
        cameraController.setTargetZoomLevel(zm);
        cameraController.forceToTargetPosition();
    }


    private void decodeHoles() {
        String src = getSection("holes");
        if (isSectionEmpty(src)) return;
        String[] preParts = src.split(",");

        for (String p : preParts) {
            String[] parts = p.split(" ");
            // Two values disable one cell. Three values disable a run going right: "0 9 13" covers
            // x 0 to 12 on row 9. Entries of any other length are ignored.
            if (parts.length == 2) {
                int x = Integer.valueOf(parts[0]);
                int y = Integer.valueOf(parts[1]);
                Cell cell = gameController.cellField.getCell(x, y);
                if (cell == null) continue;
                cell.disable();
            } else if (parts.length == 3) {
                // third value is the length of a run of disabled cells
                int x = Integer.valueOf(parts[0]);
                int y = Integer.valueOf(parts[1]);
                int skip = Integer.valueOf(parts[2]);
                Cell cell = gameController.cellField.getCell(x, y);
                for (int i = 0; i < skip; i++) {
                    // A null cell, whether at the start or reached by stepping right, ends the run
                    // early rather than failing.
                    if (cell == null) break;
                    cell.disable();
                    cell = cell.getAdjacentCell(Direction.RIGHT);
                }
            }
        }
    }


    private String getSection(String name) {
        for (String part : sections) {
            // Only the text between the first and second colon is returned, and the first segment
            // with a matching name wins. "recipes:" splits into a single part, because trailing
            // empty strings are dropped, so it yields "".
            String[] parts = part.split(":");

            if (parts[0].equals(name)) {
                if (parts.length < 2) return "";
                return parts[1];
            }
        }

        // This is reached when no segment has the name, as with editor_messages in the circuit
        // levels; isSectionEmpty then treats the null like an empty value.
        System.out.println("ImportDecoder.getSection(): returning null for " + name);

        return null;
    }


    private boolean isSectionEmpty(String src) {
        // Values shorter than two characters count as empty, so both null and "" make a step
        // return early.
        return src == null || src.length() < 2;
    }


    private void begin(GameController gameController, String src) {
        // The controller must be stored before internal runs, because every step reaches the field
        // and the managers through it.
        sections = src.split("#");
        this.gameController = gameController;
    }

}
