/*
 * Receives each event EventController dispatches; the passed object is shared and reused.
 */
package yio.tro.bleentoro.game.scenario;

public interface GameEventListener {
    void onGameEvent(GameEvent gameEvent);
}
