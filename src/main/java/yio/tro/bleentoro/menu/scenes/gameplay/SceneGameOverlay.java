/*
 * Builds the in-game overlay: a pause button at the top right that also serves as the back button,
 * and a next-level button shown only after the scenario is complete in campaign mode. Each
 * appearance registers the scene as a scenario listener. onScenarioComplete brings in the
 * next-level button if the overlay is on screen at that moment. beginCreation makes this the
 * current scene and clears every visible element before the overlay's own elements are created.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.ScenarioListener;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneGameOverlay extends ModalSceneYio implements ScenarioListener{

    public ButtonYio pauseMenuButton;
    private CircleButtonYio nextLevelButton;


    @Override
    protected void beginCreation() {
        menuControllerYio.setCurrentScene(this);

        destroyAllVisibleElements();
        menuControllerYio.checkToRemoveInvisibleElements();
    }


    @Override
    public void initialize() {
        pauseMenuButton = uiFactory.getButton()
                .setSize(GraphicsYio.convertToWidth(0.05))
                .alignRight()
                .alignTop()
                .setTouchOffset(0.05)
                .loadTexture("menu/pause_menu_icon.png")
                .setReaction(Reaction.rbPauseMenu)
                .setAnimation(AnimationYio.up)
                .setKey("pause_menu");
        pauseMenuButton.setSelectionTexture(GraphicsYio.loadTextureRegion("menu/selection.png", true));

        pauseMenuButton.tagAsBackButton();

        nextLevelButton = uiFactory.getCircleButton()
                .setSize(0.2)
                .alignRight(0.02)
                .alignBottom(0.12)
                .setTouchOffset(0.05)
                .loadTexture("game/forward_icon.png")
                .setAnimation(AnimationYio.right);
        nextLevelButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                // The play state is left first, and only then is the next level launched through
                // the campaign manager.
                gameController.onLeftPlayState();
                CampaignProgressManager.getInstance().launchNextLevel(menuControllerYio);
            }
        });
    }


    @Override
    protected void onAppear() {
        super.onAppear();
        Scenario.getInstance().addListener(this);
    }


    @Override
    protected void appearElement(InterfaceElement element) {
        // Any request to show the next-level button is dropped unless isNextLevelButtonValid
        // holds; other elements pass straight through.
        if (element == nextLevelButton) {
            if (!isNextLevelButtonValid()) return;
        }

        super.appearElement(element);
    }


    private boolean isNextLevelButtonValid() {
        if (!Scenario.getInstance().isCompleted()) return false;
        return menuControllerYio.yioGdxGame.gameController.gameMode == GameMode.modeCampaign;
    }


    @Override
    public void onScenarioComplete() {
        // A visible pause button is taken as the sign that the overlay is currently on screen.
        if (pauseMenuButton.isVisible()) appearElement(nextLevelButton);
    }


    @Override
    public void onGoalAdded(AbstractGoal goal) {

    }


    @Override
    public void onGoalCompleted(AbstractGoal goal) {

    }


    @Override
    public void onGoalFailed(AbstractGoal goal) {

    }
}
