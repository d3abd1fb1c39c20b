package yio.tro.bleentoro.menu.scenes.info;

import yio.tro.bleentoro.PlatformType;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

/**
 * About the game, with the way to the special thanks. It opens from the info button, which sits
 * in the main menu on iOS and in the settings menu elsewhere, so back returns there.
 */
public class SceneAboutGame extends AbstractInfoScene {


    @Override
    protected void initialize() {
        createInfoMenu("about_game", getBackReaction(), 16, 2);

        uiFactory.getButton()
                .setParent(infoPanel)
                .setSize(0.6, 0.05)
                .centerHorizontal()
                .alignBottom(0.02)
                .renderText("special_thanks", BackgroundYio.yellow)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        Scenes.specialThanks.create();
                    }
                });
    }


    private Reaction getBackReaction() {
        if (YioGdxGame.platformType == PlatformType.ios) return Reaction.rbMainMenu;
        return Reaction.rbSettingsMenu;
    }
}
