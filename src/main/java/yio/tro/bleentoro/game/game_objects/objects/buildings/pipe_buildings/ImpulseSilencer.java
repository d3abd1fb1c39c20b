/*
 * Throttles impulse visibility: with counter at zero an impulse stays visible and starts a 30-tick
 * countdown, impulses during the countdown are hidden, move counts down, and reset ends it.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;

public class ImpulseSilencer {

    public static final int VISIBLE_IMPULSE_DELAY = 30;
    int counter;


    public ImpulseSilencer() {
        reset();
    }


    void execute(LiquidImpulse impulse) {
        if (counter == 0) {
            counter = VISIBLE_IMPULSE_DELAY;
        } else {
            impulse.setVisible(false);
        }
    }


    void reset() {
        counter = 0;
    }


    void move() {
        if (counter > 0) {
            counter--;
        }
    }

}
