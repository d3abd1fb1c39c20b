/*
 * Rebuilds a level from the text written by ExportLevelManager. perform ignores null input;
 * otherwise begin splits the text on "#" into "name:data" sections and stores the game controller.
 * internal then decodes the sections in a fixed order. Each decoder looks up its section by name
 * and returns early when the section is missing or shorter than two characters. Otherwise it
 * splits the data on commas and spaces and creates or updates objects through the object factory,
 * building factory, goal factory, recipe manager, permission managers and cells. Java's split
 * drops trailing empty strings, so the exporter's trailing commas and spaces produce no empty
 * items.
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
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralsManager;
import yio.tro.bleentoro.game.game_objects.objects.minerals.PermissionMineralsManager;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailLinker;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.loading.level_generators.CampaignLevelGenerator;
import yio.tro.bleentoro.game.recipe.RecipeCustom;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class ImportLevelManager {

    CampaignLevelGenerator campaignLevelGenerator;
    /**
     * Holds the raw "name:data" strings from the last begin; getSection reads them, so begin must
     * run before any decoder.
     */
    private String[] sections;
    private GameController gameController;


    public ImportLevelManager(CampaignLevelGenerator campaignLevelGenerator) {
        this.campaignLevelGenerator = campaignLevelGenerator;
    }


    /**
     * Null input changes nothing, and the game controller is not stored in that case.
     */
    public void perform(GameController gameController, String stringToParse) {
        if (stringToParse == null) return;
        begin(gameController, stringToParse);
        internal();
    }


    /**
     * decodeModifiable runs after every object-creating decoder because it flags objects already
     * placed on cells.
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
        decodeBuildings();
        decodeWagons();
        decodeWires();
        decodePipes();
        decodeModifiable();
        decodePowerManager();
    }


    private void decodePowerManager() {
        String section = getSection("power_manager");
        if (isSectionEmpty(section)) return;
        String[] split1 = section.split(",");

        // electricity enabled?
        GameRules.electricityEnabled = Boolean.valueOf(split1[0]);

        // Only the second comma-separated field is passed to the manager; the first field is the
        // flag parsed above.
        getObjectsLayer().powerConsumptionManager.loadFromString(split1[1]);
    }


    private void decodeModifiable() {
        CellField cellField = getObjectsLayer().getCellField();
        // The reset runs before the empty-section check, so when the section is missing every
        // object ends up not modifiable.
        resetAllModifiables(cellField);

        String section = getSection("modifiable");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            String[] split = group.split(" ");
            int i = Integer.valueOf(split[0]);
            int j = Integer.valueOf(split[1]);
            Cell cell = cellField.getCell(i, j);

            // Listed cells that have no object are skipped.
            if (cell.hasObject()) {
                cell.getObject().setModifiable(true);
            }
        }
    }


    private void resetAllModifiables(CellField cellField) {
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.getCell(i, j);
                if (cell.hasObject()) {
                    cell.getObject().setModifiable(false);
                }
            }
        }
    }


    private void decodePipes() {
        String section = getSection("pipes");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            // The factory makes an empty pipe, and loadFromString then fills it from its own text.
            Pipe pipe = getObjectFactory().makePipe();
            pipe.loadFromString(group);
        }
    }


    private ObjectFactory getObjectFactory() {
        return getObjectsLayer().objectFactory;
    }


    private void decodeWires() {
        String section = getSection("wires");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            Wire wire = getObjectFactory().makeWire();
            wire.loadFromString(group);
        }
    }


    private void decodeWagons() {
        String section = getSection("wagons");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            Wagon wagon = getObjectFactory().makeWagon();
            wagon.loadFromString(group);
        }
    }


    private void decodeRailways() {
        String section = getSection("railways");
        if (isSectionEmpty(section)) return;

        RailLinker railLinker = getObjectsLayer().railwayModel.railLinker;
        // The linker's filter is on and its pairs are cleared only while railways are loading; it
        // is switched off again at the end.
        railLinker.setFilterEnabled(true);
        railLinker.clearPairs();

        String[] groups = section.split(",");
        for (String group : groups) {
            Railway railway = getObjectFactory().makeRailway();
            railway.loadFromString(group);
        }

        // make sure all railways are connected properly
        for (Railway railway : getObjectsLayer().railwayModel.railways) {
            // Connecting after every railway exists lets each one find neighbours that were loaded
            // after it.
            railway.tryToConnectToAllAdjacentRailways();
        }

        railLinker.setFilterEnabled(false);
    }


    private ObjectsLayer getObjectsLayer() {
        return gameController.objectsLayer;
    }


    private void decodeBuildings() {
        String section = getSection("buildings");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            String[] split = group.split(" ");
            // The second space-separated field selects the building class, for example "12 3 ..."
            // gives type 3; the whole group is then passed to loadFromString.
            int type = Integer.valueOf(split[1]);
            Building building = getObjectsLayer().buildingFactory.createBuilding(type);
            building.loadFromString(group);
        }
    }


    private void decodeBelts() {
        String section = getSection("belts");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            // Each group is "i j start end", all integers, for example "4 7 0 2".
            String[] split = group.split(" ");
            int i = Integer.valueOf(split[0]);
            int j = Integer.valueOf(split[1]);
            int startD = Integer.valueOf(split[2]);
            int endD = Integer.valueOf(split[3]);

            getObjectFactory().makeBelt(i, j, startD, endD);
        }
    }


    private void decodeResourceFields() {
        String section = getSection("resource_fields");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            String[] split = group.split(" ");
            int i = Integer.valueOf(split[0]);
            int j = Integer.valueOf(split[1]);
            int resourceType = Integer.valueOf(split[2]);
            Cell cell = gameController.cellField.getCell(i, j);
            cell.setResourceType(resourceType);
        }
    }


    private void decodeGoals() {
        String section = getSection("goals");
        if (isSectionEmpty(section)) return;

        Scenario scenario = Scenario.getInstance();

        String[] groups = section.split(",");
        for (String group : groups) {
            // The text before ">" is the goal type and the text after it is the goal's own data.
            String[] split = group.split(">");
            int goalType = Integer.valueOf(split[0]);
            AbstractGoal goal = scenario.goalFactory.createGoal(goalType);
            // The type is stored on the created goal as well, so a later export writes the same
            // type.
            goal.goalType = goalType;
            goal.loadFromString(split[1]);
            scenario.addGoal(goal);
        }
    }


    private void decodeBuildingPermissions() {
        String section = getSection("building_permissions");
        if (isSectionEmpty(section)) return;

        ObjectsLayer objectsLayer = getObjectsLayer();
        PermissionBuildingsManager permissionBuildingsManager = objectsLayer.permissionBuildingsManager;

        String[] groups = section.split(",");
        for (String group : groups) {
            String[] split = group.split(" ");
            String className = split[0];
            int value = Integer.valueOf(split[1]);

            // The key is the class name written by the exporter, and the value is the integer
            // stored for it.
            permissionBuildingsManager.setPermission(className, value);
        }
    }


    private void decodeMineralPermissions() {
        String section = getSection("mineral_permissions");
        if (isSectionEmpty(section)) return;

        MineralsManager mineralsManager = getObjectsLayer().mineralsManager;
        PermissionMineralsManager permissionMineralsManager = mineralsManager.permissionMineralsManager;
        // Permissions are first reset and mass-switched, and then only the listed mineral types
        // are set to permitted.
        permissionMineralsManager.resetPermissions();
        permissionMineralsManager.applyMassSwitch();

        // This section uses spaces rather than commas, matching the exporter's "2 5 " form.
        String[] mineraiTypes = section.split(" ");
        for (String str : mineraiTypes) {
            int mineralType = Integer.valueOf(str);
            permissionMineralsManager.setPermission(mineralType, true);
        }
    }


    private void decodeRecipes() {
        String section = getSection("recipes");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            // Every imported recipe becomes a RecipeCustom that is added to the recipe manager.
            RecipeCustom recipeCustom = new RecipeCustom();
            recipeCustom.loadFromString(group);
            getObjectsLayer().recipeManager.addRecipe(recipeCustom);
        }
    }


    private void decodeCamera() {
        String section = getSection("camera");
        if (isSectionEmpty(section)) return;

        String[] split = section.split(" ");
        double relX = Double.valueOf(split[0]);
        double relY = Double.valueOf(split[1]);
        float relZoom = Float.valueOf(split[2]);

        CameraController cameraController = gameController.cameraController;
        // Both coordinates are scaled by the screen width. For example, relX 0.5 and relY 1.2 at
        // width 1080 focus on (540, 1296).
        cameraController.focusOnPoint(relX * GraphicsYio.width, relY * GraphicsYio.width);
        cameraController.setTargetZoomLevel(relZoom);
        // The zoom is set as the target, and the camera is then forced to its target position.
        cameraController.forceToTargetPosition();
    }


    /**
     * Handles both hole forms. "i j" disables one cell, and "i j n" disables n cells starting at
     * (i, j) and moving RIGHT. For example, "2 4 3" disables (2,4) and the next two cells to its
     * right. A run stops early at the field edge, and groups with any other field count are
     * ignored.
     */
    private void decodeHoles() {
        String section = getSection("holes");
        if (isSectionEmpty(section)) return;

        String[] groups = section.split(",");
        for (String group : groups) {
            String[] split = group.split(" ");
            if (split.length == 2) {
                int i = Integer.valueOf(split[0]);
                int j = Integer.valueOf(split[1]);
                Cell cell = gameController.cellField.getCell(i, j);
                // Coordinates outside the field give no cell, so they are skipped.
                if (cell == null) continue;
                cell.disable();
            } else if (split.length == 3) {
                int i = Integer.valueOf(split[0]);
                int j = Integer.valueOf(split[1]);
                int length = Integer.valueOf(split[2]);

                Cell cell = gameController.cellField.getCell(i, j);
                for (int k = 0; k < length; k++) {
                    if (cell == null) break;
                    cell.disable();
                    cell = cell.getAdjacentCell(Direction.RIGHT);
                }
            }
        }
    }


    private String getSection(String sectionName) {
        for (String section : sections) {
            String[] split = section.split(":");
            if (split[0].equals(sectionName)) {
                // A section written as just "name:" has no second part after splitting and returns
                // "". A name that is not found prints a message and returns null. isSectionEmpty
                // treats both results as empty.
                return split.length < 2 ? "" : split[1];
            }
        }

        System.out.println("Problem in ClDecoder.getSection()");
        return null;
    }


    private boolean isSectionEmpty(String section) {
        // Data shorter than two characters is treated as empty, the same as a missing section.
        return (section == null || section.length() < 2);
    }


    private void begin(GameController gameController, String stringToParse) {
        // Splitting on "#" turns each exported section into one array element; the exporter's
        // final "#" adds no empty element.
        sections = stringToParse.split("#");
        this.gameController = gameController;
    }

}
