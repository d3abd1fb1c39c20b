/*
 * Editor panel that lists the scenario's goals as rows under a titled top bar with an add button,
 * scrolled vertically by a scroll engine. On appear it syncs its rows with the scenario's goal
 * list. Rows are stacked one task height apart, and the scroll limit is recomputed whenever a row
 * is added or removed. Touches only set flags: tapping a row or the add button marks an action,
 * and checkToPerformAction later opens the goal's argument scene or the choose-goal scene with
 * this panel attached. Removing the selected row also removes its goal from the scenario.
 */
package yio.tro.bleentoro.menu.elements.editor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.AbstractEditGoalScene;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.scroll_engine.ScrollEngineYio;

public class EditTasksPanel extends InterfaceElement<EditTasksPanel> {

    public RectangleYio topBezel;
    public String titleString;
    float titleWidth;
    float titleHeight;
    public BitmapFont titleFont;
    public PointYio titlePosition;
    public float topBezelHeight;
    public EtButton addButton;
    public float bOffset;
    public float buttonRadius;
    public float buttonTouchOffset;
    boolean touched;
    EtTaskView selectedTaskView;
    ScrollEngineYio scrollEngineYio;
    public BitmapFont taskFont;
    /**
     * Vertical offset that follows the scroll; updateHook sets it to the negated slider start on
     * each frame.
     */
    PointYio hook;
    float taskHeight;
    public ArrayList<EtTaskView> taskViews;
    /**
     * Set by a tap on a row and consumed by checkToPerformAction, which opens that row's argument
     * scene.
     */
    boolean readyForAction;
    /**
     * Set by a tap on the add button and consumed in the same way to open the choose-goal scene.
     */
    boolean readyToCreateChooseGoalPanel;


    public EditTasksPanel(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        topBezel = new RectangleYio();
        touched = false;
        selectedTaskView = null;
        taskViews = new ArrayList<>();
        hook = new PointYio();
        readyForAction = false;
        readyToCreateChooseGoalPanel = false;

        initFonts();
        initMetrics();
        createButtons();
        initScrollEngine();
    }


    public void addTaskView(AbstractGoal goal) {
        EtTaskView taskView = new EtTaskView(this);
        taskView.setGoal(goal);
        double y;
        // The first row sits just below the top bar, and each later row goes one task height below
        // the last. With a panel height of 600, a bar of 60 and rows of 54, rows land at 486, 432,
        // 378 and so on.
        if (taskViews.size() == 0) {
            y = position.height - topBezelHeight - taskHeight;
        } else {
            EtTaskView lastTaskView = taskViews.get(taskViews.size() - 1);
            y = lastTaskView.delta.y - taskHeight;
        }
        taskView.setDelta(0, y);
        Yio.addToEndByIterator(taskViews, taskView);

        updateScrollEngineLimits();
    }


    private void createButtons() {
        addButton = new EtButton(this);
        addButton.setVisible(true);
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        // The slider spans the screen width. Limits are first set here before any rows exist and
        // are refreshed as rows change.
        scrollEngineYio.setFriction(0.05);
        scrollEngineYio.setSlider(0, GraphicsYio.width);
        updateScrollEngineLimits();
        scrollEngineYio.setSoftLimitOffset(0.05f * GraphicsYio.width);
    }


    private void updateScrollEngineLimits() {
        scrollEngineYio.setLimits(0, getScrollLimit());
    }


    private float getScrollLimit() {
        // Takes the lowest row's distance from the panel top and adds room for two bars and one
        // row. For rows at 486, 432 and 378 in a 600-high panel this gives 222 + 120 + 54 = 396.
        // With no rows only the padding remains.
        float limit = 0;

        for (EtTaskView taskView : taskViews) {
            float currentLimit = position.height - taskView.delta.y;
            if (currentLimit > limit) limit = currentLimit;
        }

        return limit + 2 * topBezelHeight + taskHeight;
    }


    @Override
    protected void onPositionChanged() {
        updateButtonMetrics();
    }


    @Override
    protected void onSizeChanged() {
        updateButtonMetrics();
    }


    private void updateButtonMetrics() {
        // Places the add button's centre one offset plus one radius in from the right edge,
        // halfway down the top bar.
        addButton.delta.set(position.width - bOffset - buttonRadius, position.height - topBezelHeight / 2);
    }


    private void initMetrics() {
        // Every size derives from the bar height. A screen height of 1000 gives a bar of 60, a
        // button radius of 20, a touch distance of 40 and a row height of 54.
        topBezelHeight = 0.06f * GraphicsYio.height;
        buttonRadius = topBezelHeight / 3;
        buttonTouchOffset = 2 * buttonRadius;
        bOffset = 0.02f * GraphicsYio.width;
        taskHeight = 0.9f * topBezelHeight;
    }


    private void initFonts() {
        titleString = LanguagesManager.getInstance().getString("tasks");
        titleFont = Fonts.titleFont;
        titleWidth = GraphicsYio.getTextWidth(titleFont, titleString);
        titleHeight = GraphicsYio.getTextHeight(titleFont, titleString);
        titlePosition = new PointYio();
        taskFont = Fonts.gameFont;
    }


    @Override
    protected EditTasksPanel getThis() {
        return this;
    }


    @Override
    public void move() {
        updateViewPosition();
        updateTopBezel();
        updateTitlePosition();
        // The engine moves before updateHook, so the hook gets this frame's slider value.
        scrollEngineYio.move();
        updateHook();
        moveButtons();
        moveTaskViews();
    }


    private void updateHook() {
        hook.y = -(float) scrollEngineYio.getSlider().a;
    }


    private void moveTaskViews() {
        for (EtTaskView taskView : taskViews) {
            taskView.move();

            // While the finger is down, no row's selection is advanced. The selected row's
            // selection is never advanced, so its highlight holds until the selection is reset.
            if (touched) continue;
            if (taskView == selectedTaskView) continue;
            taskView.moveSelection();
        }
    }


    private void moveButtons() {
        // The button follows the view only on frames where the element's factor moved. Its
        // selection is held while touched, like the rows.
        if (factorMoved) {
            addButton.updatePosition();
        }
        if (!touched) {
            addButton.moveSelection();
        }
    }


    private void updateTitlePosition() {
        if (factorMoved) {
            titlePosition.x = viewPosition.x + viewPosition.width / 2 - titleWidth / 2;
            titlePosition.y = viewPosition.y + viewPosition.height - topBezelHeight / 2 + titleHeight / 2;
        }
    }


    private void updateTopBezel() {
        if (factorMoved) {
            topBezel.x = viewPosition.x;
            topBezel.y = viewPosition.y + viewPosition.height - topBezelHeight;
            topBezel.width = viewPosition.width;
            topBezel.height = topBezelHeight;
        }
    }


    @Override
    public void onDestroy() {
        resetSelection();
    }


    @Override
    public void onAppear() {
        // Sync first, so the scroll limits match the current rows before the engine resets to the
        // bottom.
        syncWithScenario();
        scrollEngineYio.resetToBottom();
        resetSelection();
    }


    private void syncWithScenario() {
        Scenario scenario = Scenario.getInstance();

        // Walks backwards, so removing a row does not shift the indices still to be visited.
        for (int i = taskViews.size() - 1; i >= 0; i--) {
            EtTaskView taskView = taskViews.get(i);
            if (!scenario.containsGoal(taskView.goal)) {
                removeTaskView(taskView);
            }
        }

        // Goals that have no row are appended in scenario order.
        for (AbstractGoal goal : scenario.getGoals()) {
            if (!containsGoal(goal)) {
                addTaskView(goal);
            }
        }
    }


    private boolean containsGoal(AbstractGoal goal) {
        for (EtTaskView taskView : taskViews) {
            if (taskView.goal == goal) return true;
        }
        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        if (readyForAction) {
            readyForAction = false;
            // Relies on selectedTaskView, which onTaskViewPressed sets together with
            // readyForAction.
            AbstractEditGoalScene argumentScene = selectedTaskView.getGoal().getArgumentScene();
            argumentScene.setEditTasksPanel(this);
            argumentScene.create();
            return true;
        }
        if (readyToCreateChooseGoalPanel) {
            readyToCreateChooseGoalPanel = false;
            Scenes.editorChooseGoal.setEditTasksPanel(this);
            Scenes.editorChooseGoal.create();
            return true;
        }
        return false;
    }


    @Override
    public boolean touchDown() {
        if (!touched) {
            // Any touch below the panel's top edge is taken, with no horizontal check. A second
            // touch while one is active is refused.
            touched = currentTouch.y < position.y + position.height;

            if (touched) {
                // Soft correction stays off from touch down until touch up.
                scrollEngineYio.updateCanSoftCorrect(false);
                boolean selectButtons = checkToSelectButtons();

                if (!selectButtons) {
                    checkToSelectTaskViews();
                }
            }

            return touched;
        }
        return false;
    }


    private void checkToSelectTaskViews() {
        for (EtTaskView taskView : taskViews) {
            if (!taskView.isTouched(currentTouch)) continue;
            taskView.select();
            return;
        }
    }


    private boolean checkToSelectButtons() {
        if (addButton.isTouched(currentTouch)) {
            addButton.select();
            return true;
        }

        return false;
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            // Scroll speed is the finger's vertical movement since the last touch event.
            scrollEngineYio.setSpeed(currentTouch.y - lastTouch.y);
        }
        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            scrollEngineYio.updateCanSoftCorrect(true);
            if (isClicked()) onClick();
        }

        touched = false;
        // Always returns false, so touch up is never reported as consumed.
        return false;
    }


    private void onClick() {
        if (addButton.isTouched(currentTouch)) {
            onAddButtonPressed();
            return;
        }

        for (EtTaskView taskView : taskViews) {
            if (taskView.isTouched(currentTouch)) {
                onTaskViewPressed(taskView);
                return;
            }
        }

        // A tap that hits neither the add button nor a row clears the selection.
        resetSelection();
    }


    private void onTaskViewPressed(EtTaskView taskView) {
        // Stops any remaining scroll speed before the row is marked for its action.
        scrollEngineYio.setSpeed(0);
        selectedTaskView = taskView;
        readyForAction = true;
    }


    private void removeTaskView(EtTaskView taskView) {
        // Finds the view by identity and removes it. The same iterator then visits only the rows
        // after it.
        ListIterator<EtTaskView> iterator = taskViews.listIterator();
        while (iterator.hasNext()) {
            EtTaskView nextTaskView = iterator.next();
            if (nextTaskView == taskView) {
                iterator.remove();
                break;
            }
        }

        // views below the removed one move up by one row
        while (iterator.hasNext()) {
            EtTaskView nextTaskView = iterator.next();
            nextTaskView.delta.y += taskHeight;
        }

        updateScrollEngineLimits();
    }


    public void addChosenGoal(int indexToAdd) {
        Scenario scenario = Scenario.getInstance();
        // The factory creates the goal from the chosen index and returns it; its row is appended
        // at the end.
        AbstractGoal goal = scenario.goalFactory.addGoal(indexToAdd);
        addTaskView(goal);
    }


    private void onAddButtonPressed() {
        resetSelection();
        readyToCreateChooseGoalPanel = true;
    }


    public void onRemoveButtonPressed() {
        Scenario scenario = Scenario.getInstance();
        // Needs a selected row. The goal leaves the scenario first, then its row is removed and
        // the selection cleared.
        scenario.removeGoal(selectedTaskView.goal);

        removeTaskView(selectedTaskView);
        resetSelection();
    }


    public void resetSelection() {
        selectedTaskView = null;
    }


    public EtTaskView getSelectedTaskView() {
        return selectedTaskView;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderEditTasksPanel;
    }
}
