/*
 * Callbacks from Scenario when a goal is added, completed or failed, and when every goal is done.
 */
package yio.tro.bleentoro.game.scenario;

import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;

public interface ScenarioListener {
    void onGoalAdded(AbstractGoal goal);
    void onGoalCompleted(AbstractGoal goal);
    void onScenarioComplete();
    void onGoalFailed(AbstractGoal abstractGoal);
}
