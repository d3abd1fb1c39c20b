/*
 * Base state for a round item in the recipe editor: a position that subclasses recompute each
 * frame from a delta, a mineral type that starts at -1, three radii, and factors for appearing and
 * selection. Subclasses implement move(), which must keep position and viewRadius current, because
 * the touch test here reads position and touchRadius.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_recipe;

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
        selectionFactor = new FactorYio();
    }


    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3);
    }


    /**
     * Tests a square, not a circle: each axis may differ by up to touchRadius. With radius 10,
     * touchRadius is 14, so a touch 13 units right and 13 units up still counts.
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
        touchRadius = 1.4f * radius;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    void setDelta(float dx, float dy) {
        delta.set(dx, dy);
    }


    public void setCanMoveSelection(boolean canMoveSelection) {
        this.canMoveSelection = canMoveSelection;
    }


    abstract void move();
}
