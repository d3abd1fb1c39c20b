/*
 * Shows one scenario goal as a row in the editor's task list. setGoal builds the row text from the
 * goal's name and argument string and measures it once with the panel's task font. Each move()
 * then recomputes the row rectangle from the panel's view position, the row's own delta and the
 * panel's hook offset, and places the name inside it. Selection is a highlight driven by
 * selectionFactor. A goal must be set before onGoalChanged runs, because that method reads it
 * directly.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_tasks;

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
     * Offset of this row from the panel's view origin, set through setDelta; updatePosition adds
     * it to the view position on every move.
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


    public void onGoalChanged() {
        name = goal.getName() + " " + goal.getArgumentString();
        onNameChanged();
    }


    public AbstractGoal getGoal() {
        return goal;
    }


    /**
     * The row is hidden when its top edge is below zero, or when its bottom edge is above the
     * panel's top minus topBezelHeight. For example, with a view at y=100, height 500 and a bezel
     * of 50, any row with y above 550 is hidden.
     */
    public boolean isVisible() {
        if (position.y + position.height < 0) return false;
        if (position.y > editTasksPanel.getViewPosition().y + editTasksPanel.getViewPosition().height - editTasksPanel.topBezelHeight) return false;
        return true;
    }


    void move() {
        updatePosition();
        updateNamePosition();
    }


    void moveSelection() {
        selectionFactor.move();
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    /**
     * Sets the factor to full value and then calls destroy on it; isSelected stays true while the
     * value is above zero, and moveSelection advances it.
     */
    void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 2);
    }


    boolean isTouched(PointYio touchPoint) {
        return position.isPointInside(touchPoint);
    }


    private void updateNamePosition() {
        // Centers the text horizontally: x is the row's center minus half the text width. For y,
        // with taskHeight 60 and text height 20, nameOffset is 20, so the name's y sits 20 below
        // the row's top.
        namePosition.x = position.x + position.width / 2 - textWidth / 2;
        namePosition.y = position.y + position.height - nameOffset;
    }


    private void updatePosition() {
        position.x = editTasksPanel.getViewPosition().x + delta.x;
        // Subtracting hook.y shifts every row by the same amount, which is how the whole list
        // scrolls.
        position.y = editTasksPanel.getViewPosition().y + delta.y - editTasksPanel.hook.y;
        position.width = editTasksPanel.getViewPosition().width;
        position.height = editTasksPanel.taskHeight;
    }


    void setDelta(double x, double y) {
        delta.set(x, y);
    }


    private void onNameChanged() {
        // Text metrics are cached here so that move only does arithmetic; they must be refreshed
        // whenever name changes.
        textWidth = GraphicsYio.getTextWidth(editTasksPanel.taskFont, name);
        nameOffset = (editTasksPanel.taskHeight - GraphicsYio.getTextHeight(editTasksPanel.taskFont, name)) / 2;
    }


    @Override
    public String toString() {
        return "[TaskView: " + name + "]";
    }
}
