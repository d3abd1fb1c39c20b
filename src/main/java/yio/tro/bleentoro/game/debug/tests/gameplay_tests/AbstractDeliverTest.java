/*
 * Gameplay test that ends once enough dirty minerals have been delivered. onGameStart resets the
 * counter, applies action mode and sets the time limit. Each DELIVERED_DIRTY_MINERAL event adds
 * one, and the test stops being valid when the count reaches getDeliverLimit. Subclasses may
 * override both limits, whose defaults are 10 deliveries and 45 seconds.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.game.scenario.GameEvent;

public abstract class AbstractDeliverTest extends AbstractGameplayTest {

    public static final int DELIVER_LIMIT = 10;
    public static final int TIME_LIMIT = 45;
    int deliverCount;


    @Override
    protected void onGameStart() {
        deliverCount = 0;
        applyActionMode();
        setTimeLimit(getTimeLimit());
    }


    @Override
    protected boolean isTestValid() {
        return deliverCount < getDeliverLimit();
    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {
        switch (gameEvent.type) {
            case GameEvent.DELIVERED_DIRTY_MINERAL:
                deliverCount++;
                break;
        }
    }


    protected int getDeliverLimit() {
        return DELIVER_LIMIT;
    }


    protected int getTimeLimit() {
        return TIME_LIMIT;
    }


    @Override
    public boolean isAutomated() {
        return true;
    }


    @Override
    protected void moveGameplayTest() {

    }
}
