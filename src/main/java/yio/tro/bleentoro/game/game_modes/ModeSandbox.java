/*
 * Sandbox mode, with index 1, whose only active behaviour is restarting. Restart builds fresh
 * loading parameters from the controller's initial level size and the current GameRules settings,
 * then reloads through the sandbox loading screen, so a restart uses whatever rule values are
 * current. Its other hooks do nothing, and isGameWon and isGameLost return false.
 */
package yio.tro.bleentoro.game.game_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;

public class ModeSandbox extends GameMode{

    public ModeSandbox(GameController gameController) {
        super(gameController);
    }


    @Override
    protected String getNameKey() {
        return "choose_game_mode_skirmish";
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
        LoadingParameters loadingParameters = new LoadingParameters();
        // The level size is passed as its enum ordinal, and loadingManager must already have been
        // set by updateLoadingController.
        loadingParameters.addParameter("level_size", gameController.initialLevelSize.ordinal());
        loadingParameters.addParameter("map_type", GameRules.mapType);
        loadingParameters.addParameter("resources", GameRules.initialResources);
        loadingParameters.addParameter("sandbox_tasks", GameRules.sandboxTasks);
        loadingParameters.addParameter("random_recipes", GameRules.randomRecipes);
        loadingManager.applyLoadingScreen(LoadingType.SANDBOX, loadingParameters);
    }


    @Override
    public void createGameObjects() {
        // nothing
    }


    @Override
    public void createAfterGameScene() {

    }


    @Override
    public int getIndex() {
        return 1;
    }


    @Override
    public boolean isRestartSupported() {
        return true;
    }
}
