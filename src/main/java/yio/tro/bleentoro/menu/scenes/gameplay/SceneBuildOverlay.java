/*
 * Builds the in-game overlay: three corner buttons open the construction menu, switch to action
 * mode and open the info panel, and two auxiliary buttons near the bottom toggle the game
 * controller's touch mode between tmAddPath or tmRemove and the reset state. A red cancel button
 * at the top centre also resets the touch mode. The public onTouchMode…Begin/End hooks lock the
 * matching auxiliary button's selection and show or hide the cancel button, which both modes
 * share. The overridden appearElement lets the cancel button appear only while the current touch
 * mode is passive.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.QuickPathButton;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneBuildOverlay extends ModalSceneYio{

    public ButtonYio constructionMenuButton;
    public ButtonYio actionModeButton;
    public ButtonYio infoButton;
    /**
     * The auxiliary and cancel buttons stay null until initialize has run, which is why every
     * public hook and helper below checks for null before touching them.
     */
    public QuickPathButton quickPathButton = null;
    public ButtonYio removeButton = null;
    public ButtonYio cancelTmButton = null;


    @Override
    protected void initialize() {
        // The other two corner buttons start from a clone of this one and only change alignment,
        // texture, key and reaction, so size and touch offset are changed here for all three.
        constructionMenuButton = uiFactory.getButton()
                .setSize(GraphicsYio.convertToWidth(0.05))
                .loadTexture("game/build_overlay/plus.png")
                .setTouchOffset(0.08)
                .setSelectionTexture(GraphicsYio.loadTextureRegion("menu/selection.png", true))
                .setKey("construction_menu_button")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // The current selection on the field is cleared before the construction
                        // menu opens.
                        gameController.objectsLayer.deselect();
                        Scenes.constructionMenu.create();
                    }
                });

        actionModeButton = uiFactory.getButton()
                .clone(constructionMenuButton)
                .alignRight()
                .loadTexture("game/build_overlay/action.png")
                .setKey("action_mode_button")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // When the controller refuses action mode, the press does nothing and the
                        // overlay stays as it is; otherwise destroy() runs before the mode is
                        // applied.
                        if (!gameController.canApplyActionMode()) return;
                        destroy();
                        gameController.applyActionMode();
                    }
                });

        infoButton = uiFactory.getButton()
                .clone(constructionMenuButton)
                .alignTop()
                .loadTexture("game/build_overlay/info_icon.png")
                .setKey("info_button")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        Scenes.infoPanel.create();
                    }
                });

        // Both helpers run after the corner buttons, so the null checks elsewhere only pass once
        // initialize has finished.
        createAuxiliaryButtons();
        createCancelTmButton();
    }


    private void createCancelTmButton() {
        // A 0.4 by 0.05 text button centred 0.03 below the top that resets whatever touch mode is
        // active.
        cancelTmButton = uiFactory.getButton()
                .setSize(0.4, 0.05)
                .centerHorizontal().alignTop(0.03)
                .setAnimation(AnimationYio.up)
                .renderText("cancel", BackgroundYio.red)
                .setDebugName("cancel_tm")
                .setTouchOffset(0.05)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        gameController.resetTouchMode();
                    }
                });
    }


    @Override
    protected void appearElement(InterfaceElement element) {
        // For the cancel button only, the call is dropped when there is no touch mode or the mode
        // is not passive, so showCancelTmButton cannot bring it up during an active mode; every
        // other element goes straight to the parent.
        if (element == cancelTmButton) {
            TouchMode touchMode = yioGdxGame.gameController.touchMode;
            if (touchMode == null) return;
            if (!touchMode.isPassive()) return;
        }

        super.appearElement(element);
    }


    /**
     * Both auxiliary buttons must exist; they are then destroyed together.
     */
    public void hideAuxiliaryButtons() {
        if (quickPathButton == null) return;
        if (removeButton == null) return;

        quickPathButton.destroy();
        removeButton.destroy();
    }


    public void showAuxiliaryButtons() {
        if (quickPathButton == null) return;
        if (removeButton == null) return;
        // Nothing is done when the quick-path button's appearance factor is already 1, or while
        // the objects layer is in action mode; otherwise both buttons appear and are forced to the
        // top of the element order.
        if (quickPathButton.getFactor().get() == 1) return;
        if (yioGdxGame.gameController.objectsLayer.actionMode) return;

        appearElement(quickPathButton);
        appearElement(removeButton);
        forceElementToTop(quickPathButton);
        forceElementToTop(removeButton);
    }


    /**
     * The quick-path button's selection is reset and then locked, so it stays highlighted for as
     * long as the conveyor mode lasts, until onTouchModeConveyorEnd unlocks it.
     */
    public void onTouchModeConveyorBegin() {
        if (quickPathButton == null) return;

        quickPathButton.resetSelectionFactorToTop();
        quickPathButton.setLockSelection(true);
        showCancelTmButton();
    }


    private void showCancelTmButton() {
        if (cancelTmButton == null) return;

        // The factor is read before appearElement so the check below sees the state from before
        // this call; only when the button was already fully shown (factor 1) and the mode is
        // passive is forceAppearance also called.
        float factor = cancelTmButton.getFactor().get();
        
        appearElement(cancelTmButton);
        forceElementToTop(cancelTmButton);

        TouchMode touchMode = yioGdxGame.gameController.touchMode;
        if (touchMode != null && touchMode.isPassive() && factor == 1) {
            cancelTmButton.forceAppearance();
        }
    }


    private void hideCancelTmButton() {
        if (cancelTmButton == null) return;

        cancelTmButton.destroy();
    }


    /**
     * Unlocks the quick-path selection; the cancel button is hidden here and in
     * onTouchModeRemoveEnd alike, since both modes share it.
     */
    public void onTouchModeConveyorEnd() {
        if (quickPathButton == null) return;

        quickPathButton.setLockSelection(false);
        hideCancelTmButton();
    }


    /**
     * Same sequence as the conveyor hook, but for the remove button.
     */
    public void onTouchModeRemoveBegin() {
        if (removeButton == null) return;

        removeButton.resetSelectionFactorToTop();
        removeButton.setLockSelection(true);
        showCancelTmButton();
    }


    public void onTouchModeRemoveEnd() {
        if (removeButton == null) return;

        removeButton.setLockSelection(false);
        hideCancelTmButton();
    }


    private void createAuxiliaryButtons() {
        // h is the button side and w the distance from the centre slot; for h = 0.06, w = 0.10,
        // the quick-path button starts at x = 0.37 and the remove button at 0.57, leaving a 0.04
        // gap on each side of a free h-wide slot at 0.47–0.53.
        double h = GraphicsYio.convertToWidth(0.05);
        double w = h + 0.04;

        quickPathButton = uiFactory.getQuickPathButton();
        quickPathButton.setSize(h)
                .loadTextures()
                .setTouchOffset(0.04)
                .setAnimation(AnimationYio.down)
                .setPosition(0.5 - h / 2 - w, 0);
        quickPathButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                onQuickPathButtonPressed();
            }
        });

        removeButton = uiFactory.getButton()
                .setSize(h)
                .loadTexture("game/build_overlay/quick_remove.png")
                .setTouchOffset(0.04)
                .setAnimation(AnimationYio.down)
                .setPosition(0.5 - h / 2 + w, 0);
        removeButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                onRemoveButtonPressed();
            }
        });
    }


    /**
     * Toggle: pressing while already in tmRemove resets the mode; from any other mode, including
     * tmAddPath, it switches straight to tmRemove.
     */
    private void onRemoveButtonPressed() {
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        if (gameController.touchMode == TouchMode.tmRemove) {
            gameController.resetTouchMode();
        } else {
            gameController.setTouchMode(TouchMode.tmRemove);
        }
    }


    /**
     * Same toggle as the remove button, for tmAddPath.
     */
    private void onQuickPathButtonPressed() {
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        if (gameController.touchMode == TouchMode.tmAddPath) {
            gameController.resetTouchMode();
        } else {
            gameController.setTouchMode(TouchMode.tmAddPath);
        }
    }
}
