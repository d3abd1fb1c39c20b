/*
 * Drives one wagon back and forth between the two ends of its route. Each move call ticks the
 * station countdown and then tries to step onto the next waypoint at once, or, in bypass mode,
 * only through repeatCheckToBypass; repeatCheckToUpdateWay picks a new destination once the wagon
 * is idle. A step first checks who owns the next railway and whether the signal link ahead is
 * free. An occupied link triggers a replan around occupied neighbours, and the stuck manager
 * records each block. nextSrLink and lastSrLink track which link the wagon is registered on.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.stuff.RepeatYio;

public class AiWagon {

    Wagon wagon;
    ArrayList<Railway> exceptions;
    RepeatYio<AiWagon> repeatCheckToBypass;
    RepeatYio<AiWagon> repeatCheckToUpdateWay;
    boolean bypassMode;
    public SrLink nextSrLink, lastSrLink;
    WagonStuckManager stuckManager;
    /**
     * Counts move calls spent at a station. Departure is allowed only once it reaches zero, and it
     * is then reset to STATION_STAY_DELAY.
     */
    int currentStationCountDown;
    public static final int STATION_STAY_DELAY = 240;


    public AiWagon(Wagon wagon) {
        this.wagon = wagon;
        exceptions = new ArrayList<>();
        bypassMode = false;
        currentStationCountDown = STATION_STAY_DELAY;
        stuckManager = new WagonStuckManager(wagon);

        repeatCheckToBypass = new RepeatYio<AiWagon>(this, 120) {
            @Override
            public void performAction() {
                parent.checkToMoveAlongWay();
            }
        };


        repeatCheckToUpdateWay = new RepeatYio<AiWagon>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToUpdateWay();
            }
        };
    }


    /**
     * Chooses a destination only when the wagon is idle, so a way in progress is never replaced
     * here. A null point, or a point without a railway as on an unset route, leaves the wagon
     * where it is.
     */
    void checkToUpdateWay() {
        if (isInMovement()) return;

        RoutePoint where = findWhereToGo();
        if (where == null) return;
        if (where.railway == null) return;

        wagon.goTo(where.railway);
    }


    /**
     * At a station that is one of the route's ends, this waits for the countdown and then targets
     * the other end. Anywhere else, it heads to whichever end is nearer.
     */
    RoutePoint findWhereToGo() {
        RailRoute route = wagon.route;

        if (wagon.isAtStation() && wagon.route.containsRailway(wagon.currentRail)) {
            if (currentStationCountDown > 0) return null;
            currentStationCountDown = STATION_STAY_DELAY;

            return route.getOpposite(route.getRoutePointByRailway(wagon.currentRail));
        }

        return route.findClosestRoutePoint(wagon.position);
    }


    public void move() {
        repeatCheckToUpdateWay.move();

        // With the delay of 240, a wagon spends at least 240 move calls at a station before
        // findWhereToGo lets it leave. The counter stops at zero rather than going negative.
        if (wagon.isAtStation()) {
            if (currentStationCountDown > 0) {
                currentStationCountDown--;
            }
        }

        if (bypassMode) {
            repeatCheckToBypass.move();
        } else {
            checkToMoveAlongWay();
        }
    }


    private void checkToMoveAlongWay() {
        if (wagon.moveFactor.get() < 1) return; // allows only one way point change at once
        if (wagon.currentWay.size() == 0) return;
        if (stuckManager.isCompletelyStuck()) return;
        // Reaching this point ends bypass mode even if the step below is blocked again; in that
        // case findBypass may switch it back on.
        bypassMode = false;

        ListIterator<WayPointWagon> iterator = wagon.currentWay.listIterator();
        WayPointWagon wayPointWagon = iterator.next();

        // try to move
        if (!isRailwayFree(wayPointWagon.railway)) return;
        // The iterator has already returned the first waypoint, so getNextSrLink reads the second
        // one and returns the link from the first toward it. A null result, as on the last
        // waypoint or one without a signal point, lets the step go ahead.
        nextSrLink = getNextSrLink(wayPointWagon, iterator);
        if (nextSrLink != null && !nextSrLink.isFree()) {
            findBypass();
            return;
        }

        // Commit the step: the first waypoint is consumed, the rail changes, and link registration
        // moves before movement starts.
        wagon.setCurrentWayPoint(wayPointWagon);
        Yio.removeByIterator(wagon.currentWay, wayPointWagon);
        wagon.setCurrentRail(wayPointWagon.railway);
        checkToUpdateLink();

        wagon.beginMoving();
        wagon.updatePosition();
    }


    /**
     * True while the current segment is unfinished or waypoints remain, so only a wagon with a
     * finished segment and an empty way counts as idle.
     */
    private boolean isInMovement() {
        if (wagon.moveFactor.get() < 1) return true;
        return wagon.currentWay.size() > 0;
    }


    /**
     * Requires a non-empty way. Collects every railway next to the first waypoint's signal point
     * through an occupied link, so the pathfinder will avoid them. Directions whose neighbour is
     * not a railway are skipped.
     */
    private void updateExceptions() {
        exceptions.clear();
        SrPoint point = wagon.currentWay.get(0).srPoint;
        for (Integer key : point.hashMap.keySet()) {
            SrLink link = point.getSrLinkByDirection(key);
            if (link.isFree()) continue;

            GameObject go = point.railway.getAdjacent(key);
            if (!(go instanceof Railway)) continue;
            Railway railway = (Railway) go;
            exceptions.add(railway);
        }
    }


    private boolean isRailwayFree(Railway railway) {
        return !railway.isOwned();
    }


    /**
     * Moves the wagon's registration from the old link to the new one, but only when both are
     * known; otherwise nothing changes.
     */
    private void checkToUpdateLink() {
        if (nextSrLink == null) return;
        if (lastSrLink == null) return;

        lastSrLink.removeWagon(wagon);
        nextSrLink.addWagon(wagon);
        lastSrLink = nextSrLink;
    }


    private SrLink getNextSrLink(WayPointWagon wayPoint, ListIterator<WayPointWagon> iterator) {
        if (wayPoint.srPoint == null) return null;
        if (!iterator.hasNext()) return null;
        WayPointWagon wayPointWagon = iterator.next();

        Railway railway = wayPointWagon.railway;
        int direction = wayPoint.railway.directionTo(railway);
        return wayPoint.srPoint.getSrLinkByDirection(direction);
    }


    public void clear() {
        stuckManager.clear();
    }


    public void onArrivedToStation() {
        stuckManager.clear();
    }
    /**
     * Called only after a blocked link was found, so the way is non-empty and its first waypoint
     * has a signal point. Replans from the current rail to the final waypoint's railway with
     * occupied neighbours excluded. An empty result turns on bypass mode, where retries happen
     * through repeatCheckToBypass after a countdown of 30 rather than on every move.
     */
    public void findBypass() {
        stuckManager.onWagonStuck();
        updateExceptions();
        WayPointWagon endPoint = wagon.currentWay.get(wagon.currentWay.size() - 1);
        Railway finishRailway = endPoint.railway;
        ArrayList<Railway> cw = wagon.railwayModel.railPathFinder.findWayWithExceptions(wagon.currentRail, finishRailway, exceptions);
        wagon.convertIntoCurrentWay(cw);
        if (cw.size() == 0) {
            bypassMode = true;
            repeatCheckToBypass.setCountDown(30);
        } else {
            wagon.enableSoftAngleMode();
        }
    }
}
