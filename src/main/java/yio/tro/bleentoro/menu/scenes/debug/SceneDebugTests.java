/*
 * Debug menu that lists each test of an AutomationTestController as a button in a scrollable area;
 * tapping a button starts that single test, and Launch adds the whole controller to the game's
 * movable controller. The controller is built in createInternals before the buttons, since the
 * button loop reads its tests. On appearing, the scene pauses the game and destroys the game view.
 */
package yio.tro.bleentoro.menu.scenes.debug;

import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.game.debug.tests.AutomationTestController;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.ScrollableAreaYio;
import yio.tro.bleentoro.menu.elements.UiGroupYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;

public class SceneDebugTests extends SceneYio {


    public AutomationTestController automationTestController;
    private ScrollableAreaYio scrollableAreaYio;

    @Override
    public void initialize() {
        setBackground(1);

        createInternals();

        spawnBackButton(Reaction.rbMainMenu);

        createLaunchButton();
    }


    private void createInternals() {
        scrollableAreaYio = uiFactory.getScrollableAreaYio().setSize(1, 0.85);
        createTestController();
        createTestButtons();
    }


    @Override
    protected void onAppear() {
        yioGdxGame.setGamePaused(true);
        yioGdxGame.gameView.destroy();
    }


    private void createLaunchButton() {
        ButtonYio buttonYio = uiFactory.getButton().setSize(0.4, 0.07).alignTop(0.03)
                .alignRight(0.05).setForcedShadow(true);
        buttonYio.renderText("Launch");
        buttonYio.setAnimation(AnimationYio.up);

        buttonYio.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                yioGdxGame.movableController.addMovable(automationTestController);
            }
        });
    }


    private void createTestButtons() {
        UiGroupYio uiGroupYio = uiFactory.getUiGroupYio().setParent(scrollableAreaYio);
        // An invisible, top-aligned anchor so the first test button has a previous element to sit
        // below; each later button aligns below the one before it.
        ButtonYio buttonYio = uiFactory.getButton().setParent(uiGroupYio)
                .alignTop().setRenderable(false);

        for (final AbstractTest test : automationTestController.getTests()) {
            buttonYio = uiFactory.getButton().setParent(uiGroupYio)
                    .setSize(0.9, 0.06).alignBottom(previousElement)
                    .setBorder(false).setShadow(true);
            buttonYio.renderText(getTestName(test), BackgroundYio.gray);
            buttonYio.setAnimation(AnimationYio.from_center);

            buttonYio.setReaction(new Reaction() {
                @Override
                protected void reaction() {
                    test.start();
                }
            });
        }

        uiGroupYio.centerHorizontal().alignTop();
    }


    /**
     * Automated tests get a "* " prefix, so an automated test named Belts shows as "* Belts" and a
     * manual one just as "Belts".
     */
    private String getTestName(AbstractTest test) {
        String result = "";

        if (test.isAutomated()) {
            result += "* ";
        }

        result += test.getName();

        return result;
    }


    /**
     * Built once in initialize with the game passed in; the same instance feeds the test buttons
     * and is what Launch schedules.
     */
    private void createTestController() {
        automationTestController = new AutomationTestController(yioGdxGame);
    }
}
