/*
 * Starts satisfied and is marked failed on the first EXCEEDED_POWER_LIMIT event. After that only
 * defaultValues sets it completed again. It takes no argument: encode gives "0", decode ignores
 * its input, the argument string is empty and it uses the editor scene without arguments.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.AbstractEditGoalScene;

public class GoalDoNotExceedPowerLimit extends AbstractGoal{

    public GoalDoNotExceedPowerLimit(Scenario scenario) {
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
        if (gameEvent.type == GameEvent.EXCEEDED_POWER_LIMIT){
            // markAsFailed acts only while the goal is completed, so repeated events notify the
            // scenario once.
            markAsFailed();
        }
    }


    @Override
    public boolean canBeFailed() {
        return true;
    }


    @Override
    public String getNameKey() {
        return "goal_do_not_exceed_power_limit";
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
