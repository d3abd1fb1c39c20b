/*
 * Base for tests that play on the debug level. onStart loads the level, registers the test for
 * game events, caches the objects layer and its factories, lets the subclass spawn objects and
 * configure itself, then raises the game speed. Each move counts one tick and lets the subclass
 * act. A repeater built with period 30 fails the test once the tick count exceeds the time limit.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ObjectFactory;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingFactory;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.game.scenario.GameEventListener;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.stuff.RepeatYio;

public abstract class AbstractGameplayTest extends AbstractTest implements GameEventListener {

    public static final int MOVEMENT_SPEED = 10;
    protected ObjectsLayer objectsLayer;
    protected ObjectFactory objectFactory;
    protected BuildingFactory buildingFactory;
    int timeLimit;
    int timeCount;
    RepeatYio<AbstractGameplayTest> repeatCheckTimeLimit;


    /**
     * The debug level loads before objectsLayer and its factories are read. spawnObjects runs
     * before onGameStart, and the movement speed is set after both: the game then runs that many
     * steps a frame, which setTimeLimit counts with. A timeLimit of -1 means no
     * limit unless onGameStart sets one.
     */
    @Override
    public void onStart() {
        loadDebugLevel();
        Scenario.getInstance().eventController.addListener(this);
        objectsLayer = gameController.objectsLayer;
        objectFactory = objectsLayer.objectFactory;
        buildingFactory = objectsLayer.buildingFactory;
        timeLimit = -1;

        spawnObjects();
        onGameStart();

        objectsLayer.setMovementSpeed(getMovementSpeed());
        gameController.speedManager.setSpeed(getMovementSpeed());

        timeCount = 0;
        repeatCheckTimeLimit = new RepeatYio<AbstractGameplayTest>(this, 30) {
            @Override
            public void performAction() {
                parent.checkTimeLimit();
            }
        };
    }


    /**
     * Looks up the cell at column i, row j on the current cell field.
     */
    protected Cell getCell(int i, int j) {
        return gameController.cellField.getCell(i, j);
    }


    private void checkTimeLimit() {
        // Once the test has ended, it is never failed afterward.
        if (!isValid()) return;

        if (timeLimit == -1) return;

        // Strictly greater, so reaching exactly timeLimit ticks still passes.
        if (timeCount > timeLimit) {
            tagAsFailed();
        }
    }


    protected abstract void onGameStart();


    @Override
    public void move() {
        // timeCount counts move calls, which is the unit setTimeLimit converts into.
        timeCount++;
        repeatCheckTimeLimit.move();
        moveGameplayTest();
    }


    protected abstract void moveGameplayTest();


    protected void applyActionMode() {
        gameController.applyActionMode();
    }


    protected abstract void spawnObjects();


    public void setTimeLimit(int seconds) {
        // Seconds are multiplied by 60, then divided by the movement speed. For example, 45 gives
        // 2700 and then 270 at speed 10; integer division truncates any remainder.
        timeLimit = seconds * 60;
        timeLimit /= getMovementSpeed();
    }


    protected void loadDebugLevel() {
        yioGdxGame.loadingManager.startInstantly(LoadingType.DEBUG, null);
    }


    protected int getMovementSpeed() {
        return MOVEMENT_SPEED;
    }
}
