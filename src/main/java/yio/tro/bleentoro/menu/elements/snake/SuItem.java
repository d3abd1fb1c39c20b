/*
 * A pickup item kept in SnakeUiElement's sector grid by its position. Its drawn radius grows from
 * zero with the appear factor, or is set to full at once by forceAppearance.
 */
package yio.tro.bleentoro.menu.elements.snake;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class SuItem extends PosMapObjectYio implements ReusableYio {

    public PointYio position;
    FactorYio appearFactor;
    float radius;
    public float viewRadius;
    public int mineralType;
    public double viewAngle;
    private boolean moved;


    public SuItem() {
        position = new PointYio();
        appearFactor = new FactorYio();
    }


    @Override
    public void reset() {
        position.reset();
        appearFactor.reset();
        radius = 0;
        viewRadius = 0;
        mineralType = -1;
        viewAngle = 0;

        // Growth restarts from each reset, so every reused item grows in again.
        appearFactor.appear(3, 1);
    }


    @Override
    protected void updatePosMapPosition() {
        // The grid reads an item's place through posMapPosition, which is copied from position
        // here.
        posMapPosition.setBy(position);
    }


    void move() {
        // moved records whether the factor changed, and viewRadius is only recomputed when it did.
        moved = appearFactor.move();
        updateViewRadius();
    }


    public void forceAppearance() {
        // Jumps the factor to 1 and flags it as moved so that viewRadius equals radius at once,
        // for example 18 for a radius of 18.
        appearFactor.setValues(1, 0);
        moved = true;

        updateViewRadius();
    }


    private void updateViewRadius() {
        if (!moved) return;

        viewRadius = radius * appearFactor.get();
    }


    public void setPosition(double x, double y) {
        position.set(x, y);
    }

    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }


    public void setViewAngle(double viewAngle) {
        this.viewAngle = viewAngle;
    }
}
