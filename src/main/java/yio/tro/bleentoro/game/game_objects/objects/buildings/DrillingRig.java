/*
 * Runs an extractor that makes minerals of the resource type found on its connection cell and
 * pushes them out through an OutputWayPointManager. resourceType is refreshed when the rig
 * connects to the field, when it is disconnected, when its connection's resource changes, and in
 * phase one of action mode. Phase one also resets the production repeat, and phase two fills the
 * output list from connected waypoints. The rig never accepts minerals.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RepeatYio;

public class DrillingRig extends Building {

    /**
     * -1 means no resource. It is set whenever there is no connection cell, and it blocks
     * production.
     */
    public int resourceType;
    OutputWayPointManager outputWayPointManager;
    RepeatYio<DrillingRig> repeatProduce;

    public DrillingRig(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        resourceType = -1;
        outputWayPointManager = new OutputWayPointManager(this);
        initRepeats();
    }


    /**
     * Production needs a known resource and at least one connected waypoint; the loop stops at the
     * first connected one.
     */
    private boolean canSpawnMineral() {
        if (resourceType == -1) return false;

        for (WayPoint wayPoint : wayPoints) {
            if (wayPoint.isConnected()) return true;
        }

        return false;
    }


    private void produce() {
        if (!canSpawnMineral()) return;

        // Null when no output has an empty next waypoint; this cycle is then skipped and nothing
        // is made.
        WayPoint wayPoint = outputWayPointManager.getNextEmpty();
        if (wayPoint == null) return;

        Mineral mineral = objectsLayer.objectFactory.makeMineral(resourceType);
        objectsLayer.mineralsManager.placeMineral(mineral, wayPoint);

        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(mineral + " was extracted in " + this);
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        repeatProduce.move();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        // Zeroes the countdown of repeatProduce at the start of each run, so a wait left over from
        // an earlier run is not carried over.
        repeatProduce.setCountDown(0);
        updateResourceType();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        outputWayPointManager.updateByConnectedWayPoint(wayPoints);
    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByNearbyObjects();
    }


    /**
     * Belts are checked first, so a belt on any side wins over a building. In each pass the first
     * matching side i sets the direction to Direction.rotate(i, 1), and the method stops there
     * whether or not the direction changed. With no neighbors at all, the direction is kept.
     */
    private void adjustAngleByNearbyObjects() {
        // check for belts
        for (int i = 0; i < 4; i++) {
            GameObject obj = getAdjacent(i);
            if (obj == null) continue;
            if (!(obj instanceof Belt)) continue;
            if (direction == Direction.rotate(i, 1)) return;
            setDirection(Direction.rotate(i, 1));
            return;
        }
        for (int i = 0; i < 4; i++) {
            GameObject obj = getAdjacent(i);
            if (obj == null) continue;
            if (!(obj instanceof Building)) continue;
            if (direction == Direction.rotate(i, 1)) return;
            setDirection(Direction.rotate(i, 1));
            return;
        }
    }


    private void initRepeats() {
        // Built with the value 100 and advanced only by moveInActionMode; each firing calls
        // produce once.
        repeatProduce = new RepeatYio<DrillingRig>(this, 100) {
            @Override
            public void performAction() {
                parent.produce();
            }
        };
    }


    @Override
    protected void initType() {
        type = BuildingType.DRILLING_RIG;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderDrillingRig;
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();
        updateResourceType();
    }


    @Override
    public void onThisDisconnected() {
        updateResourceType();
    }


    @Override
    public void onConnectionChangedResourceType() {
        updateResourceType();
    }


    private void updateResourceType() {
        resourceType = -1;

        Cell connection = getConnection();
        if (connection == null) return;

        resourceType = connection.resourceType;
    }


    /**
     * Input is never allowed; together with canReceiveMineral and onReceivedMineral both returning
     * false, the rig only emits minerals.
     */
    @Override
    public boolean isMineralInputAllowed(WayPoint in, WayPoint out) {
        return false;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint in, WayPoint out) {
        // The only allowed output is the waypoint on the cell next to the connection toward
        // direction rotated by -1.
        if (getConnection().getAdjacentCell(Direction.rotate(direction, -1)) == out.getCell()) return true;
        return false;
    }


    @Override
    public boolean canReceiveMineral() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "drilling_rig";
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        return false;
    }
}
