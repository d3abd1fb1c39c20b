/*
 * Counts every delivered-dirty-mineral event toward its target, whatever the mineral type, as a
 * counter goal that cannot be failed.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;

public class GoalBurnMinerals extends AbstractCounterGoal {

    public GoalBurnMinerals(Scenario scenario) {
        super(scenario);
    }


    @Override
    public String getNameKey() {
        return "goal_burn_minerals";
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }


    @Override
    public boolean conditions(GameEvent event) {
        // type 0 is a burned mineral
        return event.type == GameEvent.DELIVERED_DIRTY_MINERAL;
    }
}
