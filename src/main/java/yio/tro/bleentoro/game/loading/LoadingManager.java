package yio.tro.bleentoro.game.loading;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.loading_processes.AbstractLoadingProcess;
import yio.tro.bleentoro.game.loading.loading_processes.AlpList;
import yio.tro.bleentoro.game.view.ground_cache.GroundCacheRenderer;
import yio.tro.bleentoro.menu.scenes.Scenes;

/**
 * Builds a level through the loading process of its LoadingType. applyLoadingScreen covers the
 * screen with the loading screen and then makes one step a frame behind it; startInstantly makes
 * every step at once. The steps: the saved tree is read in two parts, the level is made, the
 * listeners make their expensive steps (ground textures, the view appears), and the game starts
 * with its overlay.
 */
public class LoadingManager {

    public static final int STEPS_READ_TREE = 2;
    public static final int EXPENSIVE_STEPS = GroundCacheRenderer.STEP_NUMBER;
    public YioGdxGame yioGdxGame;
    GameController gameController;
    ArrayList<LoadingListener> listeners;
    AbstractLoadingProcess process;
    boolean inProgress;
    int currentStep;


    public LoadingManager(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        gameController = null;
        listeners = new ArrayList<>();
        process = null;
        inProgress = false;
        currentStep = 0;
    }


    public void addListener(LoadingListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }


    public void removeListener(LoadingListener listener) {
        listeners.remove(listener);
    }


    /**
     * The game stops and the loading screen appears; move() makes the level once it covers the
     * screen.
     */
    public void applyLoadingScreen(int loadingType, LoadingParameters loadingParameters) {
        begin(loadingType, loadingParameters);
        yioGdxGame.gameView.destroy();
        Scenes.loadingScreen.create();
    }


    /**
     * The level is made and started before this returns, with no loading screen and the view
     * shown at once.
     */
    public void startInstantly(int loadingType, LoadingParameters loadingParameters) {
        begin(loadingType, loadingParameters);
        while (inProgress) {
            makeStep();
        }
        yioGdxGame.gameView.forceAppear();
    }


    private void begin(int loadingType, LoadingParameters loadingParameters) {
        gameController = yioGdxGame.gameController;
        process = getProcess(loadingType);
        process.setLoadingParameters(loadingParameters);
        currentStep = 0;
        inProgress = true;
        yioGdxGame.setGamePaused(true);
    }


    private AbstractLoadingProcess getProcess(int loadingType) {
        switch (loadingType) {
            default:
            case LoadingType.SANDBOX:
                return AlpList.processSandbox;
            case LoadingType.CAMPAIGN_LEVEL:
                return AlpList.processCampaignLevel;
            case LoadingType.LOAD_FROM_SLOT:
                return AlpList.processLoadFromSlot;
            case LoadingType.DEBUG:
                return AlpList.processDebug;
            case LoadingType.EDITOR_NEW:
                return AlpList.processEditorNew;
            case LoadingType.EDITOR_PLAY:
                return AlpList.processEditorPlay;
            case LoadingType.EDITOR_IMPORT:
                return AlpList.processEditorImport;
            case LoadingType.USER_LEVEL:
                return AlpList.processUserLevel;
        }
    }


    /**
     * Once a frame.
     */
    public void move() {
        if (!inProgress) return;
        if (!isLoadingScreenShown()) return;
        makeStep();
    }


    private boolean isLoadingScreenShown() {
        return Scenes.loadingScreen.loadingScreenView.getFactor().get() == 1;
    }


    private void makeStep() {
        if (currentStep < STEPS_READ_TREE) {
            process.loadTree(currentStep);
        } else if (currentStep == STEPS_READ_TREE) {
            createLevel();
        } else if (currentStep < STEPS_READ_TREE + 1 + EXPENSIVE_STEPS) {
            notifyAboutExpensiveStep(currentStep - STEPS_READ_TREE - 1);
        } else {
            finish();
            return;
        }
        currentStep++;
    }


    /**
     * The order counts: the size and mode come from the process (a loaded game knows them only
     * from its tree), the defaults are set for that size, the game objects exist before the rules
     * and the generator fill them, and the level is complete before the process adds its part.
     * The listeners hear of it first: the process's part changes scenes that are made and laid out
     * for the level then (the construction menu).
     */
    private void createLevel() {
        process.prepare();
        gameController.defaultValues();
        gameController.createCamera();
        gameController.createGameObjects();
        process.applyGameRules();
        process.generateLevel();
        gameController.onEndCreation();
        notifyAboutLevelCreationEnd();
        process.onEndCreation();
    }


    /**
     * Called by the loading processes from prepare().
     */
    public void initSizeAndMode(LevelSize levelSize, GameMode gameMode) {
        gameController.initSizeValues(levelSize);
        gameController.setGameMode(gameMode);
    }


    // by index: a listener may add another (a scene making its elements)
    private void notifyAboutLevelCreationEnd() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onLevelCreationEnd();
        }
    }


    private void notifyAboutExpensiveStep(int stepNumber) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).makeExpensiveLoadingStep(stepNumber);
        }
    }


    private void finish() {
        inProgress = false;
        yioGdxGame.setGamePaused(false);
        // the game overlay takes the screen, the loading screen goes with it
        gameController.createMenuOverlay();
    }
}
