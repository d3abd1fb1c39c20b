/*
 * A pooled particle that flies from a fixed start point to the snake's head as its move factor
 * rises from 0 to 1. The head's current position is read on every move, so the particle follows
 * the head as it moves.
 */
package yio.tro.bleentoro.menu.elements.snake;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class SuParticle implements ReusableYio {

    public PointYio viewPosition;
    SuSnake snake;
    public FactorYio moveFactor;
    private float distance;
    public int mineralType;
    PointYio startPosition;
    public double viewAngle;


    public SuParticle() {
        viewPosition = new PointYio();
        // Stays null until setSnake is called, and move needs it.
        snake = null;
        startPosition = new PointYio();
        moveFactor = new FactorYio();

    }


    @Override
    public void reset() {
        viewPosition.reset();
        snake = null;
        startPosition.reset();
        moveFactor.reset();
        viewAngle = 0;
        mineralType = -1;

        // The factor starts rising at reset, and the particle dies once the factor equals exactly
        // 1, which puts it on the head.
        moveFactor.appear(1, 1);
    }


    void move() {
        moveFactor.move();
        updateViewPosition();
    }


    private void updateViewPosition() {
        // Distance and angle are recomputed from the fixed start to the current head, so a factor
        // of 0.5 with a distance of 40 places the particle 20 from the start toward the head.
        distance = startPosition.distanceTo(snake.headPosition);
        viewPosition.setBy(startPosition);
        viewPosition.relocateRadial(moveFactor.get() * distance, startPosition.angleTo(snake.headPosition));
    }


    boolean isReadyToDie() {
        return moveFactor.get() == 1;
    }


    public void setStartPosition(PointYio startPosition) {
        this.startPosition.setBy(startPosition);
    }

    public void setSnake(SuSnake snake) {
        this.snake = snake;
    }


    public void setViewAngle(double viewAngle) {
        this.viewAngle = viewAngle;
    }

    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }
}
