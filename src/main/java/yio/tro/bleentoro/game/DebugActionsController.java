/*
 * Groups developer-only actions that inspect or change the running game, mostly by printing state
 * to the console or by pushing the game into a chosen state. Every action goes through the
 * GameController passed to the constructor, or through the game and menu controllers cached from
 * it, plus a few static singletons such as Scenario, LevelStorage and Scenes. debugActions is the
 * public entry point and currently only opens the attraction scene; the private actions are
 * independent of one another, apart from a few small helpers for lookups and direction names.
 */
package yio.tro.bleentoro.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CamLevSection;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.CargoStation;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Spawner;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LogicInspectionDevice;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.conveers.UndergroundBelt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralsManager;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.game.scripts.ScriptManager;
import yio.tro.bleentoro.game.scripts.ScriptType;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.forefinger.ForefingerElement;
import yio.tro.bleentoro.menu.elements.snake.SnakeUiElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.factor_yio.FComparisonWorker;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class DebugActionsController {

    private final YioGdxGame yioGdxGame;
    private final MenuControllerYio menuControllerYio;
    GameController gameController;


    /**
     * The game and menu controllers are read once here, so gameController.yioGdxGame and its
     * menuControllerYio must already be set when this object is built.
     */
    public DebugActionsController(GameController gameController) {
        this.gameController = gameController;
        yioGdxGame = gameController.yioGdxGame;
        menuControllerYio = yioGdxGame.menuControllerYio;
    }


    /**
     * Swapping the body for a call to one of the private actions below is how any of them gets
     * run.
     */
    public void debugActions() {
        Scenes.attraction.create();
    }


    private void doCompareFactors() {
        FComparisonWorker worker = new FComparisonWorker();
        worker.apply();
    }


    /**
     * Marks the whole scenario as completed in one call. doTagScenarioAsComplete instead goes
     * through the goals one by one.
     */
    private void doForceCompletion() {
        Scenario scenario = Scenario.getInstance();
        scenario.markAsCompleted();
    }


    private void doShowModeListenersList() {
        System.out.println();
        System.out.println("DebugActionsController.doShowModeListenersList");
        for (ActionModeListener actionModeListener : gameController.actionModeListeners) {
            System.out.println("- " + actionModeListener);
        }
    }


    private void doShowBuildingsList() {
        System.out.println();
        System.out.println("DebugActionsController.doShowBuildingsList");
        for (Building building : gameController.objectsLayer.buildings) {
            System.out.println("- " + building);
        }
    }


    /**
     * Does nothing when the field has no cargo station; otherwise the drones manager handles a
     * drone request from the first station found.
     */
    private void doSendDrone() {
        CargoStation cargoStation = findCargoStation();
        if (cargoStation == null) return;

        gameController.objectsLayer.dronesManager.onCargoStationRequestedDrone(cargoStation);
    }


    /**
     * Returns the first cargo station in the buildings list, or null if none exists, so which
     * station is picked depends on the list order.
     */
    private CargoStation findCargoStation() {
        for (Building building : gameController.objectsLayer.buildings) {
            // 1 is the cargo station building type
            if (building.isNot(BuildingType.CARGO_STATION)) continue;

            return (CargoStation) building;
        }

        return null;
    }


    /**
     * Sends a raw key code through the same key handler the keyboard uses, so the hint action runs
     * as it would from a key press.
     */
    private void doMakeHint() {
        yioGdxGame.onKeyReactions.keyDown(36);
    }


    private void doSwitchTemporaryDebugFlag() {
        yioGdxGame.onKeyReactions.doSwitchTemporaryDebugFlag();
    }


    private void doShowTfrDemo() {
        Scenes.tfrDemo.create();
    }


    private void doApplyCurrentHint() {
        gameController.hintDecodeManager.applyCurrentHint();
    }


    /**
     * The clipboard may have no text and return null; in that case nothing is passed to the hint
     * decoder.
     */
    private void doRecreateTipFromClipboard() {
        String hint = Gdx.app.getClipboard().getContents();
        if (hint == null) return;

        gameController.hintDecodeManager.perform(hint);
    }


    private void doCampaignSaveSystemStuff() {
        gameController.campaignSaveSystem.saveCurrentLevelState();
    }


    private void doShowLogicTableInConsole() {
        gameController.objectsLayer.logicTableManager.showTableInConsole();
    }


    /**
     * Picks the first logic inspection device on the field and switches its visible item to a
     * random id that differs from the one showing now. It then tells the logic table manager
     * whether conditions are met: only "success" counts as met, and the other two ids count as no
     * longer satisfied. With no device present, nothing happens.
     */
    private void doStuffWithLogicInspectionDevice() {
        LogicInspectionDevice logicInspectionDevice = null;

        for (Building building : gameController.objectsLayer.buildings) {
            if (building instanceof LogicInspectionDevice) {
                logicInspectionDevice = (LogicInspectionDevice) building;
                break;
            }
        }

        if (logicInspectionDevice == null) return;

        String id;

        // Keeps drawing one of the three ids until it differs from the visible one, so each call
        // visibly changes the item. For example, if "fail" is showing, a roll of 1 repeats the
        // loop and a roll of 0 or 2 ends it.
        while (true) {
            int index = YioGdxGame.random.nextInt(3);
            id = null;

            switch (index) {
                case 0:
                    id = "def";
                    break;
                case 1:
                    id = "fail";
                    break;
                case 2:
                    id = "success";
                    break;
            }

            if (!id.equals(logicInspectionDevice.getIdOfVisibleItem())) {
                break;
            }
        }

        logicInspectionDevice.appearViewItem(id);

        if (id.equals("success")) {
            gameController.objectsLayer.logicTableManager.onConditionsMet();
        } else {
            gameController.objectsLayer.logicTableManager.onConditionsNotSatisfiedAnymore();
        }
    }


    private void doExportStmStage() {
        gameController.sandboxTaskManager.exportStmStage();
    }


    /**
     * Loads every campaign level in section order and prints the levels that contain at least one
     * double mixer. The field is read right after startInstantly returns, so the check only sees a
     * level's buildings if that call has finished loading it by then. The last scanned level stays
     * loaded afterwards.
     */
    private void doScanLevelsForDoubleMixer() {
        System.out.println();
        System.out.println("DebugActionsController.doScanLevelsForDoubleMixer");
        LevelStorage levelStorage = LevelStorage.getInstance();

        for (CamLevSection section : levelStorage.sections) {
            for (AbstractCampaignLevel level : section.levels) {

                // load level
                LoadingParameters loadingParameters = new LoadingParameters();
                loadingParameters.addParameter("level", level);
                gameController.yioGdxGame.loadingManager.startInstantly(LoadingType.CAMPAIGN_LEVEL, loadingParameters);

                // 28 is the double mixer building type
                boolean found = false;
                for (Building building : gameController.objectsLayer.buildings) {
                    if (building.isNot(BuildingType.DOUBLE_MIXER)) continue;

                    found = true;
                    break;
                }

                if (found) {
                    System.out.println("Found double mixer on level " + level);
                }

            }
        }
    }


    /**
     * Prints a pair of even step counts for each size from 100 to 1499, where the second size is
     * 1.5 times the first and the divisor is 5% of the first size.
     */
    private void doCheckSomeRatioStuff() {
        for (int i = 100; i < 1500; i++) {
            float factor = 1.5f;
            float a = i;
            float b = factor * a;
            float acceleration = a * 0.05f;
            // Example for i = 100: a = 100, b = 150, acceleration = 5, na = (int)(101 / 5) = 20,
            // nb = (int)(151 / 5) = 30. Because the divisor grows with a, the results stay near 20
            // and 30 across the whole range.
            int na = (int)((a + 1) / acceleration);
            int nb = (int)((b + 1) / acceleration);

            // Rounds each count down to the nearest even number, so an odd 21 becomes 20. An even
            // count is left as it is.
            while (na % 2 != 0) {
                na--;
            }
            while (nb % 2 != 0) {
                nb--;
            }
            System.out.println(na + " " + nb);
        }
    }


    /**
     * Only acts when the snake scene element exists and its appearance factor has reached exactly
     * 1. It then appends five tail parts, each with a mineral type chosen at random from the
     * normal minerals.
     */
    private void doAddSnakeTail() {
        SnakeUiElement snakeUiElement = Scenes.snake.snakeUiElement;
        if (snakeUiElement == null) return;
        if (snakeUiElement.getFactor().get() != 1) return;

        for (int i = 0; i < 5; i++) {
            int ri = YioGdxGame.random.nextInt(MineralType.normalMinerals.length);
            int mineralType = MineralType.normalMinerals[ri];
            snakeUiElement.snake.addTailPart(mineralType);
        }
    }


    /**
     * Goals that are already completed are skipped, so markAsCompleted runs only on goals that are
     * still open.
     */
    private void doTagScenarioAsComplete() {
        Scenario scenario = Scenario.getInstance();
        for (AbstractGoal goal : scenario.getGoals()) {
            if (goal.isCompleted()) continue;
            goal.markAsCompleted();
        }
    }


    private void doShowCameraController() {
        System.out.println("gameController.cameraController = " + gameController.cameraController);
    }


    private void doEmulateNextLevelButtonPress() {
        CampaignProgressManager.getInstance().launchNextLevel(menuControllerYio);
    }


    /**
     * Clears the script queue, queues eight forefinger and camera scripts, and prints the queue.
     * The argument strings are space-separated names or numbers, handed to the script manager
     * exactly as written.
     */
    private void doTestForefingerScripts() {
        ScriptManager scriptManager = gameController.scriptManager;
        scriptManager.clear();

        scriptManager.addScript(ScriptType.point_at_ui_element, "info_button");
        scriptManager.addScript(ScriptType.point_at_swipe, "0.9 0.2 0.1 0.2");
        scriptManager.addScript(ScriptType.point_at_position, "0.5 0.7");
        scriptManager.addScript(ScriptType.focus_lock_camera, "1.84 1.79 0.34");
        scriptManager.addScript(ScriptType.point_at_ui_element, "construction_menu_button");
        scriptManager.addScript(ScriptType.point_at_ui_tag, "construction_menu 8");
        scriptManager.addScript(ScriptType.point_at_swipe, "0.5 0.05 0.4 0.6");
        scriptManager.addScript(ScriptType.unlock_camera);

        scriptManager.showInConsole();
    }


    /**
     * Opens the forefinger scene and aims it at a random visible interface element. The forefinger
     * itself is one of the visible elements it may draw, and in that case it is given no target.
     */
    private void doTestForefinger() {
        Scenes.forefinger.create();
        ForefingerElement forefinger = Scenes.forefinger.forefinger;
        ArrayList<InterfaceElement> elements = menuControllerYio.getVisibleElements();
        InterfaceElement element = elements.get(YioGdxGame.random.nextInt(elements.size()));
        System.out.println("element = " + element);
        if (element == forefinger) return;
        forefinger.setTarget(element);
    }


    private void doTestScripts() {
        ScriptManager scriptManager = gameController.scriptManager;
        scriptManager.clear();
        scriptManager.addScript(ScriptType.message, "Random text message.");
        scriptManager.addScript(ScriptType.building_description, "1");
        scriptManager.addScript(ScriptType.message, "One more text message.");
        scriptManager.showInConsole();
    }


    /**
     * The small screenshot is taken first, before the pause menu reaction runs and the test scene
     * is built. The captured region is then shown in that scene's test element.
     */
    private void doTestSlotIcon() {
        ScreenshotIconManager screenshotIconManager = ScreenshotIconManager.getInstance();
        TextureRegion textureRegion = screenshotIconManager.takeSmallScreenshot();
        Reaction.rbPauseMenu.performReactActions(menuControllerYio);
        Scenes.testImageSaving.create();
        Scenes.testImageSaving.testElement.setTextureRegion(textureRegion);
    }


    /**
     * Turns on the global electricity rule and sets the power and energy limits on the field's
     * power consumption manager. A notification confirms the change.
     */
    private void doEnableElectricity() {
        GameRules.electricityEnabled = true;
        gameController.objectsLayer.powerConsumptionManager.powerLimit = 50;
        gameController.objectsLayer.powerConsumptionManager.energyLimit = 5000;
        Scenes.notification.show("electricity enabled");
    }


    /**
     * Acts as a toggle. Any speed other than 50 is set to 50, and when the speed is already 50 the
     * call prints the counts of active and stopped minerals instead.
     */
    private void doIncreaseGameSpeed() {
        SpeedManager speedManager = gameController.speedManager;
        if (speedManager.getSpeed() != 50) {
            speedManager.setSpeed(50);
        } else {
            MineralsManager mineralsManager = gameController.objectsLayer.mineralsManager;
            System.out.println();
            System.out.println("mineralsManager.activeMinerals.size() = " + mineralsManager.activeMinerals.size());
            System.out.println("mineralsManager.stoppedMinerals.size() = " + mineralsManager.stoppedMinerals.size());
        }
    }


    private void doShowGameClipboard() {
        gameController.objectsLayer.clipboardManager.showInConsole();
    }


    private void doShowScenarioDebugInfo() {
        Scenario.getInstance().printDebugInfo();
    }


    /**
     * Disables each cell independently with a 5% chance, so a 20 by 20 field loses about 20 cells.
     * The ground cache then updates its textures at indices 0 through 4.
     */
    private void doDisableSomeCells() {
        CellField cellField = gameController.cellField;

        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.matrix[i][j];
                if (YioGdxGame.random.nextDouble() < 0.05) cell.disable();
            }
        }

        for (int i = 0; i < 5; i++) {
            yioGdxGame.gameView.groundCacheManager.updateTextures(i);
        }
    }


    /**
     * Adds a deliver-minerals goal with a random amount from 0 to 39, then prints the scenario's
     * debug state, which now includes the new goal.
     */
    private void doShowGoals() {
        Scenario scenario = Scenario.getInstance();

        scenario.goalFactory.addGoalDeliverMinerals(YioGdxGame.random.nextInt(40));
        scenario.printDebugInfo();
    }


    private void doShowPossibleRecipes() {
        gameController.objectsLayer.recipeManager.showAllRecipesInConsole();
    }


    private void doShowCameraInfo() {
        CameraController cameraController = gameController.cameraController;
        System.out.println("doShowCameraInfo:");
        System.out.println("targetZoomLevel = " + cameraController.targetZoomLevel);
        System.out.println("position = " + cameraController.position);
        System.out.println("viewPosition = " + cameraController.viewPosition);
        System.out.println();
    }


    private void doForceException() {
        FactorYio factorYio = new FactorYio();
        factorYio = null;
        // factorYio was just set to null, so this call always throws a NullPointerException.
        factorYio.appear(3, 3.0);
    }


    private void doShowWagonInfo() {
        for (Wagon wagon : gameController.objectsLayer.railwayModel.wagons) {
            System.out.println();
            System.out.println("wagon = " + wagon);
            wagon.printDebugInfo();
        }
    }


    private void doShowSelectedObject() {
        GameObject selectedObject = gameController.objectsLayer.selectedObject;
        System.out.println("selectedObject = " + selectedObject);
    }


    /**
     * Writes the field as Java source lines in three blocks, each followed by a blank line: belts,
     * then buildings, then pipes. The text is copied to the system clipboard.
     */
    private void doExportLevelDirectlyToClipboardAsCode() {
        StringBuilder output = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        for (Belt belt : gameController.objectsLayer.belts) {
            sb.setLength(0);
            sb.append("objectFactory.makeBelt(");
            sb.append(belt.getConnection().i);
            sb.append(", ");
            sb.append(belt.getConnection().j);
            sb.append(", ");
            // A straight belt is written with only its finish direction. Clockwise and
            // counter-clockwise belts are written with both their start and finish directions.
            switch (belt.getRotation()) {
                case Belt.STRAIGHT:
                    sb.append(getDirectionNameCode(belt.finishDirection));
                    sb.append(");");
                    break;
                case Belt.CLOCKWISE:
                case Belt.COUNTER_CLOCKWISE:
                    sb.append(getDirectionNameCode(belt.startDirection));
                    sb.append(", ");
                    sb.append(getDirectionNameCode(belt.finishDirection));
                    sb.append(");");
                    break;
            }
            output.append(sb).append("\n");
        }
        output.append("\n");

        for (Building building : gameController.objectsLayer.buildings) {
            // Underground belts are written only as a comment line, and spawners use their own
            // factory call with a mineral type and direction. Every other building is written as a
            // createBuilding call with its type and cell.
            if (building instanceof UndergroundBelt) {
                output.append("// building = ").append(building.getConnection()).append(": ").append(building).append("\n");
                continue;
            }
            if (building instanceof Spawner) {
                output.append("buildingFactory.makeSpawner(").append(building.getConnection().i).append(", ").append(building.getConnection().j);
                output.append(", ").append(((Spawner)building).mineralType).append(", ");
                output.append(getDirectionNameCode(((Spawner)building).direction)).append(");");
                output.append("\n");
                continue;
            }
            output.append("buildingFactory.createBuilding(").append(building.getType()).append(", ").append(building.getConnection().i).append(", ").append(building.getConnection().j).append(");");
            output.append("\n");
        }
        output.append("\n");

        for (Pipe pipe : gameController.objectsLayer.pipeManager.pipes) {
            String directionCode = null;
            // A straight pipe is written with its current direction, and a curved pipe with its
            // last direction followed by its current one.
            switch (pipe.viewType) {
                case Pipe.VIEW_TYPE_STRAIGHT:
                    directionCode = getDirectionNameCode(pipe.getDirection());
                    break;
                case Pipe.VIEW_TYPE_CLOCKWISE:
                case Pipe.VIEW_TYPE_COUNTER_CLOCKWISE:
                    directionCode = getDirectionNameCode(pipe.getLastDirection()) + ", " + getDirectionNameCode(pipe.getDirection());
                    break;
            }
            output.append("objectFactory.makePipe(getCell(");
            output.append(pipe.getConnection().i).append(", ").append(pipe.getConnection().j).append("), ");
            output.append(directionCode).append(");");
            output.append("\n");
        }

        Gdx.app.getClipboard().setContents(output.toString());
        System.out.println("Level exported to clipboard as code");
    }


    /**
     * Upper-cases the direction's name and adds the "Direction." prefix, so the result reads as a
     * constant reference in the generated source.
     */
    private String getDirectionNameCode(int direction) {
        return "Direction." + Direction.getName(direction).toUpperCase();
    }


    private void doShowObjectsAndTheirPositions() {
        System.out.println("Objects:");
        for (Belt belt : gameController.objectsLayer.belts) {
            System.out.println(belt.getConnection() + ": " + belt);
        }

        for (Building building : gameController.objectsLayer.buildings) {
            System.out.println(building.getConnection() + ": " + building);
        }
    }


    /**
     * Walks the cell matrix column by column and prints the object in each occupied cell.
     */
    private void doShowObjectsOnField() {
        CellField cellField = gameController.objectsLayer.getCellField();
        Cell[][] matrix = cellField.matrix;
        int width = cellField.width;
        int height = cellField.height;
        System.out.println("Objects:");
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                Cell cell = matrix[i][j];
                if (!cell.hasObject()) continue;

                GameObject object = cell.getObject();
                System.out.println("object = " + object);
            }
        }
    }


    /**
     * Times 3000 path searches between random pairs of cells and prints the average milliseconds
     * per search, rounded to two places. For example, 1500 ms in total gives 0.5.
     */
    private void doBenchmarkPathFind() {
        long a = System.currentTimeMillis();

        CellField cellField = gameController.cellField;
        int attempts = 3000;
        for (int i = 0; i < attempts; i++) {
            Cell c1 = getRandomCell();
            Cell c2 = getRandomCell();
            // A pair where either cell holds an object is rejected and i is decremented, so
            // exactly 3000 searches run on empty cells. The time spent drawing rejected pairs is
            // still included in the total.
            if (c1.hasObject() || c2.hasObject()) {
                i--;
                continue;
            }
            cellField.wayFinder.findWay(c1, c2);
        }

        long b = System.currentTimeMillis();
        double result = (double) (b - a) / attempts;
        System.out.println("Path find benchmark finished. Result: " + Yio.roundUp(result, 2));
    }


    private Cell getRandomCell() {
        return gameController.cellField.getRandomCell();
    }


    private void doShowVisibleInterfaceElements() {
        menuControllerYio.showVisibleElementsInConsole();
    }


    private void doForceAutoSave() {
        gameController.autoSaveController.forceSave();
    }


    public void updateReferences() {

    }
}
