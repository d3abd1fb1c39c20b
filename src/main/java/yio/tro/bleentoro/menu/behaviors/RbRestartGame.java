/*
 * Restarts the current game mode, after first asking it to update its loading controller.
 */
package yio.tro.bleentoro.menu.behaviors;

public class RbRestartGame extends Reaction{

    @Override
    public void reaction() {
        gameController.gameMode.updateLoadingController();
        gameController.gameMode.restartGame();
    }
}
