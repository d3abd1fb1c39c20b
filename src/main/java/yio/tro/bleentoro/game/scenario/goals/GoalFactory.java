/*
 * Builds goal objects from GoalType constants for one scenario and can register them with it.
 * createGoal only instantiates. addGoal also stamps goalType onto the goal and hands it to
 * Scenario.addGoal, so registered goals save their real type. addGoalDeliverMinerals is a shortcut
 * that adds a dirty-mineral goal and sets its target in one call.
 */
package yio.tro.bleentoro.game.scenario.goals;

import yio.tro.bleentoro.game.scenario.Scenario;

public class GoalFactory {

    Scenario scenario;


    public GoalFactory(Scenario scenario) {
        this.scenario = scenario;
    }


    public AbstractGoal createGoal(int goalType){
        switch (goalType) {
            // Unknown types print a message and yield null; addGoal then returns null without
            // registering anything.
            default:
                System.out.println("Invalid goal type in GoalFactory.getGoal()");
                return null;
            case GoalType.DELIVER_MINERALS:
                return new GoalDeliverDirtyMinerals(scenario);
            case GoalType.DELIVER_SPECIFIC_MINERAL:
                return new GoalDeliverSpecificMineral(scenario);
            case GoalType.KEEP_WITHIN_TIME:
                return new GoalKeepWithinTime(scenario);
            case GoalType.UTILIZE_MINERALS:
                return new GoalUtilizeMinerals(scenario);
            case GoalType.DO_NOT_POLLUTE:
                return new GoalDoNotPollute(scenario);
            case GoalType.ENSURE_DENSITY:
                return new GoalEnsureDensity(scenario);
            case GoalType.DO_NOT_EXCEED_POWER_LIMIT:
                return new GoalDoNotExceedPowerLimit(scenario);
            case GoalType.DO_NOT_EXCEED_ENERGY_LIMIT:
                return new GoalDoNotExceedEnergyLimit(scenario);
            case GoalType.EVAPORATE_WATER:
                return new GoalEvaporateWater(scenario);
            case GoalType.DELIVER_CLEAN_MINERAL:
                return new GoalDeliverCleanSpecificMineral(scenario);
            case GoalType.LOGIC_TABLE:
                return new GoalLogicTable(scenario);
        }
    }


    public AbstractGoal addGoal(int goalType){
        AbstractGoal abstractGoal = createGoal(goalType);

        if (abstractGoal == null) return null;

        // Goals leave createGoal with goalType -1. It is set here, before registering, so saveTo
        // writes the type that loading needs.
        abstractGoal.goalType = goalType;
        scenario.addGoal(abstractGoal);

        return abstractGoal;
    }


    public GoalDeliverDirtyMinerals addGoalDeliverMinerals(int number){
        GoalDeliverDirtyMinerals goalDeliverDirtyMinerals = (GoalDeliverDirtyMinerals) addGoal(GoalType.DELIVER_MINERALS);
        // The cast relies on DELIVER_MINERALS mapping to GoalDeliverDirtyMinerals in createGoal.
        goalDeliverDirtyMinerals.setTarget(number);
        return goalDeliverDirtyMinerals;
    }
}
