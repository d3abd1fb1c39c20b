package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

/**
 * A panel over the screen about an exception that was caught while the game went on. A tap beside
 * the panel or the back key closes it.
 */
public class SceneCatchedException extends ModalSceneYio {

    @Override
    protected void initialize() {
        createDefaultLabel(0.9, 0.45);
    }
}
