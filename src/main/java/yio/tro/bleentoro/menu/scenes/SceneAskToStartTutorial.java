/*
 * Asks whether to start the tutorial, with yes and no buttons attached to a centred label that
 * cannot be touched. Yes loads the first campaign level through the loading screen. No marks that
 * level completed and opens the main menu; because no is tagged as the back button, the back
 * action does the same. Both paths look up the first level in LevelStorage and skip the level work
 * if it is null.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class SceneAskToStartTutorial extends SceneYio {

    private ButtonYio yesButton;
    private ButtonYio noButton;
    private ButtonYio labelButton;


    @Override
    protected void initialize() {
        setBackground(0);

        // The label only holds text; setTouchable(false) keeps it from taking taps.
        labelButton = uiFactory
                .getButton()
                .setSize(0.9, 0.15)
                .centerHorizontal()
                .centerVertical()
                .setAnimation(AnimationYio.from_center)
                .setTouchable(false)
                .renderText("ask_start_tutorial", 2);

        // Sized relative to the parent label and aligned to its right edge.
        yesButton = uiFactory
                .getButton()
                .setParent(labelButton)
                .setSize(0.45, 0.06)
                .alignRight()
                .renderText("yes")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        startFirstLevel();
                    }
                });

        // setSize(yesButton) copies the yes button's size so both choices match; only the yes
        // button gets an explicit alignment.
        noButton = uiFactory
                .getButton()
                .setParent(labelButton)
                .setSize(yesButton)
                .renderText("no")
                .tagAsBackButton()
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // Declining still marks the first level completed, so the campaign counts
                        // the tutorial as done. If there is no first level, only the switch to the
                        // main menu happens.
                        AbstractCampaignLevel firstLevel = LevelStorage.getInstance().getFirstLevel();
                        if (firstLevel != null) {
                            CampaignProgressManager.getInstance().markLevelAsCompleted(firstLevel);
                        }
                        Scenes.mainMenu.create();
                    }
                });
    }


    /**
     * Returns quietly when there is no first level, leaving this scene on screen. Otherwise it
     * passes the level under the "level" key to the loading manager as a campaign-level load.
     */
    private void startFirstLevel() {
        AbstractCampaignLevel firstLevel = LevelStorage.getInstance().getFirstLevel();
        if (firstLevel == null) return;

        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", firstLevel);
        menuControllerYio.yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.CAMPAIGN_LEVEL, loadingParameters);
    }

}
