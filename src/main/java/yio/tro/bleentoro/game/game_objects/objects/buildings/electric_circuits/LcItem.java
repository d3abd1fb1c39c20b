/*
 * Holds one pooled, delayed signal. start sets a state and a countdown, move counts down and stops
 * at zero, and isReady holds only at zero, so reset's -1 is never ready.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class LcItem implements ReusableYio {

    boolean state;
    int timer;


    @Override
    public void reset() {
        state = false;
        timer = -1;
    }


    void start(boolean state, int timer) {
        this.state = state;
        this.timer = timer;
    }


    void move() {
        if (timer > 0) {
            timer--;
        }
    }


    boolean isReady() {
        return timer == 0;
    }

}
