/*
 * Scrollable editor panel that lists the scenario's goals as task views under a titled top bezel
 * with an add button. Task views stack downward from under the bezel in fixed taskHeight steps,
 * and the scroll engine's limits are recomputed whenever a view is added or removed. Touch
 * handlers only select items and set flags; checkToPerformAction later opens the goal argument
 * scene for a pressed task or the choose-goal scene for the add button. onAppear rebuilds the list
 * from the current Scenario.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_tasks;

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
    public float topBezelHeight;
    public float buttonRadius;
    public float bOffset;
    public PointYio titlePosition;
    public String titleString;
    public BitmapFont titleFont;
    public ArrayList<EtTaskView> taskViews;
    public EtButton addButton;
    public BitmapFont taskFont;
    ScrollEngineYio scrollEngineYio;
    /**
     * Holds the negated a value of the scroll engine's slider, refreshed in each move().
     */
    PointYio hook;
    EtTaskView selectedTaskView;
    boolean touched;
    /**
     * Set by a task view press and consumed by checkToPerformAction, which opens that task's goal
     * scene.
     */
    boolean readyForAction;
    float titleWidth, titleHeight;
    float taskHeight;
    /**
     * Set by an add button press and consumed by checkToPerformAction, which opens the choose-goal
     * scene.
     */
    boolean readyToCreateChooseGoalPanel;
    public float buttonTouchOffset;


    public EditTasksPanel(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        topBezel = new RectangleYio();
        titleString = LanguagesManager.getInstance().getString("tasks");
        titleFont = Fonts.titleFont;
        titleWidth = GraphicsYio.getTextWidth(titleFont, titleString);
        titleHeight = GraphicsYio.getTextHeight(titleFont, titleString);
        titlePosition = new PointYio();
        touched = false;
        selectedTaskView = null;
        taskFont = Fonts.gameFont;
        taskViews = new ArrayList<>();
        hook = new PointYio();
        readyForAction = false;
        readyToCreateChooseGoalPanel = false;

        initMetrics();
        createButtons();
        initScrollEngine();
    }


    public void addTaskView(AbstractGoal abstractGoal) {
        EtTaskView taskView = new EtTaskView(this);
        taskView.setGoal(abstractGoal);

        float y, dh;
        // The first view goes one taskHeight below the bezel, later ones one taskHeight below the
        // last view. With panel height 800 and screen height 1000, the bezel is 60 and taskHeight
        // is 54, so views sit at y = 686, 632, 578. Positions use position.height as it is when
        // the view is added.
        if (taskViews.size() == 0) {
            y = position.height - topBezelHeight;
            dh = taskHeight;
        } else {
            y = taskViews.get(taskViews.size() - 1).delta.y;
            dh = taskHeight;
        }
        taskView.setDelta(0, y - dh);
        Yio.addToEndByIterator(taskViews, taskView);

        updateScrollEngineLimits();
    }


    private void createButtons() {
        addButton = new EtButton(this);
        addButton.setVisible(true);
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setFriction(0.05);
        scrollEngineYio.setSlider(0, GraphicsYio.width);
        updateScrollEngineLimits();
        scrollEngineYio.setSoftLimitOffset(0.05f * GraphicsYio.width);
    }


    private void updateScrollEngineLimits() {
        scrollEngineYio.setLimits(0, getScrollLimit());
    }


    private float getScrollLimit() {
        float dst = 0;
        for (EtTaskView taskView : taskViews) {
            float y = position.height - taskView.delta.y;
            if (y > dst) {
                dst = y;
            }
        }
        // Largest distance from the panel top to any view's delta, plus two bezel heights and one
        // task height. With views at 686 and 632 in an 800 high panel: 168 + 120 + 54 = 342. With
        // no views the limit is 174.
        return dst + topBezelHeight * 2 + taskHeight;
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
        // Puts the button center bOffset plus one radius in from the right edge and halfway down
        // the bezel, as an offset from the view position.
        addButton.delta.set(position.width - bOffset - buttonRadius, position.height - topBezelHeight / 2);
    }


    private void initMetrics() {
        // All sizes come from the screen size: with height 1000 the bezel is 60, button radius 20,
        // touch radius 40 and task height 54.
        topBezelHeight = 0.06f * GraphicsYio.height;
        buttonRadius = topBezelHeight / 3;
        buttonTouchOffset = 2 * buttonRadius;
        bOffset = 0.02f * GraphicsYio.width;
        taskHeight = 0.9f * topBezelHeight;
    }


    @Override
    public void move() {
        // The view position is updated first because the bezel, title and button positions are
        // derived from it; the hook is set only after the scroll engine has moved in this frame.
        updateViewPosition();
        updateTopBezel();
        updateTitlePosition();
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

            // During a press, and for the selected view at all times, the selection factor is left
            // unchanged.
            if (!touched && taskView != selectedTaskView) taskView.moveSelection();
        }
    }


    private void moveButtons() {
        if (factorMoved) {
            addButton.updatePosition();
        }

        if (!touched) {
            addButton.moveSelection();
        }
    }


    private void updateTitlePosition() {
        // Recomputed only in frames where the inherited factorMoved flag is set; centers the title
        // horizontally and places it around the bezel's middle line using its measured height.
        if (!factorMoved) return;

        titlePosition.x = viewPosition.x + viewPosition.width / 2 - titleWidth / 2;
        titlePosition.y = viewPosition.y + viewPosition.height - topBezelHeight / 2 + titleHeight / 2;
    }


    private void updateTopBezel() {
        if (!factorMoved) return;

        topBezel.x = viewPosition.x;
        topBezel.y = viewPosition.y + viewPosition.height - topBezelHeight;
        topBezel.width = viewPosition.width;
        topBezel.height = topBezelHeight;
    }


    @Override
    public void onDestroy() {
        resetSelection();
    }


    @Override
    public void onAppear() {
        syncWithScenario();
        // Syncs before resetting the scroll, so the limits already match the rebuilt list.
        scrollEngineYio.resetToBottom();
        resetSelection();
    }


    private void syncWithScenario() {
        Scenario scenario = Scenario.getInstance();

        // Walks backwards so removals don't shift views still to be checked; then adds views for
        // goals not yet shown, in scenario order.
        for (int i = taskViews.size() - 1; i > -1; i--) {
            EtTaskView taskView = taskViews.get(i);

            if (!scenario.containsGoal(taskView.goal))
                removeTaskView(taskView);
        }

        for (AbstractGoal abstractGoal : scenario.getGoals()) {
            if (containsGoal(abstractGoal)) continue;

            addTaskView(abstractGoal);
        }
    }


    private boolean containsGoal(AbstractGoal abstractGoal) {
        for (EtTaskView taskView : taskViews) {
            if (taskView.goal == abstractGoal) return true;
        }

        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        // At most one action per call, and a pending task press wins over a pending add button
        // press. Each flag is cleared before its scene is created.
        if (readyForAction) {
            readyForAction = false;
            AbstractEditGoalScene abstractEditGoalScene = selectedTaskView.getGoal().getArgumentScene();
            abstractEditGoalScene.setEditTasksPanel(this);
            abstractEditGoalScene.create();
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
        // A second press while one is active is ignored.
        if (touched) return false;
        // Any touch below the panel's top edge counts; there is no lower or side bound.
        touched = currentTouch.y < position.y + position.height;
        if (touched) {
            scrollEngineYio.onTouchDown();
            // The add button takes priority; task views are tested only when it is missed.
            if (!checkToSelectButtons()) {
                checkToSelectTaskViews();
            }
        }
        return touched;
    }


    private void checkToSelectTaskViews() {
        for (EtTaskView taskView : taskViews) {
            if (taskView.isTouched(currentTouch)) {
                taskView.select();
                return;
            }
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
            // Scroll speed is the vertical distance moved since the previous touch event.
            scrollEngineYio.setSpeed(currentTouch.y - lastTouch.y);
        }
        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            scrollEngineYio.onTouchUp();
            if (isClicked()) {
                onClick();
            }
        }
        touched = false;
        // Returns false even after a press was handled.
        return false;
    }


    /**
     * Priority: the add button, then the first touched task view; a click on neither clears the
     * selection.
     */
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

        resetSelection();
    }


    private void onTaskViewPressed(EtTaskView taskView) {
        // Stops any scroll momentum before the task becomes the selected one.
        scrollEngineYio.setSpeed(0);
        selectedTaskView = taskView;
        readyForAction = true;
    }


    private void removeTaskView(EtTaskView taskView) {
        // Removes by identity, then the iterator continues over the views after it and moves each
        // up one taskHeight to close the gap.
        ListIterator<EtTaskView> iterator = taskViews.listIterator();
        while (iterator.hasNext()) {
            if (iterator.next() == taskView) {
                iterator.remove();
                break;
            }
        }

        while (iterator.hasNext()) {
            EtTaskView t = iterator.next();
            t.delta.y += taskHeight;
        }

        updateScrollEngineLimits();
    }


    public void addChosenGoal(int index) {
        Scenario scenario = Scenario.getInstance();
        // index is passed directly to the scenario's goal factory, and the new goal's view is
        // appended at the bottom.
        AbstractGoal abstractGoal = scenario.goalFactory.addGoal(index);
        addTaskView(abstractGoal);
    }


    private void onAddButtonPressed() {
        resetSelection();
        readyToCreateChooseGoalPanel = true;
    }


    public void onRemoveButtonPressed() {
        // Needs a selected task view; removes its goal from the scenario first, then its view.
        Scenario scenario = Scenario.getInstance();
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


    @Override
    protected EditTasksPanel getThis() {
        return this;
    }
}
