/*
 * Runs a three-cell building that carries minerals in two separate lanes, each buffered in a
 * MineralContainer of up to five minerals. setConnection picks the two end cells. At the start of
 * action mode, one entry waypoint on leftCell is chosen to feed the left lane, and every other
 * waypoint that delivers a mineral feeds the right lane; each lane has its own
 * OutputWayPointManager. Each time the unload repeat fires, it takes one mineral from each lane
 * and places it on that lane's next free output, putting it back when no output is free.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RepeatYio;

public class CrookedUndergroundBelt extends Building {

    /**
     * Built with the value 10 in initRepeats and advanced only by moveInActionMode; each firing
     * runs checkToUnload for both lanes.
     */
    RepeatYio<CrookedUndergroundBelt> repeatCheckToUnload;
    /**
     * End cells found by setConnection. leftCell keeps its value even when rightCell cannot be
     * found; in that case only the emptied connectedCells shows the failed layout.
     */
    Cell leftCell;
    Cell rightCell;
    /**
     * The single waypoint whose minerals go to leftLineContainer; null when leftCell is null or no
     * waypoint on leftCell passes isValidToBeLeftLineWayPoint.
     */
    WayPoint leftLineWayPoint;
    MineralContainer leftLineContainer;
    MineralContainer rightLineContainer;
    OutputWayPointManager leftLineWpManager;
    OutputWayPointManager rightLineWpManager;


    public CrookedUndergroundBelt(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        leftCell = null;
        rightCell = null;
        leftLineWayPoint = null;
        leftLineContainer = new MineralContainer();
        // Each lane holds at most five minerals; onReceivedMineral returns false once the
        // receiving lane is full.
        leftLineContainer.setLimit(5);
        rightLineContainer = new MineralContainer();
        rightLineContainer.setLimit(5);
        leftLineWpManager = new OutputWayPointManager(this);
        rightLineWpManager = new OutputWayPointManager(this);
        initRepeats();
    }


    private void initRepeats() {
        repeatCheckToUnload = new RepeatYio<CrookedUndergroundBelt>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };
    }


    @Override
    protected void initType() {
        type = BuildingType.CROOKED_UNDERGROUND_BELT;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        // Both managers are rebuilt from the waypoints that are connected after the super call,
        // then trimmed, and leftLineWayPoint is chosen last.
        super.onApplyActionModePhaseTwo();
        leftLineWpManager.updateByConnectedWayPoint(wayPoints);
        // A waypoint stays only if its neighbor toward the given side is itself in the list; the
        // left lane checks toward direction, the right lane toward direction rotated by two.
        leftLineWpManager.removeWayPointsFilteredByAdjacent(direction);
        rightLineWpManager.updateByConnectedWayPoint(wayPoints);
        rightLineWpManager.removeWayPointsFilteredByAdjacent(Direction.rotate(direction, 2));
        // Minerals held from the previous run are dropped before the new run starts.
        clearMineralContainers();
        updateLeftLineWayPoint();
    }


    private void updateLeftLineWayPoint() {
        leftLineWayPoint = null;
        // With no left end cell there is no left-lane entry, so every received mineral goes to the
        // right lane.
        if (leftCell == null) return;
        for (WayPoint wayPoint : wayPoints) {
            if (isValidToBeLeftLineWayPoint(wayPoint)) {
                leftLineWayPoint = wayPoint;
                break;
            }
        }
    }


    /**
     * A waypoint qualifies when it lies on leftCell and neither its neighbor toward direction
     * rotated by two nor its neighbor toward direction rotated by one sits on a cell holding this
     * building; the first one found in wayPoints wins.
     */
    private boolean isValidToBeLeftLineWayPoint(WayPoint wayPoint) {
        if (wayPoint.getCell() != leftCell) return false;
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 2)))) return false;
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 1)))) return false;
        return true;
    }


    /**
     * Counts as inside only when the waypoint exists, has a cell, and that cell holds this very
     * building; a null at either step counts as outside.
     */
    private boolean isWpAdjacentInside(WayPoint wayPoint) {
        if (wayPoint == null) return false;
        Cell cell = wayPoint.getCell();
        if (cell == null) return false;
        return cell.getObject() == this;
    }


    private void clearMineralContainers() {
        leftLineContainer.clear();
        rightLineContainer.clear();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        // Switching to build mode empties both lanes, discarding the minerals inside.
        clearMineralContainers();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        repeatCheckToUnload.move();
        leftLineContainer.move();
        rightLineContainer.move();
    }


    private void checkToUnload() {
        checkToUnloadLine(leftLineContainer, leftLineWpManager);
        checkToUnloadLine(rightLineContainer, rightLineWpManager);
    }


    private void checkToUnloadLine(MineralContainer mineralContainer, OutputWayPointManager outputWayPointManager) {
        if (mineralContainer.isEmpty()) return;

        // The mineral is taken before an output is known and put back if none is free; a null from
        // take ends the attempt.
        Mineral mineral = mineralContainer.take();
        if (mineral == null) return;

        WayPoint wayPoint = outputWayPointManager.getNextEmpty();
        if (wayPoint == null) {
            mineralContainer.put(mineral);
            return;
        }

        // triggerStuckMinerals is called only after a lane has actually freed a slot.
        objectsLayer.mineralsManager.placeMineral(mineral, wayPoint);
        triggerStuckMinerals();
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 3;
        verticalSizeNumber = 1;
    }


    @Override
    public void setConnection(Cell connection) {
        // Rebuilds connectedCells from scratch. rightCell is two steps along direction from
        // leftCell, and the middle cell is never added.
        connectedCells.clear();

        leftCell = null;
        rightCell = null;

        leftCell = findLeftCell(connection);
        if (leftCell == null) return;
        connectedCells.add(leftCell);

        Cell middleCell = leftCell.getAdjacentCell(direction);
        if (middleCell == null) {

        } else {
            rightCell = middleCell.getAdjacentCell(direction);
            if (rightCell != null) connectedCells.add(rightCell);
        }

        // Without both ends the building keeps no connected cells, even though leftCell stays set.
        if (rightCell == null) {
            connectedCells.clear();
            return;
        }

        // Stores the ends in ascending i/j order; for example, leftCell at (4, 7) and rightCell at
        // (4, 5) are stored as [rightCell, leftCell].
        if (leftCell.i > rightCell.i || leftCell.j > rightCell.j) {
            connectedCells.clear();
            connectedCells.add(rightCell);
            connectedCells.add(leftCell);
        }
    }


    private Cell findLeftCell(Cell connection) {
        // For RIGHT or UP the given cell is the left end. Other directions step two cells toward
        // direction rotated by two, giving null when either step yields no cell.
        if (direction == Direction.RIGHT || direction == Direction.UP) {
            // pass
        } else {
            connection = connection.getAdjacentCell(Direction.rotate(direction, 2));
            if (connection == null) return null;
            connection = connection.getAdjacentCell(Direction.rotate(direction, 2));
        }

        return connection;
    }


    @Override
    public boolean isCellValid(Cell cell) {
        // A cell is usable only if it is active and either empty or already holding this same
        // building, so re-placing over the building's own cells passes.
        if (!cell.active) return false;

        if (cell.hasObject()) {
            if (cell.getObject() != this) return false;
        }

        return true;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint in, WayPoint out) {
        // Input is accepted only at a waypoint whose cell has leftCell as its neighbor toward
        // direction rotated by -1.
        Cell c = in.getCell().getAdjacentCell(Direction.rotate(direction, -1));
        if (c == leftCell) return true;
        return false;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint in, WayPoint out) {
        // Output is allowed only where the waypoint's cell has rightCell as its neighbor toward
        // direction rotated by 1.
        Cell c = out.getCell().getAdjacentCell(Direction.rotate(direction, 1));
        if (c == rightCell) return true;
        return false;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderCrookedUndergroundBelt;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // Routing is by identity. Only leftLineWayPoint feeds the left lane; any other waypoint
        // feeds the right lane, and that includes every waypoint when leftLineWayPoint is null. A
        // full lane returns false before eatMineral is called.
        if (wayPoint == leftLineWayPoint) {
            if (leftLineContainer.isFull()) return false;
            eatMineral(mineral);
            leftLineContainer.put(mineral);
            return true;
        } else {
            if (rightLineContainer.isFull()) return false;
            eatMineral(mineral);
            rightLineContainer.put(mineral);
            return true;
        }
    }


    @Override
    public String getNameKey() {
        return "crooked_underground_belt";
    }
}
