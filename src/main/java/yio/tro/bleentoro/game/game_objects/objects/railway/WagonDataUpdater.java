/*
 * Fills in the movement data for each waypoint of a wagon's current way. For every waypoint it
 * works out the direction the wagon enters and leaves that railway, then derives the turn type,
 * both angles, the SrPoint and the rotation point. The first waypoint uses the wagon's current
 * rail as its predecessor. The last one looks beyond itself for a linked rail. After the loop,
 * parseTransitionInfo builds one extra point for the current rail and gives it to the wagon as
 * lastWayPoint. The fields index, current, last, next and the two directions are scratch state
 * passed between the private steps, so they only mean something during one updateWayData call.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;

public class WagonDataUpdater {

    // для parseTransitionInfo
    private WayPointWagon emptyWp;

    Wagon wagon;
    private int index;
    private ArrayList<WayPointWagon> currentWay;
    private int lastDirection;
    private int nextDirection;
    private WayPointWagon current;
    private WayPointWagon last;
    private WayPointWagon next;


    public WagonDataUpdater(Wagon wagon) {
        this.wagon = wagon;
        emptyWp = new WayPointWagon();
    }


    /**
     * An empty way returns before anything changes, which also keeps parseTransitionInfo from
     * reading currentWay.get(0). All waypoints are filled before the transition point.
     */
    void updateWayData() {
        currentWay = wagon.currentWay;
        if (currentWay.size() == 0) return;

        for (int i = 0; i < currentWay.size(); i++) {
            current = currentWay.get(i);
            index = i;
            parseSingleWayPoint();
        }
        parseTransitionInfo();
    }


    private void parseSingleWayPoint() {
        // Index 0 is tested first, so a one-element way goes to updateDirectionsForFirst, which
        // has its own size-1 branch.
        if (index == 0) {
            updateDirectionsForFirst();
        } else if (index == currentWay.size() - 1) {
            updateDirectionsForLast();
        } else {
            updateDirections();
        }

        saveCurrent();
    }


    /**
     * Order matters: animType must be set before updateAngle because limitAngles unwraps by turn
     * type, and both angles must exist before the rotation point is offset from them.
     */
    private void saveCurrent() {
        updateAnimType();
        saveDirections();
        updateAngle();
        updateSrPoint();
        current.updateRotationPoint(wagon.rotationRadius);
    }


    private void updateSrPoint() {
        current.srPoint = wagon.railwayModel.srGraph.findPointByRailway(current.railway);
    }


    private void saveDirections() {
        current.lastDirection = lastDirection;
        current.nextDirection = nextDirection;
    }


    private void updateAngle() {
        current.lastAngle = Direction.getAngle(lastDirection);
        current.nextAngle = Direction.getAngle(nextDirection);
        current.limitAngles();
    }


    private void updateAnimType() {
        // Equal directions mean straight, one Direction.rotate step means clockwise and minus one
        // means counter-clockwise. Any other pair only prints diagnostics and leaves animType
        // unchanged.
        if (lastDirection == nextDirection) {
            current.animType = WayPointWagon.MOVEMENT_STRAIGHT;
        } else
            if (Direction.rotate(lastDirection, 1) == nextDirection) {
                current.animType = WayPointWagon.MOVEMENT_CLOCKWISE;
            } else
                if (Direction.rotate(lastDirection, -1) == nextDirection) {
                    current.animType = WayPointWagon.MOVEMENT_COUNTER_CLOCKWISE;
                } else {
                    System.out.println("Problem in Wagon.updateCurrentWayData()");
                    System.out.println("currentWay.size() = " + currentWay.size());
                    System.out.println("index = " + index);
                    System.out.println("lastDirection = " + Direction.getName(lastDirection));
                    System.out.println("nextDirection = " + Direction.getName(nextDirection));
                    System.out.println();
                }
    }


    private void updateDirections() {
        last = currentWay.get(index - 1);
        next = currentWay.get(index + 1);
        // Both directions are measured in travel order: from the previous rail into this one, and
        // from this one to the next.
        lastDirection = last.railway.directionTo(current.railway);
        nextDirection = current.railway.directionTo(next.railway);
    }


    private void updateDirectionsForLast() {
        last = currentWay.get(index - 1);
        lastDirection = last.railway.directionTo(current.railway);
        // With no following waypoint, the exit goes toward the rail getLinkedRailway pairs with
        // the previous rail; if there is none, the wagon is treated as going straight.
        Railway nextRail = current.railway.getLinkedRailway(last.railway);
        if (nextRail != null) {
            nextDirection = current.railway.directionTo(nextRail);
        } else {
            nextDirection = lastDirection;
        }
    }


    private void updateDirectionsForFirst() {
        // The wagon's current rail stands in for the previous waypoint.
        lastDirection = wagon.currentRail.directionTo(current.railway);
        // A one-point way has no next waypoint, so the exit comes from the rail linked relative to
        // the current rail, falling back to straight.
        if (currentWay.size() == 1) {
            Railway nextRail = current.railway.getLinkedRailway(wagon.currentRail);
            if (nextRail == null) {
                nextDirection = lastDirection;
            } else {
                nextDirection = current.railway.directionTo(nextRail);
            }
        } else {
            next = currentWay.get(index + 1);
            nextDirection = current.railway.directionTo(next.railway);
        }
    }


    private void parseTransitionInfo() {
        // Index -1 marks the transition point in the diagnostics updateAnimType may print.
        index = -1;
        emptyWp.reset();
        current = emptyWp;
        current.railway = wagon.currentRail;

        WayPointWagon firstWp = currentWay.get(0);
        // The exit is always from the current rail into the first waypoint; only the entry depends
        // on the earlier transition point.
        nextDirection = wagon.currentRail.directionTo(firstWp.railway);

        WayPointWagon transitionInfo = wagon.getTransitionAnimInfoPoint();
        // If the transition point is in use: no neighbour in its exit direction means straight; a
        // neighbour equal to the first waypoint keeps its entry direction; any other neighbour
        // reverses the old exit, with soft angle mode on unless the new exit reverses the old
        // entry.
        if (transitionInfo.used) {
            GameObject gameObject = transitionInfo.railway.getAdjacent(transitionInfo.nextDirection);
            if (gameObject == null) { // конец пути
                lastDirection = nextDirection;
            } else if (gameObject == firstWp.railway) {
                lastDirection = transitionInfo.lastDirection;
            } else {
                // обычное значение lastDirection будет обратно, чтобы не было такого, что мы
                // возвращаемся по нарисованому пути
                lastDirection = Direction.rotate(transitionInfo.nextDirection, 2);
                if (nextDirection != Direction.rotate(transitionInfo.lastDirection, 2)) {
                    wagon.enableSoftAngleMode();
                }
            }
        } else {
            lastDirection = nextDirection;
        }

        // checks
        if (wagon.currentRail.viewType == Railway.VIEW_TYPE_CORNER && lastDirection == nextDirection) {
            System.out.println("transitionInfo = " + transitionInfo);
            System.out.println("wagon.currentRail = " + wagon.currentRail);
            System.out.println("firstWayPoint.railway = " + firstWp.railway);
            System.out.println("result: " + Direction.getName(lastDirection) + " " + Direction.getName(nextDirection));
            System.out.println();
        }

        // Runs the same pipeline on emptyWp, so the SrPoint and rotation point come from the
        // wagon's current rail.
        saveCurrent();
        wagon.lastWayPoint = current;
    }

}
