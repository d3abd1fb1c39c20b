/*
 * Models a conveyor segment that tunnels in a straight line from an entry cell to an exit cell,
 * with only those two cells as its connections. setEntryAndExit works out the direction, the
 * skipped inside cells, the neighbouring input and output cells, the draw positions and the
 * building position from the two ends. connectToCellField then builds two UbLane paths between
 * waypoints near each end. A mineral that stops on a lane input point goes to the first lane that
 * accepts it, or is kept as stuck and retried when a waypoint frees up or a mineral is taken from
 * the wrappers. In action mode both lanes move every tick, and both are cleared when build mode or
 * action mode is applied.
 */
package yio.tro.bleentoro.game.game_objects.objects.conveers;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class UndergroundBelt extends Building{


    public static final int MAX_STEP = 3;

    /**
     * The two end cells; every derived field below is rebuilt from them by setEntryAndExit.
     */
    Cell entry, exit;
    /**
     * direction stays -1 until setEntryAndExit runs; internalLength counts the cells between entry
     * and exit, excluding both ends.
     */
    int direction, internalLength;
    /**
     * Centers of the entry and exit cells, used for drawing and to compute angle.
     */
    PointYio entryPosition, exitPosition;
    ArrayList<Cell> insideCells;
    UbLane leftLane;
    UbLane rightLane;
    Cell outputConnectionCell;
    Cell inputConnectionCell;


    public UndergroundBelt(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        entryPosition = new PointYio();
        exitPosition = new PointYio();
        insideCells = new ArrayList<>();
        leftLane = new UbLane(this);
        rightLane = new UbLane(this);
        direction = -1; // mark as not valid yet
        inputConnectionCell = null;
        outputConnectionCell = null;
    }


    /**
     * Order matters: direction comes first because the inside-cell walk, the input/output
     * neighbours and the length walk all step along it. Connections are rebuilt before
     * setPositionByConnections reads them. Expects entry and exit to share a row or column.
     */
    public void setEntryAndExit(Cell entry, Cell exit) {
        this.entry = entry;
        this.exit = exit;
        updateDirection();
        updateInsideCells();
        updateInputsOutputs();
        updateViewInfo();
        updateConnections();
        updateInternalLength();
        setPositionByConnections();
    }


    /**
     * Counts steps from entry until exit is reached, then subtracts one. Example: an exit three
     * steps along direction gives 3 - 1 = 2 tunnelled cells, the same count that updateInsideCells
     * collects.
     */
    private void updateInternalLength() {
        internalLength = 0;
        Cell currentCell = entry;
        while (currentCell != exit) {
            internalLength++;
            currentCell = currentCell.getAdjacentCell(direction);
        }
        internalLength--; // results in 0 for adjacent cells, 1 for cells through one, etc.
    }


    /**
     * Takes the connected cell with the smaller i or j as the building position. With entry and
     * exit in one row or column this is the end with the lower varying index, e.g. (4,7) over
     * (4,9). Leaves the position unchanged if there are no connections.
     */
    public void setPositionByConnections() {
        Cell leftTopCell = null;
        for (Cell cell : connectedCells) {
            if (leftTopCell == null) {
                leftTopCell = cell;
                continue;
            }

            if (cell.i < leftTopCell.i || cell.j < leftTopCell.j) {
                leftTopCell = cell;
            }
        }

        if (leftTopCell == null) return;

        setPosition(leftTopCell);
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        leftLane.move();
        rightLane.move();
    }


    /**
     * Freed lane space may let stuck minerals continue, so they are re-triggered here.
     */
    void onMineralTakenFromWrappers() {
        triggerStuckMinerals();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        // Action mode starts with both lanes empty.
        clearLanes();
    }


    /**
     * Input is the cell beside entry in direction rotated by two; output is the cell beside exit
     * along direction.
     */
    private void updateInputsOutputs() {
        inputConnectionCell = entry.getAdjacentCell(Direction.rotate(direction, 2));
        outputConnectionCell = exit.getAdjacentCell(direction);
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();

        // The lanes are rebuilt after the base connection, since their endpoints are looked up in
        // wayPoints.
        updateWayPointHashMap();
    }


    /**
     * Builds both lanes from four waypoints. From the entry waypoint it steps once along direction
     * and once along wallDirection rotated by two. From the exit waypoint it steps once along
     * direction rotated by two, then takes the same side step. The first lane joins these two
     * points, and the second joins the points one more step along wallDirection.
     */
    private void updateWayPointHashMap() {
        int wallDirection = Direction.rotate(direction, 1);
        WayPoint leftInputPoint = findWayPointByCell(entry).getAdjacentLimited(direction).getAdjacentLimited(Direction.rotate(wallDirection, 2));
        WayPoint leftOutputPoint = leftInputPoint.getAdjacentLimited(wallDirection);
        WayPoint rightInputPoint = findWayPointByCell(exit).getAdjacentLimited(Direction.rotate(direction, 2)).getAdjacentLimited(Direction.rotate(wallDirection, 2));
        WayPoint rightOutputPoint = rightInputPoint.getAdjacentLimited(wallDirection);
        leftLane.set(leftInputPoint, rightInputPoint);
        rightLane.set(leftOutputPoint, rightOutputPoint);
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        // Build mode also leaves both lanes empty.
        clearLanes();
    }


    private void clearLanes() {
        leftLane.clear();
        rightLane.clear();
    }


    private void updateInsideCells() {
        // Collects the cells strictly between entry and exit, and is empty when they are adjacent.
        // The walk starts one step past entry, so entry itself is never included.
        insideCells.clear();
        Cell currentCell = entry.getAdjacentCell(direction);
        while (currentCell != exit) {
            insideCells.add(currentCell);
            currentCell = currentCell.getAdjacentCell(direction);
        }
    }


    /**
     * Vertical when i matches, horizontal otherwise. Example: entry (2,5) and exit (2,1) give
     * DOWN; entry (1,3) and exit (6,3) give RIGHT.
     */
    private void updateDirection() {
        if (entry.i == exit.i) {
            if (entry.j > exit.j) {
                direction = Direction.DOWN;
            } else {
                direction = Direction.UP;
            }
        } else { // this means that: entry.j == exit.j
            if (entry.i > exit.i) {
                direction = Direction.LEFT;
            } else {
                direction = Direction.RIGHT;
            }
        }
    }


    private void updateConnections() {
        connectedCells.clear();
        connectedCells.add(entry);
        connectedCells.add(exit);
    }


    @Override
    public void setConnection(Cell cell) {
        updateConnections();
    }


    private void updateViewInfo() {
        entryPosition.x = entry.getPosition().x + entry.getSize() / 2f;
        entryPosition.y = entry.getPosition().y + entry.getSize() / 2f;
        exitPosition.x = exit.getPosition().x + exit.getSize() / 2f;
        exitPosition.y = exit.getPosition().y + exit.getSize() / 2f;
        // angle is the heading from the entry center to the exit center.
        angle = entryPosition.angleTo(exitPosition);
    }


    @Override
    protected void initType() {
        type = BuildingType.UNDERGROUND_BELT;
    }


    /**
     * Once placed, the belt cannot be selected, relocated or rotated.
     */
    @Override
    public boolean canBeSelected() {
        return false;
    }


    @Override
    public boolean canBeRelocated() {
        return false;
    }


    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint wayPoint, WayPoint adjacentWayPoint) {
        // Steps between this belt's own waypoints are allowed only forward along direction. A
        // mineral leaves the belt only onto a waypoint in the cell beyond exit.
        if (isInsideWayPointConnection(wayPoint, adjacentWayPoint)) return true;

        return exit.getAdjacentCell(direction) == adjacentWayPoint.getCell();
    }


    @Override
    public boolean canReceiveMineral() {
        return true;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint wayPoint, WayPoint adjacentWayPoint) {
        // Besides forward internal steps, input is allowed when wayPoint lies in the cell beside
        // entry in direction rotated by two.
        if (isInsideWayPointConnection(wayPoint, adjacentWayPoint)) return true;

        return entry.getAdjacentCell(Direction.rotate(direction, 2)) == wayPoint.getCell();
    }


    @Override
    public String getNameKey() {
        return "underground_belt";
    }


    @Override
    public boolean isVisible() {
        // Invisible until both ends are set. After that it is hidden only when both end cells are
        // outside the camera frame.
        if (entry == null || exit == null) return false;

        return isCellVisible(entry) || isCellVisible(exit);
    }


    private boolean isCellVisible(Cell cell) {
        return objectsLayer.gameController.cameraController.isPosInViewFrame(cell.getPosition(), cell.getSize());
    }


    @Override
    public boolean isActionModeListener() {
        return true;
    }


    private boolean isInsideWayPointConnection(WayPoint me, WayPoint she) {
        // Waypoints with another owner never count as internal.
        if (!me.hasSameOwner(she)) return false;

        return me.getAdjacent(direction) == she;
    }


    @Override
    public void onWayPointBecameFree(WayPoint wayPoint) {
        triggerStuckMinerals();
    }


    @Override
    public void onMineralStoppedBelow(Mineral mineral, WayPoint wayPoint) {
        // Only minerals stopping on one of the two lane input points are handled; all others are
        // ignored.
        if (wayPoint != leftLane.inputPoint && wayPoint != rightLane.inputPoint) return;

        // Past the guard above, this check is always true, so every handled mineral is stopped
        // before the hand-off.
        if (hasToStopMineral(wayPoint)) {
            mineral.stop();
        }

        // attempt to give mineral to waypoint
        boolean received = onReceivedMineral(mineral, wayPoint);
        // A mineral that no lane accepts is kept as stuck and retried later through
        // triggerStuckMinerals.
        if (!received) {
            addStuckMineral(mineral);
        }
    }


    private boolean hasToStopMineral(WayPoint wayPoint) {
        if (leftLane.inputPoint == wayPoint) return true;
        if (rightLane.inputPoint == wayPoint) return true;

        return false;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // The first lane is tried before the second. eatMineral runs only after a lane accepts,
        // and false is returned when neither does.
        if (leftLane.onReceivedMineral(mineral, wayPoint)) {
            eatMineral(mineral);
            return true;
        }

        if (rightLane.onReceivedMineral(mineral, wayPoint)) {
            eatMineral(mineral);
            return true;
        }

        return false;
    }


    /**
     * Returns the first waypoint in that cell, or null when none matches.
     */
    private WayPoint findWayPointByCell(Cell cell) {
        for (WayPoint wayPoint : wayPoints) {
            if (wayPoint.getCell() == cell) return wayPoint;
        }

        return null;
    }


    public PointYio getEntryPosition() {
        return entryPosition;
    }


    public PointYio getExitPosition() {
        return exitPosition;
    }


    @Override
    public GameObject createCopy(Cell cell) {
        // Keeps the entry-to-exit offset. Example: entry (3,4) and exit (3,7) copied to cell
        // (10,1) give an exit at (10,4).
        int di = exit.i - entry.i;
        int dj = exit.j - entry.j;
        Cell exitCell = objectsLayer.getCellField().getCell(cell.i + di, cell.j + dj);

        return objectsLayer.buildingFactory.makeUndergroundBelt(cell, exitCell);
    }


    @Override
    public Cell getConnection() {
        // Once set, entry stands for the belt's connection; the base value is used only before
        // that.
        if (entry != null) return entry;
        return super.getConnection();
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        // Both ends are saved as child nodes; onLoadedFromNode reads their x and y children back
        // as cell indices.
        entry.saveTo(node.addChild("entry"));
        exit.saveTo(node.addChild("exit"));
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);
    }


    @Override
    protected void onLoadedFromNode(NodeYio<String, String> node) {
        NodeYio<String, String> entryNode = node.getChild("entry");
        int xEntry = entryNode.getChild("x").getIntValue();
        int yEntry = entryNode.getChild("y").getIntValue();
        entry = objectsLayer.getCellField().getCell(xEntry, yEntry);
        NodeYio<String, String> exitNode = node.getChild("exit");
        int xExit = exitNode.getChild("x").getIntValue();
        int yExit = exitNode.getChild("y").getIntValue();
        exit = objectsLayer.getCellField().getCell(xExit, yExit);
        // The ends are applied before connecting, because the lane setup in connectToCellField
        // needs direction and the end waypoints.
        setEntryAndExit(entry, exit);
        connectToCellField();
    }


    @Override
    public String encode() {
        // Produces the tokens "ub" and "3", then entry i, j and exit i, j. Example: entry (2,5)
        // and exit (2,8) give "ub 3 2 5 2 8".
        String result = "";
        result += "ub";
        result += " 3";
        result += " " + entry.i;
        result += " " + entry.j;
        result += " " + exit.i;
        result += " " + exit.j;
        return result;
    }


    @Override
    public void decode(String raw) {
        String[] parts = raw.split(" ");
        // Skips the first two tokens written by encode and reads the four indices in the same
        // order.
        int index = 2;
        int xEntry = Integer.valueOf(parts[index++]);
        int yEntry = Integer.valueOf(parts[index++]);
        int xExit = Integer.valueOf(parts[index++]);
        int yExit = Integer.valueOf(parts[index++]);
        entry = objectsLayer.getCellField().getCell(xEntry, yEntry);
        exit = objectsLayer.getCellField().getCell(xExit, yExit);
        // Same rebuild-then-connect order as onLoadedFromNode.
        setEntryAndExit(entry, exit);
        connectToCellField();
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderUndergroundBelt;
    }
}
