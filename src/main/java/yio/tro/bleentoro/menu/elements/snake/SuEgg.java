/*
 * A tail part that was cut off and is shown as an egg. It slides toward a target point, and once
 * its death factor reaches 1, SnakeUiElement hatches it into an item at its current view position.
 * It is pooled, and reset prepares each reuse.
 */
package yio.tro.bleentoro.menu.elements.snake;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class SuEgg implements ReusableYio {
    public PointYio viewPosition;
    public FactorYio deathFactor;
    public float radius;
    public int mineralType;
    PointYio targetPosition;
    public double mineralAngle;


    public SuEgg() {
        targetPosition = new PointYio();
        viewPosition = new PointYio();
        deathFactor = new FactorYio();
        radius = 0;
    }


    @Override
    public void reset() {
        targetPosition.reset();
        viewPosition.reset();
        deathFactor.reset();
        radius = 0;
        mineralType = -1;
        // A fresh random mineralAngle is set on each reuse and later becomes the hatched item's
        // viewAngle.
        mineralAngle = Yio.getRandomAngle();

        // The death timer starts at reset, so it runs from the moment the egg leaves the pool;
        // isReadyToDie only holds once the factor equals exactly 1.
        deathFactor.appear(1, 0.5);
    }


    /**
     * Clamps the target so that a circle of this radius stays inside the rectangle, which means
     * radius must be set first. For example, x = 5 with radius 20 and left edge 0 becomes x = 20.
     */
    void limitTargetPositionByBounds(RectangleYio viewPosition) {
        if (targetPosition.x - radius < viewPosition.x) targetPosition.x = viewPosition.x + radius;
        if (targetPosition.x + radius > viewPosition.x + viewPosition.width) targetPosition.x = viewPosition.x + viewPosition.width - radius;
        if (targetPosition.y - radius < viewPosition.y) targetPosition.y = viewPosition.y + radius;
        if (targetPosition.y + radius > viewPosition.y + viewPosition.height) targetPosition.y = viewPosition.y + viewPosition.height - radius;
    }


    void move() {
        updateViewPosition();
        deathFactor.move();
    }


    boolean isReadyToDie() {
        return deathFactor.get() == 1;
    }


    private void updateViewPosition() {
        // Covers 15% of the remaining gap on each call, so a gap of 100 becomes 85 and then 72.25,
        // closing in without overshooting.
        viewPosition.x += 0.15 * (targetPosition.x - viewPosition.x);
        viewPosition.y += 0.15 * (targetPosition.y - viewPosition.y);
    }

    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
