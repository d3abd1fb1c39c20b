/*
 * Counts game events that pass a subclass's conditions test, and marks the goal completed once the
 * count reaches the target. onGameEvent increments the counter on a match, then rechecks
 * completion on every event, so the goal completes on the event that reaches the target. Only the
 * target is saved, encoded and exposed as the editor argument. The counter restarts at zero
 * through defaultValues, and counter goals never fail.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public abstract class AbstractCounterGoal extends AbstractGoal{

    int counter;
    int target;


    public AbstractCounterGoal(Scenario scenario) {
        super(scenario);
        counter = 0;
        target = 0;
    }


    public void increaseCounter(){
        counter++;
    }


    @Override
    public void updateCompletion() {
        // Completion is one-way: once completed, later events leave the goal as it is. With a
        // target of 0, the first event of any kind completes the goal, because counter 0 is not
        // below 0.
        if (completed) return;
        if (counter < target) return;

        markAsCompleted();
    }


    @Override
    public void onGameEvent(GameEvent event) {
        if (conditions(event)) increaseCounter();

        updateCompletion();
    }


    @Override
    public void defaultValues() {
        // Only the counter is reset here; applyDefaultValues clears the completed flag before
        // calling this.
        counter = 0;
    }


    @Override
    public void saveTo(NodeYio<String, String> tag) {
        super.saveTo(tag);

        tag.addChild("target", target);
    }


    @Override
    public void loadFrom(NodeYio<String, String> tag) {
        super.loadFrom(tag);

        target = tag.getChild("target").getIntValue();
    }


    @Override
    public String getProgressString() {
        // The count is clamped so the display never exceeds the target: counter 7 with target 5
        // shows "5/5".
        return Math.min(counter, target) + "/" +target;
    }


    @Override
    public String toString() {
        return "[" + getClass().getSimpleName() + ": " + getProgressString() + " " + getCompletionString() + "]";
    }


    public void setTarget(int target) {
        this.target = target;
    }


    @Override
    public int getArgument() {
        return target;
    }


    @Override
    public void setArgument(int argument) {
        this.target = argument;
    }


    @Override
    public String encode() {
        return "" + target;
    }


    @Override
    public void decode(String code) {
        // Integer.valueOf throws NumberFormatException when the code is not a plain integer.
        target = Integer.valueOf(code);
    }


    @Override
    public boolean canBeFailed() {
        return false;
    }


    public abstract boolean conditions(GameEvent gameEvent);
}
