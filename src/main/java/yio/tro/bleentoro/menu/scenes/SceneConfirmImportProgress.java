/*
 * Confirms importing campaign progress from a code on the clipboard. Yes reads the clipboard and
 * checks that the text starts with the five-character prefix. It then strips the prefix, decodes
 * the rest into CampaignProgressManager, saves, and opens the campaign menu with a notification.
 * No, which is also the back button, returns to the transfer-progress scene.
 */
package yio.tro.bleentoro.menu.scenes;

import com.badlogic.gdx.Gdx;

import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class SceneConfirmImportProgress extends SceneYio {

    private ButtonYio label;


    @Override
    protected void initialize() {
        setBackground(3);

        // label
        label = uiFactory
                .getButton()
                .setSize(0.9, 0.15)
                .centerHorizontal()
                .alignBottom(0.4)
                .renderText("confirm_import_progress", 2)
                .setAnimation(AnimationYio.from_center)
                .setTouchable(false);

        // yes
        uiFactory.getButton()
                .setParent(label)
                .setSize(0.45, 0.055)
                .alignRight()
                .renderText("yes", BackgroundYio.red)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        applyImport();
                    }
                });

        // no
        uiFactory.getButton()
                .clone(previousElement)
                .alignLeft()
                .renderText("no", BackgroundYio.green)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        Scenes.transferProgress.create();
                    }
                })
                .tagAsBackButton();
    }


    /**
     * If the clipboard is empty or its text is malformed, the method returns with no feedback and
     * the confirmation scene stays open.
     */
    private void applyImport() {
        String progressCode = Gdx.app.getClipboard().getContents();
        if (progressCode == null) return;

        if (!isValid(progressCode)) return;

        // strip the "bleen" prefix
        progressCode = progressCode.substring(5);
        // Decode receives the text after the prefix, e.g. "bleenXYZ" becomes "XYZ". Save runs
        // after decode, so the imported state is stored before the campaign menu is built from it.
        CampaignProgressManager.getInstance().decode(progressCode);
        CampaignProgressManager.getInstance().save();

        Scenes.campaignMenu.create();
        Scenes.notification.show("imported");
    }


    /**
     * Accepts only text whose first five characters are the prefix. Because indexOf must be 0,
     * text that contains the prefix only later on is rejected.
     */
    private boolean isValid(String userInput) {
        if (userInput.length() < 5) return false;
        if (!userInput.contains("bleen")) return false;
        if (userInput.indexOf("bleen") != 0) return false;

        return true;
    }

}
