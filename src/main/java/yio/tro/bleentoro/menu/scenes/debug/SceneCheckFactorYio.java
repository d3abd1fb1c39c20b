/*
 * Lays out a scrollable column of debug graphs, one per factor animation type, and lets the Go
 * button replay their appear animation. Pressing Go only raises two flags, and move does the work
 * over later frames: it destroys every graph at once, waits 800 ms, then makes them appear again
 * once every graph's factor has dropped to zero, so each replay starts from nothing. onAppear
 * clears both flags so a replay pending when the scene was left does not fire on return.
 */
package yio.tro.bleentoro.menu.scenes.debug;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.DebugGraphView;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.ScrollableAreaYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;

public class SceneCheckFactorYio extends SceneYio {
    private CircleButtonYio backButton;
    private int[] types;
    private ScrollableAreaYio scrollableAreaYio;
    private boolean readyToDestroyGraphs;
    private boolean readyToAppearGraphs;
    /**
     * Earliest time in milliseconds at which the graphs may reappear, set by move when the destroy
     * step runs.
     */
    private long timeToAppearGraphs;

    @Override
    protected void initialize() {
        setBackground(2);

        createInternals();
        backButton = spawnBackButton(Reaction.rbDebugTestsMenu);
        createGoButton();
    }


    private void createGoButton() {
        ButtonYio buttonYio = uiFactory.getButton().setSize(0.4, 0.07).alignTop(0.03)
                .setTouchOffset(0.07).setForcedShadow(true).alignRight(0.05);
        buttonYio.renderText("Go");
        buttonYio.setAnimation(AnimationYio.up);

        buttonYio.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                readyToAppearGraphs = true;
                readyToDestroyGraphs = true;
            }
        });
    }


    private void goAppearGraphs() {
        for (InterfaceElement element : getLocalElementsList()) {
            if (element instanceof DebugGraphView) {
                element.appear();
            }
        }
    }


    private void goDestroyGraphs() {
        for (InterfaceElement element : getLocalElementsList()) {
            if (element instanceof DebugGraphView) {
                element.destroy();
            }
        }
    }


    @Override
    protected void onAppear() {
        readyToAppearGraphs = false;
        readyToDestroyGraphs = false;
    }


    @Override
    public void move() {
        if (readyToDestroyGraphs) {
            goDestroyGraphs();
            readyToDestroyGraphs = false;
            // The destroy flag is cleared at once so destroy runs only once per press, while the
            // appear flag stays raised across frames until both the delay and allGraphDestroyed
            // pass.
            timeToAppearGraphs = System.currentTimeMillis() + 800;
        }

        if (readyToAppearGraphs) {
            if (System.currentTimeMillis() > timeToAppearGraphs) {
                if (allGraphDestroyed()) {
                    goAppearGraphs();
                    readyToAppearGraphs = false;
                }
            }
        }
    }


    /**
     * Returns false as soon as any graph still has a positive factor; with no graphs at all it
     * returns true.
     */
    private boolean allGraphDestroyed() {
        for (InterfaceElement element : getLocalElementsList()) {
            if (element instanceof DebugGraphView) {
                if (element.getFactor().get() > 0) return false;
            }
        }

        return true;
    }


    /**
     * Order matters: the area must exist before graphs are parented to it, and createList must
     * fill types before createGraphs reads its length.
     */
    private void createInternals() {
        createArea();
        createList();
        createGraphs();
    }


    private void createGraphs() {
        DebugGraphView graphView;

        for (int i = 0; i < types.length; i++) {
            graphView = uiFactory.getDebugGraphView().setParent(scrollableAreaYio)
                    .setSize(0.9).centerHorizontal()
                    .setName("" + types[i]).setAppearParameters(types[i], 1);
            graphView.draw(types[i], 1);
            graphView.setAnimation(AnimationYio.def).setTouchable(false);

            // The first graph is pinned to the top of the area and each later one is placed below
            // the previous element with a 0.15 gap, so graphs stack in the order of types.
            if (i == 0) {
                graphView.alignTop();
            } else {
                graphView.alignBottom(previousElement, 0.15);
            }
        }
    }


    private void createList() {
        // factor animation types to compare
        types = new int[]{6, 2, 0, 1, 3};
    }


    private void createArea() {
        scrollableAreaYio = uiFactory.getScrollableAreaYio().setSize(1, 0.85);
    }

}
