/*
 * Modal notice for a failed import: a non-touchable panel with the import_failed text laid out in
 * a fixed seven lines, plus an OK button that only destroys this scene.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditorImportFailed extends ModalSceneYio {

    private ButtonYio panel;


    @Override
    protected void initialize() {
        panel = uiFactory.getButton()
                .setSize(0.9, 0.3)
                .centerHorizontal().centerVertical()
                .renderFixedAmountOfLines("import_failed", 7)
                .setTouchable(false);

        // Parented to the panel, so alignRight and alignBottom put it in the panel's lower-right
        // corner.
        uiFactory.getButton()
                .setSize(0.4, 0.06)
                .setParent(panel)
                .alignRight().alignBottom()
                .renderText("end_game_ok", BackgroundYio.green)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        SceneEditorImportFailed.this.destroy();
                    }
                });
    }

}
