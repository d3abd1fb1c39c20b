/*
 * A wagon travels the railway as a chain of one-rail steps: moveFactor runs from 0 to 1 for each
 * step from lastRail to currentRail. Its position is drawn either as a straight blend between the
 * two rails or as an arc around a way point's rotation point. AiWagon drives it each frame, and
 * goTo fills currentWay with pooled way points, taken from a per-wagon cache keyed by start and
 * target rail or from the path finder. The home railway is where it rests in build mode, and
 * saving stores the id, the home rail and the two route ends.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.RailwayStation;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class Wagon extends GameObject implements Encodeable{

    /**
     * Progress through the current step, 0 at lastRail and 1 at currentRail; stop pins it at 1.
     */
    public FactorYio moveFactor;
    public ExclamationMark exclamationMark;
    private boolean moved;
    WayPointWagon lastWayPoint, currentWayPoint, animWayPoint;
    ArrayList<WayPointWagon> currentWay;
    public MineralContainer mineralContainer;
    public Railway homeRailway, lastRail, currentRail;
    float rotationRadius;
    double animFactor;
    WayPointWagon transitionAnimInfoPoint; // stores additional animation info, such as direction vectors
    private boolean softAngleMode; // while enabled, view angle is not forced to the real angle
    private boolean selected;
    RailRoute route;
    RailwayModel railwayModel;
    public AiWagon aiWagon;
    WagonDataUpdater wagonDataUpdater;
    /**
     * Paths found by goTo, reused until action mode starts again.
     */
    ArrayList<WagonWayCache> wayCacheList;
    ObjectPoolYio<WayPointWagon> poolWayPoints;
    ObjectPoolYio<WagonWayCache> poolWayCaches;
    private double moveSpeed;


    public Wagon(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        this.railwayModel = objectsLayer.railwayModel;
        moveFactor = new FactorYio();
        exclamationMark = new ExclamationMark(this);
        currentWay = new ArrayList<>();
        wagonDataUpdater = new WagonDataUpdater(this);
        aiWagon = new AiWagon(this);
        wayCacheList = new ArrayList<>();
        mineralContainer = new MineralContainer();
        mineralContainer.setLimit(25);
        currentRail = null;
        lastRail = null;
        homeRailway = null;
        lastWayPoint = null;
        currentWayPoint = null;
        animWayPoint = null;
        softAngleMode = false;
        selected = false;
        transitionAnimInfoPoint = new WayPointWagon();
        moveSpeed = 1.6666666666666667;
        route = new RailRoute(this);
        // Needs route already built, since it first asks whether the route is valid.
        checkToFindAutomaticRoute();

        initMetrics();
        initPools();
    }


    private void initMetrics() {
        // Half a cell wide and tall; the same length is the arc radius for turns.
        float size = 0.5f * objectsLayer.getCellField().cellSize;
        viewWidth = size;
        viewHeight = size;
        rotationRadius = size;
    }


    private void initPools() {
        poolWayPoints = new ObjectPoolYio<WayPointWagon>() {
            @Override
            public WayPointWagon makeNewObject() {
                return new WayPointWagon();
            }
        };
        poolWayCaches = new ObjectPoolYio<WagonWayCache>() {
            @Override
            public WagonWayCache makeNewObject() {
                return new WagonWayCache();
            }
        };
    }


    /**
     * Hands rail ownership over and makes the old rail lastRail; the new rail must not be null,
     * because its owner is set unconditionally.
     */
    public void setCurrentRail(Railway currentRail) {
        if (this.currentRail != null) {
            this.currentRail.resetOwner();
            setLastRail(this.currentRail);
        }
        this.currentRail = currentRail;
        this.currentRail.setOwner(this);
    }


    public void stop() {
        // Puts the step at its end so isMoving only looks at remaining way points, and snaps the
        // position onto currentRail.
        moveFactor.setValues(1, 0);
        moveFactor.stop();
        position.setBy(currentRail.position);
    }


    public void setLastRail(Railway railway) {
        this.lastRail = railway;
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        aiWagon.move();
        // Kept for updatePosition, which skips all work when the factor did not move.
        moved = moveFactor.move();
        exclamationMark.move();
        mineralContainer.move();
    }


    public void onArrivedToStation() {
        aiWagon.onArrivedToStation();
    }


    public boolean isCompletelyStuck() {
        return aiWagon.stuckManager.isCompletelyStuck();
    }


    @Override
    public void move() {
        super.move();
        updatePosition();
        moveSelection();
    }


    private void moveSelection() {
        if (!selected) return;

        viewPosition.setBy(position);
        viewHeight = 0.25f * objectsLayer.getCellField().cellSize;
        viewWidth = 2 * viewHeight;

        route.move();
    }


    @Override
    protected void updateViewAngle() {
        if (angle == viewAngle) return;
        // Eases viewAngle by a tenth of the gap per call: with angle 1.0 and viewAngle 0 it goes
        // to 0.1, then 0.19, and so on.
        viewAngle += 0.1f * (angle - viewAngle);
    }


    public void setCurrentWayPoint(WayPointWagon wayPoint) {
        // With no current point yet, lastWayPoint stays as it was and soft angle mode is kept.
        if (this.currentWayPoint != null) {
            lastWayPoint = this.currentWayPoint;
            softAngleMode = false;
        }
        this.currentWayPoint = wayPoint;
        // saveTransitionInfo reads the new point, so wayPoint must not be null.
        saveTransitionInfo();
    }


    void beginMoving() {
        moveFactor.setValues(0, 0);
        // Restarts the step from 0, rising at moveSpeed.
        moveFactor.appear(0, moveSpeed);
    }


    public void goTo(Railway newTarget) {
        // Both way point references are dropped before the new way is built, so the first step
        // animates with lastWayPoint null.
        currentWayPoint = null;
        lastWayPoint = null;
        WagonWayCache cache = getWayCache(currentRail, newTarget);
        // A cache hit skips the path finder; a miss finds the way and stores it under the current
        // rail and target.
        if (cache != null) {
            updateCurrentWayByCache(cache);
        }else {
            convertIntoCurrentWay(railwayModel.railPathFinder.findWay(currentRail, newTarget));
            addWayCache(currentRail, newTarget, currentWay);
        }
    }


    void updateCurrentWayByCache(WagonWayCache cache) {
        clearCurrentWay();
        // Only the rail of each cached point is copied into a fresh pooled point; updateWayData
        // then updates the way data.
        for (WayPointWagon wayPointWagon : cache.way) {
            WayPointWagon current = poolWayPoints.getNext();
            current.railway = wayPointWagon.railway;
            Yio.addToEndByIterator(currentWay, current);
        }
        wagonDataUpdater.updateWayData();
    }


    WagonWayCache getWayCache(Railway start, Railway finish) {
        for (WagonWayCache cache : wayCacheList) {
            // Matched by identity of both rails; the first match wins, and null means none.
            if (cache.start != start) continue;
            if (cache.finish != finish) continue;

            return cache;
        }
        return null;
    }


    void addWayCache(Railway start, Railway finish, ArrayList<WayPointWagon> way) {
        WagonWayCache cache = poolWayCaches.getNext();
        cache.setStart(start);
        cache.setFinish(finish);
        cache.setWay(way);
        wayCacheList.add(cache);
    }


    void convertIntoCurrentWay(ArrayList<Railway> rawWay) {
        // An empty path leaves currentWay as it was.
        if (rawWay.size() == 0) return;
        clearCurrentWay();
        for (Railway railway : rawWay) {
            WayPointWagon wayPoint = poolWayPoints.getNext();
            wayPoint.railway = railway;
            Yio.addToEndByIterator(currentWay, wayPoint);
        }
        wagonDataUpdater.updateWayData();
    }


    public static boolean isRailwayValidForSpawnPlace(Railway railway) {
        return railway.viewType == Railway.VIEW_TYPE_STRAIGHT;
    }


    @Override
    public void onApplyBuildMode() {
        // Build mode puts the wagon back on its home rail and empties its way, cargo and AI state.
        returnToHomeRailway();
        clearCurrentWay();
        mineralContainer.clear();
        aiWagon.clear();
        lastWayPoint = null;
    }


    public void setViewPosition(PointYio pointYio) {
        viewPosition.setBy(pointYio);
    }


    public void clearCurrentWay() {
        // Points go back to the pool before the list is emptied, so none is lost to it.
        for (WayPointWagon wayPointWagon : currentWay) {
            poolWayPoints.addWithCheck(wayPointWagon);
        }
        currentWay.clear();
    }


    private void saveTransitionInfo() {
        transitionAnimInfoPoint.used = true;
        transitionAnimInfoPoint.lastDirection = currentWayPoint.lastDirection;
        transitionAnimInfoPoint.nextDirection = currentWayPoint.nextDirection;
        transitionAnimInfoPoint.railway = currentWayPoint.railway;
    }


    public void updatePosition() {
        // Nothing is drawn from rails unless the factor moved this frame and a previous rail
        // exists. The order matters, since the position depends on animWayPoint and animFactor
        // being set first.
        if (!moved) return;
        if (lastRail == null) return;
        updateAnimData();
        updatePositionByAnimType();
        forceViewAngleToRealAngle();
    }


    @Override
    protected void updateViewPosition() {
        // While still appearing, the base class places the view; after that, the view sits on the
        // real position.
        if (appearFactor.get() < 1) {
            super.updateViewPosition();
        }else {
            viewPosition.setBy(position);
        }
    }


    private void updatePositionByAnimType() {
        // Any other type leaves the position unchanged.
        if (animWayPoint.animType == WayPointWagon.MOVEMENT_STRAIGHT) {
            updatePositionForStraightMovement();
        }else if (animWayPoint.animType == WayPointWagon.MOVEMENT_CLOCKWISE) {
            updatePositionForClockwiseMovement();
        }else if (animWayPoint.animType == WayPointWagon.MOVEMENT_COUNTER_CLOCKWISE) {
            updatePositionForCounterClockwiseMovement();
        }
    }


    public void updateAnimData() {
        updateAnimFactor();
        updateAnimWayPoint();
    }


    private void updatePositionForCounterClockwiseMovement() {
        // The angle runs linearly from lastAngle to nextAngle, and the wagon sits rotationRadius
        // from the rotation point at the angle minus a right angle; the clockwise case adds the
        // right angle instead.
        setAngle(animWayPoint.lastAngle + animFactor * (animWayPoint.nextAngle - animWayPoint.lastAngle));
        position.setBy(animWayPoint.rotationPoint);
        position.relocateRadial(rotationRadius, angle - Math.PI / 2);
    }


    private void updatePositionForClockwiseMovement() {
        setAngle(animWayPoint.lastAngle + animFactor * (animWayPoint.nextAngle - animWayPoint.lastAngle));
        position.setBy(animWayPoint.rotationPoint);
        position.relocateRadial(rotationRadius, angle + Math.PI / 2);
    }


    private void updateAnimWayPoint() {
        // The first half of a step still belongs to the last way point's turn and the second half
        // to the current one; with no last point, the current one is used.
        if (moveFactor.get() < 0.5) {
            animWayPoint = lastWayPoint;
        }else {
            animWayPoint = currentWayPoint;
        }
        if (animWayPoint == null) animWayPoint = currentWayPoint;
    }


    private void updateAnimFactor() {
        // Example: a factor of 0.2 gives 0.7 on lastWayPoint and 0.8 gives 0.3 on currentWayPoint,
        // so one way point's turn runs from 0 in the second half of the step into it up to 1 at
        // the middle of the next step.
        if (moveFactor.get() >= 0.5) {
            animFactor = moveFactor.get() - 0.5; // [0;1]
        }else {
            animFactor = moveFactor.get() + 0.5; // [0;1]
        }
    }


    private void updatePositionForStraightMovement() {
        // Straight moves use moveFactor directly: at 0.5 the wagon is at the midpoint of the two
        // rail positions.
        setAngle(Direction.getAngle(lastRail.directionTo(currentRail)));
        position.x = lastRail.position.x + moveFactor.get() * (currentRail.position.x - lastRail.position.x);
        position.y = lastRail.position.y + moveFactor.get() * (currentRail.position.y - lastRail.position.y);
    }


    public boolean isAtStation() {
        return currentRail != null && currentRail.hasRailwayStation();
    }


    @Override
    public boolean isModifiable() {
        // A wagon standing at a station is only modifiable when the station is.
        if (isAtStation() && !currentRail.railwayStation.isModifiable()) return false;
        return super.isModifiable();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        checkToFindAutomaticRoute();
        mineralContainer.clear();
        clearWayCaches();
    }


    private void clearWayCaches() {
        for (WagonWayCache cache : wayCacheList) {
            poolWayCaches.addWithCheck(cache);
        }
        wayCacheList.clear();
    }


    public boolean isMoving() {
        // Moving while a step is unfinished or way points remain.
        if (moveFactor.get() < 1) return true;
        return currentWay.size() > 0;
    }


    public Railway getClosestRailway() {
        // Matches updateAnimWayPoint: the first half of a step counts as still on lastRail.
        if (moveFactor.get() < 0.5) return lastRail;
        return currentRail;
    }


    public void relocate(PointYio deltaP) {
        position.y += deltaP.y;
        position.x += deltaP.x;
        // Only reconnects when the new position lies over a cell.
        Cell cell = getReferencedCell();
        if (cell == null) return;
        setConnection(cell);
    }


    public void onFinishedBuilding() {
        // The object on the connected cell must be a Railway, as it is cast without a check.
        setHomeRailway((Railway) getConnection().getObject());
        connectedCells.clear();
    }


    public void setPosition(Cell connection) {
        // Offsets by half a cell on both axes from the cell's position.
        position.setBy(connection.getPosition());
        position.x += objectsLayer.getCellField().cellSize / 2;
        position.y += objectsLayer.getCellField().cellSize / 2;
    }


    public void updateAngleByRailway(Railway railway) {
        setAngleLimited(railway.getAngleForBuildingWagon());
    }


    @Override
    public boolean select() {
        // An unmodifiable wagon shows the indicator at its home rail and refuses selection.
        if (!modifiable) {
            indicateUnmodifiable();
            return false;
        }

        super.select();
        selected = true;
        objectsLayer.selectObject(this);
        checkToFindAutomaticRoute();
        return true;
    }


    @Override
    protected void indicateUnmodifiable() {
        // Needs a home railway.
        Cell cell = homeRailway.getConnection();
        objectsLayer.indicatorsManager.showUnmodifiable(cell);
    }


    void onCompletelyStuck() {
        exclamationMark.appear();
    }


    @Override
    public boolean canBeRelocated() {
        return true;
    }


    public void onRailwayStationRemoved(RailwayStation station) {
        route.onRailwayStationRemoved(station);
    }


    @Override
    public void onDeselect() {
        super.onDeselect();
        selected = false;
    }


    public void setAngleLimited(double newAngle) {
        // Adds or subtracts half turns until newAngle lies within a right angle of the current
        // angle: with angle 0, a new angle of 3π/4 becomes −π/4.
        while (newAngle < angle - Math.PI / 2) {
            newAngle += Math.PI;
        }
        while (newAngle > angle + Math.PI / 2) {
            newAngle -= Math.PI;
        }
        setAngle(newAngle);
    }


    public void setHomeRailway(Railway railway) {
        this.homeRailway = railway;
        returnToHomeRailway();
    }


    public void returnToHomeRailway() {
        // Does nothing without a home rail.
        if (homeRailway == null) return;
        setCurrentRail(homeRailway);
        stop();
        // Setting moved but clearing lastRail makes updatePosition return at once, so the position
        // left by stop stands.
        moved = true;
        lastRail = null;
        updatePosition();
        updateAngleByRailway(homeRailway);
        transitionAnimInfoPoint.used = false;
    }


    @Override
    public void onThisDisconnected() {
        // With a null home rail, returnToHomeRailway returns early, so only the home reference is
        // cleared before the current rail is released.
        setHomeRailway(null);
        if (currentRail != null) {
            currentRail.setOwner(null);
        }
    }


    public ArrayList<WayPointWagon> getCurrentWay() {
        return currentWay;
    }


    public WayPointWagon getCurrentWayPoint() {
        return currentWayPoint;
    }


    public WayPointWagon getAnimWayPoint() {
        return animWayPoint;
    }


    public WayPointWagon getTransitionAnimInfoPoint() {
        return transitionAnimInfoPoint;
    }


    void checkToFindAutomaticRoute() {
        // Asks the automatic finder only while the route is not valid.
        if (route.isValid()) return;
        railwayModel.automaticRouteFinder.findRouteForWagon(this);
    }


    public RailRoute getRoute() {
        return route;
    }


    void enableSoftAngleMode() {
        softAngleMode = true;
    }


    @Override
    protected void forceViewAngleToRealAngle() {
        // In soft angle mode viewAngle isn't snapped to angle.
        if (softAngleMode) return;
        super.forceViewAngleToRealAngle();
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        parent.addChild("id", id);
        parent.addChild("home_railway", getHomeRailwayId());
        parent.addChild("route_one", route.getOneId());
        parent.addChild("route_two", route.getTwoId());
    }


    private int getHomeRailwayId() {
        // -1 stands for no home rail in both saveTo and encode.
        return homeRailway == null ? -1 : homeRailway.getId();
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        // Only the id is read back, though saveTo writes three more values.
        setId(node.getChild("id").getIntValue());
    }


    @Override
    public String encode() {
        // Space-separated, in the order decode reads them: id, home rail id, route one id, route
        // two id.
        return id + " " + getHomeRailwayId() + " " + route.getOneId() + " " + route.getTwoId();
    }


    @Override
    public void decode(String line) {
        // Fewer than four parts or a part that is not a number throws, from the array index or
        // from Integer.valueOf.
        String[] parts = line.split(" ");
        setId(Integer.valueOf(parts[0]));
        int homeRailwayId = Integer.valueOf(parts[1]);
        int oneId = Integer.valueOf(parts[2]);
        int twoId = Integer.valueOf(parts[3]);
        setHomeRailway((Railway) ObjectsLayer.getGameObjectById(objectsLayer.railwayModel.railways, homeRailwayId));
        Railway one = (Railway) ObjectsLayer.getGameObjectById(objectsLayer.railwayModel.railways, oneId);
        Railway two = (Railway) ObjectsLayer.getGameObjectById(objectsLayer.railwayModel.railways, twoId);
        // Route ends are set only when both rails exist and carry a station; otherwise the route
        // is left as it was.
        if (one == null || !one.hasRailwayStation() || two == null || !two.hasRailwayStation()) return;
        getRoute().setOne(one);
        getRoute().setTwo(two);
    }


    @Override
    public void onObjectConnectedToNearbyCell(GameObject gameObject) {

    }


    @Override
    public GameObject createCopy(Cell targetCell) {
        // The target cell isn't used; the factory makes a new wagon.
        return objectsLayer.objectFactory.makeWagon();
    }


    public void printDebugInfo() {
        System.out.println("animWayPoint = " + animWayPoint);
        // Angles print as multiples of π, rounded to two places; animWayPoint must be set.
        System.out.println("lastAngle = " + Yio.roundUp(animWayPoint.lastAngle / Math.PI, 2));
        System.out.println("nextAngle = " + Yio.roundUp(animWayPoint.nextAngle / Math.PI, 2));
        System.out.println("angle = " + Yio.roundUp(angle / Math.PI, 2));
    }


    @Override
    public String getDescriptionKey() {
        return "desc_wagon";
    }


    @Override
    public String getNameKey() {
        return "wagon";
    }


    @Override
    public boolean isActionModeListener() {
        return true;
    }
}
