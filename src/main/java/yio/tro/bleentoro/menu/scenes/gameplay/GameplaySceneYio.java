package yio.tro.bleentoro.menu.scenes.gameplay;

/**
 * Modal scene over the game view whose panel sits in the middle of the screen.
 */
public abstract class GameplaySceneYio extends ModalSceneYio {


    protected void initDefaultLabel(double width, double height) {
        createDefaultLabel(width, height);
    }
}
