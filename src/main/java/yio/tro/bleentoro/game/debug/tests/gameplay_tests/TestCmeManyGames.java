package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;

/**
 * Plays every campaign level (placeholders on their shared map), one after another in a blocking
 * loop inside onStart, and fails if any game throws a ConcurrentModificationException. Levels that
 * threw are printed.
 */
public class TestCmeManyGames extends AbstractTest {

    public static final int ITERATIONS_PER_GAME = 3000;
    ArrayList<AbstractCampaignLevel> failedLevels = new ArrayList<>();


    @Override
    public void onStart() {
        failedLevels.clear();

        LevelStorage levelStorage = LevelStorage.getInstance();
        AbstractCampaignLevel level = levelStorage.getFirstLevel();
        int games = 0;

        while (level != null) {
            performGame(level);
            games++;
            level = levelStorage.getNext(level);
        }

        showResults(games);
        SoundManager.playSound(SoundManager.testEnded);
    }


    private void performGame(AbstractCampaignLevel level) {
        launchLevel(level);
        gameController.applyActionMode();

        try {
            for (int i = 0; i < ITERATIONS_PER_GAME; i++) {
                gameController.move();
            }
        } catch (ConcurrentModificationException exception) {
            exception.printStackTrace();
            failedLevels.add(level);
        }

        gameController.applyBuildMode();
    }


    private void launchLevel(AbstractCampaignLevel level) {
        LoadingParameters parameters = new LoadingParameters();
        parameters.addParameter("level", level);

        // loading type 1: campaign level
        gameController.yioGdxGame.loadingManager.startInstantly(LoadingType.CAMPAIGN_LEVEL, parameters);
    }


    private void showResults(int games) {
        System.out.println();
        System.out.println("TestCmeManyGames: " + games + " games, " + failedLevels.size() + " failed");
        for (AbstractCampaignLevel failedLevel : failedLevels) {
            System.out.println("- " + failedLevel);
        }
    }


    @Override
    public boolean isAutomated() {
        return true;
    }


    @Override
    public void move() {

    }


    /**
     * start() may run onStart before it resets the result, so the failed games are turned into a
     * fail here, when the controller asks.
     */
    @Override
    protected boolean isTestValid() {
        if (failedLevels.size() > 0) tagAsFailed();
        return false;
    }
}
