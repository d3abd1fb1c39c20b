/*
 * Shows a modal message made of three buttons: a full-screen button that is not rendered and whose
 * reaction does nothing, a text panel whose height follows the number of parsed lines, and an OK
 * button placed on that panel. The key-based createMessage looks up the localized string, splits
 * it into lines and passes them to the list overload on Scenes.messageDialog. Pressing OK unpauses
 * the game, destroys the dialog and then asks the script manager to prepare its next script
 * faster.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.ButtonRenderer;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneMessageDialog extends ModalSceneYio {

    public ButtonYio textPanel;
    public ButtonYio invisibleCloseButton;
    public ButtonYio okButton;


    public void createMessage(String key) {
        String message = languagesManager.getString(key);
        ArrayList<String> lines = SceneYio.convertStringToArray(message);
        // Goes through Scenes.messageDialog rather than this, so the lines always end up on that
        // shared scene instance.
        Scenes.messageDialog.createMessage(lines);
    }


    public void createMessage(ArrayList<String> lines) {
        // create runs first so the elements exist before textPanel is resized and filled below.
        create();
        forceElementsToTop();
        for (int i = 0; i < 2; i++) {
            // This changes the caller's list: every call appends two blank lines, so passing the
            // same list twice adds four.
            lines.add(""); // separate text from button a little
        }
        // The panel keeps x 0.1 and full width, and only its height is recomputed from the lines,
        // blanks included.
        textPanel.setPosition(0, 0.1, 1, getEstimatedHeight(lines));
        textPanel.renderText(lines);
    }


    private double getEstimatedHeight(ArrayList<String> lines) {
        ButtonRenderer buttonRenderer = ButtonRenderer.getInstance();
        // The renderer is a shared instance, so its horizontal offset is reset before parsing.
        buttonRenderer.resetHorizontalOffset();
        int numberOfLines = buttonRenderer.parseText(lines, Fonts.buttonFont).size();
        // Each parsed line gets 0.05 of height. For example, six parsed lines give 0.3, the same
        // height textPanel is built with in initialize.
        return numberOfLines * 0.05;
    }


    public boolean isCurrentlyVisible() {
        if (textPanel == null) return false;
        return textPanel.getFactor().get() > 0;
    }


    @Override
    public void initialize() {
        // Covers the whole screen with Reaction.rbNothing and is never rendered, so a touch on it
        // triggers no action.
        invisibleCloseButton = uiFactory.getButton()
                .setPosition(0, 0, 1, 1)
                .setReaction(Reaction.rbNothing)
                .setAnimation(AnimationYio.down)
                .setRenderable(false);
        textPanel = uiFactory.getButton()
                .setPosition(0, 0.1, 1, 0.3)
                .setTouchable(false)
                .setAnimation(AnimationYio.down)
                .setForcedShadow(true)
                .setAppearParameters(3, 1.5);
        okButton = uiFactory.getButton()
                .setParent(textPanel)
                .setSize(0.4, 0.07)
                .alignRight()
                .renderText("end_game_ok")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // The game is unpaused before the dialog is destroyed, and the script
                        // manager is only notified after both steps.
                        yioGdxGame.setGamePaused(false);
                        Scenes.messageDialog.destroy();
                        notifyScriptManager();
                    }
                });
    }


    private void notifyScriptManager() {
        menuControllerYio.yioGdxGame.gameController.scriptManager.prepareToExecuteNextScriptFaster();
    }
}
