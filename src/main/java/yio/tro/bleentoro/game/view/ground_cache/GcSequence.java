/*
 * Poolable pair of start and end indices, printed as "[start, end]" and set back to zero by reset.
 */
package yio.tro.bleentoro.game.view.ground_cache;

import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class GcSequence implements ReusableYio {

    int startIndex;
    int endIndex;


    @Override
    public String toString() {
        return "[" + startIndex + ", " + endIndex + "]";
    }


    @Override
    public void reset() {
        startIndex = 0;
        endIndex = 0;
    }
}
