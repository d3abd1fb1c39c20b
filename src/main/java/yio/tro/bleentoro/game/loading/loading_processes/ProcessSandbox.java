/*
 * Creates a sandbox game from menu choices passed as loading parameters. prepare sets the size and
 * sandbox mode. applyGameRules copies map type, starting resources, random recipes and sandbox
 * tasks into the static GameRules and zeroes two building permissions. generateLevel builds the
 * map and fills recipes according to GameRules.randomRecipes. onEndCreation may show a one-time
 * tip about tasks, marks the scenario as not completable and, if tasks are on, applies the current
 * task stage.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import yio.tro.bleentoro.OneTimeInfo;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.level_generators.sandbox.SandboxLevelGenerator;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scripts.ScriptManager;
import yio.tro.bleentoro.game.scripts.ScriptType;

public class ProcessSandbox extends AbstractLoadingProcess {


    public ProcessSandbox(LoadingManager loadingManager) {
        super(loadingManager);
    }


    @Override
    public void prepare() {
        initSizeAndMode((Integer) loadingParameters.getParameter("level_size"), GameMode.modeSandbox);
    }


    @Override
    public void applyGameRules() {
        // These static rules outlive this load, and generateLevel reads randomRecipes from them.
        // applyGameRules must therefore run before generateLevel, or the previous game's value is
        // used.
        GameRules.mapType = (Integer) loadingParameters.getParameter("map_type");
        GameRules.initialResources = (Integer) loadingParameters.getParameter("resources");
        GameRules.randomRecipes = (Boolean) loadingParameters.getParameter("random_recipes");
        GameRules.sandboxTasks = (Boolean) loadingParameters.getParameter("sandbox_tasks");
        disableSomeCircuitBuildings();
    }


    @Override
    public void loadTree(int currentStep) {
        // do nothing
    }


    @Override
    public void generateLevel() {
        SandboxLevelGenerator levelGenerator = new SandboxLevelGenerator(gameController, loadingParameters);
        levelGenerator.generate();
        if (GameRules.randomRecipes) {
            gameController.objectsLayer.recipeManager.addRandomRecipesForSandbox();
        } else {
            gameController.objectsLayer.recipeManager.createPossibleRecipes();
        }
    }


    @Override
    public void onEndCreation() {
        checkToShowTipAboutTasks();
        Scenario.getInstance().setCanBeCompleted(false);
        checkToApplySandboxTasks();
    }


    private void disableSomeCircuitBuildings() {
        // Permissions "49" and "48" are set to 0 for every sandbox game, because applyGameRules
        // always calls this method.
        gameController.objectsLayer.permissionBuildingsManager.setPermission("49", 0);
        gameController.objectsLayer.permissionBuildingsManager.setPermission("48", 0);
    }


    private void checkToApplySandboxTasks() {
        if (!GameRules.sandboxTasks) return;

        gameController.sandboxTaskManager.applyCurrentStage();
    }


    private void checkToShowTipAboutTasks() {
        // The tip appears only when the task manager is enabled, and only once: the flag is set
        // and saved right after the scripts are queued, so later sandbox games skip it.
        if (!gameController.sandboxTaskManager.isEnabled()) return;

        OneTimeInfo oneTimeInfo = OneTimeInfo.getInstance();
        if (oneTimeInfo.aboutSandboxTasks) return;

        showTipAboutTasks();
        oneTimeInfo.aboutSandboxTasks = true;
        oneTimeInfo.save();
    }


    private void showTipAboutTasks() {
        ScriptManager scriptManager = gameController.scriptManager;
        scriptManager.addScript(ScriptType.message, "about_sandbox_tasks");
        scriptManager.addScript(ScriptType.message, "disable_sandbox_tasks");
        // The scripts are queued in this order: two messages, then a pointer at the info button.
        scriptManager.addScript(ScriptType.point_at_ui_element, "info_button");
    }


}
