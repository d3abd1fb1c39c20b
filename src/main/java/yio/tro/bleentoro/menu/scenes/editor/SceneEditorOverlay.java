/*
 * Editor bottom bar: a full-width, non-touchable background strip with an add button, an action
 * button at the right and a params button to its left. Add deselects objects and opens the
 * construction menu, action closes the bar and switches the game to action mode, and params opens
 * the editor params panel on top of it.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneEditorOverlay extends ModalSceneYio {

    private double height;
    public ButtonYio actionButton;
    public ButtonYio addButton;
    private ButtonYio label;
    public ButtonYio paramsButton;

    @Override
    protected void initialize() {
        // Must be set before createBottomLabel, which sizes the strip with it.
        height = 0.05;

        createBottomLabel();
        // addButton comes first because the action and params buttons are cloned from it; the
        // action button comes before params, which aligns to its left.
        createAddButton();
        createActionButton();
        createParamsButton();
    }


    private void createActionButton() {
        // Starts as a clone of addButton, then takes its own texture, right alignment and
        // reaction.
        actionButton = uiFactory.getButton()
                .clone(addButton)
                .alignRight()
                .loadTexture("game/build_overlay/action.png")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        SceneEditorOverlay.this.destroy();
                        gameController.applyActionMode();
                    }
                });
    }


    private void createParamsButton() {
        paramsButton = uiFactory.getButton()
                .clone(addButton)
                .loadTexture("game/editor/params.png")
                .alignLeft(actionButton, 0.04)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // Opens the panel without closing the overlay, unlike the action button.
                        Scenes.editorParamsPanel.create();
                    }
                });
    }


    private void createAddButton() {
        addButton = uiFactory.getButton()
                .setSize(GraphicsYio.convertToWidth(0.05))
                .loadTexture("game/build_overlay/plus.png")
                .setTouchOffset(0.04)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        gameController.objectsLayer.deselect();
                        Scenes.constructionMenu.create();
                    }
                });
    }


    private void createBottomLabel() {
        label = uiFactory.getButton()
                .setSize(1, height)
                .loadTexture("game/editor/bottom_background.png")
                .setTouchable(false)
                .setAnimation(AnimationYio.down);
    }

}
