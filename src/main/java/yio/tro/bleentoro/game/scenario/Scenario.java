/*
 * Holds the goals of the current level and decides when the level counts as completed. getInstance
 * makes a single instance, and initialize drops it. Goals are registered with eventController so
 * that game events reach them. When a goal reports completion, updateCompletion checks all goals,
 * and markAsCompleted records progress and notifies ScenarioListeners. Goals are saved and loaded
 * as child nodes, and their timers advance through repeatUpdateTimers while move is called.
 */
package yio.tro.bleentoro.game.scenario;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.UserLevelProgressManager;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.game.scenario.goals.GoalFactory;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

/**
 * Scenario describes conditions of victory, defeat.
 */
public class Scenario implements ActionModeListener, SavableYio {

    public EventController eventController;
    public GoalFactory goalFactory;
    ArrayList<AbstractGoal> goals;
    ArrayList<ScenarioListener> listeners;
    private static Scenario instance;
    boolean completed;
    boolean canBeCompleted;
    /**
     * Calls updateTimers through the parent reference; 60 is passed to RepeatYio as its repeat
     * setting, and resetCountDown is called when action mode phase two runs.
     */
    RepeatYio<Scenario> repeatUpdateTimers = new RepeatYio<Scenario>(this, 60) {
        @Override
        public void performAction() {
            parent.updateTimers();
        }
    };


    public static Scenario getInstance() {
        if (instance == null) {
            instance = new Scenario();
        }
        return instance;
    }


    /**
     * The next getInstance call builds a fresh Scenario with a new controller, a new factory and
     * empty lists.
     */
    public static void initialize() {
        instance = null;
    }


    public Scenario() {
        eventController = new EventController(this);
        goalFactory = new GoalFactory(this);
        goals = new ArrayList<>();
        listeners = new ArrayList<>();
        completed = false;
        canBeCompleted = true;
    }


    /**
     * Completes only when the scenario is not already complete, completion is allowed and at least
     * one goal exists. Goals are updated in order, and the scan stops at the first unfinished one,
     * so later goals are not updated in that call.
     */
    private void updateCompletion() {
        if (completed) return;
        if (!canBeCompleted) return;
        if (goals.size() == 0) return;
        for (AbstractGoal goal : goals) {
            goal.updateCompletion();
            if (!goal.isCompleted()) return;
        }
        markAsCompleted();
    }


    /**
     * Unlike updateCompletion, an empty goal list gives true here, and the completed and
     * canBeCompleted flags are ignored.
     */
    public boolean areAllGoalsCompleted() {
        for (AbstractGoal goal : goals) {
            goal.updateCompletion();
            if (!goal.isCompleted()) return false;
        }
        return true;
    }


    /**
     * The early return keeps progress and the notification from being recorded twice. The user
     * level is credited only when GameRules.userLevelKey is set.
     */
    public void markAsCompleted() {
        if (completed) return;
        completed = true;

        CampaignProgressManager campaignProgressManager = CampaignProgressManager.getInstance();
        campaignProgressManager.markLevelAsCompleted(campaignProgressManager.getCurrentLevel());

        if (GameRules.userLevelKey != null) {
            UserLevelProgressManager.getInstance().onUserLevelCompleted(GameRules.userLevelKey);
        }

        for (ScenarioListener listener : listeners) {
            listener.onScenarioComplete();
        }

        Scenes.notification.show("level_completed");
    }


    public void move() {
        repeatUpdateTimers.move();
    }


    private void updateTimers() {
        for (AbstractGoal goal : goals) {
            goal.moveTimer();
        }
    }


    public void printDebugInfo() {
        System.out.println();
        if (completed) {
            System.out.println("Scenario: complete");
        } else {
            System.out.println("Scenario: not complete");
        }
        for (AbstractGoal goal : goals) {
            System.out.println("- " + goal);
        }
        System.out.println();
    }


    /**
     * Duplicate goals are skipped using equals. Resetting completed lets the next goal completion
     * run updateCompletion again, since a new goal can leave a finished level unfinished.
     */
    public void addGoal(AbstractGoal goal) {
        if (goals.contains(goal)) return;
        eventController.addListener(goal);
        Yio.addToEndByIterator(goals, goal);
        completed = false; // to update completion again
        for (ScenarioListener listener : listeners) {
            listener.onGoalAdded(goal);
        }
    }


    /**
     * Does not rerun the completion check, so removing the last unfinished goal completes nothing
     * until another goal reports.
     */
    public void removeGoal(AbstractGoal goal) {
        eventController.removeListener(goal);
        Yio.removeByIterator(goals, goal);
    }


    public void onGoalCompleted(AbstractGoal goal) {
        for (ScenarioListener listener : listeners) {
            listener.onGoalCompleted(goal);
        }

        updateCompletion();
    }


    public void onGoalFailed(AbstractGoal goal) {
        if (completed) return;
        System.out.println("Goal failed: " + goal);
        for (ScenarioListener listener : listeners) {
            listener.onGoalFailed(goal);
        }
    }


    /**
     * A new level can be completed again; the editor and the sandbox switch that off when they
     * load theirs.
     */
    public void clear() {
        // Clearing eventController first removes the goals' event registrations, which clearGoals
        // alone leaves in place.
        eventController.clear();
        clearGoals();
        listeners.clear();
        completed = false;
        canBeCompleted = true;
    }


    public void clearGoals() {
        goals.clear();
    }


    public void addListener(ScenarioListener scenarioListener) {
        if (listeners.contains(scenarioListener)) return;
        Yio.addToEndByIterator(listeners, scenarioListener);
    }


    @Override
    public void onApplyActionModePhaseOne() {

    }


    /**
     * Goals go back to their default values and the timer countdown restarts each time action mode
     * is applied.
     */
    @Override
    public void onApplyActionModePhaseTwo() {
        applyGoalsDefaultValues();
        repeatUpdateTimers.resetCountDown();
    }


    private void applyGoalsDefaultValues() {
        for (AbstractGoal goal : goals) {
            goal.applyDefaultValues();
        }
    }


    @Override
    public void onApplyActionModePhaseThree() {

    }


    @Override
    public void onApplyBuildMode() {
        applyGoalsDefaultValues();
    }


    /**
     * Writes "complete" and a "goals" node with one "goal" child per goal, in list order.
     */
    @Override
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("complete", completed);
        NodeYio<String, String> goalsNode = node.addChild("goals");
        for (AbstractGoal goal : goals) {
            goal.saveTo(goalsNode.addChild("goal"));
        }
    }


    public ArrayList<AbstractGoal> getGoals() {
        return goals;
    }


    public AbstractGoal getGoal(int goalType) {
        for (AbstractGoal goal : goals) {
            if (goal.goalType == goalType) return goal;
        }
        return null;
    }


    /**
     * Compares by identity, while addGoal's contains check uses equals.
     */
    public boolean containsGoal(AbstractGoal goal) {
        for (AbstractGoal loop : goals) {
            if (loop == goal) return true;
        }
        return false;
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        // Each goal node must hold a "goal_type" child. goalFactory creates the goal from that
        // type, and the goal then fills itself from the same node. Goals already in the list are
        // not cleared first.
        completed = node.getChild("complete").getBooleanValue();
        NodeYio<String, String> goalsNode = node.getChild("goals");
        for (NodeYio<String, String> goalNode : goalsNode.getListOfChildren()) {
            int goalType = goalNode.getChild("goal_type").getIntValue();
            AbstractGoal goal = goalFactory.addGoal(goalType);
            goal.loadFrom(goalNode);
        }
    }


    public boolean isCompleted() {
        return completed;
    }


    public void setCanBeCompleted(boolean canBeCompleted) {
        this.canBeCompleted = canBeCompleted;
    }
}
