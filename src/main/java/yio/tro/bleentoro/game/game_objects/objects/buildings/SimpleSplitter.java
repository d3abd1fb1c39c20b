/*
 * A building that takes minerals in from one side and sends each one out either the front or the
 * back, depending on which of its waypoints received it. Minerals arriving at leftStopPoint are
 * held in leftContainer and leave toward the side rotated two steps from the facing direction. All
 * others are held in rightContainer and leave toward the facing direction. A repeating task,
 * advanced in moveInActionMode, unloads one mineral from each container each time it fires.
 * Action-mode phase two recomputes the stop point and output directions, so rotating or
 * reconnecting the building takes effect only after that phase runs.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OutputWpPair;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.OutputManagerFiltered;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RepeatYio;

public class SimpleSplitter extends Building{


    /**
     * The waypoint whose incoming minerals go to leftContainer. It is null when no waypoint
     * qualifies, and then every received mineral goes to rightContainer.
     */
    public WayPoint leftStopPoint;
    RepeatYio<SimpleSplitter> repeatCheckToUnload;
    ArrayList<OutputManagerFiltered> outputManagers;
    /**
     * Each container holds at most 5 minerals. Once one is full, onReceivedMineral refuses further
     * minerals for it.
     */
    MineralContainer leftContainer, rightContainer;


    public SimpleSplitter(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        leftContainer = new MineralContainer();
        leftContainer.setLimit(5);
        rightContainer = new MineralContainer();
        rightContainer.setLimit(5);

        createOutputManagers();
        initRepeats();
    }


    private void createOutputManagers() {
        outputManagers = new ArrayList<>();
        // The list holds two managers: index 0 sends toward the facing direction and index 1
        // toward the side rotated two steps. updateManagerDirections and getOutputManager both
        // depend on this order.
        for (int i=0; i<2; i++) {
            OutputManagerFiltered outputManagerFiltered = new OutputManagerFiltered(this);
            outputManagerFiltered.setFilterMineralType(-1);
            outputManagers.add(outputManagerFiltered);
        }
    }


    /**
     * The directions are cleared first so that repeated calls after a rotation replace the old
     * directions instead of adding to them.
     */
    void updateManagerDirections() {
        for (OutputManagerFiltered outputManager : outputManagers) {
            outputManager.clearAllowedDirections();
        }

        outputManagers.get(0).addAllowedDirection(direction);
        outputManagers.get(1).addAllowedDirection(Direction.rotate(direction, 2));
    }


    private void initRepeats() {
        repeatCheckToUnload = new RepeatYio<SimpleSplitter>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };
    }


    private void checkToUnload() {
        checkToUnloadContainer(leftContainer);
        checkToUnloadContainer(rightContainer);
    }


    /**
     * Takes a single mineral per call. If no output waypoint pair is free, the mineral is put
     * back, so it waits for the next firing instead of being lost.
     */
    private void checkToUnloadContainer(MineralContainer mineralContainer) {
        if (mineralContainer.isEmpty()) return;

        Mineral mineral = mineralContainer.take();
        if (mineral == null) return; // unlikely

        OutputWpPair outputWpPair = getOutputManager(mineralContainer).getNextEmpty();
        if (outputWpPair == null) {
            mineralContainer.put(mineral);
            return;
        }

        objectsLayer.mineralsManager.placeMineral(mineral, outputWpPair);
        triggerStuckMinerals();
    }


    /**
     * The routing is crossed: leftContainer uses manager 1 (rotated two steps) and rightContainer
     * uses manager 0 (facing direction).
     */
    private OutputManagerFiltered getOutputManager(MineralContainer mineralContainer) {
        if (mineralContainer == leftContainer) return outputManagers.get(1);
        if (mineralContainer == rightContainer) return outputManagers.get(0);
        return null; // must not happen
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        updateLeftStopPoint();
        // Allowed directions are reset before each manager is refreshed from the current
        // waypoints.
        updateManagerDirections();
        for (OutputManagerFiltered outputManager : outputManagers) {
            outputManager.updateByConnectedWayPoint(wayPoints);
        }
    }


    private void updateLeftStopPoint() {
        leftStopPoint = null;
        // The first waypoint in list order that passes the test becomes the stop point, and any
        // later ones are ignored.
        for (WayPoint wayPoint : wayPoints) {
            if (isWayPointValidToBeLeft(wayPoint)) {
                leftStopPoint = wayPoint;
                break;
            }
        }
    }


    /**
     * A waypoint qualifies only if neither its neighbour rotated two steps nor its neighbour
     * rotated one step lies in a cell occupied by this building.
     */
    private boolean isWayPointValidToBeLeft(WayPoint wayPoint) {
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 2)))) return false; // back
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 1)))) return false;
        return true;
    }


    private boolean isWpAdjacentInside(WayPoint ap) {
        if (ap == null) return false;
        Cell aCell = ap.getCell();
        if (aCell == null) return false;
        return aCell.getObject() == this;
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        // Returning to build mode discards every mineral still held.
        leftContainer.clear();
        rightContainer.clear();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        repeatCheckToUnload.move();
        leftContainer.move();
        rightContainer.move();
    }


    @Override
    protected void initType() {
        type = BuildingType.SIMPLE_SPLITTER;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderSimpleSplitter;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        MineralContainer mineralContainer = getContainerByWayPoint(wayPoint);
        // Returning false tells the sender the mineral was not accepted.
        if (mineralContainer.isFull()) return false;

        eatMineral(mineral);
        mineralContainer.put(mineral);

        return true;
    }


    private MineralContainer getContainerByWayPoint(WayPoint wayPoint) {
        if (wayPoint == leftStopPoint) {
            return leftContainer;
        }
        return rightContainer;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint senderWp, WayPoint myWp) {
        // Input is accepted only from the cell one rotation step from the facing direction.
        return getConnection().getAdjacentCell(Direction.rotate(direction, 1)) == senderWp.getCell();
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint senderWp, WayPoint myWp) {
        // Output is allowed only into the cell on the facing side or the cell rotated two steps
        // from it.
        if (getConnection().getAdjacentCell(direction) == myWp.getCell()) return true;
        if (getConnection().getAdjacentCell(Direction.rotate(direction, 2)) == myWp.getCell()) return true;
        return false;
    }


    @Override
    public String getNameKey() {
        return "simple_splitter";
    }

}
