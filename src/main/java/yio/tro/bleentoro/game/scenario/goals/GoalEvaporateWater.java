/*
 * Counts LIQUID_EVAPORATED events whose liquid index in params[0] is 0 toward the inherited
 * target; evaporation of any other liquid does not count.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;

public class GoalEvaporateWater extends AbstractCounterGoal{

    public GoalEvaporateWater(Scenario scenario) {
        super(scenario);
    }


    @Override
    public boolean conditions(GameEvent gameEvent) {
        if (gameEvent.type == GameEvent.LIQUID_EVAPORATED){
            return gameEvent.params[0] == 0; // 0 index - water
        }
        return false;
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "goal_evaporate_water";
    }
}
