/*
 * A goal built on AbstractCounterGoal whose conditions test accepts only UTILIZED_MINERAL game
 * events and which reports that it can never be failed.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;

public class GoalUtilizeMinerals extends AbstractCounterGoal{

    public GoalUtilizeMinerals(Scenario scenario) {
        super(scenario);
    }


    @Override
    public boolean conditions(GameEvent gameEvent) {
        return gameEvent.type == GameEvent.UTILIZED_MINERAL;
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "goal_utilize_minerals";
    }
}
