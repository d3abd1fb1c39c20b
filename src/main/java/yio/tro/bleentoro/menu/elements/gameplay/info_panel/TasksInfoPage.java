/*
 * Shows the scenario's visible goals as a vertical list of goal views under a title, plus a button
 * that opens the recipe chooser. The list is rebuilt from Scenario by syncWithScenario. That
 * happens on appear, which also registers the page as a scenario listener, on each added goal, and
 * when action mode reaches phase three. The order map gives each goal a lasting slot, so a list
 * rebuilt after clearViews keeps goals in their first-seen sequence. move() ticks two repeats, one
 * refreshing progress and one dropping views whose ready factor has reached 1, then moves the
 * title, views and buttons.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.ScenarioListener;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.RecipeHolder;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RepeatYio;

public class TasksInfoPage extends AbstractInfoPage implements ScenarioListener {

    /**
     * Both repeats are ticked only from move(), so progress refresh and removal checks run only
     * while the page is being moved.
     */
    RepeatYio<TasksInfoPage> repeatUpdateProgress;
    RepeatYio<TasksInfoPage> repeatRemoveViews;
    double titleOffset;
    double leftOffset;
    double rightOffset;
    double topOffset;
    double goalHeight;
    public ArrayList<InfoGoalView> infoGoalViews;
    public BitmapFont font;
    public BitmapFont titleFont;
    /**
     * Maps each goal ever shown to its slot number. Entries survive clearViews and are dropped
     * only by clear(). Every goal in infoGoalViews has an entry, which the unboxing in
     * addViewToArrayByIndex relies on.
     */
    HashMap<AbstractGoal, Integer> order;
    public PointYio titlePosition;
    public String titleString;
    public ArrayList<IpButton> ipButtons;
    private IpButton allRecipesButton;
    private RecipeHolder recipeHolder;
    /**
     * True between touchDown and touchUp; while it is set, buttons skip moveSelection.
     */
    boolean isTouched;


    public TasksInfoPage(InfoPanel infoPanel) {
        super(infoPanel);
        infoGoalViews = new ArrayList<>();
        font = Fonts.gameFont;
        titleFont = Fonts.titleFont;
        order = new HashMap<>();
        titlePosition = new PointYio();
        titleString = LanguagesManager.getInstance().getString("tasks");
        ipButtons = new ArrayList<>();
        isTouched = false;
        initMetrics();
        initRepeats();
        initButtons();
        initRecipeHolder();
    }


    /**
     * The holder handed to the recipe chooser accepts every recipe, asks for no plus item and
     * ignores the chosen recipe, so picking one changes nothing on this page.
     */
    private void initRecipeHolder() {
        recipeHolder = new RecipeHolder() {
            @Override
            public void setRecipe(Recipe recipe) {

            }


            @Override
            public boolean acceptsRecipe(Recipe recipe) {
                return true;
            }


            @Override
            public boolean needsPlusItem() {
                return false;
            }
        };
    }


    /**
     * Button size is fixed from screen width, and its place is set later by updateButtonsDeltas.
     * Its key "recipes" is what onButtonClicked matches.
     */
    private void initButtons() {
        allRecipesButton = new IpButton(this);
        allRecipesButton.position.set(0, 0, GraphicsYio.width * 0.3f, GraphicsYio.width * 0.06f);
        allRecipesButton.setTextValue(LanguagesManager.getInstance().getString("recipes"));
        allRecipesButton.updateTextDelta();
        allRecipesButton.setTouchOffset(GraphicsYio.width * 0.03f);
        allRecipesButton.setKey("recipes");
        ipButtons.add(allRecipesButton);
    }


    private void initRepeats() {
        repeatUpdateProgress = new RepeatYio<TasksInfoPage>(this, 30) {
            @Override
            public void performAction() {
                parent.updateProgress();
            }
        };
        repeatRemoveViews = new RepeatYio<TasksInfoPage>(this, 15) {
            @Override
            public void performAction() {
                parent.checkToRemoveGoalViews();
            }
        };
    }


    private void initMetrics() {
        leftOffset = GraphicsYio.width * 0.08f;
        topOffset = leftOffset / 2;
        rightOffset = leftOffset;
        titleOffset = GraphicsYio.height * 0.065f;
        goalHeight = GraphicsYio.height * 0.06f;
    }


    /**
     * Walks backwards because removeGoalView shrinks the list. Views get to readyFactor 1 after
     * onGoalCompleted starts the ready factor for goals that are no longer visible.
     */
    public void checkToRemoveGoalViews() {
        InfoGoalView view;
        for (int i = infoGoalViews.size()-1; i >= 0; i--) {
            view = infoGoalViews.get(i);
            if (view.readyFactor.get() == 1) {
                removeGoalView(view);
            }
        }
    }


    public void updateProgress() {
        for (InfoGoalView infoGoalView : infoGoalViews) {
            infoGoalView.updateProgress();
        }
    }


    /**
     * Rebuilds the list from scratch. After clearViews, the containsGoal check only skips a goal
     * the scenario lists twice, and hidden goals get no view. Each view takes its earlier slot
     * from order, so the rebuilt list keeps the previous sequence.
     */
    public void syncWithScenario() {
        clearViews();
        for (AbstractGoal goal : Scenario.getInstance().getGoals()) {
            if (containsGoal(goal)) continue;
            if (!goal.isVisible()) continue;
            addGoalView(goal);
        }
    }


    private void clearViews() {
        while (infoGoalViews.size() > 0) {
            removeGoalView(infoGoalViews.get(0));
        }
    }


    /**
     * The new view is inserted at its slot, and every view's delta is recomputed for the new list.
     * forceViewDelta is then called on each view before finishCreation runs on the new one.
     */
    private void addGoalView(AbstractGoal goal) {
        InfoGoalView infoGoalView = new InfoGoalView(this, goal);
        addViewToArrayByIndex(infoGoalView, getOrderIndex(goal));
        updateGoalDeltas();
        forceGoalViewDeltas();
        infoGoalView.finishCreation();
    }


    private void addViewToArrayByIndex(InfoGoalView infoGoalView, int index) {
        if (infoGoalViews.size() == 0 || index == 0) {
            Yio.addByIterator(infoGoalViews, infoGoalView);
            return;
        }
        ListIterator<InfoGoalView> listIterator = infoGoalViews.listIterator();
        while (listIterator.hasNext()) {
            InfoGoalView previous = listIterator.next();
            // Every view in the list was added through getOrderIndex, so this lookup finds a
            // value.
            int orderIndex = order.get(previous.goal);
            // Stepping back makes ListIterator.add place the view right before the first element
            // whose order index is above the new one; if there is none, the view goes last.
            if (orderIndex > index) {
                listIterator.previous();
                listIterator.add(infoGoalView);
                return;
            }
        }
        listIterator.add(infoGoalView);
    }


    /**
     * A known goal keeps its stored slot. A new goal gets one more than the largest stored slot,
     * or 0 when the map is empty. Example: stored values 0, 1, 3 move index from 0 to 1, 2 and
     * then 4, so the new goal gets slot 4.
     */
    private int getOrderIndex(AbstractGoal goal) {
        if (order.containsKey(goal)) {
            return order.get(goal);
        }
        int index = 0;
        for (Integer goalIndex : order.values()) {
            if (index <= goalIndex) {
                index = goalIndex + 1;
            }
        }
        order.put(goal, index);
        return index;
    }


    private void forceGoalViewDeltas() {
        for (InfoGoalView infoGoalView : infoGoalViews) {
            infoGoalView.forceViewDelta();
        }
    }


    /**
     * Lays the views out top-down in list order, starting below the top margin and the title and
     * stepping down goalHeight per view. Example: panel height 500, topOffset 24, titleOffset 65
     * and goalHeight 60 give the first view dy 411, the second 351 and the third 291.
     */
    private void updateGoalDeltas() {
        double dx = leftOffset;
        double dy = infoPanel.getPosition().height - topOffset;
        dy -= titleOffset;
        for (InfoGoalView infoGoalView : infoGoalViews) {
            infoGoalView.setDelta(dx, dy);
            dy -= goalHeight;
        }
    }


    private boolean containsGoal(AbstractGoal goal) {
        for (InfoGoalView infoGoalView : infoGoalViews) {
            if (infoGoalView.goal == goal) return true;
        }
        return false;
    }


    /**
     * Registers as a listener before the first sync, so later goal additions, completions and
     * failures reach this page.
     */
    @Override
    public void onAppear() {
        Scenario.getInstance().addListener(this);
        syncWithScenario();
    }


    /**
     * Pins the button to the top-right corner inside the margins. Example: panel width 600,
     * leftOffset 48 and button width 180 give delta.x 372.
     */
    private void updateButtonsDeltas() {
        allRecipesButton.delta.x = (float) (infoPanel.getPosition().width - leftOffset - allRecipesButton.position.width);
        allRecipesButton.delta.y = (float) (infoPanel.getPosition().height - topOffset - allRecipesButton.position.height);
    }


    @Override
    public void move() {
        super.move();
        repeatUpdateProgress.move();
        repeatRemoveViews.move();
        updateTitlePosition();
        moveGoalViews();
        moveTipButtons();
    }


    private void moveTipButtons() {
        for (IpButton ipButton : ipButtons) {
            ipButton.move();
            // moveSelection is skipped while a finger is down, so a button selected in touchDown
            // keeps its selection until touchUp.
            if (!isTouched) {
                ipButton.moveSelection();
            }
        }
    }


    private void moveGoalViews() {
        for (InfoGoalView infoGoalView : infoGoalViews) {
            infoGoalView.move();
        }
    }


    /**
     * The x comes from this page's own view position, while the y is the panel's top edge minus
     * topOffset.
     */
    private void updateTitlePosition() {
        titlePosition.x = (float) (viewPosition.x + leftOffset);
        titlePosition.y = (float) (infoPanel.getViewPosition().y + infoPanel.getViewPosition().height - topOffset);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    /**
     * Unlike clearViews, this also empties order, so slots restart at 0 for goals shown
     * afterwards.
     */
    @Override
    void clear() {
        infoGoalViews.clear();
        order.clear();
    }


    @Override
    public void onDestroy() {

    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();
        updateGoalDeltas();
        updateButtonsDeltas();
    }


    /**
     * Selects each button under the current touch.
     */
    @Override
    public boolean touchDown() {
        isTouched = true;
        checkToSelectButtons();
        return false;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    /**
     * Only the first button found under the touch is clicked.
     */
    @Override
    public void onClick() {
        for (IpButton ipButton : ipButtons) {
            if (ipButton.isTouched(infoPanel.getCurrentTouch())) {
                onButtonClicked(ipButton);
                break;
            }
        }
    }


    /**
     * The sound plays for any button. Only the "recipes" key then closes the info panel and opens
     * the recipe chooser with recipeHolder and build on long tap enabled.
     */
    private void onButtonClicked(IpButton ipButton) {
        SoundManager.playSound(SoundManager.button);
        if (ipButton.key.equals("recipes")) {
            Scenes.infoPanel.destroy();
            Scenes.chooseRecipe.create();
            Scenes.chooseRecipe.setRecipeHolder(recipeHolder);
            Scenes.chooseRecipe.chooseRecipeDialog.setBuildOnLongTapEnabled(true);
            return;
        }
    }


    private void checkToSelectButtons() {
        for (IpButton ipButton : ipButtons) {
            if (ipButton.isTouched(infoPanel.getCurrentTouch())) {
                ipButton.select();
            }
        }
    }


    @Override
    public boolean touchUp() {
        isTouched = false;
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderTasksInfoPage;
    }


    /**
     * Entering build mode resets each view's factors, then refreshes progress at once rather than
     * waiting for the repeat.
     */
    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        resetGoalFactors();
        updateProgress();
    }


    /**
     * Finished views are removed first, then syncWithScenario rebuilds the list from the
     * scenario's current goals.
     */
    @Override
    public void onApplyActionModePhaseThree() {
        super.onApplyActionModePhaseThree();

        checkToRemoveGoalViews();
        syncWithScenario();
    }


    private void resetGoalFactors() {
        for (InfoGoalView infoGoalView : infoGoalViews) {
            infoGoalView.resetFactors();
        }
    }


    @Override
    public void onGoalAdded(AbstractGoal goal) {
        syncWithScenario();
    }


    /**
     * Only the matching view is touched. A completed goal that is still visible keeps its view and
     * just refreshes progress. An invisible one starts its ready factor, so checkToRemoveGoalViews
     * removes it later.
     */
    @Override
    public void onGoalCompleted(AbstractGoal goal) {
        for (InfoGoalView infoGoalView : infoGoalViews) {
            if (infoGoalView.goal != goal) continue;
            if (!goal.isVisible()) {
                infoGoalView.startReadyFactor();
            }
            infoGoalView.updateProgress();
            break;
        }
    }


    @Override
    public void onScenarioComplete() {

    }


    @Override
    public void onGoalFailed(AbstractGoal goal) {
        for (InfoGoalView infoGoalView : infoGoalViews) {
            if (infoGoalView.goal != goal) continue;
            infoGoalView.startFailFactor();
            infoGoalView.updateProgress();
            break;
        }
    }


    /**
     * Each removal recomputes the remaining views' deltas so the list closes the gap. Unlike
     * addGoalView, it does not force them.
     */
    private void removeGoalView(InfoGoalView view) {
        Yio.removeByIterator(infoGoalViews, view);
        updateGoalDeltas();
    }
}
