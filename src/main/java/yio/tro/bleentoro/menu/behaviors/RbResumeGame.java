/*
 * Returns to play by showing the game view, recreating the in-game menu overlay, unpausing and
 * then notifying the game mode.
 */
package yio.tro.bleentoro.menu.behaviors;

public class RbResumeGame extends Reaction{
    @Override
    public void reaction() {
        yioGdxGame.gameView.appear();
        gameController.createMenuOverlay();
        yioGdxGame.setGamePaused(false);
        gameController.gameMode.onGameResumed();
    }
}
