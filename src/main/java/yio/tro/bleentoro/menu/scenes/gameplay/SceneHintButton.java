/*
 * Builds one gameplay button near the top-left corner, sized from GraphicsYio.convertToWidth(0.06)
 * and using the question-mark texture, whose press calls the game controller's hint decode manager
 * to apply the current hint. A second method reports whether that button is currently showing.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneHintButton extends ModalSceneYio {

    public ButtonYio hintButton;


    public SceneHintButton() {
        // hintButton stays null until initialize runs, so the visibility check can answer false
        // before the scene has ever been built.
        hintButton = null;
    }


    @Override
    protected void initialize() {
        hintButton = uiFactory.getButton()
                .setSize(GraphicsYio.convertToWidth(0.06))
                .alignTop(0.12)
                .alignLeft(-0.01)
                .setTouchOffset(0.05)
                .loadTexture("game/build_overlay/question_mark.png")
                .setSelectionTexture(GraphicsYio.loadTextureRegion("menu/selection.png", true))
                .setKey("hint_button")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        gameController.hintDecodeManager.applyCurrentHint();
                    }
                });
    }


    public boolean isHintButtonCurrentlyVisible() {
        if (hintButton == null) return false;
        // Any factor above zero counts as visible, so a button that is still animating in or out
        // also reports true.
        return hintButton.getFactor().get() > 0;
    }

}
