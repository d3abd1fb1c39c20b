/*
 * Deliver test on a hand-built layout: it places belts, three spawners, buildings created from
 * type ids 2 and 1, and an underground belt. It keeps the inherited limits of 10 deliveries within
 * 45 seconds.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

public class TestBasicComposition extends AbstractDeliverTest {

    @Override
    protected void spawnObjects() {
        // belts
        objectFactory.makeBelt(18, 26, 0);
        objectFactory.makeBelt(18, 27, 0);

        objectFactory.makeBelt(19, 28, 1);
        objectFactory.makeBelt(20, 28, 1, 0);
        objectFactory.makeBelt(20, 29, 0);
        objectFactory.makeBelt(20, 30, 0);

        objectFactory.makeBelt(17, 28, 3);
        objectFactory.makeBelt(16, 28, 3, 0);
        objectFactory.makeBelt(16, 29, 0);
        objectFactory.makeBelt(16, 30, 0, 1);

        objectFactory.makeBelt(17, 30, 1);
        objectFactory.makeBelt(18, 30, 1);
        objectFactory.makeBelt(22, 30, 1);
        objectFactory.makeBelt(23, 30, 1, 2);
        objectFactory.makeBelt(23, 29, 2);
        objectFactory.makeBelt(23, 28, 2);

        objectFactory.makeBelt(20, 31, 0);
        objectFactory.makeBelt(20, 32, 0, 3);

        objectFactory.makeBelt(19, 32, 3);
        objectFactory.makeBelt(18, 32, 3);
        objectFactory.makeBelt(17, 32, 3, 2);
        objectFactory.makeBelt(17, 31, 2);

        // spawners
        buildingFactory.makeSpawner(18, 25, 2, 0);
        buildingFactory.makeSpawner(17, 26, 2, 1);
        buildingFactory.makeSpawner(19, 26, 2, 3);

        buildingFactory.createBuilding(2, 18, 28);

        // Spans cells 19 to 21 of row 30, where the belts of column 20 already occupy (20,30).
        // This lets the row-30 belt line cross that column.
        buildingFactory.makeUndergroundBelt(19, 30, 21, 30);

        buildingFactory.createBuilding(1, 23, 27);
    }
}
