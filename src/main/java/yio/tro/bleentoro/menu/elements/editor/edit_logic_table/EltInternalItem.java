/*
 * One circle, or the arrow, inside a row item. It sits at an offset from its row's rectangle and
 * carries a value, an output flag and a selection factor that flashes on tap. The row sets the
 * offset, radius and flags, and `move` recomputes the position from the row and advances the
 * factor.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_logic_table;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class EltInternalItem implements ReusableYio {

    EltRowItem rowItem;
    PointYio delta;
    public PointYio position;
    public float radius;
    public boolean isArrow, value, isOutput;
    public FactorYio selectionFactor;


    public EltInternalItem(EltRowItem rowItem) {
        this.rowItem = rowItem;
        position = new PointYio();
        delta = new PointYio();
        selectionFactor = new FactorYio();
    }


    public void move() {
        updatePosition();
        moveSelectionFactor();
    }


    /**
     * The arrow never takes touches. The hit area is twice the radius, so a tap up to 2*radius
     * from the center counts.
     */
    public boolean isTouched(PointYio touchPoint) {
        if (isArrow) return false;
        return touchPoint.distanceTo(position) < 2 * radius;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    /**
     * Starts the factor at 1 and calls `destroy` on it; `isSelected` stays true while the factor
     * is above 0.
     */
    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
    }


    private void moveSelectionFactor() {
        selectionFactor.move();
    }


    private void updatePosition() {
        position.x = rowItem.position.x + delta.x;
        position.y = rowItem.position.y + delta.y;
    }


    public void setRadius(float radius) {
        this.radius = radius;
    }


    public void setArrow(boolean isArrow) {
        this.isArrow = isArrow;
    }


    public void setValue(boolean value) {
        this.value = value;
    }


    public void setOutput(boolean output) {
        isOutput = output;
    }


    @Override
    public void reset() {
        position.reset();
        delta.reset();
        radius = 0;
        isArrow = false;
        value = false;
        isOutput = false;
    }
}
