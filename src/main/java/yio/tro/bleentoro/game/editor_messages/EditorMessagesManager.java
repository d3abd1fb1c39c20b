/*
 * Keeps the level editor's messages in a list sorted by id and strips forbidden characters from
 * every text that is added or edited. It also turns the whole list into one string and back.
 * addMessage without an id takes the next id past the current maximum and re-sorts the list.
 * encode writes each message as its id, '=', its text and a closing '@'; decode feeds each
 * '@'-separated token back through addMessage, so loaded data gets the same filter and sort. A
 * separate check tests whether every message uses only a fixed set of allowed characters, and
 * applyMessagesToScenario turns each message into a message script in the game controller's script
 * manager.
 */
package yio.tro.bleentoro.game.editor_messages;

import java.util.ArrayList;
import java.util.Collections;

import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.scripts.ScriptManager;
import yio.tro.bleentoro.game.scripts.ScriptType;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class EditorMessagesManager implements SavableYio, Encodeable {

    ObjectsLayer objectsLayer;
    public ArrayList<EdMessage> messages;
    private String forbiddenStrings;


    public EditorMessagesManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        messages = new ArrayList<>();
        // These characters include the '=' and '@' separators that encode writes, so stripping
        // them keeps a stored text from splitting into extra tokens when it is decoded.
        forbiddenStrings = "#:-=@";
    }


    /**
     * Ids start at 0 on an empty list, because getMaxId returns -1 there; with ids 0 and 4
     * present, the new id is 5.
     */
    public void addMessage(String string) {
        addMessage(getKeyForNewMessage(), string);
    }


    public void addMessage(int id, String string) {
        string = applyFilter(string);
        // A text that is empty after filtering is dropped; for example "@=" becomes "" and adds
        // nothing.
        if (string.length() == 0) return;

        messages.add(new EdMessage(id, string));
        // Re-sorting after each add keeps the list in ascending id order, even when decode
        // supplies ids out of order.
        sortMessages();
    }


    private void sortMessages() {
        Collections.sort(messages);
    }


    public String getMessage(int id) {
        for (EdMessage edMessage : messages) {
            if (edMessage.id == id) return edMessage.string;
        }

        // Returns an empty string rather than null when no message has this id.
        return "";
    }


    public EdMessage getEdMessage(int id) {
        for (EdMessage edMessage : messages) {
            if (edMessage.id == id) return edMessage;
        }

        return null;
    }


    public void removeMessage(int id) {
        EdMessage removed = getEdMessage(id);
        if (removed == null) return;

        messages.remove(removed);
    }


    /**
     * The id must already exist, since getEdMessage returns null for an unknown id. A text that
     * filters down to empty leaves the old text unchanged.
     */
    public void editMessage(int id, String newString) {
        newString = applyFilter(newString);
        if (newString.length() == 0) return;

        EdMessage editedMessage = getEdMessage(id);
        editedMessage.string = newString;
    }


    private int getKeyForNewMessage() {
        return getMaxId() + 1;
    }


    private int getMaxId() {
        int max = -1;

        for (EdMessage edMessage : messages) {
            if (edMessage.id > max) max = edMessage.id;
        }

        return max;
    }


    public String applyFilter(String string) {
        return applyStrip(string, forbiddenStrings);
    }


    /**
     * Copies each character that is not in forbiddenCharacters; for example "a=b@c" becomes "abc".
     */
    private String applyStrip(String string, String forbiddenCharacters) {
        StringBuilder stringBuilder = new StringBuilder();

        for (char ch : string.toCharArray()) {
            if (forbiddenCharacters.indexOf(ch) != -1) continue;
            stringBuilder.append(ch);
        }

        return stringBuilder.toString();
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        parent.addChild("code", encode());
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        decode(parent.getChild("code").getValue());
    }


    @Override
    public String encode() {
        // An empty list encodes as the word "nothing", which decode recognizes and skips.
        if (!containsSomething()) return "nothing";

        StringBuilder stringBuilder = new StringBuilder();

        for (EdMessage edMessage : messages) {
            stringBuilder.append(edMessage.id).append("=");
            // Example: ids 0 and 1 with texts "hi" and "yo" give "0=hi@1=yo@".
            stringBuilder.append(edMessage.string).append("@");
        }

        return stringBuilder.toString();
    }


    /**
     * Decoding adds to the current list instead of replacing it, and it takes ids from the code,
     * not from getKeyForNewMessage.
     */
    @Override
    public void decode(String code) {
        if (code == null) return;
        if (code.length() < 2) return;
        if (code.equals("null")) return;
        if (code.equals("nothing")) return;

        // String.split drops trailing empty strings, so the final '@' that encode writes produces
        // no extra token.
        String[] split = code.split("@");
        for (String token : split) {
            applyToken(token);
        }
    }


    private void applyToken(String token) {
        if (token.length() < 2) return;
        String[] split = token.split("=");
        if (split.length < 2) return;
        // Only the first two '='-separated parts are used, and Integer.valueOf throws
        // NumberFormatException if the id part is not a number.
        addMessage(Integer.valueOf(split[0]), split[1]);
    }


    public boolean containsUnacceptableMessages() {
        for (EdMessage edMessage : messages) {
            if (!isMessageAcceptableForExternalUse(edMessage.string)) return true;
        }

        return false;
    }


    /**
     * Returns true for an empty text; otherwise every character must pass checkToLetter.
     */
    public boolean isMessageAcceptableForExternalUse(String string) {
        for (char ch : string.toCharArray()) {
            if (!checkToLetter(ch)) return false;
        }

        return true;
    }


    private boolean checkToLetter(char ch) {
        // Newline and space are accepted on top of the listed characters.
        if (ch == '\n') return true;
        if (ch == ' ') return true;
        return ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789]" +
                "[_!$%#@|\\/?-+=()*&.;:,{}\"\u00B4`'<^>\u221E").contains("" + ch);
    }


    public boolean containsSomething() {
        return messages.size() > 0;
    }


    /**
     * Scripts are added in list order, which is ascending id order.
     */
    public void applyMessagesToScenario() {
        ScriptManager scriptManager = objectsLayer.gameController.scriptManager;

        for (EdMessage edMessage : messages) {
            scriptManager.addScript(ScriptType.message, edMessage.string);
        }
    }
}
