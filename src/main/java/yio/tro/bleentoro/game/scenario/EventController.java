/*
 * Turns game happenings such as mineral delivery, liquid loss or power overload into GameEvent
 * notifications for registered listeners. Each on... method writes a type, and sometimes one
 * parameter, into the single GameEvent it owns. It then passes that same object to every listener
 * in list order.
 */
package yio.tro.bleentoro.game.scenario;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;

public class EventController {

    Scenario scenario;
    /**
     * Reused for every event, so a listener must read it during onGameEvent. Fields not set by the
     * current call keep the values written by earlier events.
     */
    GameEvent gameEvent;
    ArrayList<GameEventListener> eventListeners;


    public EventController(Scenario scenario) {
        this.scenario = scenario;
        gameEvent = new GameEvent();
        eventListeners = new ArrayList<>();
    }


    /**
     * Called by Scenario.clear, which drops every goal's registration at once.
     */
    void clear() {
        eventListeners.clear();
    }


    public void onMineralDeliveredClean(Mineral mineral) {
        gameEvent.setType(GameEvent.MINERAL_DELIVERED_CLEAN);
        gameEvent.setParams(mineral.type);
        notifyAllListeners();
    }


    public void onLiquidRecycled(int size) {
        gameEvent.setType(GameEvent.LIQUID_RECYCLED);
        gameEvent.setParams(size);
        notifyAllListeners();
    }


    /**
     * Reports the event as DELIVERED_DIRTY_MINERAL, unlike onMineralDeliveredClean.
     */
    public void onMineralDelivered(Mineral mineral) {
        gameEvent.setType(GameEvent.DELIVERED_DIRTY_MINERAL);
        gameEvent.setParams(mineral.type);
        notifyAllListeners();
    }


    public void onMineralConsumed(Mineral mineral) {
        gameEvent.setType(GameEvent.CONSUMED_MINERAL);
        gameEvent.setParams(mineral.type);
        notifyAllListeners();
    }


    /**
     * Sets no parameter, so params[0] still holds whatever the previous event wrote.
     */
    public void onMineralUtilized(Mineral mineral) {
        gameEvent.setType(GameEvent.UTILIZED_MINERAL);
        notifyAllListeners();
    }


    public void onLiquidSplashed() {
        gameEvent.setType(GameEvent.LIQUID_SPLASHED);
        notifyAllListeners();
    }


    public void onLogicTableCompleted() {
        gameEvent.setType(GameEvent.LOGIC_TABLE_COMPLETED);
        notifyAllListeners();
    }


    public void onDensityCalculated(int type) {
        gameEvent.setType(GameEvent.DENSITY_CALCULATED);
        gameEvent.setParams(type);
        notifyAllListeners();
    }


    public void onExceededPowerLimit() {
        gameEvent.setType(GameEvent.EXCEEDED_POWER_LIMIT);
        notifyAllListeners();
    }


    public void onExceededEnergyLimit() {
        gameEvent.setType(GameEvent.EXCEEDED_ENERGY_LIMIT);
        notifyAllListeners();
    }


    public void onLiquidEvaporated(int amount) {
        gameEvent.setType(GameEvent.LIQUID_EVAPORATED);
        gameEvent.setParams(amount);
        notifyAllListeners();
    }


    /**
     * A listener already in the list is ignored, so registering twice does not deliver events
     * twice.
     */
    public void addListener(GameEventListener listener) {
        if (eventListeners.contains(listener)) return;
        Yio.addToEndByIterator(eventListeners ,listener);
    }


    public void removeListener(GameEventListener listener) {
        Yio.removeByIterator(eventListeners, listener);
    }


    private void notifyAllListeners() {
        for (GameEventListener gameEventListener : eventListeners) {
            gameEventListener.onGameEvent(gameEvent);
        }
    }
}
