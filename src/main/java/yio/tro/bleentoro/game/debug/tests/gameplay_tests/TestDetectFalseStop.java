/*
 * Runs one preset level synchronously inside onStart. Each pass moves the game controller once,
 * and the run ends when more than 2200 minerals have stopped, when the log collector reports a
 * problem object, or when the move budget is spent. The level comes from an embedded string
 * wrapped as a snapshot level. Afterwards the first stopped mineral that sits on a belt right
 * before a storage is tagged as a problem, all problem objects are shown, and the game returns to
 * build mode.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.game.debug.tests.snapshot_tests.AbstractSnapshotLevel;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;

public class TestDetectFalseStop extends AbstractTest{

    /**
     * The loop stops only once counter is below zero, so a run can make up to 150001 moves
     * (counter goes 150000, 149999, ... 0, -1).
     */
    public static final int MAX_ITERATIONS = 150000;
    int counter;


    @Override
    public void onStart() {
        System.out.println("TestDetectFalseStop.onStart");
        // Logging is enabled here and disabled in onTestEnded, so it covers loading, the whole
        // loop and the final problem report.
        DebugFlags.logEnabled = true;

        performGame();

        onTestEnded();
    }


    private void onTestEnded() {
        System.out.println();
        System.out.println("TestDetectFalseStop.onTestEnded");
        SoundManager.playSound(SoundManager.testEnded);
        DebugFlags.logEnabled = false;
    }


    private void iterate() {
        gameController.move();

        counter--;
        // A problem object seen while budget remains forces the counter to -1, so endCondition
        // ends the loop before the next move. The check is skipped once the counter reaches 0,
        // because the loop is ending then anyway.
        if (counter > 0 && LogCollectorYio.getInstance().hasProblemObjects()) counter = -1;
    }


    private boolean endCondition() {
        // More than 2200 stopped minerals ends the run whatever budget remains; this is checked
        // before the counter.
        if (gameController.objectsLayer.mineralsManager.stoppedMinerals.size() > 2200) return true;

        return counter < 0;
    }


    private void loadGame() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", getSnapshotLevel());

        // loading type 1: snapshot level
        gameController.yioGdxGame.loadingManager.startInstantly(LoadingType.CAMPAIGN_LEVEL, loadingParameters);
    }


    protected AbstractSnapshotLevel getSnapshotLevel() {
        return new AbstractSnapshotLevel() {
            @Override
            public String getSource() {
                return getLevelString();
            }
        };
    }


    private void performGame() {
        loadGame();

        // Cleared after loading and before the loop, so problem objects recorded earlier cannot
        // trigger the early stop in iterate on its first pass.
        LogCollectorYio.getInstance().clear();

        gameController.applyActionMode();

        counter = MAX_ITERATIONS;

        while (!endCondition()) {
            iterate();
        }

        // Tagging runs after the loop, when the stopped-mineral list is final, and before
        // showAllProblemObjects, so the tagged mineral is among what is shown.
        tagTargetMineralAsProblem();
        LogCollectorYio.getInstance().showAllProblemObjects();

        gameController.applyBuildMode();
    }


    private void tagTargetMineralAsProblem() {
        Mineral mineral = findTargetMineral();

        LogCollectorYio.getInstance().addProblemObject(mineral);
    }


    /**
     * Returns the first stopped mineral, in list order, that passes every check: its last way
     * point lies on a Belt cell, the next way point lies on a Storage cell, and
     * getAdjacentLimited(3) returns that same way point. Returns null if no mineral passes.
     */
    private Mineral findTargetMineral() {
        for (Mineral stoppedMineral : gameController.objectsLayer.mineralsManager.stoppedMinerals) {
            WayPoint wayPoint = stoppedMineral.getLastWayPoint();
            GameObject gameObject = wayPoint.getCell().getObject();

            if (gameObject == null) continue;
            if (!(gameObject instanceof Belt)) continue;

            WayPoint nextWayPoint = wayPoint.getNextWayPoint();
            if (nextWayPoint == null) continue;

            Cell cell = nextWayPoint.getCell();
            if (cell == null) continue;

            gameObject = cell.getObject();
            if (gameObject == null) continue;
            if (!(gameObject instanceof Storage)) continue;

            if (wayPoint.getAdjacentLimited(3) != wayPoint) continue;

            return stoppedMineral;
        }

        return null;
    }


    @Override
    public boolean isAutomated() {
        return false;
    }


    /**
     * Does nothing, because the whole run happens synchronously inside onStart.
     */
    @Override
    public void move() {

    }


    private String getLevelString() {
        return "general:1 #holes:4 48 2,4 50 2,4 51 4,4 52 8,5 47,5 49 2,6 53,6 57 6,6 58 6,7 50,7 59,8 55 5,8 56 4,9 53 4,9 54 4,9 59,21 45 5,21 46,23 44 2,23 46 4,25 47 2,26 48 4,28 45,28 46 2,28 47 4,#camera:1.09 1.13 0.55#recipes:41>36 37 >0 ,42>36 38 >1 ,43>37 38 >3 ,44>39 40 >4 ,45>39 41 >0 ,46>40 41 >12 ,47>36 41 >26 ,48>3 41 >28 ,49>13 38 >6 ,50>0 1 >26 ,51>1 3 >27 ,52>3 4 >0 ,53>4 0 >12 ,54>4 0 12 >26 ,55>12 26 28 >31 ,56>26 28 >27 ,57>26 28 3 >30 ,58>3 0 28 >12 31 ,59>0 28 >34 31 ,60>28 1 >30 32 ,61>26 27 >28 ,62>27 0 12 >32 ,63>12 26 31 >30 ,64>12 31 27 >33 ,65>27 27 3 >29 ,66>27 30 3 >13 ,67>3 12 31 34 >35 11 ,68>31 30 32 >34 22 ,69>28 27 32 >33 34 ,70>32 30 30 >33 ,71>32 30 33 >31 ,72>30 33 29 >35 ,73>29 13 13 >35 ,74>29 13 35 11 >34 6 ,75>11 34 >35 ,76>22 34 32 >30 ,77>7 19 >18 ,78>21 7 >8 ,79>7 18 >20 ,80>7 20 >19 8 ,81>8 19 >18 ,82>21 20 >7 7 ,83>18 7 >20 21 ,84>19 8 >7 ,#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 -1,89 -1,90 -1,91 -1,92 -1,93 -1,94 -1,95 -1,96 -1,97 -1,10 -1,98 -1,11 -1,99 -1,12 -1,13 -1,14 -1,15 -1,16 -1,17 -1,18 -1,19 -1,0 -1,1 -1,2 -1,3 -1,4 -1,5 -1,6 -1,7 -1,8 -1,9 -1,20 -1,21 -1,22 -1,23 -1,24 -1,25 -1,26 -1,27 -1,28 -1,29 -1,30 -1,31 -1,32 -1,33 -1,34 -1,35 -1,36 -1,37 -1,38 -1,39 -1,40 -1,41 -1,42 -1,43 -1,44 -1,45 -1,46 -1,47 -1,48 -1,49 -1,50 -1,51 -1,52 -1,53 -1,54 -1,55 -1,56 -1,57 -1,58 -1,59 -1,60 -1,61 -1,62 -1,63 -1,64 -1,65 -1,66 -1,67 -1,68 -1,69 -1,70 -1,71 -1,72 -1,73 -1,74 -1,75 -1,76 -1,77 -1,78 -1,79 -1,80 -1,81 -1,82 -1,83 -1,84 -1,85 -1,86 -1,87 -1,#goals:#resource_fields:#belts:25 24 2 2,25 23 2 1,26 23 1 1,27 23 1 0,27 24 0 1,28 24 1 0,28 25 0 0,28 26 0 0,28 27 0 0,28 28 0 3,27 28 3 0,27 29 0 3,26 29 3 0,26 30 0 3,25 30 3 3,18 18 0 0,18 19 0 0,18 20 0 1,19 20 1 1,20 20 1 1,21 20 1 0,21 21 0 0,21 22 0 0,21 23 0 0,18 15 0 0,18 16 0 0,18 17 0 0,#buildings:0 6 21 25 0 ,1 6 25 25 2 ,2 8 21 24 1 0,3 26 20 24 1 0,4 25 17 24 1 -1,5 5 16 24 1 2,6 5 17 19 1 2,7 5 18 14 0 2,#railways:35>21 25>1 ,36>22 25>3 1 ,37>23 25>3 1 ,38>24 25>3 1 ,39>25 25>3 ,#wagons:40 35 -1 -1,#wires:#pipes:#modifiable:16 24,17 19,17 24,18 14,18 15,18 16,18 17,18 18,18 19,18 20,19 20,20 20,20 24,21 20,21 21,21 22,21 23,21 24,21 25,22 25,23 25,24 25,25 23,25 24,25 25,25 30,26 23,26 29,26 30,27 23,27 24,27 28,27 29,28 24,28 25,28 26,28 27,28 28,#power_manager:false,0.0 0.0#";
    }


    /**
     * Returns false whatever the run found; the results are the console output and the problem
     * objects shown by the log collector.
     */
    @Override
    protected boolean isTestValid() {
        return false;
    }
}
