/*
 * Asks for confirmation before restarting the current game: yes fires the shared restart reaction,
 * and no returns to the pause menu. Here no carries the back tag, so the back action cancels the
 * restart.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class SceneConfirmRestart extends SceneYio {

    private ButtonYio yesButton;
    private ButtonYio noButton;
    private ButtonYio labelButton;


    @Override
    public void initialize() {
        setBackground(3);

        labelButton = uiFactory
                .getButton()
                .setPosition(0.05, 0.4, 0.9, 0.15)
                .renderText("confirm_restart", 2)
                .setAnimation(AnimationYio.from_center)
                .setTouchable(false);

        yesButton = uiFactory
                .getButton()
                .setParent(labelButton)
                .setSize(0.45, 0.06)
                .alignRight()
                .renderText("yes")
                .setReaction(Reaction.rbRestartGame);

        // Takes its size from the yes button so both choices match.
        noButton = uiFactory
                .getButton()
                .setParent(labelButton)
                .setSize(yesButton)
                .renderText("no")
                .setReaction(Reaction.rbPauseMenu)
                .tagAsBackButton();
    }

}
