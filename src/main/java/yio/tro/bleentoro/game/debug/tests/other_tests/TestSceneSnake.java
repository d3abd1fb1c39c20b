/*
 * Each settled frame, checkScene compares the head with where it was on the previous frame, then
 * lets steer act on the shared frame counter, which also decides when the check ends. Steering
 * changes at frames 0, 60 and 120.
 */
package yio.tro.bleentoro.game.debug.tests.other_tests;

import yio.tro.bleentoro.menu.elements.snake.SnakeUiElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;

/**
 * Opens the snake scene and steers the snake: left, then right, then straight. The snake must
 * start with a tail and its head must keep moving through most of the frames.
 */
public class TestSceneSnake extends AbstractSceneTest {

    public static final int PHASE_LENGTH = 60;
    int frame;
    int movingFrames;
    /**
     * Holds a copy of the head position, taken with setBy each frame, so the next frame can tell
     * whether the head moved.
     */
    PointYio previousHeadPosition = new PointYio();


    @Override
    protected void openScene() {
        frame = 0;
        movingFrames = 0;
        Scenes.snake.create();
    }


    @Override
    protected boolean checkScene() {
        SnakeUiElement snakeUiElement = Scenes.snake.snakeUiElement;
        if (snakeUiElement == null || snakeUiElement.snake == null) {
            report("no snake shown");
            return true;
        }

        PointYio headPosition = snakeUiElement.snake.headPosition;
        // Frame 0 has no earlier position to compare with, so it only checks the tail.
        if (frame == 0) {
            if (snakeUiElement.snake.tail == null || snakeUiElement.snake.tail.size() == 0) {
                report("snake has no tail");
                return true;
            }
        } else if (headPosition.distanceTo(previousHeadPosition) > 0) {
            movingFrames++;
        }

        previousHeadPosition.setBy(headPosition);
        steer();
        frame++;

        // With 60-frame phases the check runs 181 times, frames 0 to 180, which gives 180 movement
        // comparisons.
        if (frame <= 3 * PHASE_LENGTH) return false;

        // The head must move in at least 120 of those 180 frames, two thirds of them.
        if (movingFrames < 2 * PHASE_LENGTH) {
            report("snake head moved in " + movingFrames + " of " + (frame - 1) + " frames");
        }
        return true;
    }


    private void steer() {
        if (frame == 0) {
            Scenes.snake.onLeftPressed();
        }

        // Left is released and right is pressed in the same frame.
        if (frame == PHASE_LENGTH) {
            Scenes.snake.onLeftUp();
            Scenes.snake.onRightPressed();
        }

        if (frame == 2 * PHASE_LENGTH) {
            Scenes.snake.onRightUp();
        }
    }
}
