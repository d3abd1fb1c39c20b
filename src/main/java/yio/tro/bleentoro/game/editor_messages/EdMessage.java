/*
 * Holds one editor message as a numeric id and its text, and orders messages by ascending id when
 * sorted.
 */
package yio.tro.bleentoro.game.editor_messages;

public class EdMessage implements Comparable<EdMessage>{

    public int id;
    public String string;


    public EdMessage(int id, String string) {
        this.id = id;
        this.string = string;
    }


    @Override
    public int compareTo(EdMessage em) {
        return id - em.id;
    }
}
