/*
 * Loads a campaign level in campaign mode. prepare takes the level from the "level" parameter and
 * sizes the game from it. generateLevel records that level as the current one and builds the map
 * from it. onEndCreation adjusts permissions, queues the level's hints and may queue the
 * open-goals script. The stored level links these steps, so prepare must run before the others.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.Difficulty;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.level_generators.CampaignLevelGenerator;
import yio.tro.bleentoro.game.scripts.ScriptType;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class ProcessCampaignLevel extends AbstractLoadingProcess {


    AbstractCampaignLevel campaignLevel;


    public ProcessCampaignLevel(LoadingManager loadingManager) {
        super(loadingManager);
    }


    @Override
    public void prepare() {
        campaignLevel = (AbstractCampaignLevel) loadingParameters.getParameter("level");
        initSizeAndMode(campaignLevel.getSize(), GameMode.modeCampaign);
    }


    @Override
    public void applyGameRules() {
        // do nothing
    }


    @Override
    public void loadTree(int currentStep) {
        // do nothing
    }


    @Override
    public void generateLevel() {
        CampaignProgressManager campaignProgressManager = CampaignProgressManager.getInstance();
        // The level is recorded as current before generation starts, so the progress manager
        // already holds it while the map is built.
        campaignProgressManager.setCurrentLevel(campaignLevel);
        CampaignLevelGenerator levelGenerator = new CampaignLevelGenerator(gameController, campaignLevel);
        levelGenerator.generate();
    }


    @Override
    public void onEndCreation() {
        // The permission fix runs first so that the pipe check below reads the adjusted
        // permissions.
        gameController.objectsLayer.permissionBuildingsManager.applyCampaignPermissionsFix();
        applyHints();
        checkToStartWithGoals();
        checkForPipeIndicators();
    }


    private void checkForPipeIndicators() {
        PermissionBuildingsManager permissionBuildingsManager = gameController.objectsLayer.permissionBuildingsManager;
        // A zero permission for the straight pipe leaves entry "16" untouched; any other value
        // sets it to -1 and makes the construction menu refresh.
        if (permissionBuildingsManager.getPermission("pipe_straight") == 0) return;

        permissionBuildingsManager.setPermission("16", -1);
        Scenes.constructionMenu.constructionMenu.onPermissionsChanged();
    }


    private void checkToStartWithGoals() {
        if (!SettingsManager.getInstance().startWithGoalsEnabled) return;

        // Tutorial levels with an internal index below 15 skip the goals: index 14 returns here,
        // while index 15 adds the script. Other difficulties always get the script when the
        // setting is on.
        if (campaignLevel.getDifficulty() == Difficulty.tutorial && campaignLevel.getInternalIndex() < 15) return;

        gameController.scriptManager.addScript(ScriptType.open_goals);
    }


    private void applyHints() {
        String[] hints = campaignLevel.getHints();
        // A level without hints returns null, and this guard keeps the loop from running over a
        // null array.
        if (hints == null) return;

        for (String key : hints) {
            gameController.hintDecodeManager.addHint(key);
        }
    }

}
