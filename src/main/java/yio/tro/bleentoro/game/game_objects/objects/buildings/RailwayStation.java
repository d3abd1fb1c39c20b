/*
 * A building attached to a straight railway tile that passes minerals between the conveyor field
 * and a wagon stopped on that track. Minerals received from the field go into an input container
 * and are moved into the wagon whenever one is present. Minerals taken off the wagon go into an
 * output container, and a repeating task drops them one at a time onto free output waypoints.
 * setWagon starts the exchange when a wagon first appears in action mode. The action-mode phases
 * clear both containers, rebuild the output waypoints from the railway, and then cache whether any
 * output exists.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RepeatYio;

public class RailwayStation extends Building{


    OutputWayPointManager outputWayPointManager;
    MineralContainer inputContainer;
    MineralContainer outputContainer;
    /**
     * Both containers are capped at 25 minerals.
     */
    public static final int CONTAINER_LIMIT = 25;
    Wagon wagon = null;
    Railway railway;
    RepeatYio<RailwayStation> repeatCheckToUnload;
    boolean hasOutput;


    public RailwayStation(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        outputWayPointManager = new OutputWayPointManager(this);
        inputContainer = new MineralContainer();
        inputContainer.setLimit(CONTAINER_LIMIT);
        outputContainer = new MineralContainer();
        outputContainer.setLimit(CONTAINER_LIMIT);
        // Built with this station as its parent and 10 as its repeat argument; each time it fires,
        // it calls checkToUnload.
        repeatCheckToUnload = new RepeatYio<RailwayStation>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };
    }


    @Override
    protected void initType() {
        type = BuildingType.RAILWAY_STATION;
    }


    /**
     * Places at most one mineral per call, and only when the output container holds something and
     * a free output waypoint exists.
     */
    void checkToUnload() {
        if (outputContainer.isEmpty()) return;

        WayPoint wayPoint = outputWayPointManager.getNextEmpty();
        if (wayPoint == null) return;

        Mineral mineral = outputContainer.take();
        if (mineral == null) return;

        objectsLayer.mineralsManager.placeMineral(mineral, wayPoint);

        if (DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say(mineral + " was unloaded from " + this);
        }
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        // The containers are emptied on entering action mode, so minerals from an earlier run do
        // not carry over.
        clearContainers();

        if (railway != null) {
            // Output waypoints are derived from the attached railway's waypoints; a station
            // without a railway keeps its previous ones.
            outputWayPointManager.updateByConnectedWayPoint(railway.getWayPoints());
        }
    }


    private void clearContainers() {
        inputContainer.clear();
        outputContainer.clear();
    }


    @Override
    public void onApplyActionModePhaseThree() {
        super.onApplyActionModePhaseThree();

        // Runs in phase three, after phase two has rebuilt the output waypoints, so hasOutput
        // reflects the new set.
        updateHasOutput();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        clearContainers();
    }


    private void updateHasOutput() {
        // loadFromWagon reads this cached flag rather than asking the waypoint manager on each
        // arrival.
        hasOutput = outputWayPointManager.hasOutput();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        // The unload timer advances only in action mode, so checkToUnload never runs while
        // building.
        repeatCheckToUnload.move();
        inputContainer.move();
        outputContainer.move();
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // A full input container refuses the mineral by returning false, which leaves it with the
        // sender.
        if (!inputContainer.isFull()) {
            if (DebugFlags.logEnabled) {
                LogCollectorYio.getInstance().say(this + " received mineral: " + mineral);
            }
            eatMineral(mineral);
            inputContainer.put(mineral, -1);
            if (hasWagon()) {
                // When a wagon is already docked, the new mineral is passed straight on, up to the
                // wagon's capacity.
                unloadToWagon();
            }
            return true;
        } else {
            return false;
        }
    }


    public void onWagonArrived() {
        // Requires wagon to be set; a wagon that is still moving is ignored.
        if (wagon.isMoving()) return;

        wagon.onArrivedToStation();

        // Loading happens first, so the wagon's cargo moves into the output container and frees
        // room before the station's input is pushed into the wagon.
        loadFromWagon();
        unloadToWagon();


        triggerStuckMinerals();
    }


    private void unloadToWagon() {
        // Stops when the input runs out or the wagon container is full; leftover minerals wait for
        // the next received mineral or the next arrival. Requires a non-null wagon.
        while (!inputContainer.isEmpty() && !wagon.mineralContainer.isFull()) {
            Mineral mineral = inputContainer.take();
            wagon.mineralContainer.put(mineral, -1);

            if (DebugFlags.logEnabled) {
                LogCollectorYio.getInstance().say(mineral + " was unloaded to " + wagon);
            }
        }
    }


    private void loadFromWagon() {
        // Without output waypoints the wagon keeps its cargo, since nothing could leave the output
        // container.
        if (!hasOutput) return;

        while (!outputContainer.isFull() && !wagon.mineralContainer.isEmpty()) {
            Mineral mineral = wagon.mineralContainer.take();
            outputContainer.put(mineral, -1);

            if (DebugFlags.logEnabled) {
                LogCollectorYio.getInstance().say(mineral + " was loaded from " + wagon);
            }
        }
    }


    private boolean hasWagon() {
        return wagon != null;
    }


    @Override
    public boolean onClickedInActionMode() {
        // Prints both containers to standard output before the usual click handling.
        System.out.println();
        System.out.println("RailwayStation.select");
        System.out.println("inputContainer = " + inputContainer);
        System.out.println("outputContainer = " + outputContainer);

        return super.onClickedInActionMode();
    }


    public void setWagon(Wagon wagon) {
        boolean notifyWagon = false;

        // An arrival is processed only when the station goes from no wagon to a wagon; swapping
        // one wagon for another, or clearing the wagon, does not call onWagonArrived.
        if (this.wagon == null && wagon != null) {
            notifyWagon = true;
        }

        this.wagon = wagon;

        // Outside action mode the wagon is stored, but no exchange happens.
        if (notifyWagon && objectsLayer.actionMode) {
            onWagonArrived();
        }
    }


    @Override
    public void connectToCellField() {
        Cell cell = getConnection();

        // Cleared first, so a failed attachment leaves the station with no connected cells and
        // unregistered.
        connectedCells.clear();
        GameObject connectedObject = cell.getObject();
        // Only a Railway in the connection cell is accepted; otherwise the method returns before
        // the building is registered.
        if (connectedObject == null) return;
        if (!(connectedObject instanceof Railway)) return;
        Railway railway = (Railway) connectedObject;
        // The link is set both ways: the railway records this station, and the station records the
        // railway.
        railway.setRailwayStation(this);
        setRailway(railway);
        objectsLayer.addBuildingToArrays(this);
        setPosition(cell);
        updateAngleByRailway();
    }


    @Override
    public void fallBackFromRotation(int index, Cell oldCell) {
        // Restores the direction, position and connection to the cell held before the rotation
        // attempt.
        setDirection(index);
        setPosition(oldCell);
        setConnection(oldCell);
    }


    @Override
    public Cell getReferencedCell() {
        // The referenced cell is looked up from the current position rather than from the
        // connection.
        return objectsLayer.getCellField().getCellByPoint(position);
    }


    public boolean isRailwayValid() {
        // Requires railway to be set.
        return railway.viewType == Railway.VIEW_TYPE_STRAIGHT;
    }


    @Override
    public boolean isModifiable() {
        // A railway that cannot be modified locks its station as well.
        if (railway != null && !railway.isModifiable()) return false;
        return super.isModifiable();
    }


    @Override
    public void onRelocatedDuringConstruction() {
        updateAngleByRailway();
    }


    public void updateAngleByRailway() {
        Cell cell = getConnection();
        if (cell == null) return;
        if (!cell.hasObject()) return;

        GameObject gameObject = cell.getObject();
        if (!(gameObject instanceof Railway)) return;

        Railway railway = (Railway) gameObject;

        // The direction is the one nearest the track's angle, turned one step by Direction.rotate.
        setDirection(Direction.rotate(Direction.getNearestDirection(railway.getAngle()), 1));
        setAngleLimited(railway.getAngleForBuildingWagon());
    }


    // shifts the angle by half turns until it is within a quarter turn of the current one
    public void setAngleLimited(double newAngle) {
        while (newAngle < angle - Math.PI / 2) newAngle += Math.PI;
        while (newAngle > angle + Math.PI / 2) newAngle -= Math.PI;
        // Example: with the current angle at 0 and a new angle of 3π/4, the second loop subtracts
        // π once and gives -π/4; the result always lies within π/2 of the current angle.
        setAngle(newAngle);
    }


    @Override
    public boolean isInValidPlace() {
        Cell cell = getConnection();
        // The place is valid only when the connection cell holds a straight railway that has no
        // station yet.
        if (cell == null) return false;
        if (!cell.hasObject()) return false;

        GameObject gameObject = cell.getObject();
        if (!(gameObject instanceof Railway)) return false;

        Railway railway = (Railway) gameObject;
        if (railway.viewType != Railway.VIEW_TYPE_STRAIGHT) return false;

        // This rejects a second station on the same track tile.
        return !railway.hasRailwayStation();
    }


    @Override
    public void onThisDisconnected() {
        super.onThisDisconnected();

        // The railway model is notified after the base disconnection steps have run.
        objectsLayer.railwayModel.onStationDisconnected(this);
    }


    public void setRailway(Railway railway) {
        this.railway = railway;
    }


    @Override
    public boolean isCellValid(Cell cell) {
        // The cell argument is not used; validity depends only on the current connection cell.
        return isInValidPlace();
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderRailwayStation;
    }


    @Override
    public boolean canBeRotated() {
        // Rotation is disabled; the orientation follows the railway through updateAngleByRailway.
        return false;
    }


    @Override
    public String getNameKey() {
        return "railway_station";
    }


    @Override
    public double getPowerUsage() {
        return 3;
    }
}
