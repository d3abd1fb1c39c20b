/*
 * Keeps one row of the goal editor's task list: it holds a goal, turns it into a text label and
 * lays that label out inside a rectangle that follows the panel's scroll. setGoal and
 * onGoalChanged rebuild the text and measure it with the panel's font, then move recomputes the
 * rectangle from the panel's view position, the row's own delta and the panel hook, before
 * centering the label in it. A separate selection factor drives the highlight, and isVisible lets
 * callers skip rows scrolled out of the panel.
 */
package yio.tro.bleentoro.menu.elements.editor;

import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class EtTaskView {

    EditTasksPanel editTasksPanel;
    public String name;
    public PointYio namePosition;
    public RectangleYio position;
    /**
     * Offset of this row from the panel's view origin, set by setDelta and applied on every move.
     */
    public PointYio delta;
    float textWidth, nameOffset;
    AbstractGoal goal;
    public FactorYio selectionFactor;

    public EtTaskView(EditTasksPanel editTasksPanel) {
        this.editTasksPanel = editTasksPanel;
        name = null;
        namePosition = new PointYio();
        position = new RectangleYio();
        delta = new PointYio();
        textWidth = 0;
        nameOffset = 0;
        goal = null;
        selectionFactor = new FactorYio();
    }


    public void setGoal(AbstractGoal goal) {
        this.goal = goal;
        onGoalChanged();
    }


    public void onGoalChanged(){
        // Reads goal, so setGoal must have run first; calling this again after the goal's argument
        // changes refreshes both the label and its measured size.
        name = goal.getName() + " " + goal.getArgumentString();
        onNameChanged();
    }


    public AbstractGoal getGoal() {
        return goal;
    }


    public boolean isVisible() {
        // Hidden when the row's top edge is still below y = 0.
        if (position.y + position.height < 0) return false;
        // Also hidden once its bottom edge rises past the panel top minus the top bezel, so rows
        // under the bezel are skipped.
        if (position.y > editTasksPanel.getViewPosition().y + editTasksPanel.getViewPosition().height - editTasksPanel.topBezelHeight) return false;
        return true;
    }


    void move() {
        // Position must be updated first because the name position is computed from it.
        updatePosition();
        updateNamePosition();
    }


    void moveSelection() {
        selectionFactor.move();
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    void select() {
        // Puts the factor at full value and then starts its destroy motion; isSelected reports
        // true only while get() stays above zero.
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }


    boolean isTouched(PointYio touchPoint) {
        return position.isPointInside(touchPoint);
    }


    private void updateNamePosition() {
        // Centers the label horizontally: a 300-wide row with 120-wide text puts it at x + 90.
        namePosition.x = position.x + position.width / 2 - textWidth / 2;
        namePosition.y = position.y + position.height - nameOffset;
    }


    private void updatePosition() {
        position.x = editTasksPanel.getViewPosition().x + delta.x;
        // Subtracting the hook's y shifts every row together as the panel scrolls.
        position.y = editTasksPanel.getViewPosition().y + delta.y - editTasksPanel.hook.y;
        position.width = editTasksPanel.getViewPosition().width;
        position.height = editTasksPanel.taskHeight;
    }


    void setDelta(double x, double y) {
        delta.set(x, y);
    }


    private void onNameChanged() {
        textWidth = GraphicsYio.getTextWidth(editTasksPanel.taskFont, name);
        // Half of the spare vertical space: with taskHeight 100 and text height 20 the offset is
        // 40, so the label sits 40 below the row's top.
        nameOffset = (editTasksPanel.taskHeight - GraphicsYio.getTextHeight(editTasksPanel.taskFont, name)) / 2;
    }


    @Override
    public String toString() {
        return "[TaskView: " + name + "]";
    }

}
