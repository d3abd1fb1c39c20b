/*
 * Represents one of the dialog's jump buttons: it stores its offset inside the shortcut pane,
 * follows the pane when the dialog moves, and tests touches against a square around its centre.
 * Selecting it starts a highlight animation that the dialog advances once the finger lifts.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_mineral;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class CmdShortcut {

    ChooseMineralDialog chooseMineralDialog;
    public PointYio delta;
    public PointYio position;
    public float radius, selectionRadius;
    public FactorYio selectionFactor;
    float touchRadius;


    public CmdShortcut(ChooseMineralDialog chooseMineralDialog) {
        this.chooseMineralDialog = chooseMineralDialog;
        this.position = new PointYio();
        delta = new PointYio();
        radius = 0;
        selectionRadius = 0;
        this.selectionFactor = new FactorYio();
        touchRadius = 0;
    }


    void moveSelection() {
        selectionFactor.move();
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    /**
     * The hit area is a square, not a circle: both axis distances must be within touchRadius,
     * which the dialog sets to half the slot width.
     */
    boolean isTouched(PointYio pointYio) {
        if (Math.abs(pointYio.x - position.x) > touchRadius) return false;
        if (Math.abs(pointYio.y - position.y) > touchRadius) return false;
        return true;
    }


    /**
     * Sets the highlight to full, then starts it fading; isSelected stays true until the factor
     * reaches zero.
     */
    void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3.0);
    }


    /**
     * The highlight ring is five times the dot radius; a radius of 4 gives a ring of 20.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        selectionRadius = 5 * this.radius;
    }


    public void setTouchRadius(float touchRadius) {
        this.touchRadius = touchRadius;
    }


    void updatePosition() {
        position.x = chooseMineralDialog.shortcutPane.x + delta.x;
        position.y = chooseMineralDialog.shortcutPane.y + delta.y;
    }
}
