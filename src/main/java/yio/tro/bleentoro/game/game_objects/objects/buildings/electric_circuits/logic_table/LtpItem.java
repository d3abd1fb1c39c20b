/*
 * Holds one row of a three-input table: three boolean inputs and an output, all cleared to false
 * on pool reset and printed as 0/1 digits, for example "[1 0 1: 1]".
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table;

import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class LtpItem implements ReusableYio {

    boolean[] input;
    boolean output;


    public LtpItem() {
        input = new boolean[3];
    }


    @Override
    public void reset() {
        for (int i = 0; i < input.length; i++) {
            input[i] = false;
        }
        output = false;
    }


    @Override
    public String toString() {
        return "[" + convert(input[0]) + " " + convert(input[1]) + " " + convert(input[2]) + ": " + convert(output) + "]";
    }


    private int convert(boolean b) {
        return b ? 1 : 0;
    }

}
