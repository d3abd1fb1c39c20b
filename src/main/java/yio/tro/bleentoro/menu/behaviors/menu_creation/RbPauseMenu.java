package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;

/**
 * Pauses a running game, hides its view and opens the pause menu of the current game mode. Coming
 * back from a dialog of the pause menu, the game is already paused and only the menu is opened.
 */
public class RbPauseMenu extends Reaction {
    @Override
    protected void reaction() {
        if (!yioGdxGame.isGamePaused()) {
            // onPause expects the game to be still running, so it comes before setGamePaused
            gameController.onPause();
            yioGdxGame.setGamePaused(true);
            yioGdxGame.gameView.destroy();
        }

        gameController.gameMode.createPauseMenu();
    }
}
