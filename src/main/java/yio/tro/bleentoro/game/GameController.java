/*
 * Runs a level as it plays. On each frame, move() advances the camera, cell field, game mode,
 * touch modes, hint manager, scenario, scripts, objects layer and sandbox tasks. At a non-normal
 * speed the scenario and objects layer are stepped several times per frame. Screen touches are
 * converted to world coordinates and offered first to the objects layer, then to the touch mode
 * and cell field; a release that leaves no fingers down and that the click detector accepts
 * becomes a click. The controller also switches between build and action mode, notifies the
 * registered listeners and rebuilds the matching overlay. Set-up has an order: the game mode must
 * be set before createGameObjects, and onEndCreation follows it; move and the touch handlers need
 * cellField, objectsLayer and touchMode to be non-null.
 */
package yio.tro.bleentoro.game;

import com.badlogic.gdx.Gdx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.CampaignSaveSystem;
import yio.tro.bleentoro.game.campaign.HintDecodeManager;
import yio.tro.bleentoro.game.campaign.levels.ExportManager;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.sandbox_tasks.SandboxTaskManager;
import yio.tro.bleentoro.game.save.AutoSaveController;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scripts.ScriptManager;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.ClickDetector;
import yio.tro.bleentoro.menu.MenuControllerListener;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

/**
 * Registers itself on the menu controller in the constructor, so pressed buttons reach
 * onButtonPressed for autosave checks.
 */
public class GameController implements MenuControllerListener {

    /**
     * Level height divided by width; with multiplier 4, the bounds are 4 screen widths by 6.
     */
    public static final float LEVEL_RATIO = 1.5f;
    /**
     * Screen size in pixels, read once at construction and used to centre the touch conversion.
     */
    public int w;
    public int h;
    public CellField cellField;
    public ObjectsLayer objectsLayer;
    /**
     * World size of the level, set by setBounds; clicks outside 0..boundWidth by 0..boundHeight
     * are ignored.
     */
    public float boundWidth;
    public float boundHeight;
    public LevelSize initialLevelSize;
    public CameraController cameraController;
    public boolean backgroundVisible;
    public PointYio touchDownPos, convertedTouchPoint, actualTouchPoint;
    private DebugActionsController debugActionsController;
    /**
     * Number of pointers currently down; a click is only taken when this returns to zero.
     */
    public int currentTouchCount;
    public SpeedManager speedManager;
    long currentTime;
    ClickDetector clickDetector;
    public YioGdxGame yioGdxGame;
    ArrayList<ActionModeListener> actionModeListeners;
    public ExportManager exportManager;
    public ScriptManager scriptManager;
    public SandboxTaskManager sandboxTaskManager;
    public CampaignSaveSystem campaignSaveSystem;
    public HintDecodeManager hintDecodeManager;
    public AutoSaveController autoSaveController;
    /**
     * Incremented on every move and reset to 0 by applyActionMode, so it counts frames since
     * action mode last began.
     */
    public static long currentMoveIndex;
    public GameMode gameMode;
    public TouchMode touchMode;


    /**
     * RandomizeYio and the mineral types are initialised first. gameMode and touchMode are left
     * null, so they must be set before move, touch handlers or overlays are used.
     */
    public GameController(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();
        RandomizeYio.init();
        MineralType.createArray();
        yioGdxGame.menuControllerYio.addListener(this);
        cameraController = new CameraController(this);
        touchDownPos = new PointYio();
        convertedTouchPoint = new PointYio();
        actualTouchPoint = new PointYio();
        debugActionsController = new DebugActionsController(this);
        speedManager = new SpeedManager(this);
        clickDetector = new ClickDetector();
        actionModeListeners = new ArrayList<ActionModeListener>();
        exportManager = new ExportManager(this);
        sandboxTaskManager = new SandboxTaskManager(this);
        campaignSaveSystem = new CampaignSaveSystem(this);
        hintDecodeManager = new HintDecodeManager(this);
        GameMode.createModes(this);
        gameMode = null;
        TouchMode.createModes(this);
        touchMode = null;
    }


    /**
     * The order fixes who sees whose updates within one frame. Every call here is made
     * unconditionally, so createGameObjects must have run.
     */
    public void move() {
        currentMoveIndex++;
        currentTime = System.currentTimeMillis();
        cameraController.move();
        cellField.move();
        gameMode.move();
        TouchMode.moveAllModes();
        hintDecodeManager.move();
        moveScenario();
        scriptManager.move();
        moveObjectLayer();
        sandboxTaskManager.move();
    }


    /**
     * At a non-normal speed the simulation step runs getSpeed() times per frame (speed 4 gives
     * four steps), while moveWithConstantSpeed still runs exactly once.
     */
    private void moveObjectLayer() {
        if (speedManager.isSpeedNormal()) {
            objectsLayer.move();
        } else {
            for (int i = 0; i < speedManager.getSpeed(); i++) {
                objectsLayer.move();
            }
        }
        objectsLayer.moveWithConstantSpeed();
    }


    /**
     * The scenario only advances in action mode, with the same per-frame multiplier as the objects
     * layer so the two stay in step.
     */
    private void moveScenario() {
        if (!objectsLayer.actionMode) return;
        if (speedManager.isSpeedNormal()) {
            Scenario.getInstance().move();
        } else {
            for (int i = 0; i < speedManager.getSpeed(); i++) {
                Scenario.getInstance().move();
            }
        }
    }


    /**
     * Resets rules and per-level state. Listeners are dropped so no listener from a previous level
     * is notified in the next one.
     */
    public void defaultValues() {
        GameRules.defaultValues();
        clearListeners();
        cameraController.defaultValues();
        speedManager.defaultValues();
        Scenes.infoPanel.clearPanel();
        currentTouchCount = 0;
        touchDownPos.set(0, 0);
        convertedTouchPoint.set(0, 0);
        sandboxTaskManager.defaultValues();
        hintDecodeManager.defaultValues();
        // only a campaign level sets it again, so no other level's completion is credited to it
        CampaignProgressManager.getInstance().setCurrentLevel(null);

        // This also ends whatever touch mode was active and begins the default one.
        resetTouchMode();
    }


    /**
     * Removes listeners one at a time from the head through removeModeListener until the list is
     * empty.
     */
    private void clearListeners() {
        while (actionModeListeners.size() > 0) {
            removeModeListener(actionModeListeners.get(0));
        }
    }


    public void createMenuOverlay() {
        Scenes.gameOverlay.create();
        createModeOverlay();
    }


    /**
     * A game mode's special scene takes precedence here; otherwise the action or build overlay is
     * chosen by objectsLayer.actionMode.
     */
    public void forceMenuOverlayToTop() {
        Scenes.gameOverlay.forceElementsToTop();

        SceneYio specialScene = gameMode.getSpecialScene();
        if (specialScene != null) {
            specialScene.forceElementsToTop();
        } else {
            if (objectsLayer.actionMode) {
                Scenes.actionOverlay.forceElementsToTop();
            } else {
                Scenes.buildOverlay.forceElementsToTop();
            }
        }
    }


    /**
     * The scenario is cleared and registered before the new script manager, so it is notified
     * first in each listener phase. A fresh autosave controller replaces any earlier one.
     */
    public void createGameObjects() {
        autoSaveController = new AutoSaveController(this);
        gameMode.createGameObjects();
        createCellField();
        createObjectsLayer();
        Scenario scenario = Scenario.getInstance();
        scenario.clear();
        addModeListener(scenario);
        scriptManager = new ScriptManager(this);
        addModeListener(scriptManager);
    }


    /**
     * Any previous field is destroyed before being replaced, so only one cell field is live at a
     * time.
     */
    public void createCellField() {
        if (cellField != null) {
            cellField.onDestroy();
        }
        cellField = new CellField(this);
    }


    public void createObjectsLayer() {
        if (objectsLayer != null) {
            objectsLayer.onDestroy();
        }
        objectsLayer = new ObjectsLayer(this);
        objectsLayer.createGameObjects();
    }


    /**
     * The view's ortho camera must exist before the controller sets it up, and the view updates
     * from it afterwards.
     */
    public void createCamera() {
        yioGdxGame.gameView.createOrthoCam();
        cameraController.createCamera();
        yioGdxGame.gameView.updateCam();
    }


    /**
     * Maps the size to a width multiplier: tiny 1, small 2, normal 4, big 6.
     */
    public void initSizeValues(LevelSize size) {
        initialLevelSize = size;
        switch (size) {
            case tiny:
                setBounds(1);
                break;
            case small:
                setBounds(2);
                break;
            case normal:
                setBounds(4);
                break;
            case big:
                setBounds(6);
                break;
            default:
                break;
        }
    }


    public void setBackgroundVisible(boolean backgroundVisible) {
        this.backgroundVisible = backgroundVisible;
    }


    /**
     * For example, k = 2 with screen width W gives bounds 2W by 3W; the camera and game view both
     * get the new size.
     */
    void setBounds(int k) { // 1 2 4 6
        boundWidth = k * GraphicsYio.width;
        boundHeight = boundWidth * LEVEL_RATIO;
        cameraController.setBounds(boundWidth, boundHeight);

        yioGdxGame.gameView.onLevelSizeSet(k);
    }


    public boolean isPosInViewFrame(PointYio pos, float r) {
        return cameraController.isPosInViewFrame(pos, r);
    }


    public float getTrackerZoom() {
        return cameraController.viewZoomLevel;
    }


    public void debugActions() {
        debugActionsController.updateReferences();
        debugActionsController.debugActions();
    }


    public YioGdxGame getYioGdxGame() {
        return yioGdxGame;
    }


    /**
     * The count and the click detector are updated before dispatch, so they see the touch even
     * when the objects layer consumes it. touchDownPos keeps the world position of the press.
     */
    public void touchDown(int screenX, int screenY, int pointer, int button) {
        currentTouchCount++;
        updateTouchPoints(screenX, screenY);
        touchDownPos.setBy(convertedTouchPoint);
        clickDetector.touchDown(actualTouchPoint);

        if (objectsLayer.touchDown(convertedTouchPoint)) return;
        touchMode.touchDown();
        cellField.touchDown(convertedTouchPoint);
    }


    boolean touchedAsClick() {
        return clickDetector.isClicked();
    }


    /**
     * World position equals the offset from the screen centre times the zoom, plus the camera
     * position. For example, w = 800, screenX = 600, zoom 2 and camera x 1000 give (600 - 400) * 2
     * + 1000 = 1400.
     */
    public void updateTouchPoints(int screenX, int screenY) {
        actualTouchPoint.x = screenX;
        actualTouchPoint.y = screenY;
        convertedTouchPoint.x = (screenX - w * 0.5f) * cameraController.orthoCam.zoom + cameraController.orthoCam.position.x;
        convertedTouchPoint.y = (screenY - h * 0.5f) * cameraController.orthoCam.zoom + cameraController.orthoCam.position.y;
    }


    public void touchUp(int screenX, int screenY, int pointer, int button) {
        currentTouchCount--;

        if (currentTouchCount < 0) {
            // unmatched touch up: correct the counter and ignore it
            currentTouchCount = 0;
            return;
        }
        updateTouchPoints(screenX, screenY);
        clickDetector.touchUp(actualTouchPoint);

        // If the objects layer consumes the release, neither the touch mode, the cell field nor
        // click checking see it.
        if (objectsLayer.touchUp(convertedTouchPoint)) return;
        touchMode.touchUp();
        cellField.touchUp(convertedTouchPoint);

        checkForClick();
    }


    /**
     * Only the last finger lifted can produce a click, so multi-touch gestures such as pinching do
     * not click.
     */
    private void checkForClick() {
        if (currentTouchCount != 0) return;
        if (!touchedAsClick()) return;
        onClick();
    }


    /**
     * In action mode the click goes only to the objects layer. In build mode the touch mode can
     * consume it before the cell field gets it.
     */
    private void onClick() {
        if (!InterfaceElement.isTouchInsideRectangle(convertedTouchPoint.x, convertedTouchPoint.y, 0, 0, boundWidth, boundHeight)) {
            return;
        }
        showTouchDebugInfo();

        if (objectsLayer.actionMode) {
            objectsLayer.onClickedInActionMode();
            return;
        }

        if (touchMode.onClick()) return;

        cellField.onClick(convertedTouchPoint);
    }


    private void showTouchDebugInfo() {
        if (!DebugFlags.showTouchPosition) return;

        System.out.println("touch position: " +
                Yio.roundUp(actualTouchPoint.x / GraphicsYio.width, 2) + " " +
                Yio.roundUp(actualTouchPoint.y / GraphicsYio.height, 2));
    }


    /**
     * True only when the whole circle of radius r lies within the level; for example, x = 5 with r
     * = 10 fails the first test.
     */
    public boolean isPointInsideBounds(PointYio position, double r) {
        if (position.x - r < 0) return false;
        if (position.x + r > boundWidth) return false;
        if (position.y - r < 0) return false;
        if (position.y + r > boundHeight) return false;
        return true;
    }


    /**
     * A drag leaves the touch count unchanged and, like the other handlers, stops when the objects
     * layer consumes it.
     */
    public void touchDragged(int screenX, int screenY, int pointer) {
        updateTouchPoints(screenX, screenY);
        clickDetector.touchDrag(actualTouchPoint);

        if (objectsLayer.touchDrag(convertedTouchPoint)) return;
        touchMode.touchDrag();
        cellField.touchDrag(convertedTouchPoint);
    }


    /**
     * Unlike the touch handlers, this tolerates a null touch mode. Scrolling goes to the camera
     * unless the touch mode consumes it.
     */
    public void onMouseWheelScrolled(int amount) {
        if (touchMode != null && touchMode.onMouseWheelScrolled(amount)) return;
        cameraController.onMouseWheelScrolled(amount);
    }


    public LevelSize getInitialLevelSize() {
        return initialLevelSize;
    }


    /**
     * Records the current screen width in GameRules.scaleWidth, which saveTo writes out, then
     * finishes the set-up of each subsystem once the objects exist.
     */
    public void onEndCreation() {
        GameRules.scaleWidth = GraphicsYio.width;
        cameraController.init();
        cellField.resourceFieldsManager.updateFields();
        objectsLayer.onEndCreation();
        sandboxTaskManager.onEndCreation();
        TouchMode.tmAddPath.resetPathType();
        hintDecodeManager.onEndCreation();
    }


    /**
     * The name comes from the game mode. The description is the current local time as
     * day.month.year, two spaces, hours:minutes.
     */
    public SaveSystem.SaveSlotInfo getSaveSlotInfo(final int saveSlotIndex) {
        SaveSystem.SaveSlotInfo saveSlotInfo = new SaveSystem.SaveSlotInfo();
        saveSlotInfo.name = gameMode.getSaveSlotTitle();
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy  HH:mm");
        saveSlotInfo.description = sdf.format(new Date());
        return saveSlotInfo;
    }


    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }


    /**
     * The old mode is ended before the new one begins. mode must be non-null because onModeBegin
     * is called on it.
     */
    public void setTouchMode(TouchMode mode) {
        if (touchMode != null) {
            touchMode.onModeEnd();
        }
        this.touchMode = mode;
        touchMode.onModeBegin();
    }


    /**
     * Leaving for the pause menu always drops back into build mode.
     */
    public void onEscapedToPauseMenu() {
        if (objectsLayer != null) {
            objectsLayer.onEscapedToPauseMenu();
        }
        applyBuildMode();
    }


    /**
     * The autosave controller is null until createGameObjects has run, hence the check; the
     * campaign level state is saved regardless.
     */
    public void onLeftPlayState() {
        if (autoSaveController != null) {
            autoSaveController.onLeftPlayState();
        }
        campaignSaveSystem.saveCurrentLevelState();
    }


    /**
     * If the game was not already paused, it is switched to build mode as on escape. In every case
     * touch mode is reset and state is saved.
     */
    public void onPause() {
        Scenes.actionOverlay.destroy();

        if (!yioGdxGame.gamePaused) {
            onEscapedToPauseMenu();
        }

        resetTouchMode();

        onLeftPlayState();
    }


    /**
     * Clears the touch count so a touch held across the pause cannot keep it above zero, which
     * would block every later click.
     */
    public void onResume() {
        currentTouchCount = 0;
    }


    public void resetTouchMode() {
        setTouchMode(TouchMode.tmDefault);
    }


    /**
     * createModeOverlay reads objectsLayer.actionMode, so the overlay chosen depends on that flag
     * after the listeners have run.
     */
    public void applyActionMode() {
        currentMoveIndex = 0;
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say("--- apply action mode ---");
        resetTouchMode();
        notifyAboutActionMode();
        createModeOverlay();
    }


    /**
     * Only the script manager can veto the switch to action mode.
     */
    public boolean canApplyActionMode() {
        if (!scriptManager.isApplyActionModeAllowed()) {
            return false;
        }

        return true;
    }


    /**
     * Three full passes, so every listener completes phase one before any starts phase two, and so
     * on.
     */
    private void notifyAboutActionMode() {
        for (ActionModeListener modeListener : actionModeListeners) {
            modeListener.onApplyActionModePhaseOne();
        }

        for (ActionModeListener modeListener : actionModeListeners) {
            modeListener.onApplyActionModePhaseTwo();
        }

        for (ActionModeListener modeListener : actionModeListeners) {
            modeListener.onApplyActionModePhaseThree();
        }
    }


    /**
     * Speed returns to normal before listeners are told, so build mode never runs fast-forwarded.
     */
    public void applyBuildMode() {
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say("--- apply build mode ---");
        speedManager.defaultValues();
        resetTouchMode();
        notifyAboutBuildMode();
        createModeOverlay();
    }


    private void notifyAboutBuildMode() {
        for (ActionModeListener modeListener : actionModeListeners) {
            modeListener.onApplyBuildMode();
        }
    }


    /**
     * Duplicates are ignored; new listeners go to the end, so notification follows registration
     * order.
     */
    public void addModeListener(ActionModeListener modeListener) {
        if (actionModeListeners.contains(modeListener)) return;
        Yio.addToEndByIterator(actionModeListeners, modeListener);
    }


    public void removeModeListener(ActionModeListener modeListener) {
        Yio.removeByIterator(actionModeListeners, modeListener);
    }


    /**
     * A special scene is only used in build mode; the game mode is told after that scene is
     * created.
     */
    private void createModeOverlay() {
        if (objectsLayer.actionMode) {
            Scenes.actionOverlay.create();
        } else {
            SceneYio specialScene = gameMode.getSpecialScene();
            if (specialScene != null) {
                specialScene.create();
                gameMode.onModeOverlayAppear();
            } else {
                Scenes.buildOverlay.create();
            }
        }
    }


    /**
     * Returns false on every path. The only effect is an autosave check when autosave is enabled,
     * a controller exists and the pressed element qualifies.
     */
    @Override
    public boolean onButtonPressed(InterfaceElement element) {
        if (!SettingsManager.getInstance().autoSaveEnabled) return false;
        if (autoSaveController == null) return false;
        if (!autoSaveController.isButtonGoodForAutosave(element)) return false;
        autoSaveController.checkToSave();
        return false;
    }
}
