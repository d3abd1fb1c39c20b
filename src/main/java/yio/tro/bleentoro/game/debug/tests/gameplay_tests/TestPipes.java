/*
 * Builds a fixed scene of belts, buildings, spawners and three groups of pipes, and turns on debug
 * rendering and the debug menu's liquids option at game start. Nothing is checked while the game
 * runs: moveGameplayTest and onGameEvent are empty and isTestValid returns false, so the scene is
 * there to be watched.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;

public class TestPipes extends AbstractGameplayTest{
    @Override
    protected void onGameStart() {
        // Both are static flags and stay set after this test ends, since nothing here clears them.
        DebugFlags.renderDebug = true;
        SceneDebugModalMenu.liquids = true;
    }


    @Override
    protected void spawnObjects() {
        objectFactory.makeBelt(22, 26, 3);
        objectFactory.makeBelt(21, 26, 3);
        // The four-argument belts sit where a run of belts changes its third-argument value, here
        // from 3 to 0; the same pattern appears at (15, 37).
        objectFactory.makeBelt(20, 26, 3, 0);
        objectFactory.makeBelt(20, 27, 0);
        objectFactory.makeBelt(20, 28, 0);
        objectFactory.makeBelt(19, 28, 2);
        objectFactory.makeBelt(19, 27, 2);

        objectFactory.makeBelt(13, 31, 1);
        objectFactory.makeBelt(14, 34, 0);
        objectFactory.makeBelt(15, 36, 0);
        objectFactory.makeBelt(15, 37, 0, 1);
        objectFactory.makeBelt(16, 37, 1);
        objectFactory.makeBelt(17, 37, 1);
        objectFactory.makeBelt(18, 37, 1);

        buildingFactory.createBuilding(12, 19, 29);
        buildingFactory.createBuilding(14, 20, 32);
        buildingFactory.createBuilding(1, 19, 26);
        buildingFactory.makeSpawner(23, 26, 10, 3);
        buildingFactory.makeSpawner(22, 27, 10, 2);
        buildingFactory.makeSpawner(22, 25, 10, 0);
        buildingFactory.createBuilding(14, 26, 32);
        buildingFactory.createBuilding(14, 26, 33);
        buildingFactory.createBuilding(11, 26, 28).setDirection(0);
        buildingFactory.createBuilding(15, 14, 30);
        buildingFactory.createBuilding(11, 15, 27).setDirection(0);
        buildingFactory.createBuilding(11, 14, 27).setDirection(0);
        buildingFactory.makeSpawner(12, 31, 2, 1);
        buildingFactory.createBuilding(13, 14, 35);
        buildingFactory.makeSpawner(14, 33, 9, 0);
        buildingFactory.createBuilding(1, 19, 37);

        // Cell (20, 32) gets no pipe because a type 14 building is created there, and the pipes at
        // (20, 31), (20, 33), (21, 32) and (19, 32) meet it from all four sides.
        objectFactory.makePipe(getCell(20, 30), 0);
        objectFactory.makePipe(getCell(20, 31), 0);
        objectFactory.makePipe(getCell(20, 33), 0);
        // Three-argument pipes mark the turns of this loop, at (20, 34), (22, 34) and (22, 32).
        objectFactory.makePipe(getCell(20, 34), 0, 1);
        objectFactory.makePipe(getCell(21, 34), 1);
        objectFactory.makePipe(getCell(22, 34), 1, 2);
        objectFactory.makePipe(getCell(22, 33), 2);
        objectFactory.makePipe(getCell(22, 32), 2, 3);
        objectFactory.makePipe(getCell(21, 32), 3);
        objectFactory.makePipe(getCell(19, 32), 3);
        objectFactory.makePipe(getCell(18, 32), 3);

        // This column skips rows 32 and 33, which hold the two type 14 buildings created at (26,
        // 32) and (26, 33).
        objectFactory.makePipe(getCell(26, 29), 0);
        objectFactory.makePipe(getCell(26, 30), 0);
        objectFactory.makePipe(getCell(26, 31), 0);
        objectFactory.makePipe(getCell(26, 34), 0);
        objectFactory.makePipe(getCell(26, 35), 0, 3);
        objectFactory.makePipe(getCell(25, 35), 3);
        objectFactory.makePipe(getCell(24, 36), 2);
        objectFactory.makePipe(getCell(24, 35), 2);
        objectFactory.makePipe(getCell(24, 34), 2);

        objectFactory.makePipe(getCell(14, 28), 0);
        objectFactory.makePipe(getCell(14, 29), 0);
        objectFactory.makePipe(getCell(15, 28), 0);
        objectFactory.makePipe(getCell(15, 29), 0);
        objectFactory.makePipe(getCell(15, 32), 0);
        objectFactory.makePipe(getCell(15, 33), 0);
        objectFactory.makePipe(getCell(15, 34), 0);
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
