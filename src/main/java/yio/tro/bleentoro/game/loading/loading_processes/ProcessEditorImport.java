/*
 * Opens a campaign level in editor mode. prepare reads the level from the "level" parameter and
 * takes its size, so it must run before generateLevel, which builds the map from that level with
 * the campaign generator. Afterwards the scenario is marked as not completable. Unlike the
 * campaign process, it records no current level and adds no hints.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.level_generators.CampaignLevelGenerator;
import yio.tro.bleentoro.game.scenario.Scenario;

public class ProcessEditorImport extends AbstractLoadingProcess {

    AbstractCampaignLevel campaignLevel;


    public ProcessEditorImport(LoadingManager loadingManager) {
        super(loadingManager);
    }


    @Override
    public void prepare() {
        campaignLevel = (AbstractCampaignLevel) loadingParameters.getParameter("level");
        initSizeAndMode(campaignLevel.getSize(), GameMode.modeEditor);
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
        CampaignLevelGenerator levelGenerator = new CampaignLevelGenerator(gameController, campaignLevel);
        levelGenerator.generate();
    }


    @Override
    public void onEndCreation() {
        Scenario.getInstance().setCanBeCompleted(false);
    }

}
