/*
 * Manual check, not picked by the automated run. It walks the campaign from the first level
 * through getNext until that returns null and loads each level. It records the levels whose loaded
 * objects include a circuit building or any wire, then prints that list to standard output. All
 * the work is done inside onStart, and isTestValid always returns false.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import java.util.ArrayList;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitObject;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;

public class TestCheckCampaign extends AbstractTest {


    ArrayList<AbstractCampaignLevel> circuitsLevels = new ArrayList<>();


    @Override
    public void onStart() {
        // Cleared so that repeated runs do not add duplicate levels.
        circuitsLevels.clear();

        LevelStorage levelStorage = LevelStorage.getInstance();
        AbstractCampaignLevel currentLevel = levelStorage.getFirstLevel();

        while (true) {
            launchLevel(currentLevel);
            // Checked right after launch, since containsCircuitsStuff inspects whatever level is
            // loaded now.
            if (containsCircuitsStuff()) circuitsLevels.add(currentLevel);
            currentLevel = levelStorage.getNext(currentLevel);

            // The null check comes after getNext, so the first level is always launched.
            if (currentLevel == null) break;
        }

        showResults();
    }


    private void showResults() {
        System.out.println();
        System.out.println("TestLaunchCampaign.showResults");
        for (AbstractCampaignLevel circuitsLevel : circuitsLevels) {
            System.out.println("- " + circuitsLevel);
        }
    }


    private void analyzeLevel() {
        System.out.println("containsCircuitsStuff() = " + containsCircuitsStuff());
    }


    private boolean containsCircuitsStuff() {
        for (Building building : gameController.objectsLayer.buildings) {
            // A Storage never counts, even if it is also an ElectricCircuitObject.
            if (building instanceof Storage) continue;
            if (building instanceof ElectricCircuitObject) return true;
        }

        // With no circuit building found, any wire at all is enough to mark the level.
        return gameController.objectsLayer.wiresManager.wires.size() > 0;
    }


    private void launchLevel(AbstractCampaignLevel level) {
        LoadingParameters parameters = new LoadingParameters();

        parameters.addParameter("level", level);

        gameController.yioGdxGame.loadingManager.startInstantly(LoadingType.CAMPAIGN_LEVEL, parameters);
    }


    @Override
    public boolean isAutomated() {
        return false;
    }


    @Override
    protected boolean isTestValid() {
        return false;
    }


    @Override
    public void move() {

    }
}
