/*
 * Numeric codes for the eleven goal kinds, 1 through 11, and the list of them that the editor task
 * panel offers.
 */
package yio.tro.bleentoro.game.scenario.goals;

public class GoalType {

    public static final int DELIVER_MINERALS = 1;
    public static final int DELIVER_SPECIFIC_MINERAL = 2;
    public static final int KEEP_WITHIN_TIME = 3;
    public static final int UTILIZE_MINERALS = 4;
    public static final int DO_NOT_POLLUTE = 5;
    public static final int ENSURE_DENSITY = 6;
    public static final int DO_NOT_EXCEED_POWER_LIMIT = 7;
    public static final int DO_NOT_EXCEED_ENERGY_LIMIT = 8;
    public static final int EVAPORATE_WATER = 9;
    public static final int DELIVER_CLEAN_MINERAL = 10;
    public static final int LOGIC_TABLE = 11;


    /**
     * Builds a new array of all eleven codes in ascending order on each call, so changing the
     * returned array does not affect later calls.
     */
    public static int[] getGoalTypesForEditorTaskPanel() {
        return new int[]{
                DELIVER_MINERALS,
                DELIVER_SPECIFIC_MINERAL,
                KEEP_WITHIN_TIME,
                UTILIZE_MINERALS,
                DO_NOT_POLLUTE,
                ENSURE_DENSITY,
                DO_NOT_EXCEED_POWER_LIMIT,
                DO_NOT_EXCEED_ENERGY_LIMIT,
                EVAPORATE_WATER,
                DELIVER_CLEAN_MINERAL,
                LOGIC_TABLE
        };
    }

}
