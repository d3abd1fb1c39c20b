/*
 * Settings subscreen that shows how many campaign levels are completed, with import and export
 * buttons below the label. The label is rebuilt each time the scene appears, so the count matches
 * current progress. Export copies "bleen" followed by the encoded progress to the clipboard and
 * shows a notification. Import only opens the confirmation scene.
 */
package yio.tro.bleentoro.menu.scenes;

import com.badlogic.gdx.Gdx;

import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class SceneTransferProgress extends SceneYio{

    private ButtonYio label;


    @Override
    protected void initialize() {
        setBackground(2);
        spawnBackButton(Reaction.rbSettingsMenu);

        label = uiFactory.getButton()
                .setSize(0.8, 0.25)
                .centerHorizontal()
                .alignTop(0.35)
                .setAnimation(AnimationYio.from_center)
                .setTouchable(false);

        // previousElement is the label, so the import button sits 0.03 below it and 0.1 from the
        // left edge.
        uiFactory.getButton()
                .setSize(0.38, 0.055)
                .alignLeft(0.1)
                .alignBottom(previousElement, 0.03)
                .renderText("import", BackgroundYio.red)
                .setAnimation(AnimationYio.from_center)
                .setReaction(getImportReaction());

        // Clones the import button and places the copy 0.04 to its right.
        uiFactory.getButton()
                .clone(previousElement)
                .alignRight(previousElement, 0.04)
                .renderText("export", BackgroundYio.green)
                .setReaction(getExportReaction());
    }


    @Override
    protected void onAppear() {
        super.onAppear();

        updateLabel();
    }


    public void updateLabel() {
        // Clears the old lines first, so showing the scene again replaces the text instead of
        // adding to it.
        label.cleatText();

        label.addTextLine(languagesManager.getString("transfer_progress"));
        int n = getCampaignProgressManager().getNumberOfCompletedLevels();
        label.addTextLine(languagesManager.getString("levels_completed") + ": " + n);

        // The three blank lines make the label's text block taller than the two lines of content.
        label.addTextLine(" ");
        label.addTextLine(" ");
        label.addTextLine(" ");

        // Rendering runs once, after every line has been added.
        label.render();
    }


    private CampaignProgressManager getCampaignProgressManager() {
        return CampaignProgressManager.getInstance();
    }


    private Reaction getExportReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                applyExport();
            }
        };
    }


    private void applyExport() {
        // The prefix comes before the encoded progress: if encode returned "ABC", the clipboard
        // would get "bleenABC".
        String code = "bleen" + getCampaignProgressManager().encode();
        Gdx.app.getClipboard().setContents(code);
        Scenes.notification.show(languagesManager.getString("exported"));
    }


    private Reaction getImportReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.confirmImportProgress.create();
            }
        };
    }

}
