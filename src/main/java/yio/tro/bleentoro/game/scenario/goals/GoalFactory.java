package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.Scenario;

/**
 * Maps goal type ids 1 to 11 onto goal classes. The same id is stored as goal_type.
 */
public class GoalFactory {

    Scenario scenario;


    public GoalFactory(Scenario scenario) {
        this.scenario = scenario;
    }


    public AbstractGoal createGoal(int goalType){
        switch (goalType) {
            // An unknown id prints a message and returns null. addGoal then adds nothing and
            // returns null.
            default:
                System.out.println("Invalid goal type in GoalFactory.getGoal()");
                return null;
            case 1:
                return new GoalDeliverDirtyMinerals(scenario);
            case 2:
                return new GoalDeliverSpecificMineral(scenario);
            case 3:
                return new GoalKeepWithinTime(scenario);
            case 4:
                return new GoalUtilizeMinerals(scenario);
            case 5:
                return new GoalDoNotPollute(scenario);
            case 6:
                return new GoalEnsureDensity(scenario);
            case 7:
                return new GoalDoNotExceedPowerLimit(scenario);
            case 8:
                return new GoalDoNotExceedEnergyLimit(scenario);
            case 9:
                return new GoalEvaporateWater(scenario);
            case 10:
                return new GoalDeliverCleanSpecificMineral(scenario);
            case 11:
                return new GoalLogicTable(scenario);
        }
    }


    public AbstractGoal addGoal(int goalType){
        AbstractGoal abstractGoal = createGoal(goalType);

        if (abstractGoal == null) return null;

        // Constructors leave goalType at -1. It is stamped here so that saveTo writes the id this
        // goal was created from.
        abstractGoal.goalType = goalType;
        scenario.addGoal(abstractGoal);

        return abstractGoal;
    }


    public GoalDeliverDirtyMinerals addGoalDeliverMinerals(int number){
        // The cast relies on id 1 mapping to GoalDeliverDirtyMinerals above.
        GoalDeliverDirtyMinerals goalDeliverDirtyMinerals = (GoalDeliverDirtyMinerals) addGoal(1);
        goalDeliverDirtyMinerals.setTarget(number);
        return goalDeliverDirtyMinerals;
    }
}
