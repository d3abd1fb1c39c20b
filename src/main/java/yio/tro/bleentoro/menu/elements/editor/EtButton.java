/*
 * Round button of the tasks panel. Its position is the panel's view position plus an offset, it
 * counts as touched within twice the button radius, and its selection factor gives a highlight
 * after a tap.
 */
package yio.tro.bleentoro.menu.elements.editor;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class EtButton {

    EditTasksPanel editTasksPanel;
    public PointYio position;
    public PointYio delta;
    public FactorYio selectionFactor;
    boolean visible;


    public EtButton(EditTasksPanel editTasksPanel) {
        this.editTasksPanel = editTasksPanel;

        position = new PointYio();
        delta = new PointYio();
        selectionFactor = new FactorYio();
        visible = false;
    }


    void updatePosition() {
        position.x = editTasksPanel.getViewPosition().x + delta.x;
        position.y = editTasksPanel.getViewPosition().y + delta.y;
    }


    void moveSelection() {
        selectionFactor.move();
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    public boolean isVisible() {
        return visible;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    /**
     * A circle test: a touch counts when it is closer to the centre than the panel's touch offset,
     * which is 40 for a radius of 20.
     */
    boolean isTouched(PointYio touchPoint) {
        return position.distanceTo(touchPoint) < editTasksPanel.buttonTouchOffset;
    }


    void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }
}
