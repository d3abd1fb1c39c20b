/*
 * A single circle in a table row: an input value, the output value, or the arrow between them. Its
 * position is its row's corner plus delta, so move must run after the row updates its own
 * position, as LtiRowItem.move does.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class LtirInternalItem implements ReusableYio{

    public boolean isArrow;
    public float radius;
    LtiRowItem rowItem;
    public PointYio position;
    /**
     * Boolean shown by an input or output circle; the row sets no value for the arrow item.
     */
    public boolean value;
    PointYio delta;

    public LtirInternalItem(LtiRowItem rowItem) {
        this.rowItem = rowItem;
        position = new PointYio();
        delta = new PointYio();
    }


    public void move() {
        position.x = rowItem.position.x + delta.x;
        position.y = rowItem.position.y + delta.y;
    }


    public void setRadius(float radius) {
        this.radius = radius;
    }


    public void setArrow(boolean arrow) {
        isArrow = arrow;
    }


    public void setValue(boolean value) {
        this.value = value;
    }


    @Override
    public void reset() {
        position.reset();
        delta.reset();
        radius = 0;
        isArrow = false;
        value = false;
    }
}
