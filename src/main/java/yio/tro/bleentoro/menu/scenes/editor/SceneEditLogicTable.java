/*
 * Modal editor for the logic table: a tall bottom label holding an EditLogicTableElement and a
 * "size" button. The close button destroys the scene and then has the logicTableManager update the
 * game rules. The size button switches to the table size scene, whose own close button recreates
 * this one.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.editor.edit_logic_table.EditLogicTableElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneEditLogicTable extends ModalSceneYio{

    private EditLogicTableElement editLogicTableElement;
    private double height;


    @Override
    protected void initialize() {
        // The height is computed once and used both for the label and to place the table element
        // inside it.
        height = GraphicsYio.convertToHeight(0.8);
        createDownsideLabel(height);
        closeButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                destroy();
                menuControllerYio.yioGdxGame.gameController.objectsLayer.logicTableManager.updateGameRules();
            }
        });

        // The element is 0.4 tall and aligned at height - 0.4 from the bottom, so its top lines up
        // with the top of the label.
        editLogicTableElement = uiFactory.getEditLogicTableElement()
                .setSize(0.98, 0.4)
                .centerHorizontal()
                .alignBottom(height - 0.4)
                .setAnimation(AnimationYio.down);

        // # size button
        uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(0.4, 0.05)
                .alignTop(0.02)
                .alignRight(0.1)
                .setTouchOffset(0.05)
                .renderText("size", BackgroundYio.blue)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // This scene is destroyed before the size scene is created, so only one of
                        // the two modals is open at a time.
                        destroy();
                        Scenes.editTableSize.create();
                    }
                });
    }
}
