/*
 * One point of a wagon's path on a railway. It holds the entry and exit directions, their angles,
 * the turn type and the pivot used to turn between them. limitAngles and updateRotationPoint need
 * animType and both angles set first. The used flag is set by reset and cleared by free.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class WayPointWagon implements ReusableYio{

    public static final int MOVEMENT_STRAIGHT = 0;
    public static final int MOVEMENT_CLOCKWISE = 1;
    public static final int MOVEMENT_COUNTER_CLOCKWISE = 2;
    public int animType;
    public int lastDirection;
    public int nextDirection;
    public double lastAngle;
    public double nextAngle;
    public PointYio rotationPoint;
    public Railway railway;
    public SrPoint srPoint;
    public boolean used;


    public WayPointWagon() {
        rotationPoint = new PointYio();
        // -1 matches no MOVEMENT constant, so a new point has no turn type until one is assigned.
        animType = -1;
        railway = null;
        srPoint = null;
        used = false;
    }


    @Override
    public void reset() {
        used = true;
    }


    /**
     * Shifts nextAngle by whole turns: clockwise ends in [lastAngle−2π, lastAngle] and
     * counter-clockwise in [lastAngle, lastAngle+2π], while straight is untouched. E.g. clockwise
     * from 0 to π/2 becomes −3π/2, so the angle decreases.
     */
    public void limitAngles() {
        if (animType == MOVEMENT_CLOCKWISE) {
            while (nextAngle < lastAngle - Math.PI * 2) {
                nextAngle += Math.PI * 2;
            }

            while (nextAngle > lastAngle) {
                nextAngle -= Math.PI * 2;
            }
        }

        if (animType == MOVEMENT_COUNTER_CLOCKWISE) {
            while (nextAngle < lastAngle) {
                nextAngle += Math.PI * 2;
            }

            while (nextAngle > lastAngle + Math.PI * 2) {
                nextAngle -= Math.PI * 2;
            }
        }
    }


    /**
     * Starts at the railway position, moves by −radius along lastAngle and then by +radius along
     * nextAngle; with equal angles the two moves are opposite.
     */
    public void updateRotationPoint(double rotationRadius) {
        rotationPoint.setBy(railway.position);
        rotationPoint.relocateRadial(-rotationRadius, lastAngle);
        rotationPoint.relocateRadial(rotationRadius, nextAngle);
    }


    public void free() {
        used = false;
    }


    public void setSrPoint(SrPoint srPoint) {
        this.srPoint = srPoint;
    }


    @Override
    public String toString() {
        return "[" + Direction.getName(lastDirection) + ", " + Direction.getName(nextDirection) + "]";
    }
}
