/*
 * A pooled, non-interactive menu element that shows one goal's name and status icon and then
 * removes itself. Each frame move() copies the parent block's view rectangle and shifts it down by
 * the appear factor times its height. A chain of blocks therefore stacks one below another. The
 * name and icon are then placed at fixed deltas from that rectangle. A kill factor started in
 * onAppear acts as a timer: once it reaches 1 the block destroys itself, and reset() returns the
 * fields to empty values for reuse from the pool.
 */
package yio.tro.bleentoro.menu.elements.gameplay.completion_notifier;

import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class GoalStatusBlock extends InterfaceElement<GoalStatusBlock> implements ReusableYio {

    /**
     * Block whose view rectangle this one follows; it is null after reset, so setParent must be
     * called before the first move().
     */
    GoalStatusBlock parent;
    public String goalName;
    FactorYio killFactor;
    PointYio nameDelta;
    public PointYio namePosition;
    public double iconSize;
    PointYio iconDelta;
    public PointYio iconPosition;
    FactorYio iconSizeFactor;
    AbstractGoal goal;
    /**
     * Snapshot taken in setGoal; later changes to the goal's state are not picked up.
     */
    public boolean isGoalCompleted;


    public GoalStatusBlock(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        killFactor = new FactorYio();
        iconSizeFactor = new FactorYio();
        nameDelta = new PointYio();
        iconDelta = new PointYio();
        namePosition = new PointYio();
        iconPosition = new PointYio();
    }


    @Override
    public void reset() {
        parent = null;
        goalName = null;
        killFactor.reset();
        iconSizeFactor.reset();
        nameDelta.reset();
        iconDelta.reset();
        namePosition.reset();
        iconPosition.reset();
        iconSize = 0;
        isGoalCompleted = false;
    }


    public void setIconSize(double iconSize) {
        this.iconSize = iconSize;
    }


    @Override
    public boolean isVisible() {
        // Stays visible while appearing, and while disappearing until the factor drops to 0.1 or
        // below.
        return getFactor().isInAppearState() || getFactor().get() > 0.1;
    }


    public void setGoal(AbstractGoal goal) {
        this.goal = goal;
        goalName = goal.getName();
        isGoalCompleted = goal.isCompleted();
    }


    public void setParent(GoalStatusBlock parent) {
        this.parent = parent;
    }


    @Override
    protected GoalStatusBlock getThis() {
        return this;
    }


    @Override
    public void move() {
        // The view position goes first because the name and icon positions are derived from it in
        // the same frame.
        updateViewPosition();
        updateNamePosition();
        updateIconPosition();
        iconSizeFactor.move();
        moveKillFactor();
    }


    private void updateIconPosition() {
        iconPosition.x = viewPosition.x + iconDelta.x;
        iconPosition.y = viewPosition.y + iconDelta.y;
    }


    public FactorYio getIconSizeFactor() {
        return iconSizeFactor;
    }


    public void setNameDelta(double x, double y) {
        nameDelta.set(x, y);
    }


    public void setIconDelta(double x, double y) {
        iconDelta.set(x, y);
    }


    private void updateNamePosition() {
        namePosition.x = viewPosition.x + nameDelta.x;
        namePosition.y = viewPosition.y + nameDelta.y;
    }


    private void moveKillFactor() {
        // The value is checked only on frames where the factor moved; reaching 1 ends the block's
        // life.
        if (!killFactor.move()) return;
        if (killFactor.get() == 1) {
            destroy();
        }
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        return false;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public boolean touchUp() {
        return false;
    }


    @Override
    protected void updateViewPosition() {
        factor = appearFactor.get();
        // Copying the parent's rectangle every frame makes the block follow its parent as that one
        // slides. The notifier moves blocks in list order, so a parent is updated before its
        // child. Example: with height h, factor 1 puts the block h below its parent and factor 0.5
        // puts it h/2 below.
        viewPosition.setBy(parent.viewPosition);
        if (factor > 0) {
            viewPosition.y -= factor * viewPosition.height;
        }
    }


    @Override
    public void onAppear() {
        // Both factors restart from zero on each appearance, so a reused block gets a fresh
        // lifetime timer and icon growth.
        killFactor.setValues(0, 0);
        killFactor.appear(1, 0.1);

        iconSizeFactor.setValues(0, 0);
        iconSizeFactor.appear(6, 0.5);
    }


    public AbstractGoal getGoal() {
        return goal;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderGoalStatusBlock;
    }

}
