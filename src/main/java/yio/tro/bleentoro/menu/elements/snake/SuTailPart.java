/*
 * Places one tail segment of a snake on the trail of points behind the head. On each move() call,
 * the segment finds the exact spot pathLength units back along the snake's trace. It then eases a
 * separate view position toward that spot, and a RepeatYio with period 5 pushes the eased position
 * into the snake element's tail position map. The distance behind the head is the index times the
 * head radius, so setIndex must run before the position means anything.
 */
package yio.tro.bleentoro.menu.elements.snake;

import java.util.ArrayList;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.posmap.PosMapObjectYio;

public class SuTailPart extends PosMapObjectYio{

    float pathLength; // from head to this point
    public double viewAngle;
    SuSnake snake;
    public PointYio position, viewPosition;
    /**
     * Scratch distance still left to walk along the trace; it is only used inside updatePosition.
     */
    private float temp;
    int index;
    public int mineralType;
    RepeatYio<SuTailPart> repeatUpdatePmPos;


    public SuTailPart(SuSnake snake) {
        this.snake = snake;
        position = new PointYio();
        viewPosition = new PointYio();
        index = 0;
        // -1 is the value held until setMineralType is called.
        mineralType = -1;

        repeatUpdatePmPos = new RepeatYio<SuTailPart>(this, 5) {
            @Override
            public void performAction() {
                snake.snakeUiElement.posMapTail.updateObjectPos(SuTailPart.this);
            }
        };
    }


    @Override
    protected void updatePosMapPosition() {
        // The position map indexes the eased view position, not the exact trace position.
        posMapPosition.setBy(viewPosition);
    }


    void move() {
        updatePosition();
        updateViewPosition();
        repeatUpdatePmPos.move();
    }


    /**
     * Subtracts the head-to-first-point gap, then each segment length, until the remainder fits in
     * one segment, and places the point that far along it. Example: pathLength 10, gap 3, segments
     * 4 and 5 leave 7, then 3 inside the second segment.
     */
    private void updatePosition() {
        ArrayList<SuTracePoint> trace = snake.trace;
        // With fewer than two points there is no segment to walk, so the part sits on the head.
        if (trace.size() < 2) {
            position.setBy(snake.headPosition);
            return;
        }
        temp = pathLength;
        temp -= snake.headPosition.distanceTo(trace.get(0).pos);
        // If the remainder runs past the last segment, the loop ends without placing the point,
        // and position keeps its previous value.
        for (int i = 0; i < trace.size() - 1; i++) {
            SuTracePoint tracePoint = trace.get(i);
            if (temp >= tracePoint.distanceToNext) {
                temp -= tracePoint.distanceToNext;
                continue;
            }
            SuTracePoint nextPoint = trace.get(i + 1);
            double angle = tracePoint.pos.angleTo(nextPoint.pos);
            position.setBy(tracePoint.pos);
            position.relocateRadial(temp, angle);
            break;
        }
    }


    public void setIndex(int index) {
        this.index = index;
        updatePathLength();
    }


    /**
     * Example: index 3 with headRadius 0.02 gives 0.06, so parts are spaced one head radius apart.
     */
    private void updatePathLength() {
        pathLength = index * snake.headRadius;
    }


    private void updateViewPosition() {
        // The angle is taken before easing, from the old view position toward the target, minus a
        // quarter turn.
        viewAngle = viewPosition.angleTo(position) - Math.PI / 2;
        // Each call closes 30% of the remaining gap, so a gap of 10 becomes 7, then 4.9.
        viewPosition.x += 0.3 * (position.x - viewPosition.x);
        viewPosition.y += 0.3 * (position.y - viewPosition.y);
    }


    void forceViewPosition() {
        // Skips the easing so the drawn position matches the computed one at once.
        viewPosition.setBy(position);
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }
}
