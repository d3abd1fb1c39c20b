/*
 * Row of the editor messages list, tied to a message by its key. Key "add" marks the row that
 * creates a message; any other key is parsed as the message's integer index. A click closes the
 * messages scene and opens the keyboard. When the keyboard returns input, the message is added or
 * edited and the messages scene is created again. A long tap on a message row opens the deletion
 * menu, which removes it from both the list and the manager.
 */
package yio.tro.bleentoro.menu.elements.customizable_list;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.editor_messages.EditorMessagesManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.native_keyboard.AbstractKbReaction;
import yio.tro.bleentoro.menu.menu_renders.AbstractRenderCustomListItem;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class EdMesItem extends AbstractSingleLineItem {

    /**
     * A title longer than this is cut to this many characters and "..." is appended. A 30
     * character title becomes 28 characters.
     */
    public static final int STRING_LIMIT = 25;
    /**
     * Any value other than "add" must be a decimal integer, or Integer.valueOf throws
     * NumberFormatException when the row is clicked or deleted.
     */
    public String key;


    @Override
    protected BitmapFont getTitleFont() {
        return Fonts.gameFont;
    }


    public void setKey(String key) {
        this.key = key;
    }


    @Override
    public void setTitle(String string) {
        if (string.length() > STRING_LIMIT) {
            string = string.substring(0, STRING_LIMIT) + "...";
        }
        title.setString(string);
        title.updateMetrics();
    }


    @Override
    protected double getHeight() {
        return 0.11f * GraphicsYio.height;
    }


    @Override
    protected void onPositionChanged() {
        // Centers the title horizontally inside the row. Vertically, the offset is half the row
        // height plus half the title height.
        title.delta.x = (float) (getWidth() / 2 - title.width / 2);
        title.delta.y = (float) (getHeight() / 2 + title.height / 2);
    }


    @Override
    protected void onClicked() {
        EditorMessagesManager editorMessagesManager = getGameController().objectsLayer.editorMessagesManager;
        if (key.equals("add")) {
            Scenes.editorMessages.destroy();
            Scenes.keyboard.create();
            // The keyboard is created before its reaction is set. Its input is added as a new
            // message, and then the list scene is rebuilt.
            Scenes.keyboard.setReaction(new AbstractKbReaction() {
                @Override
                public void onInputFromKeyboardReceived(String input) {
                    editorMessagesManager.addMessage(input);
                    Scenes.editorMessages.create();
                }
            });
        } else {
            Scenes.editorMessages.destroy();
            Scenes.keyboard.create();
            String message = editorMessagesManager.getMessage(Integer.valueOf(key));
            // The keyboard is prefilled with the current text so it can be edited in place.
            Scenes.keyboard.setValue(message);
            Scenes.keyboard.setReaction(new AbstractKbReaction() {
                @Override
                public void onInputFromKeyboardReceived(String input) {
                    // The key is read when input arrives, not when the click happened.
                    editorMessagesManager.editMessage(Integer.valueOf(EdMesItem.this.key), input);
                    Scenes.editorMessages.create();
                }
            });
        }
    }


    @Override
    protected void onLongTapped() {
        // The "add" row has no message behind it, so it cannot be deleted.
        if (key.equals("add")) return;
        Scenes.deletionContextMenu.create();
        Scenes.deletionContextMenu.setTarget(this);
        Scenes.deletionContextMenu.setDeleteReaction(new Reaction() {
            @Override
            protected void reaction() {
                // The row is taken from the context menu's target rather than from this instance,
                // and the same key drives removal from both the list and the manager.
                EdMesItem edMesItem = (EdMesItem) Scenes.deletionContextMenu.target;
                customizableListYio.removeItem(edMesItem);
                gameController.objectsLayer.editorMessagesManager.removeMessage(Integer.valueOf(edMesItem.key));
                Scenes.deletionContextMenu.destroy();
            }
        });
    }


    @Override
    public AbstractRenderCustomListItem getRender() {
        return MenuRenders.renderSingleListItem;
    }
}
