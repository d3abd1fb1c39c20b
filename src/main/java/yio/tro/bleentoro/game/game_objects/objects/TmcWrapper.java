/*
 * Pairs a mineral with an optional output way point and a lock that is released by a countdown,
 * which ticks only through move(). Instances are reusable: reset() clears everything so the
 * wrapper can be filled again with set().
 */
package yio.tro.bleentoro.game.game_objects.objects;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class TmcWrapper implements ReusableYio {

    Mineral mineral;
    RepeatYio<TmcWrapper> countDownFree;
    WayPoint output;
    boolean locked;


    public TmcWrapper() {
        initRepeats();
    }


    private void initRepeats() {
        // The countdown starts at 0; when it finishes it calls onCountDownReachedZero(), which
        // unlocks the wrapper.
        countDownFree = new RepeatYio<TmcWrapper>(this, 0) {
            @Override
            public void performAction() {
                TmcWrapper.this.onCountDownReachedZero();
            }
        };
    }


    @Override
    public void reset() {
        mineral = null;
        output = null;
        locked = false;
        countDownFree.resetCountDown();
    }


    /**
     * Always clears the output. A positive countDown locks the wrapper until the countdown runs
     * out; zero or a negative value leaves it unlocked immediately.
     */
    public void set(Mineral mineral, int countDown) {
        this.mineral = mineral;
        output = null;
        if (countDown > 0) {
            locked = true;
            countDownFree.setCountDown(countDown);
        } else {
            locked = false;
        }
    }


    public void setOutput(WayPoint output) {
        this.output = output;
    }


    public Mineral getMineral() {
        return mineral;
    }


    public boolean isLocked() {
        return locked;
    }


    public WayPoint getOutput() {
        return output;
    }


    /**
     * The countdown advances only while the wrapper is locked.
     */
    public void move() {
        if (locked) {
            countDownFree.move();
        }
    }


    private void onCountDownReachedZero() {
        locked = false;
    }
}
