/*
 * Drives the snake's head, which moves at constant speed and bounces off the element's bounds. It
 * also holds the tail list, a trace of past head positions, and the eat and cut checks. Each move,
 * in order, steps the head, moves the tail parts, records the trace on a cycle, eats at most one
 * item, and checks for a cut on a cycle. Eating grows the tail through addTailPart. Cutting
 * removes parts from the end and hands each one to SnakeUiElement as an egg. spawnInRandomPosition
 * and createTail must run before move.
 */
package yio.tro.bleentoro.menu.elements.snake;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class SuSnake {

    SnakeUiElement snakeUiElement;
    public PointYio headPosition;
    public double headAngle;
    public float headRadius;
    /**
     * Speed is 1% of width per move, 7.2 on a 720-wide screen, and it keeps this magnitude when
     * applyBounds reflects it.
     */
    float speed;
    private PointYio tempSpeedVector;
    /**
     * Refers to the element's position and is set in spawnInRandomPosition, which must run before
     * applyBounds.
     */
    private RectangleYio bounds;
    /**
     * The newest head position is kept at index 0.
     */
    public ArrayList<SuTracePoint> trace;
    ObjectPoolYio<SuTracePoint> poolTracePoints;
    RepeatYio<SuSnake> repeatUpdateTrace, repeatCheckCut;
    public ArrayList<SuTailPart> tail;
    /**
     * Both the trace and the tail check their size before adding, so each can reach 151 entries.
     */
    public static final int MAX_LENGTH = 150;
    public static final int STARTING_TAIL = 6;


    public SuSnake(SnakeUiElement snakeUiElement) {
        this.snakeUiElement = snakeUiElement;
        headPosition = new PointYio();
        speed = 0.01f * GraphicsYio.width;
        headAngle = Yio.getRandomAngle();
        headRadius = 0.03f * GraphicsYio.width;
        tempSpeedVector = new PointYio();
        trace = new ArrayList<>();

        initRepeats();
        initPools();
    }


    void createTail() {
        tail = new ArrayList<>();

        for (int i = 0; i < STARTING_TAIL; i++) {
            addTailPart(snakeUiElement.getRandomMineralType());
        }
    }


    public void addTailPart(int mineralType) {
        if (tail.size() > MAX_LENGTH) return;

        SuTailPart tailPart = new SuTailPart(this);
        // The index is one past the last part's index, or 0 for the first part.
        tailPart.setIndex(getIndexForNewTailPart());
        tailPart.setMineralType(mineralType);
        tail.add(tailPart);
        snakeUiElement.posMapTail.addObject(tailPart);
        tailPart.move();
        tailPart.forceViewPosition();
    }


    private int getIndexForNewTailPart() {
        if (tail.size() == 0) return 0;
        return tail.get(tail.size() - 1).index + 1;
    }


    private void initPools() {
        poolTracePoints = new ObjectPoolYio<SuTracePoint>() {
            @Override
            public SuTracePoint makeNewObject() {
                return new SuTracePoint();
            }
        };
    }


    private void initRepeats() {
        // The trace update and the cut check each run on a cycle of 2 moves.
        repeatUpdateTrace = new RepeatYio<SuSnake>(this, 2) {
            @Override
            public void performAction() {
                parent.updateTrace();
            }
        };

        repeatCheckCut = new RepeatYio<SuSnake>(this, 2) {
            @Override
            public void performAction() {
                parent.checkToCutTail();
            }
        };
    }


    private void updateTrace() {
        // When over the cap, the oldest point, at the end of the list, goes back to the pool
        // before the current head is prepended.
        if (trace.size() > MAX_LENGTH) {
            SuTracePoint lastPoint = trace.get(trace.size() - 1);
            poolTracePoints.addWithCheck(lastPoint);
            trace.remove(lastPoint);
        }

        SuTracePoint current = poolTracePoints.getNext();
        current.pos.setBy(headPosition);
        trace.add(0, current);
        if (trace.size() > 1) {
            // distanceToNext measures from this point to the one that was newest before it.
            current.distanceToNext = current.pos.distanceTo(trace.get(1).pos);
        }
    }


    void spawnInRandomPosition() {
        bounds = snakeUiElement.getPosition();
        // Places the head with a 5% margin on each side of the element.
        headPosition.set(
                bounds.x + (0.05 + YioGdxGame.random.nextDouble() * 0.9) * bounds.width,
                bounds.y + (0.05 + YioGdxGame.random.nextDouble() * 0.9) * bounds.height
        );
    }


    void rotate(double aLittle) {
        headAngle += aLittle;
    }


    void move() {
        headPosition.relocateRadial(speed, headAngle);
        applyBounds();
        moveTail();

        repeatUpdateTrace.move();
        checkToEat();

        repeatCheckCut.move();
    }


    private void checkToCutTail() {
        int tailPartIndex = findCutIndex();

        if (tailPartIndex == -1) return;

        // here we have to cut the tail
        while (tail.size() > tailPartIndex + 2) {
            cutLastTailPart();
        }
    }


    private void cutLastTailPart() {
        SuTailPart tailPart = tail.get(tail.size() - 1);
        tail.remove(tailPart);
        snakeUiElement.posMapTail.removeObject(tailPart);
        // The removed part's viewAngle becomes the egg's aroundAngle.
        snakeUiElement.spawnEgg(tailPart.mineralType, tailPart.viewPosition, tailPart.viewAngle);
    }


    private int findCutIndex() {
        snakeUiElement.updateNearbyTail();
        for (SuTailPart tailPart : snakeUiElement.nearbyTail) {
            // The cheap fastDistanceTo rejects far parts first, and the exact distance then
            // confirms contact within 2 × headRadius.
            if (headPosition.fastDistanceTo(tailPart.viewPosition) > 2 * headRadius) continue;
            if (headPosition.distanceTo(tailPart.viewPosition) > 2 * headRadius) continue;

            int tailPartIndex = tail.indexOf(tailPart);
            // Parts with an index up to STARTING_TAIL, that is 0 through 6, never cause a cut.
            if (tailPartIndex <= STARTING_TAIL) continue;

            return tailPartIndex;
        }

        return -1;
    }


    private void checkToEat() {
        // Takes the first nearby item in reach rather than the closest, so at most one item is
        // eaten per move.
        SuItem closestItem = findItemToEat();

        if (closestItem == null) return;

        // we have to eat it
        snakeUiElement.killItem(closestItem);
        addTailPart(closestItem.mineralType);
        snakeUiElement.spawnParticle(closestItem);
    }


    private SuItem findItemToEat() {
        snakeUiElement.updateNearbyItems();
        for (SuItem suItem : snakeUiElement.nearbyItems) {
            if (headPosition.fastDistanceTo(suItem.position) > 2 * headRadius) continue;
            if (headPosition.distanceTo(suItem.position) > 2 * headRadius) continue;

            return suItem;
        }

        return null;
    }


    private void moveTail() {
        for (SuTailPart tailPart : tail) {
            tailPart.move();
        }
    }


    private void updateTempSpeedVectorByActualSpeed() {
        tempSpeedVector.set(0, 0);
        tempSpeedVector.relocateRadial(speed, headAngle);
    }


    private void updateActualSpeedByTempSpeedVector() {
        speed = (float) Yio.distance(0, 0, tempSpeedVector.x, tempSpeedVector.y);
        headAngle = Yio.angle(0, 0, tempSpeedVector.x, tempSpeedVector.y);
    }


    private void applyBounds() {
        // At each wall, the head is clamped so its circle sits inside, and the speed and angle are
        // turned into a vector. The vector's component across that wall is forced to point inward,
        // and the result is converted back. For example, a head moving at angle π with vector (−s,
        // 0) hits the left wall, becomes (s, 0) and leaves at angle 0, still at speed s.
        if (headPosition.x - headRadius < bounds.x) {
            headPosition.x = bounds.x + headRadius;
            updateTempSpeedVectorByActualSpeed();
            tempSpeedVector.x = Math.abs(tempSpeedVector.x);
            updateActualSpeedByTempSpeedVector();
        }

        if (headPosition.x + headRadius > bounds.x + bounds.width) {
            headPosition.x = bounds.x + bounds.width - headRadius;
            updateTempSpeedVectorByActualSpeed();
            tempSpeedVector.x = -Math.abs(tempSpeedVector.x);
            updateActualSpeedByTempSpeedVector();
        }

        if (headPosition.y - headRadius < bounds.y) {
            headPosition.y = bounds.y + headRadius;
            updateTempSpeedVectorByActualSpeed();
            tempSpeedVector.y = Math.abs(tempSpeedVector.y);
            updateActualSpeedByTempSpeedVector();
        }

        if (headPosition.y + headRadius > bounds.y + bounds.height) {
            headPosition.y = bounds.y + bounds.height - headRadius;
            updateTempSpeedVectorByActualSpeed();
            tempSpeedVector.y = -Math.abs(tempSpeedVector.y);
            updateActualSpeedByTempSpeedVector();
        }
    }
}
