/*
 * Builds the game-mode menu as a column of five buttons: campaign, extra, user levels, sandbox and
 * load. Only the first button gets an explicit size and position. Each later one clones
 * previousElement and sits below it with a 0.02 gap, so the order of the calls fixes the layout,
 * and inserting a button moves every button after it. The sandbox button is kept in a public field
 * so other code can reach it.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class SceneChooseGameMode extends SceneYio {

    /**
     * The only button here kept as a field; the others are reachable only through the factory.
     */
    public ButtonYio sandboxButton;


    @Override
    public void initialize() {
        setBackground(1);

        // campaign
        uiFactory.getButton()
                .setSize(0.8, 0.08)
                .setPosition(0.1, 0.62)
                .renderText(languagesManager.getString("choose_game_mode_campaign"), BackgroundYio.yellow)
                .setReaction(Reaction.rbCampaignMenu)
                .setAnimation(AnimationYio.from_center);

        // extra
        uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.02)
                .renderText(getEditorButtonText(), BackgroundYio.blue)
                .setReaction(getEditorButtonReaction());

        // user levels
        uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.02)
                .renderText("user_levels", BackgroundYio.orange)
                .setReaction(getUserLevelsReaction());

        // sandbox
        sandboxButton = uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.02)
                .renderText("choose_game_mode_skirmish", BackgroundYio.green)
                .setReaction(Reaction.rbSandboxMenu);

        // load mode
        uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.02)
                .renderText("choose_game_mode_load", BackgroundYio.yellow)
                .setReaction(Reaction.rbLoadingMenu);

        // back
        spawnBackButton(Reaction.rbMainMenu);
    }


    /**
     * Each call creates a new Reaction that opens the user levels scene.
     */
    private Reaction getUserLevelsReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.userLevels.create();
            }
        };
    }


    /**
     * Used for the button labelled with the extra key; it opens the aboutExtra scene.
     */
    private Reaction getEditorButtonReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.aboutExtra.create();
            }
        };
    }


    /**
     * Returns a language key that is handed straight to renderText, as the literal keys on the
     * later buttons are. The campaign button instead resolves its key through languagesManager
     * first.
     */
    private String getEditorButtonText() {
        return "choose_game_mode_extra";
    }

}
