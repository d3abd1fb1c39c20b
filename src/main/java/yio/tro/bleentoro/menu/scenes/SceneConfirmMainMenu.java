/*
 * Asks for confirmation before leaving a running game for the main menu. Yes pauses the game,
 * tells the game controller the play state was left, then opens the main menu; no returns to the
 * pause menu. The back tag is on yes, so the back action confirms leaving instead of cancelling.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class SceneConfirmMainMenu extends SceneYio {

    private ButtonYio yesButton;
    private ButtonYio noButton;
    private ButtonYio labelButton;


    @Override
    public void initialize() {
        setBackground(3);

        labelButton = uiFactory
                .getButton()
                .setPosition(0.05, 0.4, 0.9, 0.15)
                .renderText("confirm_main_menu", 2)
                .setAnimation(AnimationYio.from_center)
                .setTouchable(false);

        yesButton = uiFactory
                .getButton()
                .setParent(labelButton)
                .setSize(0.45, 0.06)
                .alignRight()
                .renderText("yes")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // Pausing and onLeftPlayState run before the main menu scene is created to
                        // replace this one.
                        yioGdxGame.setGamePaused(true);
                        yioGdxGame.gameController.onLeftPlayState();
                        Scenes.mainMenu.create();
                    }
                })
                .tagAsBackButton();

        noButton = uiFactory
                .getButton()
                .setParent(labelButton)
                .setSize(yesButton)
                .renderText("no")
                .setReaction(Reaction.rbPauseMenu);
    }

}
