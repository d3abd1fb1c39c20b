/*
 * Carries one mineral through an underground lane as a factor that rises from 0 to 1. The lane
 * moves it each tick and releases the mineral once isAtTheEnd holds, and pooling reuses it after
 * reset.
 */
package yio.tro.bleentoro.game.game_objects.objects.conveers;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class UbMineralWrapper implements ReusableYio {

    FactorYio factorYio;
    Mineral mineral;
    private double speed;


    public UbMineralWrapper() {
        factorYio = new FactorYio();
    }


    @Override
    public void reset() {
        mineral = null;
        factorYio.reset();
    }


    public void move() {
        factorYio.move();
    }


    public void set(Mineral mineral, int internalLength) {
        this.mineral = mineral;
        factorYio.setValues(0, 0);
        speed = 0.8d;
        // Speed shrinks with tunnel length: internalLength 2 gives 0.8 / 5 = 0.16.
        speed /= internalLength * 2 + 1;
        factorYio.appear(0, speed);
    }


    boolean isAtTheEnd() {
        // This is an exact comparison, so the mineral is released only once the factor reaches 1
        // precisely.
        return factorYio.get() == 1;
    }
}
