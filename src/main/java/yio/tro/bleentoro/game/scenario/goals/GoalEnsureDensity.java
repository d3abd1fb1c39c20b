/*
 * Tracks the lowest density reported by DENSITY_CALCULATED events and fails once it drops below
 * targetDensity. defaultValues starts minDensity at the target, so only lower readings move it.
 * For example, with target 10, readings of 12 then 8 leave minDensity at 8, and the goal fails on
 * the second reading. minDensity only falls until defaults are reapplied, so a failed goal stays
 * failed. targetDensity is the editor argument, capped at MAX_DENSITY, and is saved under density.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class GoalEnsureDensity extends AbstractGoal{

    /**
     * Editor cap for targetDensity, returned by getMaxArgument.
     */
    public static final int MAX_DENSITY = 25;

    public int targetDensity;
    int minDensity;


    public GoalEnsureDensity(Scenario scenario) {
        super(scenario);
        targetDensity = 0;
        minDensity = 0;
    }


    public void setTargetDensity(int targetDensity) {
        this.targetDensity = targetDensity;
    }


    void checkToFail(){
        // Fails only a goal that is still completed, so the scenario is told once even as further
        // low readings arrive.
        if (!isDensityGood() && isCompleted()){
            markAsFailed();
        }
    }


    boolean isDensityGood(){
        return minDensity >= targetDensity;
    }


    @Override
    protected void defaultValues() {
        completed = true;
        // A minimum equal to the target counts as good, because the test is >=. The goal therefore
        // holds until a strictly lower reading arrives.
        minDensity = targetDensity;
    }


    @Override
    public String getProgressString() {
        // Shows the lowest reading against the target, for example "8/10".
        return "" + minDensity + "/" + targetDensity;
    }


    @Override
    public int getArgument() {
        return targetDensity;
    }


    @Override
    public void setArgument(int argument) {
        setTargetDensity(argument);
    }


    @Override
    public void saveTo(NodeYio<String, String> tag) {
        super.saveTo(tag);

        tag.addChild("density", targetDensity);
    }


    @Override
    public void loadFrom(NodeYio<String, String> tag) {
        super.loadFrom(tag);

        targetDensity = tag.getChild("density").getIntValue();
    }


    @Override
    public String encode() {
        return "" + targetDensity;
    }


    @Override
    public void decode(String code) {
        targetDensity = Integer.valueOf(code);
    }


    @Override
    public void onGameEvent(GameEvent gameEvent) {
        if (gameEvent.type == GameEvent.DENSITY_CALCULATED){
            if (gameEvent.params[0] < minDensity){
                minDensity = gameEvent.params[0];
            }

            checkToFail();
        }
    }


    @Override
    public void updateCompletion() {

    }


    @Override
    public boolean canBeFailed() {
        return true;
    }


    @Override
    public int getMaxArgument() {
        return MAX_DENSITY;
    }


    @Override
    public String getNameKey() {
        return "goal_ensure_density";
    }
}
