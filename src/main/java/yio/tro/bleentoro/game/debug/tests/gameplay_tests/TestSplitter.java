/*
 * Builds a trunk belt at x=19 that feeds a type 2 building at (19, 29). Three belt branches leave
 * that building, straight down, to the right and to the left, and each ends at a type 1 building.
 * Five spawners stand beside the trunk. No checks run: the event and move hooks are empty and
 * isTestValid returns false.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.game.scenario.GameEvent;

public class TestSplitter extends AbstractGameplayTest {


    @Override
    protected void onGameStart() {

    }


    @Override
    protected void spawnObjects() {
        objectFactory.makeBelt(19, 30, 0);
        objectFactory.makeBelt(19, 31, 0);
        objectFactory.makeBelt(19, 32, 0);
        objectFactory.makeBelt(19, 33, 0);
        objectFactory.makeBelt(19, 34, 0);
        objectFactory.makeBelt(19, 35, 0);

        objectFactory.makeBelt(20, 29, 1);
        // The four-argument belts are the corners where each side branch turns from its sideways
        // value to 0 and heads down its column.
        objectFactory.makeBelt(21, 29, 1, 0);
        objectFactory.makeBelt(21, 30, 0);
        objectFactory.makeBelt(21, 31, 0);
        objectFactory.makeBelt(21, 32, 0);
        objectFactory.makeBelt(21, 33, 0);

        objectFactory.makeBelt(18, 29, 3);
        objectFactory.makeBelt(17, 29, 3, 0);
        objectFactory.makeBelt(17, 30, 0);
        objectFactory.makeBelt(17, 31, 0);
        objectFactory.makeBelt(17, 32, 0);
        objectFactory.makeBelt(17, 33, 0);

        objectFactory.makeBelt(19, 25, 0);
        objectFactory.makeBelt(19, 26, 0);
        objectFactory.makeBelt(19, 27, 0);
        objectFactory.makeBelt(19, 28, 0);

        buildingFactory.createBuilding(2, 19, 29);
        buildingFactory.createBuilding(1, 19, 36);
        buildingFactory.createBuilding(1, 21, 34);
        buildingFactory.createBuilding(1, 17, 34);

        // Spawners stand in columns 18 and 20 on rows 25 to 27, on both sides of the trunk.
        buildingFactory.makeSpawner(18, 26, 2, 1);
        buildingFactory.makeSpawner(18, 25, 1, 1);
        buildingFactory.makeSpawner(20, 26, 0, 3);
        buildingFactory.makeSpawner(20, 25, 4, 3);
        buildingFactory.makeSpawner(20, 27, 3, 3);
    }


    @Override
    protected void moveGameplayTest() {

    }


    @Override
    protected int getMovementSpeed() {
        return 1;
    }


    @Override
    public boolean isAutomated() {
        return false;
    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {

    }


    @Override
    protected boolean isTestValid() {
        return false;
    }
}
