/*
 * Runs an automated, timed gameplay test that counts delivered-dirty-mineral events and stays
 * valid only while that count is below the burn limit. onGameStart resets the counter, enters
 * action mode and applies the time limit. Subclasses can override getBurnLimit and getTimeLimit to
 * change both bounds.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.game.scenario.GameEvent;

public abstract class AbstractBurnTest extends AbstractGameplayTest{

    public static final int BURN_LIMIT = 10;
    public static final int TIME_LIMIT = 45;
    int burnCount;


    @Override
    protected void onGameStart() {
        burnCount = 0;
        applyActionMode();
        setTimeLimit(getTimeLimit());
    }


    protected int getBurnLimit() {
        return BURN_LIMIT;
    }


    protected int getTimeLimit() {
        return TIME_LIMIT;
    }


    @Override
    protected void moveGameplayTest() {

    }


    @Override
    public boolean isAutomated() {
        return true;
    }


    @Override
    protected boolean isTestValid() {
        // With the default limit of 10, the tenth counted event makes burnCount 10 and the test
        // invalid.
        return burnCount < getBurnLimit();
    }


    @Override
    public void onGameEvent(GameEvent event) {
        // type 0 is a burned mineral
        if (event.type == GameEvent.DELIVERED_DIRTY_MINERAL) {
            burnCount++;
        }
    }
}
