/*
 * Shows a cancel button and an OK button at the top of the screen, offset 0.3 from the left and
 * right edges. Each button forwards its press to the make-hint touch mode, so what cancelling or
 * confirming does is decided there and not in this scene.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class SceneMakeHintOverlay extends ModalSceneYio{

    private ButtonYio okButton;
    private ButtonYio cancelButton;


    @Override
    protected void initialize() {
        cancelButton = uiFactory.getButton()
                .setSize(0.1)
                .alignTop()
                .alignLeft(0.3)
                .loadTexture("game/make_hint/cancel.png")
                .setAnimation(AnimationYio.up)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        TouchMode.tmMakeHint.onCancelButtonPressed();
                    }
                });
        // The OK button starts as a clone of previousElement, the cancel button built just above.
        // It then overrides its alignment, texture and reaction.
        okButton = uiFactory.getButton()
                .clone(previousElement)
                .alignTop()
                .alignRight(0.3)
                .loadTexture("game/make_hint/ok_icon.png")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        TouchMode.tmMakeHint.onOkButtonPressed();
                    }
                });
    }
}
