/*
 * Counts every DELIVERED_DIRTY_MINERAL event, whatever the mineral type, until the target is
 * reached. Saving, encoding and completion all come from AbstractCounterGoal.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;

public class GoalDeliverDirtyMinerals extends AbstractCounterGoal{

    public GoalDeliverDirtyMinerals(Scenario scenario) {
        super(scenario);
    }


    @Override
    public boolean conditions(GameEvent gameEvent) {
        return gameEvent.type == GameEvent.DELIVERED_DIRTY_MINERAL;
    }


    @Override
    public String getNameKey() {
        return "goal_deliver_minerals";
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }
}
