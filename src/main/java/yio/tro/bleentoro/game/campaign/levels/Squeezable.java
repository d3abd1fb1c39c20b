/*
 * Contract for objects that save their state to a string and restore it.
 */
package yio.tro.bleentoro.game.campaign.levels;

public interface Squeezable {

    String saveToString();
    void loadFromString(String source);
}
