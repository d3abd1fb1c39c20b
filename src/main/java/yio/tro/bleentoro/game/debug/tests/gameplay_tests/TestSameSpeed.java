/*
 * Runs three parallel belt lines for a limited time and counts deliveries per mineral type from
 * game events; the test passes only if the three counts differ by at most one. Column x=16 is
 * plain belt from row 25 to 35. Columns 18 and 20 each replace part of that run with an
 * underground belt of a different length. Each line starts at a spawner in row 24 and ends at a
 * type 1 building in row 36.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.game.scenario.GameEvent;

public class TestSameSpeed extends AbstractGameplayTest {

    int junkCount;
    int sugarCount;
    int appleCount;


    @Override
    protected void onGameStart() {
        applyActionMode();
        setTimeLimit(20);

        // Counts are reset here rather than relying on field defaults, so each game start begins
        // from zero.
        junkCount = 0;
        sugarCount = 0;
        appleCount = 0;
    }


    @Override
    protected void spawnObjects() {
        objectFactory.makeBelt(16, 25, 0);
        objectFactory.makeBelt(16, 26, 0);
        objectFactory.makeBelt(16, 27, 0);
        objectFactory.makeBelt(16, 28, 0);
        objectFactory.makeBelt(16, 29, 0);
        objectFactory.makeBelt(16, 30, 0);
        objectFactory.makeBelt(16, 31, 0);
        objectFactory.makeBelt(16, 32, 0);
        objectFactory.makeBelt(16, 33, 0);
        objectFactory.makeBelt(16, 34, 0);
        objectFactory.makeBelt(16, 35, 0);

        objectFactory.makeBelt(18, 25, 0);
        objectFactory.makeBelt(18, 26, 0);
        objectFactory.makeBelt(18, 27, 0);
        objectFactory.makeBelt(18, 28, 0);
        objectFactory.makeBelt(18, 32, 0);
        objectFactory.makeBelt(18, 33, 0);
        objectFactory.makeBelt(18, 34, 0);
        objectFactory.makeBelt(18, 35, 0);

        objectFactory.makeBelt(20, 25, 0);
        objectFactory.makeBelt(20, 26, 0);
        objectFactory.makeBelt(20, 27, 0);
        objectFactory.makeBelt(20, 32, 0);
        objectFactory.makeBelt(20, 33, 0);
        objectFactory.makeBelt(20, 34, 0);
        objectFactory.makeBelt(20, 35, 0);

        buildingFactory.makeUndergroundBelt(18, 29, 18, 31);
        buildingFactory.makeUndergroundBelt(20, 28, 20, 31);

        buildingFactory.makeSpawner(16, 24, 2, 0);
        buildingFactory.makeSpawner(18, 24, 3, 0);
        buildingFactory.makeSpawner(20, 24, 0, 0);

        buildingFactory.createBuilding(1, 16, 36);
        buildingFactory.createBuilding(1, 18, 36);
        buildingFactory.createBuilding(1, 20, 36);
    }


    @Override
    protected boolean isTestValid() {
        // Example: junk 9, sugar 11, apple 10 fails the first check since |9 - 11| = 2, while 10,
        // 11, 10 passes all three.
        if (Math.abs(junkCount - sugarCount) > 1) return false;
        if (Math.abs(junkCount - appleCount) > 1) return false;
        if (Math.abs(sugarCount - appleCount) > 1) return false;
        return true;
    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {
        // event type 0: mineral collected, params[0] is the mineral type
        if (gameEvent.type != GameEvent.DELIVERED_DIRTY_MINERAL) return;

        // Only params[0] values 0, 3 and 2 are counted; any other value is ignored.
        switch (gameEvent.params[0]) {
            case 0:
                appleCount++;
                break;
            case 3:
                sugarCount++;
                break;
            case 2:
                junkCount++;
                break;
        }
    }


    @Override
    protected void moveGameplayTest() {

    }


    @Override
    protected int getMovementSpeed() {
        return 2;
    }


    @Override
    public boolean isAutomated() {
        return false;
    }
}
