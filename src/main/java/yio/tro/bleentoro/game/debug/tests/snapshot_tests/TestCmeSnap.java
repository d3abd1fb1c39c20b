package yio.tro.bleentoro.game.debug.tests.snapshot_tests;

import java.util.ConcurrentModificationException;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;

/**
 * Plays a busy snapshot level in a blocking loop inside onStart and fails if the game throws a
 * ConcurrentModificationException. The level joins the storage ring of TestStorageCircle with the
 * splitter of TestSplitter, moved six cells to the right.
 */
public class TestCmeSnap extends AbstractTest {

    public static final int ITERATIONS = 20000;
    boolean exceptionCaught;


    @Override
    public void onStart() {
        exceptionCaught = false;

        loadGame();
        gameController.applyActionMode();

        try {
            for (int i = 0; i < ITERATIONS; i++) {
                gameController.move();
            }
        } catch (ConcurrentModificationException exception) {
            exception.printStackTrace();
            exceptionCaught = true;
        }

        gameController.applyBuildMode();
        SoundManager.playSound(SoundManager.testEnded);
    }


    private void loadGame() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", getSnapshotLevel());

        // loading type 1: campaign level
        gameController.yioGdxGame.loadingManager.startInstantly(LoadingType.CAMPAIGN_LEVEL, loadingParameters);
    }


    protected AbstractSnapshotLevel getSnapshotLevel() {
        return new AbstractSnapshotLevel() {
            @Override
            public String getSource() {
                // Storages are type 8 with circuit condition 0, the splitter is type 2 without
                // filters. No goals: this snapshot is only played, never won.
                return "general:1 #holes:#camera:#recipes:#mineral_permissions:#building_permissions:pipe_straight 0," +
                        "#goals:#resource_fields:" +
                        "#belts:19 31 1 1,20 31 1 1,21 30 2 2,21 29 2 2,20 28 3 3,19 28 3 3,18 29 0 0,18 30 0 0," +
                        "25 30 0 0,25 31 0 0,25 32 0 0,25 33 0 0,25 34 0 0,25 35 0 0," +
                        "26 29 1 1,27 29 1 0,27 30 0 0,27 31 0 0,27 32 0 0,27 33 0 0," +
                        "24 29 3 3,23 29 3 0,23 30 0 0,23 31 0 0,23 32 0 0,23 33 0 0," +
                        "25 25 0 0,25 26 0 0,25 27 0 0,25 28 0 0," +
                        "#buildings:0 8 18 31 0 0,1 8 21 31 0 0,2 8 21 28 0 0,3 8 18 28 0 0," +
                        "4 5 17 29 1 2,5 5 19 29 3 2," +
                        "6 2 25 29 0 ,7 1 25 36 0 ,8 1 27 34 0 ,9 1 23 34 0 ," +
                        "10 5 24 26 1 2,11 5 24 25 1 1,12 5 26 26 3 0,13 5 26 25 3 4,14 5 26 27 3 3," +
                        "#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:#logic_table:#editor_messages:#";
            }
        };
    }


    @Override
    public boolean isAutomated() {
        return true;
    }


    @Override
    public void move() {

    }


    /**
     * start() may run onStart before it resets the result, so a caught exception is turned into a
     * fail here, when the controller asks.
     */
    @Override
    protected boolean isTestValid() {
        if (exceptionCaught) tagAsFailed();
        return false;
    }
}
