/*
 * Hosts the snake UI element, with a back button that returns to the main menu. The press and
 * release handlers for left and right pass input on to the element. They drop input while the
 * element is still null, before initialize has run, and while its factor is below 1.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.snake.SnakeUiElement;

public class SceneSnake extends SceneYio{

    public SnakeUiElement snakeUiElement;


    public SceneSnake() {
        // Stays null until initialize runs, which is why every handler checks for null first.
        snakeUiElement = null;
    }


    @Override
    protected void initialize() {
        setBackground(1);
        spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.mainMenu.create();
            }
        });

        snakeUiElement = uiFactory.getSnakeUiElement()
                .setSize(0.95, 0.8)
                .centerHorizontal()
                .alignBottom(0.05);
    }


    public void onLeftPressed() {
        if (snakeUiElement == null) return;
        // Until the factor reaches 1, the input is discarded instead of being queued.
        if (snakeUiElement.getFactor().get() < 1) return;
        snakeUiElement.onLeftPressed();
    }


    public void onRightPressed() {
        if (snakeUiElement == null) return;
        if (snakeUiElement.getFactor().get() < 1) return;
        snakeUiElement.onRightPressed();
    }


    public void onLeftUp() {
        if (snakeUiElement == null) return;
        if (snakeUiElement.getFactor().get() < 1) return;
        snakeUiElement.onLeftUp();
    }


    public void onRightUp() {
        if (snakeUiElement == null) return;
        if (snakeUiElement.getFactor().get() < 1) return;
        snakeUiElement.onRightUp();
    }

}
