/*
 * Base for round items shown inside an editor dialog. Each item keeps an absolute position, an
 * offset from its owner, three radii and two animation factors: one for appearing and one for a
 * touch highlight. Subclasses implement move to turn the offset into the position.
 */
package yio.tro.bleentoro.menu.elements.editor;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public abstract class AbstractDItem {

    public PointYio position;
    public PointYio delta;
    public int mineralType;
    public float radius;
    public float viewRadius;
    public float touchRadius;
    FactorYio appearFactor;
    public FactorYio selectionFactor;
    boolean canMoveSelection;


    public AbstractDItem() {
        position = new PointYio();
        delta = new PointYio();
        mineralType = -1;
        radius = 0;
        viewRadius = 0;
        touchRadius = 0;
        appearFactor = new FactorYio();

        canMoveSelection = false;
        selectionFactor = new FactorYio();
    }


    abstract void move();


    /**
     * Pins the factor at 1 so isSelected is true at once, then queues a fade. The fade only
     * advances where the owner's move calls selectionFactor.move.
     */
    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3);
    }


    /**
     * Tests a square, not a circle. With radius 10 the touch radius is 14, so a touch at offset
     * (13, 13) still counts.
     */
    public boolean isTouched(PointYio touchPoint) {
        if (Math.abs(touchPoint.x - position.x) > touchRadius) return false;
        if (Math.abs(touchPoint.y - position.y) > touchRadius) return false;
        return true;
    }


    void appear() {
        appearFactor.appear(3, 2);
    }


    void destroy() {
        appearFactor.destroy(1, 4);
    }


    public void setRadius(float radius) {
        this.radius = radius;
        // The touch area is 1.4 times the radius, so it reaches beyond the fully appeared circle.
        touchRadius = 1.4f * radius;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    void setDelta(float x, float y) {
        delta.set(x, y);
    }


    public void setCanMoveSelection(boolean canMoveSelection) {
        this.canMoveSelection = canMoveSelection;
    }
}
