/*
 * Holds one direction's filter slot: the chosen mineral type (-1 when none), a screen position, a
 * circular hit radius and a selection factor whose value above zero marks the item as selected.
 */
package yio.tro.bleentoro.menu.elements.gameplay.filter_dialog;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class FdItem {

    public int direction;
    public int mineralType;
    double angle;
    public PointYio position;
    public FactorYio selectionFactor;
    double touchDistance;


    public FdItem() {
        direction = -1;
        resetMineralType();
        angle = 0;
        position = new PointYio();
        selectionFactor = new FactorYio();
        touchDistance = 0;
    }


    public void resetMineralType() {
        mineralType = -1;
    }


    boolean isTouched(PointYio pointYio) {
        return position.distanceTo(pointYio) < touchDistance;
    }


    public void setTouchDistance(double d) {
        touchDistance = d;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    /**
     * Sets the factor to 1 and then calls destroy on it, so isSelected is true right after a
     * press; move advances the factor each frame.
     */
    void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }


    void move() {
        selectionFactor.move();
    }

}
