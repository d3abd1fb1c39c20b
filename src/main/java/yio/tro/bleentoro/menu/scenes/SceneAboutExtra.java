package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

/**
 * Tells what there is beyond the campaign and leads into the level editor, which no other scene
 * opens. Reached from the "extra" button of the game mode menu, the "want more" tab of the
 * campaign and the end of the last level; back returns to the game mode menu.
 */
public class SceneAboutExtra extends SceneYio {

    public ButtonYio editorButton;
    private ButtonYio label;


    @Override
    protected void initialize() {
        setBackground(1);

        spawnBackButton(Reaction.rbChooseGameModeMenu);

        label = uiFactory
                .getButton()
                .setSize(0.86, 0.45)
                .centerHorizontal()
                .alignBottom(0.225)
                .setAnimation(AnimationYio.up)
                .renderFixedAmountOfLines("about_extra", 10)
                .setTouchable(false);

        editorButton = uiFactory.getButton()
                .setParent(label)
                .setSize(0.66, 0.05)
                .centerHorizontal()
                .alignBottom(0.015)
                .renderText("level_editor", BackgroundYio.blue)
                .setReaction(getEditorReaction());
    }


    private Reaction getEditorReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.editorLobby.create();
            }
        };
    }
}
