/*
 * Editor pause menu with three stacked buttons: resume the game, open the save scene, and return
 * to the editor lobby. The second and third buttons clone the element before them and sit 0.02
 * below it, so the first button's size, centering and animation carry down to all three.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneEditorPauseMenu extends SceneYio{


    @Override
    protected void initialize() {
        setBackground(3);

        uiFactory.getButton().setSize(0.8, 0.08)
                .alignTop(0.35)
                .centerHorizontal()
                .renderText("resume")
                .setReaction(Reaction.rbResumeGame)
                .setAnimation(AnimationYio.from_center);

        uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.02)
                .renderText("save")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        Scenes.editorSave.create();
                    }
                });

        uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(previousElement, 0.02)
                .renderText("editor_menu")
                .tagAsBackButton()
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        Scenes.editorLobby.create();
                    }
                });
    }


}
