/*
 * Pooled point of the snake's trail, holding its position and the length of the segment to the
 * following point.
 */
package yio.tro.bleentoro.menu.elements.snake;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class SuTracePoint implements ReusableYio{

    public PointYio pos;
    double distanceToNext;


    public SuTracePoint() {
        pos = new PointYio();
    }


    @Override
    public void reset() {
        pos.reset();
        distanceToNext = 0;
    }
}
