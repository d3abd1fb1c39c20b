/*
 * Builds a ring of eight belts with a storage at each of its four corners, plus two spawners, and
 * switches to action mode at game start. From moveGameplayTest it drives a repeater that runs a
 * collision check. The check only prints warnings, and isTestValid still returns false.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.stuff.RepeatYio;

public class TestStorageCircle extends AbstractGameplayTest{


    /**
     * Built with this test as parent and the value 60; moveGameplayTest advances it, and its
     * action calls checkCollisions.
     */
    RepeatYio<TestStorageCircle> repeatCheckCollisions = new RepeatYio<TestStorageCircle>(this, 60) {
        @Override
        public void performAction() {
            parent.checkCollisions();
        }
    };


    @Override
    protected void onGameStart() {
        applyActionMode();
    }


    @Override
    protected void spawnObjects() {
        objectFactory.makeBelt(19, 31, 1);
        objectFactory.makeBelt(20, 31, 1);
        objectFactory.makeBelt(21, 30, 2);
        objectFactory.makeBelt(21, 29, 2);
        objectFactory.makeBelt(20, 28, 3);
        objectFactory.makeBelt(19, 28, 3);
        objectFactory.makeBelt(18, 29, 0);
        objectFactory.makeBelt(18, 30, 0);

        buildingFactory.makeStorage(18, 31);
        buildingFactory.makeStorage(21, 31);
        buildingFactory.makeStorage(21, 28);
        buildingFactory.makeStorage(18, 28);

        buildingFactory.makeSpawner(17, 29, 2, 1);
        buildingFactory.makeSpawner(19, 29, 2, 3);
    }


    /**
     * Compares every pair of active minerals once, with j starting after i, and warns when both
     * hold the same current way point; 5 active minerals give 10 comparisons.
     */
    private void checkCollisions() {
        ArrayList<Mineral> activeMinerals = objectsLayer.mineralsManager.activeMinerals;

        for (int i = 0; i < activeMinerals.size(); i++) {
            for (int j = i + 1; j < activeMinerals.size(); j++) {
                Mineral m1 = activeMinerals.get(i);
                Mineral m2 = activeMinerals.get(j);
                // The == compares references, so only the same way point instance counts, not
                // equal positions.
                if (m1.getCurrentWayPoint() == m2.getCurrentWayPoint()) {
                    System.out.println("Warning! Found collision: " + m1 + " and " + m2);
                }
            }
        }
    }


    @Override
    protected void moveGameplayTest() {
        repeatCheckCollisions.move();
    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {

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
    protected boolean isTestValid() {
        return false;
    }
}
