/*
 * Modal list of the level's editor messages with a close button. Each time it appears, the list is
 * cleared and refilled with one item per message from the editor messages manager, titled with the
 * message text and keyed by its id, followed by a final item keyed add.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.editor_messages.EdMessage;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.bleentoro.menu.elements.customizable_list.EdMesItem;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditorMessages extends ModalSceneYio {

    private CustomizableListYio customizableListYio;

    @Override
    protected void initialize() {
        createDefaultCloseButton();
        createList();
    }


    private void createList() {
        customizableListYio = uiFactory.getCustomizableListYio()
                .setSize(0.9, 0.45)
                .centerHorizontal()
                .alignBottom(0.12)
                .setAnimation(AnimationYio.down);
    }


    @Override
    protected void onAppear() {
        super.onAppear();
        loadValues();
    }


    private void loadValues() {
        // Clearing first keeps items from piling up across repeated openings.
        customizableListYio.clearItems();

        for (EdMessage edMessage : yioGdxGame.gameController.objectsLayer.editorMessagesManager.messages) {
            EdMesItem edMesItem = new EdMesItem();
            edMesItem.setTitle(edMessage.string);
            edMesItem.setKey(edMessage.id + "");
            customizableListYio.addItem(edMesItem);
        }

        // The add entry comes after every stored message and is told apart by its add key rather
        // than a numeric id.
        EdMesItem edMesItem = new EdMesItem();
        edMesItem.setTitle(LanguagesManager.getInstance().getString("add"));
        edMesItem.setKey("add");
        customizableListYio.addItem(edMesItem);
    }

}
