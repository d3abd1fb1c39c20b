/*
 * Shows a gray, non-touchable label near the bottom holding a group of three icon buttons for cut,
 * copy and paste. Each button's reaction calls destroy() and then sets the controller's touch mode
 * to tmCut, tmCopy or tmPaste. initialize builds these in dependency order: the label, then the
 * group parented to it, then the icons inside the group, and centres the group last.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.UiGroupYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneCopyPaste extends ModalSceneYio {

    private ButtonYio label;
    private UiGroupYio uiGroupYio;
    private ButtonYio cutButton, copyButton, pasteButton;
    private double height;


    @Override
    protected void initialize() {
        // One value drives both sizes: the label is height + 0.05 tall (0.102 here), and the icon
        // side is height converted to width units.
        height = 0.052;
        createDefaultCloseButton();
        createLabel();
        createGroup();
        createIcons();
        centerGroup();
    }


    private void createIcons() {
        // The first icon fixes size and touch offset (half the side); the next two clone
        // previousElement and sit to its right with a gap of s, so the row reads icon, gap, icon,
        // gap, icon.
        double s = GraphicsYio.convertToWidth(height);

        cutButton = uiFactory.getButton()
                .setSize(s)
                .setParent(uiGroupYio)
                .setTouchOffset(s / 2)
                .loadTexture("game/copy_paste/scissors.png")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        destroy();
                        gameController.setTouchMode(TouchMode.tmCut);
                    }
                });

        copyButton = uiFactory.getButton()
                .clone(previousElement)
                .alignRight(previousElement, s)
                .loadTexture("game/copy_paste/copy_icon.png")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        destroy();
                        gameController.setTouchMode(TouchMode.tmCopy);
                    }
                });

        pasteButton = uiFactory.getButton()
                .clone(previousElement)
                .alignRight(previousElement, s)
                .loadTexture("game/copy_paste/paste_icon.png")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        destroy();
                        gameController.setTouchMode(TouchMode.tmPaste);
                    }
                });
    }


    private void centerGroup() {
        uiGroupYio.centerHorizontal();
        // The group is centred and placed 0.025 from the label's top, after the icons are already
        // inside it.
        uiGroupYio.alignTop(0.025);
    }


    private void createGroup() {
        uiGroupYio = uiFactory.getUiGroupYio()
                .setParent(label);
    }


    private void createLabel() {
        // A single-space text just paints the gray background; the label does not take touches, so
        // only the icons on it react.
        label = uiFactory.getButton()
                .setSize(0.6, height + 0.05)
                .alignBottom(0.07)
                .centerHorizontal()
                .renderText(" ", BackgroundYio.gray)
                .setTouchable(false);
        label.setAnimation(AnimationYio.down);
    }
}
