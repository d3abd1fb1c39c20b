/*
 * Shows the in-game pause menu as a column of four equal buttons: resume, restart, save and main
 * menu. Each button after the first is placed 0.02 below the one created before it, so creation
 * order fixes screen order.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class ScenePauseMenu extends SceneYio{

    public ButtonYio resumeButton;
    public ButtonYio restartButton;
    public ButtonYio mainMenuButton;
    public ButtonYio saveButton;


    @Override
    public void initialize() {
        setBackground(3);
        // Top of the column: 0.8 wide starting at x 0.1, so it lines up with the later buttons
        // that call centerHorizontal.
        resumeButton = uiFactory.getButton()
                .setSize(0.8, 0.08)
                .setPosition(0.1, 0.6)
                .renderText("resume")
                .setReaction(Reaction.rbResumeGame)
                .setAnimation(AnimationYio.from_center);
        restartButton = uiFactory.getButton()
                .setSize(0.8, 0.08)
                .centerHorizontal()
                .alignBottom(resumeButton, 0.02)
                .renderText("restart")
                .setReaction(Reaction.rbCreateConfirmRestart)
                .setAnimation(AnimationYio.from_center);
        saveButton = uiFactory.getButton()
                .setSize(0.8, 0.08)
                .centerHorizontal()
                .alignBottom(restartButton, 0.02)
                .renderText("save")
                .setReaction(Reaction.rbSavingMenu)
                .setAnimation(AnimationYio.from_center);
        mainMenuButton = uiFactory.getButton()
                .setSize(0.8, 0.08)
                .centerHorizontal()
                .alignBottom(saveButton, 0.02)
                .renderText("main_menu")
                .setReaction(Reaction.rbMainMenuFromPause)
                .setAnimation(AnimationYio.from_center)
                .tagAsBackButton();
    }
}
