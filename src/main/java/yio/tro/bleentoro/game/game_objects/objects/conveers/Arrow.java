/*
 * Moves a small arrow along a belt to show its motion; it does nothing on the grid itself, since
 * move is empty and createCopy returns null. The belt sets rotation and calls onSetDirection to
 * precompute a straight path or a quarter-circle path. On each constant-speed tick, the appear
 * factor advances and the arrow is placed along that path by the objects layer's shared belt
 * animation factor, so every arrow moves in step. The first and last flags make arrows fade at the
 * open ends of a belt chain.
 */
package yio.tro.bleentoro.game.game_objects.objects.conveers;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class Arrow extends GameObject{


    Belt belt;
    /**
     * animDistance is the belt's view width. It is half the length of a straight path and the
     * radius of a turning one.
     */
    double animDistance, startAngle, endAngle;
    /**
     * animCorner is the pivot of the turning arc once preparation is done.
     */
    PointYio animStart, animEnd, animCorner;
    int rotation;
    /**
     * first means no belt feeds into this belt, and last means this belt feeds into no belt.
     */
    boolean first, last;


    public Arrow(ObjectsLayer objectsLayer, Belt belt) {
        super(objectsLayer);
        this.belt = belt;

        animStart = new PointYio();
        animEnd = new PointYio();
        animCorner = new PointYio();
        angle = 0;
        first = false;
        last = false;
        rotation = 0;
        defaultSize = GraphicsYio.width * 0.0125f;
        resetSize();
    }


    @Override
    public void onAppear() {
        appearFactor.appear(3, 0.5);
    }


    @Override
    public void forceAppearance() {
        super.forceAppearance();
        updatePosition();
    }


    /**
     * Set to true first, then cleared only when the previous object is a Belt whose nextObject is
     * this belt.
     */
    void onBeltLastCellObjectChanged() {
        first = true;
        GameObject lastObject = belt.getLastObject();
        if (lastObject == null) return;
        if (!(lastObject instanceof Belt)) return;
        Belt lastBelt = (Belt) lastObject;
        if (lastBelt.nextObject != belt) return;
        first = false;
    }


    /**
     * Mirror of the check above: last is cleared only when the next belt names this belt as its
     * lastObject.
     */
    void onBeltNextCellObjectChanged() {
        last = true;
        GameObject nextObject = belt.getNextObject();
        if (nextObject == null) return;
        if (!(nextObject instanceof Belt)) return;
        Belt nextBelt = (Belt) nextObject;
        if (nextBelt.lastObject != belt) return;
        last = false;
    }


    @Override
    protected void resetSize() {
        viewWidth = defaultSize;
        viewHeight = viewWidth;
    }


    @Override
    public void move() {

    }


    public boolean isTransparent() {
        return appearFactor.get() != 1;
    }


    /**
     * Until the arrow has fully appeared, its appear factor is used. For a single-belt chain, an
     * animation factor of 0.25 gives 2 × min(0.25, 0.75) = 0.5, peaking at 1 at 0.5, so the arrow
     * fades in and then out. A first arrow fades in and a last arrow fades out.
     */
    public double getTransparencyFactor() {
        if (appearFactor.get() < 1) {
            return appearFactor.get();
        }

        if (first && last) {
            return 2 * Math.min(
                    getAnimFactor(),
                    1 - getAnimFactor()
            );
        }

        if (first) {
            return getAnimFactor();
        }

        if (last) {
            return 1 - getAnimFactor();
        }

        return 1;
    }


    @Override
    public void moveWithConstantSpeed() {
        // metricsUpdateRequired takes whatever appearFactor.move returns.
        metricsUpdateRequired = appearFactor.move();
        updateViewAngle();
        updatePosition();
    }


    private void updatePosition() {
        // A rotation other than the three belt constants leaves the position unchanged.
        switch (rotation) {
            case Belt.STRAIGHT:
                animStraight();
                break;
            case Belt.CLOCKWISE:
                animClockwise();
                break;
            case Belt.COUNTER_CLOCKWISE:
                animCounterClockwise();
                break;
        }
    }


    /**
     * The angle is interpolated from start to end, and the arrow sits animDistance from the pivot
     * at 90° to that angle. The sign of the offset differs between the clockwise and
     * counter-clockwise cases.
     */
    private void animCounterClockwise() {
        angle = startAngle + getAnimFactor() * (endAngle - startAngle);
        position.setBy(animCorner);
        position.relocateRadial(animDistance, angle - Math.PI / 2);
    }


    private void animClockwise() {
        angle = startAngle + getAnimFactor() * (endAngle - startAngle);
        position.setBy(animCorner);
        position.relocateRadial(animDistance, angle + Math.PI / 2);
    }


    /**
     * Linear interpolation: factor 0 gives animStart and factor 1 gives animEnd.
     */
    private void animStraight() {
        position.x = animStart.x + getAnimFactor() * (animEnd.x - animStart.x);
        position.y = animStart.y + getAnimFactor() * (animEnd.y - animStart.y);
    }


    private float getAnimFactor() {
        return belt.objectsLayer.beltAnimationFactor.get();
    }


    /**
     * setRotation must be called before this, since the path type is chosen from rotation.
     */
    public void onSetDirection() {
        switch (rotation) {
            case Belt.STRAIGHT:
                prepareForStraightAnimation();
                break;
            case Belt.CLOCKWISE:
                prepareForRotationAnimation();
                break;
            case Belt.COUNTER_CLOCKWISE:
                prepareForRotationAnimation();
                break;
        }
    }


    /**
     * endAngle is shifted by whole turns into startAngle ± π, so the interpolation takes the short
     * way: start 0 and end 3π/2 becomes end −π/2. With centre C, d = animDistance, start 0 and end
     * −π/2, animStart is C − (d,0), the pivot is C − (d,d), and animEnd is C − (0,d).
     */
    private void prepareForRotationAnimation() {
        animDistance = belt.viewWidth;
        animCorner.x = belt.position.x;
        animCorner.y = belt.position.y;
        startAngle = Direction.getAngle(belt.startDirection);
        endAngle = Direction.getAngle(Direction.rotate(belt.startDirection, rotation));
        while (endAngle > startAngle + Math.PI) {
            endAngle -= 2 * Math.PI;
        }
        while (endAngle < startAngle - Math.PI) {
            endAngle += 2 * Math.PI;
        }
        animCorner.relocateRadial(animDistance, startAngle + Math.PI);
        animStart.setBy(animCorner);
        animCorner.relocateRadial(animDistance, endAngle);
        animEnd.setBy(animCorner);
        animEnd.relocateRadial(animDistance, startAngle);
    }


    /**
     * The path runs from d behind the belt centre to d ahead along belt.direction, so it is 2d
     * long. The turning case uses startDirection instead.
     */
    private void prepareForStraightAnimation() {
        animStart.setBy(belt.position);
        animEnd.setBy(belt.position);
        animDistance = belt.viewWidth;
        angle = Direction.getAngle(belt.direction);
        startAngle = angle;
        endAngle = angle;
        animEnd.relocateRadial(animDistance, angle);
        animStart.relocateRadial(animDistance, angle + Math.PI);
    }


    public double getStartAngle() {
        return startAngle;
    }


    public PointYio getAnimStart() {
        return animStart;
    }


    public double getEndAngle() {
        return endAngle;
    }


    public PointYio getAnimEnd() {
        return animEnd;
    }


    public void setRotation(int rotation) {
        this.rotation = rotation;
    }


    @Override
    public String getNameKey() {
        return "arrow";
    }


    @Override
    public void onObjectConnectedToNearbyCell(GameObject object) {

    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    public boolean isFirst() {
        return first;
    }


    public boolean isLast() {
        return last;
    }


    public boolean isSingle() {
        return (first && last);
    }


    @Override
    public String toString() {
        return "[Arrow " + position + ", " + viewWidth + "]";
    }


    /**
     * Returning null makes the clipboard paste skip arrows.
     */
    @Override
    public GameObject createCopy(Cell targetCell) {
        return null;
    }
}
