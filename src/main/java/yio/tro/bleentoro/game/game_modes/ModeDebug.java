/*
 * Debug mode, with index 4, which hands its per-frame work to a DebugControllerInfo built in
 * createGameObjects. Autosave is off, restart does nothing, and isGameWon and isGameLost return
 * false.
 */
package yio.tro.bleentoro.game.game_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.debug.DebugController;
import yio.tro.bleentoro.game.debug.DebugControllerInfo;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;

public class ModeDebug extends GameMode{


    /**
     * This stays null until createGameObjects runs, so move must not be called before then.
     */
    DebugController debugController;


    public ModeDebug(GameController gameController) {
        super(gameController);
    }


    @Override
    protected String getNameKey() {
        return "debug";
    }


    @Override
    public void move() {
        debugController.move();
    }


    @Override
    public void onGameObjectBuilt(GameObject gameObject) {

    }


    @Override
    public void onObjectSelected(GameObject gameObject) {

    }


    @Override
    public void onObjectDeselected(GameObject gameObject) {

    }


    @Override
    public void onGameResumed() {

    }


    @Override
    public boolean isGameWon() {
        return false;
    }


    @Override
    public boolean isGameLost() {
        return false;
    }


    @Override
    public void restartGame() {
        // nothing to do here
    }


    @Override
    public void createGameObjects() {
        // Each call builds a new controller that replaces any earlier one.
        debugController = new DebugControllerInfo(gameController);
    }


    @Override
    public void createAfterGameScene() {

    }


    @Override
    public int getIndex() {
        return 4;
    }


    @Override
    public boolean isAutoSaveAllowed() {
        return false;
    }
}
