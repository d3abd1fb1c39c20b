/*
 * Fails once a countdown starting from timeLimit reaches zero. Each moveTimer call takes one unit
 * off countDown while it is positive and then rechecks; at zero a completed goal is marked failed.
 * defaultValues starts the goal completed and restarts the countdown. setTimeLimit, which
 * setArgument, loadFrom and decode all go through, restarts it as well. The editor caps the limit
 * at MAX_TIME_LIMIT.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class GoalKeepWithinTime extends AbstractGoal{

    public static final int MAX_TIME_LIMIT = 600;

    /**
     * countDown is the time left. It starts at timeLimit and never drops below zero.
     */
    int timeLimit, countDown;


    public GoalKeepWithinTime(Scenario scenario) {
        super(scenario);
        timeLimit = 0;
        // timeLimit is still 0 here, so the countdown starts at 0 until a limit is set.
        resetCountDown();
    }


    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
        resetCountDown();
    }


    private void resetCountDown() {
        countDown = timeLimit;
    }


    @Override
    public void moveTimer() {
        // Decrements only while positive, so calls after expiry neither go negative nor recheck
        // completion.
        if (countDown > 0){
            countDown--;
            updateCompletion();
        }
    }


    @Override
    protected void defaultValues() {
        completed = true;
        resetCountDown();
    }


    @Override
    public String getProgressString() {
        // countDown is multiplied by 60 before Yio.convertTime. getArgumentString and the slider
        // scale by 60 in the same way, so all three display alike.
        return "" + Yio.convertTime(countDown * 60);
    }


    @Override
    public int getArgument() {
        return timeLimit;
    }


    @Override
    public String getArgumentString() {
        return "(" + Yio.convertTime(timeLimit * 60) + ")";
    }


    @Override
    public void setArgument(int argument) {
        setTimeLimit(argument);
    }


    @Override
    public void saveTo(NodeYio<String, String> tag) {
        super.saveTo(tag);

        tag.addChild("time_limit", timeLimit);
    }


    @Override
    public void loadFrom(NodeYio<String, String> tag) {
        super.loadFrom(tag);

        // Goes through setTimeLimit rather than assigning the field, so the countdown restarts at
        // the loaded limit.
        setTimeLimit(tag.getChild("time_limit").getIntValue());
    }


    @Override
    public String encode() {
        return "" + timeLimit;
    }


    @Override
    public void decode(String code) {
        setTimeLimit(Integer.valueOf(code));
    }


    @Override
    public SliderBehavior getSliderBehavior() {
        return new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // The slider's runner index is the argument value, scaled by 60 like the other
                // time displays.
                return Yio.convertTime(sliderYio.getCurrentRunnerIndex() * 60);
            }
        };
    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {

    }


    @Override
    public void updateCompletion() {
        if (countDown == 0){
            // Only a goal that is still completed is failed, so reaching zero notifies the
            // scenario once.
            if (isCompleted()){
                markAsFailed();
            }

            return;
        }
    }


    @Override
    public boolean canBeFailed() {
        return true;
    }


    @Override
    public int getMaxArgument() {
        return MAX_TIME_LIMIT;
    }


    @Override
    public String getNameKey() {
        return "goal_keep_within";
    }
}
