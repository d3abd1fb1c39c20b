/*
 * Countdown ticket carrying a liquid type: reset loads countDown from delay, move lowers it to
 * zero and stops there, and isReady reports zero.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class PpLiquidWrapper implements ReusableYio {

    int delay;
    int countDown;
    int liquidType;

    public PpLiquidWrapper() {
        delay = 15;
    }


    @Override
    public void reset() {
        liquidType = -1;
        countDown = delay;
    }


    public void setLiquidType(int liquidType) {
        this.liquidType = liquidType;
    }


    void move() {
        if (countDown > 0) countDown--;
    }


    boolean isReady() {
        return countDown == 0;
    }


    /**
     * A new delay takes effect only at the next reset, since countDown is loaded only there.
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }
}
