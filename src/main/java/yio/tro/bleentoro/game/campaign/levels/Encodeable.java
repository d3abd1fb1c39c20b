/*
 * Contract for objects that turn themselves into text and back.
 */
package yio.tro.bleentoro.game.campaign.levels;

public interface Encodeable {
    String encode();
    void decode(String source);
}
