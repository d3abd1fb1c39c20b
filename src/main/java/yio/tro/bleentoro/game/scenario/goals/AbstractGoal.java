/*
 * Base for scenario goals: it holds the owning Scenario, a numeric goal type and the completed
 * flag, and reports changes of that flag to the scenario. markAsCompleted and markAsFailed act
 * only when the flag actually changes, so the scenario hears of each transition once. Subclasses
 * supply the event handling, the editor argument, the progress text and whether the goal can fail.
 * saveTo and loadFrom handle the goal_type and complete keys, and subclasses append their own keys
 * after calling them.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.scenario.GameEventListener;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.AbstractEditGoalScene;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public abstract class AbstractGoal implements GameEventListener, SavableYio, Encodeable {

    /**
     * Upper bound for the editor argument unless a subclass overrides getMaxArgument.
     */
    public static final int DEFAULT_MAX_ARGUMENT = 100;
    Scenario scenario;
    /**
     * Stays -1 until GoalFactory.addGoal assigns the type the goal was created from.
     */
    public int goalType;
    boolean completed;

    public AbstractGoal(Scenario scenario) {
        this.scenario = scenario;
        goalType = -1;
        completed = false;
    }

    /**
     * completed is cleared before defaultValues runs, so subclasses that start out satisfied can
     * set it back to true without notifying the scenario.
     */
    public void applyDefaultValues() {
        completed = false;
        defaultValues();
    }

    protected abstract void defaultValues();

    public void markAsCompleted() {
        if (completed) return;

        completed = true;
        scenario.onGoalCompleted(this);
    }

    public boolean isCompleted() {
        return completed;
    }

    public void markAsFailed() {
        // Failing only undoes a completion: a goal that is not completed is left alone and the
        // scenario is not notified.
        if (!completed) return;

        completed = false;
        scenario.onGoalFailed(this);
    }

    @Override
    public void saveTo(NodeYio<String, String> tag) {
        tag.addChild("goal_type", goalType);
        tag.addChild("complete", completed);
    }

    @Override
    public void loadFrom(NodeYio<String, String> tag) {
        // goal_type and the completed flag are read back here. Subclasses read their own fields after calling this.
        goalType = tag.getChild("goal_type").getIntValue();
        completed = tag.getChild("complete").getBooleanValue();
    }

    public String getName() {
        return LanguagesManager.getInstance().getString(getNameKey());
    }

    public String getNameForPage() {
        return getName();
    }

    public abstract String getNameKey();

    public abstract String getProgressString();

    protected String getCompletionString() {
        if (completed) return "+";
        return "-";
    }

    public boolean isVisible() {
        // Goals that can fail stay listed even when completed, because they may still flip. Other
        // goals hide once completed.
        if (canBeFailed()) return true;
        return !isCompleted();
    }


    /**
     * Null means no custom slider text; GoalKeepWithinTime overrides this.
     */
    public SliderBehavior getSliderBehavior() {
        return null;
    }


    public abstract int getArgument();

    public int getMaxArgument() {
        return DEFAULT_MAX_ARGUMENT;
    }

    public String getArgumentString() {
        return "(" + getArgument() + ")";
    }

    public AbstractEditGoalScene getArgumentScene() {
        return Scenes.editDefaultGoal;
    }

    public abstract void setArgument(int argument);

    public abstract void updateCompletion();

    /**
     * Does nothing by default; only timed goals count down here.
     */
    public void moveTimer() {

    }


    public abstract boolean canBeFailed();


    @Override
    public String toString() {
        return "[" + getClass().getSimpleName() + ": " + getCompletionString() + "]";
    }
}
