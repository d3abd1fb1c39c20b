/*
 * Base class for the game's play modes. Each subclass supplies a numeric index, a localized name
 * key and the hooks the game controller calls for movement, object building, selection, resume,
 * restart and the win or loss checks. createModes builds one instance of each of the five modes
 * and stores them in static fields. Each constructor also registers its mode in a shared list that
 * getGameModeByIndex searches. By default a mode saves and loads nothing, allows autosave, does
 * not support restart, uses the standard pause menu and titles its save slot with its name.
 */
package yio.tro.bleentoro.game.game_modes;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public abstract class GameMode implements SavableYio{


    public static ModeSandbox modeSandbox;
    public static ModeCampaign modeCampaign;
    public static ModeEditor modeEditor;
    public static ModeDebug modeDebug;
    public static ModeCustom modeCustom;
    /**
     * Filled by the GameMode constructor, so createModes must create this list before any mode is
     * built.
     */
    private static ArrayList<GameMode> allGameModes;

    GameController gameController;
    protected LoadingManager loadingManager;


    public GameMode(GameController gameController) {
        this.gameController = gameController;

        allGameModes.add(this);
    }


    public void updateLoadingController(){
        // loadingManager stays null until this runs, and the campaign and sandbox modes read it
        // when they restart.
        loadingManager = gameController.yioGdxGame.loadingManager;
    }


    public static void createModes(GameController gameController){
        // The list is recreated before the modes are constructed, so each call replaces the
        // previous set; the sandbox mode is registered first.
        allGameModes = new ArrayList<>();
        modeSandbox = new ModeSandbox(gameController);
        modeCampaign = new ModeCampaign(gameController);
        modeEditor = new ModeEditor(gameController);
        modeCustom = new ModeCustom(gameController);
        modeDebug = new ModeDebug(gameController);
    }


    public static GameMode getGameModeByIndex(int index) {
        for (GameMode gameMode : allGameModes) {
            if (gameMode.getIndex() == index) return gameMode;
        }

        System.out.println("GameMode.getGameModeByIndex: returning default game mode");
        // Falls back to the first registered mode, which is the sandbox mode when the modes come
        // from createModes.
        return allGameModes.get(0);
    }


    abstract protected String getNameKey();


    public String getName() {
        return LanguagesManager.getInstance().getString(getNameKey());
    }


    public abstract void move();


    public abstract void onGameObjectBuilt(GameObject gameObject);


    public abstract void onObjectSelected(GameObject gameObject);


    public abstract void onObjectDeselected(GameObject gameObject);


    public abstract void onGameResumed();


    public abstract boolean isGameWon();


    public abstract boolean isGameLost();


    public abstract void restartGame();


    public abstract void createGameObjects();


    public abstract void createAfterGameScene();


    public abstract int getIndex();


    @Override
    public void saveTo(NodeYio<String, String> parent) {

    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {

    }


    public void createPauseMenu(){
        Scenes.pauseMenu.create();
    }


    public boolean isRestartSupported(){
        return false;
    }


    public SceneYio getSpecialScene(){
        return null;
    }


    public void onModeOverlayAppear() {

    }


    public boolean isAutoSaveAllowed(){
        return true;
    }


    public String getSaveSlotTitle() {
        return getName();
    }
}
