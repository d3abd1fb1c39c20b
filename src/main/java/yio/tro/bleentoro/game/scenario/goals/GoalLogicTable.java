/*
 * Completes when a LOGIC_TABLE_COMPLETED event arrives, and can never fail. The flag recording
 * that event is reset by defaultValues and is not saved. The goal has no argument: encode gives
 * "nothing" and decode ignores its input.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;

public class GoalLogicTable extends AbstractGoal{

    boolean receivedDesiredEvent;


    public GoalLogicTable(Scenario scenario) {
        super(scenario);
        receivedDesiredEvent = false;
    }


    @Override
    public void updateCompletion() {
        // Once completed, repeated events do not notify the scenario again.
        if (isCompleted()) return;

        if (receivedDesiredEvent){
            markAsCompleted();
        }
    }


    @Override
    protected void defaultValues() {
        receivedDesiredEvent = false;
    }


    @Override
    public String getNameKey() {
        return "goal_logic_table";
    }


    @Override
    public String getProgressString() {
        // Progress reflects the received-event flag rather than the completed flag.
        if (receivedDesiredEvent) return "+";
        return "-";
    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {
        if (gameEvent.type == GameEvent.LOGIC_TABLE_COMPLETED){
            receivedDesiredEvent = true;
            updateCompletion();
        }
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }


    @Override
    public int getArgument() {
        return 0;
    }


    @Override
    public void setArgument(int argument) {

    }


    @Override
    public String encode() {
        return "nothing";
    }


    @Override
    public void decode(String code) {

    }
}
