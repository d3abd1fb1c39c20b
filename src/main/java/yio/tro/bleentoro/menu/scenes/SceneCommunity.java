/*
 * Shows a community text label with two link buttons near its lower edge, plus a back button that
 * returns to the main menu. The second link button is aligned on top of previousElement, which is
 * the first link button, so their order in initialize sets their stacking. Each link button copies
 * its address to the clipboard, shows a notification about the copy, and then asks the platform to
 * open the address.
 */
package yio.tro.bleentoro.menu.scenes;

import com.badlogic.gdx.Gdx;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

public class SceneCommunity extends SceneYio {

    /**
     * Parent of both link buttons, whose alignment is measured inside it.
     */
    private ButtonYio label;


    @Override
    protected void initialize() {
        spawnBackButton(getBackReaction());

        // label
        label = uiFactory
                .getButton()
                .setSize(0.86, 0.45)
                .centerHorizontal()
                .alignBottom(0.225)
                .setAnimation(AnimationYio.up)
                .renderFixedAmountOfLines("about_community", 10)
                .setTouchable(false);

        // reddit
        uiFactory.getButton()
                .setParent(label)
                .setSize(0.66, 0.05)
                .centerHorizontal()
                .alignBottom(0.015)
                .renderText("Go to Reddit", BackgroundYio.red)
                .setReaction(getRedditReaction());

        // discord
        uiFactory.getButton()
                .setParent(label)
                .setSize(0.66, 0.05)
                .centerHorizontal()
                .alignTop(previousElement, 0.01)
                .renderText("Go to Discord", BackgroundYio.blue)
                .setReaction(getDiscordReaction());
    }


    /**
     * The clipboard is set before openURI, so the address stays on the clipboard after it is
     * handed to the platform. The notification key refers to that copy.
     */
    private Reaction getDiscordReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                String link = getDiscordLink();
                Gdx.app.getClipboard().setContents(link);
                Scenes.notification.show("link_copied_to_clipboard");
                Gdx.net.openURI(link);
            }
        };
    }


    /**
     * Same steps as the other link reaction; only the address differs.
     */
    private Reaction getRedditReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                String link = getRedditLink();
                Gdx.app.getClipboard().setContents(link);
                Scenes.notification.show("link_copied_to_clipboard");
                Gdx.net.openURI(link);
            }
        };
    }


    /**
     * Goes back to the main menu directly instead of through a predefined Reaction constant.
     */
    private Reaction getBackReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.mainMenu.create();
            }
        };
    }


    /**
     * Address used by the link reaction created in getDiscordReaction.
     */
    private String getDiscordLink() {
        return "https://chat.example/invite";
    }


    private String getRedditLink() {
        return "https://forum.example/community/hot/";
    }

}
