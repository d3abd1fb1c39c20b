/*
 * Round button of the tasks panel, placed at the panel's view position plus its delta and given a
 * selection flash on press; the panel calls updatePosition and moveSelection from its own move().
 */
package yio.tro.bleentoro.menu.elements.editor.edit_tasks;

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
     * Circular hit test with radius buttonTouchOffset, twice the button radius: with radius 20,
     * touches within 40 units count.
     */
    boolean isTouched(PointYio touchPoint) {
        return position.distanceTo(touchPoint) < editTasksPanel.buttonTouchOffset;
    }


    void select() {
        // Sets the selection factor and starts its destroy motion; isSelected holds while the
        // value stays above zero.
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }
}
