/*
 * Holds the game's object collections (belts, buildings) and the managers for minerals, pipes,
 * wires, railways, power, logic tables, drones and more, and drives them all once per frame
 * through move(). The actionMode flag splits each frame into build-mode work or action-mode work.
 * GameController calls the mode-listener callbacks to flip that flag and to rebuild the way-point
 * graph. Touches are routed either to the object under the finger (action mode) or to a long-tap
 * detector that starts building relocation (build mode). The layer also keeps the single selected
 * object and removes objects from whichever collection holds them. The minerals, railway, pipe and
 * wire managers are null until createGameObjects() runs, so that call must come before move(),
 * removal or the mode callbacks.
 */
package yio.tro.bleentoro.game.game_objects.objects;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.TouchableYio;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.editor_messages.EditorMessagesManager;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingFactory;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LogicTableManager;
import yio.tro.bleentoro.game.game_objects.objects.clipboard.GameClipboardManager;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.drones.DronesManager;
import yio.tro.bleentoro.game.game_objects.objects.energy_consumption.PowerConsumptionManager;
import yio.tro.bleentoro.game.game_objects.objects.indicators.IndicatorsManager;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralsManager;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeManager;
import yio.tro.bleentoro.game.game_objects.objects.pollution.PollutionManager;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailwayModel;
import yio.tro.bleentoro.game.game_objects.objects.wires.WiresManager;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.recipe.RecipeManager;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.LongTapDetector;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Acts as a touch target, a listener for action/build mode changes and a savable node, all at
 * once.
 */
public class ObjectsLayer implements TouchableYio, ActionModeListener, SavableYio {

    public GameController gameController;
    public ReferenceController referenceController;
    public ObjectFactory objectFactory;
    public BuildingFactory buildingFactory;
    public MineralsManager mineralsManager;
    public ArrayList<Belt> belts;
    public PipeManager pipeManager;
    public FactorYio beltAnimationFactor;
    public FactorYio actionModeTransitionFactor;
    /**
     * Built once and reused for every switch into action mode; only this class calls it.
     */
    private final WayGraphBuilder wayGraphBuilder;
    public RecipeManager recipeManager;
    public ArrayList<Building> buildings;
    /**
     * True while the simulation runs; false in build mode. Nearly every per-frame branch in this
     * class reads it.
     */
    public boolean actionMode;
    public FactorYio selectionFactor;
    public PermissionBuildingsManager permissionBuildingsManager;
    public RailwayModel railwayModel;
    public PollutionManager pollutionManager;
    public GameClipboardManager clipboardManager;
    public WiresManager wiresManager;
    LongTapDetector longTapDetector;
    public IndicatorsManager indicatorsManager;
    public PowerConsumptionManager powerConsumptionManager;
    public LogicTableManager logicTableManager;
    public DronesManager dronesManager;
    public PointYio geometricalCenter;
    public EditorMessagesManager editorMessagesManager;
    /**
     * Null when nothing is selected; set only by selectObject() and cleared by deselect().
     */
    public GameObject selectedObject;
    /**
     * Stored here for other code to read; nothing in this class uses the value.
     */
    public int movementSpeed;


    public ObjectsLayer(GameController gameController) {
        this.gameController = gameController;
        // Registers as a mode listener before the managers below exist, so a mode callback must
        // not arrive until construction has finished.
        gameController.addModeListener(this);
        referenceController = new ReferenceController(this);
        objectFactory = new ObjectFactory(this);
        buildingFactory = new BuildingFactory(this);
        belts = new ArrayList<>();
        beltAnimationFactor = new FactorYio();
        // Belt animation starts looping right away, using the build-mode speed because actionMode
        // is still false at this point.
        startBeltAnimationFactor();
        actionModeTransitionFactor = new FactorYio();
        wayGraphBuilder = new WayGraphBuilder(this);
        recipeManager = new RecipeManager(this);
        buildings = new ArrayList<>();
        selectionFactor = new FactorYio();
        permissionBuildingsManager = new PermissionBuildingsManager(this);
        pollutionManager = new PollutionManager(this);
        clipboardManager = new GameClipboardManager(this);
        indicatorsManager = new IndicatorsManager(this);
        powerConsumptionManager = new PowerConsumptionManager(this);
        logicTableManager = new LogicTableManager(this);
        dronesManager = new DronesManager(this);
        geometricalCenter = new PointYio();
        editorMessagesManager = new EditorMessagesManager(this);
        initLongTapDetector();
        actionMode = false;
        movementSpeed = 1;
        // selectedObject is still null here, so this call only closes any selection overlay that
        // is left open.
        deselect();
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                ObjectsLayer.this.onLongTap();
            }
        };
        // The finger may wander 0.005 of GraphicsYio.width before the tap stops counting as a long
        // tap; with a width of 1080 that is 5.4 units.
        longTapDetector.setTouchRadius(0.005f * GraphicsYio.width);
    }


    /**
     * Picks up the modifiable building under the finger and puts it into relocation, but only from
     * the default touch mode. The cell is found with the converted (field) touch point, while
     * relocation is anchored to the actual touch point.
     */
    private void onLongTap() {
        if (gameController.touchMode != TouchMode.tmDefault) return;
        Cell cell = getCellField().getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null) return;
        if (!cell.hasObject()) return;
        GameObject gameObject = cell.getObject();
        if (!(gameObject instanceof Building)) return;
        if (!gameObject.isModifiable()) return;
        Building building = (Building) gameObject;
        gameController.setTouchMode(TouchMode.tmRelocateBuilding);
        TouchMode.tmRelocateBuilding.setConstruction(building);
        TouchMode.tmRelocateBuilding.forceToCurrentTouchPoint(gameController.actualTouchPoint);
        // Seven move-and-drag steps run straight away, so the relocation state moves forward
        // before the next frame instead of waiting for real drags.
        for (int i = 0; i < 7; i++) {
            TouchMode.tmRelocateBuilding.move();
            TouchMode.tmRelocateBuilding.touchDrag();
        }
    }


    /**
     * The belt animation factor moves first, so belts and buildings see this frame's value. Only
     * one of moveInBuildMode() and moveInActionMode() does any work in a call, depending on
     * actionMode.
     */
    public void move() {
        moveSynchronizeFactor();
        moveBelts();
        moveBuildings();
        pipeManager.move();
        indicatorsManager.move();
        pollutionManager.move();
        wiresManager.move();
        longTapDetector.move();
        moveInBuildMode();
        moveInActionMode();
        railwayModel.move();
        logicTableManager.move();
    }


    /**
     * Advances the mode-transition and selection animations, plus the belt and mineral parts that
     * run at a fixed rate. None of these are moved in move().
     */
    public void moveWithConstantSpeed() {
        actionModeTransitionFactor.move();
        selectionFactor.move();
        for (Belt belt : belts) {
            belt.moveWithConstantSpeed();
        }
        mineralsManager.moveWithConstantSpeed();
    }


    /**
     * Creates the managers that move(), removal and the mode callbacks depend on. Mineral and
     * building permissions are reset after those managers exist. Samples are created last because
     * they are built through the building factory.
     */
    public void createGameObjects() {
        mineralsManager = new MineralsManager(this);
        railwayModel = new RailwayModel(this);
        pipeManager = new PipeManager(this);
        wiresManager = new WiresManager(this);
        mineralsManager.createPossibleMinerals();
        mineralsManager.permissionMineralsManager.resetPermissions();
        permissionBuildingsManager.resetPermissions();
        pollutionManager.defaultValues();
        SampleManager.getInstance().createSamples(this);
    }


    private void moveInBuildMode() {
        if (actionMode) return;
        moveBuildingInBuildMode();
        pipeManager.moveInBuildMode();
    }


    private void moveBuildingInBuildMode() {
        for (Building building : buildings) {
            building.moveInBuildMode();
        }
    }


    /**
     * Mineral, pipe, building, railway, recipe, wire, power, logic-table and drone simulation
     * happens only here, so none of it advances in build mode.
     */
    private void moveInActionMode() {
        if (!actionMode) return;

        mineralsManager.moveInActionMode();
        pipeManager.moveInActionMode();
        moveBuildingsInActionMode();
        railwayModel.moveInActionMode();
        recipeManager.moveInActionMode();
        wiresManager.moveInActionMode();
        powerConsumptionManager.moveInActionMode();
        logicTableManager.moveInActionMode();
        dronesManager.moveInActionMode();
    }


    private void moveBuildingsInActionMode() {
        for (Building building : buildings) {
            // Disabled buildings skip action-mode work, but moveBuildings() still calls their
            // move() every frame.
            if (!building.isEnabled()) continue;
            building.moveInActionMode();
        }
    }


    private void moveBuildings() {
        for (Building building : buildings) {
            building.move();
        }
    }


    private void moveBelts() {
        for (Belt belt : belts) {
            belt.move();
        }
    }


    /**
     * Makes the belt animation loop: once the factor reaches 1 it is reset to 0 and starts rising
     * again.
     */
    private void moveSynchronizeFactor() {
        beltAnimationFactor.move();
        if (beltAnimationFactor.get() == 1) {
            startBeltAnimationFactor();
        }
    }


    private void startBeltAnimationFactor() {
        beltAnimationFactor.setValues(0, 1);
        beltAnimationFactor.appear(0, getBeltSpeed());
    }


    /**
     * Belts animate faster while the simulation runs (0.4) than in build mode (0.26).
     */
    private double getBeltSpeed() {
        if (actionMode) {
            return 0.4;
        }
        return 0.26;
    }


    /**
     * Unlike startBeltAnimationFactor(), this does not call setValues, so it only changes the
     * speed; it must run after actionMode has been updated, because getBeltSpeed() reads the flag.
     */
    private void catchUpBeltFactorSpeed() {
        beltAnimationFactor.appear(0, getBeltSpeed());
    }


    @Override
    public void onApplyActionModePhaseOne() {
        // The flag is set first because catchUpBeltFactorSpeed() below reads it. Deselecting
        // closes the selection overlay before the simulation starts.
        actionMode = true;
        deselect();
        actionModeTransitionFactor.appear(2, 1);
        LogCollectorYio.getInstance().clear();
        catchUpBeltFactorSpeed();
        powerConsumptionManager.onActionMode();
        dronesManager.onActionMode();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        // Way points are linked in a phase of their own, after phase one has put every manager
        // into action mode.
        wayGraphBuilder.buildWayPoints();
    }


    @Override
    public void onApplyActionModePhaseThree() {
        logicTableManager.onApplyActionMode();
    }


    /**
     * Recipe views are updated only after all recipes have been rendered, and belts jump straight
     * to their view positions instead of animating there. The center is half the field bounds:
     * bounds of 10 by 6 give (5, 3).
     */
    public void onEndCreation() {
        recipeManager.renderAllRecipes();
        updateRecipeViews();
        for (Belt belt : belts) {
            belt.forceViewPosition();
        }
        powerConsumptionManager.onEndCreation();
        Scenes.debugGameplayMenu.defaultValues();
        logicTableManager.onEndCreation();
        updateGeometricalCenter();
    }


    private void updateGeometricalCenter() {
        geometricalCenter.x = gameController.boundWidth / 2f;
        geometricalCenter.y = gameController.boundHeight / 2f;
    }


    @Override
    public void onApplyBuildMode() {
        // Switching back clears minerals (see clearActionObjects) and slows the belt animation to
        // build-mode speed.
        actionMode = false;
        actionModeTransitionFactor.destroy(2, 1);
        clearActionObjects();
        LogCollectorYio.getInstance().clear();
        catchUpBeltFactorSpeed();
        powerConsumptionManager.onBuildMode();
        logicTableManager.onBuildMode();
        dronesManager.onBuildMode();
    }


    private void clearActionObjects() {
        mineralsManager.clear();
    }


    public void addBuildingToArrays(Building building) {
        // A building already in the list is ignored, so calling this twice does not add it twice.
        if (buildings.contains(building)) return;
        Yio.addToEndByIterator(buildings, building);
    }


    /**
     * Null is ignored. An unmodifiable object can be removed only in editor mode; in other modes
     * it just shows that it can't be modified. Cells are freed and the object disconnected before
     * it leaves its collection, and then the cells it reports as connected are marked with the
     * remove selection.
     */
    public void removeObject(GameObject gameObject) {
        if (gameObject == null) return;
        if (!gameObject.modifiable && gameController.gameMode != GameMode.modeEditor) {
            gameObject.indicateUnmodifiable();
            return;
        }
        referenceController.onObjectRemoved(gameObject);
        removeObjectFromArrays(gameObject);
        for (Cell cell : gameObject.getConnectedCells()) {
            cell.select(Cell.SELECTION_REMOVE);
        }
    }


    /**
     * Unregisters the object if it listens to mode changes, then tries each collection in turn and
     * stops at the first one that held the object. If none did, the failure is reported.
     */
    private void removeObjectFromArrays(GameObject gameObject) {
        if (gameObject.isActionModeListener()) {
            gameController.removeModeListener(gameObject);
        }

        if (Yio.removeByIterator(belts, gameObject)) return;
        if (Yio.removeByIterator(buildings, gameObject)) return;
        if (mineralsManager.removeMineralFromArrays(gameObject)) return;
        if (railwayModel.removeObjectFromArrays(gameObject)) return;
        if (pipeManager.removeObjectFromArrays(gameObject)) return;
        if (wiresManager.removeObjectFromArrays(gameObject)) return;

        onRemoveObjectFailed(gameObject);
    }


    /**
     * Always prints the failure. Detailed logging, a stack trace and the problem object are
     * recorded only when DebugFlags.logEnabled is true. For a mineral it also checks whether the
     * mineral is already in the pool.
     */
    private void onRemoveObjectFailed(GameObject gameObject) {
        System.out.println("ObjectsLayer.removeObjectFromArrays: Can't remove " + gameObject);
        if (DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say("ObjectsLayer.removeObjectFromArrays: Can't remove " + gameObject);
            LogCollectorYio.getInstance().noticeStackTrace("failed remove mineral try");
            LogCollectorYio.getInstance().addProblemObject(gameObject);
        }
        if (gameObject instanceof Mineral) {
            Mineral mineral = (Mineral) gameObject;
            if (mineralsManager.poolMinerals.contains(mineral)) {
                System.out.println(gameObject + " was immediately found in poolMinerals");
                if (DebugFlags.logEnabled) {
                    LogCollectorYio.getInstance().say(gameObject + " was immediately found in poolMinerals");
                }
            }
        }
    }


    public CellField getCellField() {
        return gameController.cellField;
    }


    public void setMovementSpeed(int movementSpeed) {
        this.movementSpeed = movementSpeed;
    }


    /**
     * In action mode the touch goes to the object under it, and if that object handles it the
     * camera forgets the last tap. In build mode the touch feeds the long-tap detector. Every
     * branch returns false.
     */
    @Override
    public boolean touchDown(PointYio touchPoint) {
        if (actionMode) {
            Cell cell = getCellField().getCellByPoint(touchPoint);
            if (cell != null) {
                if (cell.hasObject()) {
                    if (cell.getObject().onTouchDownInActionMode()) {
                        gameController.cameraController.forgetAboutLastTap();
                    }
                }
            }
            return false;
        }

        longTapDetector.onTouchDown(touchPoint);
        return false;
    }


    /**
     * Drag and release matter only to the long-tap detector, so both are ignored in action mode.
     */
    @Override
    public boolean touchDrag(PointYio touchPoint) {
        if (actionMode) return false;
        longTapDetector.onTouchDrag(touchPoint);
        return false;
    }


    @Override
    public boolean touchUp(PointYio touchPoint) {
        if (actionMode) return false;
        longTapDetector.onTouchUp(touchPoint);
        return false;
    }


    /**
     * Looks up the cell with the converted touch point; an empty cell or a point outside the field
     * does nothing.
     */
    public void onClickedInActionMode() {
        Cell cell = getCellField().getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null) return;
        if (cell.hasObject()) {
            if (cell.getObject().onClickedInActionMode()) {
                gameController.cameraController.forgetAboutLastTap();
            }
        }
    }


    /**
     * The previous selection is cleared first, so it receives its deselect callbacks. If the new
     * object can't be selected, nothing ends up selected. The selection factor restarts from 0
     * before it appears.
     */
    public void selectObject(GameObject gameObject) {
        deselect();
        if (!gameObject.canBeSelected()) return;
        selectedObject = gameObject;
        selectionFactor.setValues(0, 0);
        selectionFactor.appear(3, 2);
        gameController.gameMode.onObjectSelected(selectedObject);
        Scenes.selectionOverlay.setSelectedObject(selectedObject);
        Scenes.selectionOverlay.create();
    }


    public void onEscapedToPauseMenu() {
        deselect();
    }


    /**
     * The object is kept in a local before deselect() clears the field. With nothing selected,
     * removeObject() receives null and returns.
     */
    public void removeSelectedObject() {
        GameObject gameObject = selectedObject;
        deselect();
        gameController.resetTouchMode();
        removeObject(gameObject);
    }


    /**
     * Only production buildings have recipe views; other buildings are skipped.
     */
    public void updateRecipeViews() {
        for (Building building : buildings) {
            if (!(building instanceof AbstractProductionBuilding)) continue;
            AbstractProductionBuilding productionBuilding = (AbstractProductionBuilding) building;
            productionBuilding.updateRecipeView();
        }
    }


    /**
     * Only power consumption and logic-table state are written, under the child keys "power" and
     * "logic_table". loadFrom() must read the same keys.
     */
    @Override
    public void saveTo(NodeYio<String, String> node) {
        powerConsumptionManager.saveTo(node.addChild("power"));
        logicTableManager.saveTo(node.addChild("logic_table"));
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        powerConsumptionManager.loadFrom(node.getChild("power"));
        logicTableManager.loadFrom(node.getChild("logic_table"));
    }


    /**
     * The mode and object callbacks run only when something is selected, but the overlay is always
     * closed and the field always cleared.
     */
    public void deselect() {
        if (selectedObject != null) {
            gameController.gameMode.onObjectDeselected(selectedObject);
            selectedObject.onDeselect();
            gameController.cameraController.forgetAboutLastTap();
        }

        Scenes.selectionOverlay.destroy();
        selectedObject = null;
    }


    /**
     * Linear search that returns the first element with the given id, or null. Every element must
     * be a GameObject, or iteration throws ClassCastException.
     */
    public static GameObject getGameObjectById(ArrayList<?> list, int id) {
        ArrayList<GameObject> rawList = (ArrayList<GameObject>) list;
        for (GameObject gameObject : rawList) {
            if (gameObject.getId() != id) continue;
            return gameObject;
        }
        return null;
    }


    public void onRecipeChanged(Recipe recipe) {
        for (Building building : buildings) {
            if (building instanceof AbstractProductionBuilding) {
                AbstractProductionBuilding productionBuilding = (AbstractProductionBuilding) building;
                productionBuilding.onRecipeChanged(recipe);
            }
        }
    }


    /**
     * Compares by reference, so only buildings holding this exact recipe instance lose it.
     */
    public void onRecipeRemoved(Recipe recipe) {
        for (Building building : buildings) {
            if (building instanceof AbstractProductionBuilding) {
                AbstractProductionBuilding productionBuilding = (AbstractProductionBuilding) building;
                if (productionBuilding.getRecipe() == recipe) {
                    productionBuilding.setRecipe(null);
                }
            }
        }
    }


    /**
     * Unregisters the indicators manager from the loading manager's listeners.
     */
    public void onDestroy() {
        gameController.yioGdxGame.loadingManager.removeListener(indicatorsManager);
    }

}
