/*
 * Starts satisfied and is marked failed on the first dirty-mineral delivery or liquid splash.
 * After that only defaultValues sets it completed again. It takes no argument: encode gives "0",
 * decode ignores its input, the argument string is empty and it uses the editor scene without
 * arguments.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.AbstractEditGoalScene;

public class GoalDoNotPollute extends AbstractGoal{

    public GoalDoNotPollute(Scenario scenario) {
        super(scenario);
    }

    @Override
    protected void defaultValues() {
        // Runs right after applyDefaultValues clears the flag, so the goal starts completed
        // without notifying the scenario.
        completed = true;
    }

    @Override
    public String getProgressString() {
        if (completed) return "+";
        return "-";
    }


    @Override
    public AbstractEditGoalScene getArgumentScene() {
        return Scenes.editGoalWithoutArguments;
    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {
        // Either event fails the goal. markAsFailed acts only while completed, so whichever event
        // comes first is the only one that notifies the scenario.
        if (gameEvent.type == GameEvent.DELIVERED_DIRTY_MINERAL){
            markAsFailed();
        }

        if (gameEvent.type == GameEvent.LIQUID_SPLASHED){
            markAsFailed();
        }
    }


    @Override
    public boolean canBeFailed() {
        return true;
    }


    @Override
    public String getNameKey() {
        return "goal_do_not_pollute";
    }


    /**
     * Completion changes only through events and defaultValues, so there is nothing to recheck.
     */
    @Override
    public void updateCompletion() {

    }


    @Override
    public int getArgument() {
        return 0;
    }


    @Override
    public void setArgument(int argument) {

    }


    @Override
    public String getArgumentString() {
        return "";
    }


    @Override
    public String encode() {
        return "0";
    }


    @Override
    public void decode(String code) {

    }
}
