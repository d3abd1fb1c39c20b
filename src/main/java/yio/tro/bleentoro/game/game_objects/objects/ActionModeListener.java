/*
 * Callbacks for entering build mode and for three phases of applying action mode.
 */
package yio.tro.bleentoro.game.game_objects.objects;

public interface ActionModeListener {
    void onApplyBuildMode();
    void onApplyActionModePhaseOne();
    void onApplyActionModePhaseTwo();
    void onApplyActionModePhaseThree();
}
