package yio.tro.bleentoro.game.debug.tests.snapshot_tests;

import yio.tro.bleentoro.game.debug.tests.gameplay_tests.AbstractGameplayTest;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;

/**
 * Loads a snapshot level in place of the debug level and plays it in action mode. Passes once the
 * goals of the snapshot are complete and fails if the time limit runs out first, so a snapshot
 * must carry at least one goal.
 */
public abstract class AbstractSnapshotTest extends AbstractGameplayTest {

    public static final int TIME_LIMIT = 180;


    protected abstract AbstractSnapshotLevel getSnapshotLevel();


    @Override
    protected void loadDebugLevel() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", getSnapshotLevel());

        // loading type 1: campaign level
        yioGdxGame.loadingManager.startInstantly(LoadingType.CAMPAIGN_LEVEL, loadingParameters);
    }


    /**
     * The snapshot already holds every object.
     */
    @Override
    protected void spawnObjects() {

    }


    @Override
    protected void onGameStart() {
        applyActionMode();
        setTimeLimit(getTimeLimit());
    }


    protected int getTimeLimit() {
        return TIME_LIMIT;
    }


    @Override
    protected void moveGameplayTest() {

    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {

    }


    @Override
    public boolean isAutomated() {
        return true;
    }


    @Override
    protected boolean isTestValid() {
        return !Scenario.getInstance().isCompleted();
    }
}
