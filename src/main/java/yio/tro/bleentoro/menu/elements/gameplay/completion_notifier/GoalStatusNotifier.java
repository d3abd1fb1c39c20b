/*
 * A non-interactive menu element that pops up a stacked list of goal status blocks whenever a
 * scenario goal is completed or failed. It subscribes to loading events on construction and to
 * scenario events when it appears. For each completion or failure, unless the info panel is open,
 * it takes a block from the pool. The block hangs below the most recent block, or below a fixed
 * anchor block if it is the first. Its move() drives every listed block, and the list is emptied
 * back into the pool when level creation ends.
 */
package yio.tro.bleentoro.menu.elements.gameplay.completion_notifier;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.loading.LoadingListener;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.ScenarioListener;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class GoalStatusNotifier extends InterfaceElement<GoalStatusNotifier> implements ScenarioListener, LoadingListener {

    public ArrayList<GoalStatusBlock> goalBlocks;
    /**
     * Anchor block kept out of goalBlocks, so move() never drives it. Its rectangle is set once
     * from its position. The first block of the chain starts there, and its width and height are
     * used for every block's deltas.
     */
    GoalStatusBlock defaultParent;
    private float iconSize;
    double leftOffset;
    double rightOffset;
    double topOffset;
    ObjectPoolYio<GoalStatusBlock> poolBlocks;


    public GoalStatusNotifier(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        goalBlocks = new ArrayList<>();
        defaultParent = new GoalStatusBlock(menuControllerYio, 0);
        defaultParent.setPosition(0.1, 1, 0.8, 0.07);
        defaultParent.getViewPosition().setBy(defaultParent.getPosition());

        menuControllerYio.yioGdxGame.loadingManager.addListener(this);

        initMetrics();
        initPool();
    }


    private void initPool() {
        poolBlocks = new ObjectPoolYio<GoalStatusBlock>() {
            @Override
            public GoalStatusBlock makeNewObject() {
                return new GoalStatusBlock(GoalStatusNotifier.this.menuControllerYio, -1);
            }
        };
    }


    private void initMetrics() {
        // Sizes come from the screen. For a 1000 by 2000 screen: iconSize 40, leftOffset 20,
        // rightOffset 60, topOffset 40.
        iconSize = 0.02f * GraphicsYio.height;
        leftOffset = 0.02f * GraphicsYio.width;
        // The icon anchor sits the left margin plus one icon size in from the block's right edge.
        rightOffset = leftOffset + iconSize;
        topOffset = 0.02f * GraphicsYio.height;
    }


    @Override
    public void move() {
        for (GoalStatusBlock goalBlock : goalBlocks) {
            goalBlock.moveElement();
        }
    }


    @Override
    public void makeExpensiveLoadingStep(int stepIndex) {

    }


    @Override
    public void onDestroy() {
        for (GoalStatusBlock goalBlock : goalBlocks) {
            goalBlock.destroy();
        }
    }


    public void addGoalStatusBlock(AbstractGoal goal) {
        GoalStatusBlock block = poolBlocks.getNext();
        block.setGoal(goal);
        GoalStatusBlock parent = defaultParent;
        // Chaining each new block to the last one makes it slide down beneath that block instead
        // of overlapping it.
        if (goalBlocks.size() > 0) parent = goalBlocks.get(goalBlocks.size() - 1);
        block.setParent(parent);
        // The name sits topOffset below the block's top edge; the icon sits at half height near
        // the right edge.
        block.setNameDelta(leftOffset, defaultParent.getPosition().height - topOffset);
        block.setIconDelta(defaultParent.getPosition().width - rightOffset, defaultParent.getPosition().height / 2);
        block.setIconSize(iconSize);
        block.appear();
        Yio.addToEndByIterator(goalBlocks, block);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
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
    protected GoalStatusNotifier getThis() {
        return this;
    }


    @Override
    public void onAppear() {
        Scenario.getInstance().addListener(this);
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderGoalStatusNotifier;
    }


    @Override
    public void onGoalCompleted(AbstractGoal goal) {
        // While the info panel is open, no block is shown for the event.
        if (Scenes.infoPanel.isPanelOpened()) return;
        addGoalStatusBlock(goal);
    }


    @Override
    public void onGoalFailed(AbstractGoal goal) {
        if (Scenes.infoPanel.isPanelOpened()) return;
        addGoalStatusBlock(goal);
    }


    @Override
    public void onGoalAdded(AbstractGoal goal) {

    }


    @Override
    public void onScenarioComplete() {

    }


    @Override
    public void onLevelCreationEnd() {
        clear();
    }


    private void clear() {
        // Blocks that already destroyed themselves stay in goalBlocks until this point; only here
        // are they removed and returned to the pool.
        for (GoalStatusBlock goalStatusBlock : goalBlocks) {
            poolBlocks.addWithCheck(goalStatusBlock);
        }
        goalBlocks.clear();
    }
}
