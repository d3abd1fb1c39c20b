/*
 * Mutable event record: type holds one of the constants below and is -1 until set, and params
 * carries up to three integer arguments.
 */
package yio.tro.bleentoro.game.scenario;

public class GameEvent {

    public static final int DELIVERED_DIRTY_MINERAL = 0;
    public static final int CONSUMED_MINERAL = 1;
    public static final int UTILIZED_MINERAL = 2;
    public static final int LIQUID_SPLASHED = 3;
    public static final int DENSITY_CALCULATED = 4;
    public static final int EXCEEDED_POWER_LIMIT = 5;
    public static final int EXCEEDED_ENERGY_LIMIT = 6;
    public static final int LIQUID_EVAPORATED = 7;
    public static final int MINERAL_DELIVERED_CLEAN = 8;
    public static final int LIQUID_RECYCLED = 9;
    public static final int LOGIC_TABLE_COMPLETED = 10;

    public int type;
    public int[] params;


    public GameEvent(){
        type = -1;
        params = new int[9];
    }


    /**
     * Each overload writes its own index and delegates the lower ones. So setParams(5, 6) sets
     * params[0]=5 and params[1]=6 and leaves params[2] and the rest unchanged.
     */
    public void setParams(int n0, int n1, int n2) {
        setParams(n0, n1);
        params[2] = n2;
    }


    public void setParams(int n0, int n1) {
        setParams(n0);
        params[1] = n1;
    }


    public void setParams(int n0) {
        params[0] = n0;
    }


    public void setType(int type) {
        this.type = type;
    }
}
