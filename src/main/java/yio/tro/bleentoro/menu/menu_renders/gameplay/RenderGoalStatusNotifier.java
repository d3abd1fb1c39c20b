/*
 * Draws a goal status notifier by handing each of its goal blocks to that block's own render
 * system. All first-layer borders are drawn before any second-layer content. Nothing is drawn
 * while the notifier's factor is below 0.5.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.completion_notifier.GoalStatusBlock;
import yio.tro.bleentoro.menu.elements.gameplay.completion_notifier.GoalStatusNotifier;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;

public class RenderGoalStatusNotifier extends RenderInterfaceElement{

    private GoalStatusNotifier goalStatusNotifier;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {
        goalStatusNotifier = (GoalStatusNotifier) element;
        // This threshold hides all blocks during the first half of the appear animation; the
        // second layer applies the same check.
        if (goalStatusNotifier.getFactor().get() < 0.5) return;
        for (GoalStatusBlock goalStatusBlock : goalStatusNotifier.goalBlocks) {
            goalStatusBlock.getRenderSystem().renderFirstLayer(goalStatusBlock);
        }
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        goalStatusNotifier = (GoalStatusNotifier) element;
        if (goalStatusNotifier.getFactor().get() < 0.5) return;
        // The second layer walks the list backwards, so the block at index 0 is drawn last and
        // ends up on top where blocks overlap.
        for (int i = goalStatusNotifier.goalBlocks.size() - 1; i >= 0 ; i--) {
            GoalStatusBlock goalStatusBlock = goalStatusNotifier.goalBlocks.get(i);
            goalStatusBlock.getRenderSystem().renderSecondLayer(goalStatusBlock);
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
