/*
 * Shows a centered, non-touchable "Testing..." label on a green background with no back button; on
 * appearing it pauses the game and destroys the game view.
 */
package yio.tro.bleentoro.menu.scenes.debug;

import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;

public class SceneInProcessOfAutomatedTesting extends SceneYio{
    @Override
    protected void initialize() {
        setBackground(1);

        uiFactory.getButton().setSize(0.7, 0.07).centerHorizontal().centerVertical()
                .renderText("Testing...", BackgroundYio.green)
                .setTouchable(false);
    }


    @Override
    protected void onAppear() {
        yioGdxGame.setGamePaused(true);
        yioGdxGame.gameView.destroy();
    }
}
