/*
 * Lazily created singleton that reopens the running game in editor mode. It switches the game mode
 * to the editor, fires the pause-menu reaction, then saves the game to a temporary slot and loads
 * it back from that same slot, so the current level reloads under the editor mode.
 */
package yio.tro.bleentoro.game.debug;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.menu.behaviors.Reaction;

public class OpenInEditorManager {

    public static final String PREFS = "bleentoro.temp_oiem";

    private static OpenInEditorManager instance;


    /**
     * Drops the cached instance so the next getInstance call builds a fresh one.
     */
    public static void initialize() {
        instance = null;
    }


    public static OpenInEditorManager getInstance() {
        if (instance == null) {
            instance = new OpenInEditorManager();
        }

        return instance;
    }


    public void perform(YioGdxGame yioGdxGame) {
        if (yioGdxGame.isGamePaused()) return;

        yioGdxGame.gameController.setGameMode(GameMode.modeEditor);

        SaveSystem saveSystem = yioGdxGame.getSaveSystem();

        Reaction.rbPauseMenu.performReactActions(yioGdxGame.menuControllerYio);

        // The save must come before the load, because the load reads the slot written here.
        saveSystem.saveGame(PREFS);
        saveSystem.loadGame(LoadingType.LOAD_FROM_SLOT, PREFS);
    }
}
