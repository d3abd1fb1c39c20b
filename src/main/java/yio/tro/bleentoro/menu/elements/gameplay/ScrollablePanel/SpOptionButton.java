/*
 * Small round button tied to a fixed offset from the panel's top-right corner. The panel refreshes
 * its position while the panel's factor moves, advances its selection factor each frame, and
 * passes its action id to the behavior when it is tapped.
 */
package yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class SpOptionButton {

    public static final int ACTION_PRIMARY = 0;
    public static final int ACTION_SECONDARY = 1;
    ScrollablePanel scrollablePanel;
    public PointYio position;
    public PointYio delta;
    public FactorYio selectionFactor;
    public float radius;
    public int action;


    public SpOptionButton(ScrollablePanel scrollablePanel) {
        this.scrollablePanel = scrollablePanel;

        position = new PointYio();
        delta = new PointYio();
        selectionFactor = new FactorYio();
        radius = 0.015f * GraphicsYio.width;
        action = ACTION_PRIMARY;
    }


    void move() {
        selectionFactor.move();
    }


    void updatePosition() {
        position.x = scrollablePanel.getViewPosition().x + delta.x;
        position.y = scrollablePanel.getViewPosition().y + delta.y;
    }


    void setDelta(double x, double y) {
        delta.set(x, y);
    }


    boolean isTouched(PointYio touchPoint) {
        // The hit area extends two title offsets past the radius: with a 1000-wide screen and
        // default metrics, 15 + 60 = 75.
        return touchPoint.distanceTo(position) < radius + 2 * scrollablePanel.titleOffset;
    }


    void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(3, 2.5);
    }


    public void setAction(int action) {
        this.action = action;
    }
}
