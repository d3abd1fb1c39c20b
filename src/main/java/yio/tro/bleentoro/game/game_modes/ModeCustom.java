/*
 * Custom mode, with index 3, which replays user levels and loaded editor slots. Restart is
 * supported, and the choice of what to reload comes from static GameRules fields. Its other hooks
 * do nothing, and isGameWon and isGameLost return false.
 */
package yio.tro.bleentoro.game.game_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.campaign.levels.user_levels.AbstractUserLevel;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;

public class ModeCustom extends GameMode {

    public ModeCustom(GameController gameController) {
        super(gameController);
    }


    @Override
    protected String getNameKey() {
        return "game_mode_custom";
    }


    @Override
    public void move() {

    }


    @Override
    public void onGameObjectBuilt(GameObject gameObject) {

    }


    @Override
    public void onObjectSelected(GameObject gameObject) {

    }


    @Override
    public void onObjectDeselected(GameObject gameObject) {

    }


    @Override
    public void onGameResumed() {

    }


    @Override
    public boolean isGameWon() {
        return false;
    }


    @Override
    public boolean isGameLost() {
        return false;
    }


    @Override
    public void restartGame() {
        // A non-null user level key takes precedence. The level is fetched from LevelStorage and
        // reloaded through the controller's loading manager directly, not through the inherited
        // field.
        if (GameRules.userLevelKey != null) {
            // restart user level
            AbstractUserLevel userLevel = LevelStorage.getInstance().getUserLevel(GameRules.userLevelKey);
            LoadingParameters loadingParameters = new LoadingParameters();
            loadingParameters.addParameter("level", userLevel);
            gameController.yioGdxGame.loadingManager.applyLoadingScreen(
                    LoadingType.USER_LEVEL,
                    loadingParameters
            );
            return;
        }

        // restart loaded game slot
        gameController.yioGdxGame.getSaveSystem().loadGame(LoadingType.EDITOR_PLAY, GameRules.loadedSlotKey);
    }


    @Override
    public void createGameObjects() {

    }


    @Override
    public void createAfterGameScene() {

    }


    @Override
    public int getIndex() {
        return 3;
    }


    @Override
    public boolean isRestartSupported() {
        return true;
    }
}
