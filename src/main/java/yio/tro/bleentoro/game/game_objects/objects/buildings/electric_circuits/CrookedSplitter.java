/*
 * Splits an incoming mineral stream across two output lines of a 3x3 building. setConnection
 * derives three reference cells from the connected cell and the facing direction. Entering action
 * mode rebuilds both output waypoint managers and picks the one waypoint that feeds the left line.
 * onReceivedMineral files each mineral into the left or right buffer by its source waypoint, and a
 * repeating check in moveInActionMode pushes at most one mineral per line onto that line's next
 * empty output waypoint. Both buffers are emptied whenever build mode or action mode is applied.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.OutputWayPointManager;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class CrookedSplitter extends Building{

    /**
     * Drives checkToUnload. It is built with an interval argument of 10 and is advanced only from
     * moveInActionMode.
     */
    RepeatYio<CrookedSplitter> repeatCheckToUnload;
    /**
     * Set only by setConnection. leftCell and rightCell are walked from bottomCell, so they stay
     * null if any step toward them leaves the field.
     */
    Cell leftCell, rightCell, bottomCell;
    /**
     * The waypoint whose incoming minerals go to the left buffer, while every other source feeds
     * the right one. It stays null until updateLeftLineWayPoint finds a match.
     */
    WayPoint leftLineWayPoint;
    /**
     * Each buffer is limited to 5 minerals in the constructor, and onReceivedMineral refuses
     * minerals once the matching buffer is full.
     */
    MineralContainer leftLineContainer;
    MineralContainer rightLineContainer;
    OutputWayPointManager leftLineWpManager;
    OutputWayPointManager rightLineWpManager;


    public CrookedSplitter(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        leftCell = null;
        rightCell = null;
        bottomCell = null;
        leftLineWayPoint = null;
        leftLineContainer = new MineralContainer();
        leftLineContainer.setLimit(5);
        rightLineContainer = new MineralContainer();
        rightLineContainer.setLimit(5);
        leftLineWpManager = new OutputWayPointManager(this);
        rightLineWpManager = new OutputWayPointManager(this);
        initRepeats();
    }


    private void initRepeats() {
        repeatCheckToUnload = new RepeatYio<CrookedSplitter>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };
    }


    @Override
    protected void initType() {
        type = BuildingType.CROOKED_SPLITTER;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        // Both managers start from the same waypoint list. Each is then narrowed by its own cell,
        // leftCell or rightCell, checked on the side given by rotating the direction by 1.
        leftLineWpManager.updateByConnectedWayPoint(wayPoints);
        leftLineWpManager.removeWayPointsFilteredByAdjacentCell(leftCell, Direction.rotate(direction, 1));
        rightLineWpManager.updateByConnectedWayPoint(wayPoints);
        rightLineWpManager.removeWayPointsFilteredByAdjacentCell(rightCell, Direction.rotate(direction, 1));
        // Minerals buffered in an earlier run are dropped before the left waypoint is chosen
        // again.
        clearMineralContainers();
        updateLeftLineWayPoint();
    }


    private void clearMineralContainers() {
        leftLineContainer.clear();
        rightLineContainer.clear();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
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


    /**
     * Moves one mineral from a buffer to the line's next empty output waypoint. If the manager has
     * no empty waypoint, the taken mineral is put straight back, so a blocked line keeps its
     * contents. triggerStuckMinerals runs only after a successful placement.
     */
    private void checkToUnloadLine(MineralContainer mineralContainer, OutputWayPointManager wpManager) {
        if (mineralContainer.isEmpty()) return;
        Mineral mineral = mineralContainer.take();
        if (mineral == null) return;
        WayPoint wayPoint = wpManager.getNextEmpty();
        if (wayPoint == null) {
            mineralContainer.put(mineral);
            return;
        }
        objectsLayer.mineralsManager.placeMineral(mineral, wayPoint);
        triggerStuckMinerals();
    }


    /**
     * Picks the first waypoint, in wayPoints order, that passes isValidToBeLeftLineWayPoint. With
     * leftCell unset no waypoint is chosen, so every mineral goes to the right buffer.
     */
    private void updateLeftLineWayPoint() {
        leftLineWayPoint = null;
        if (leftCell == null) return;
        for (WayPoint wp : wayPoints) {
            if (isValidToBeLeftLineWayPoint(wp)) {
                leftLineWayPoint = wp;
                break;
            }
        }
    }


    /**
     * A waypoint qualifies if it lies on bottomCell and neither its neighbour in the direction
     * rotated by 1 nor its neighbour in the direction rotated by 2 lies in a cell held by this
     * building.
     */
    private boolean isValidToBeLeftLineWayPoint(WayPoint wp) {
        if (wp.getCell() != bottomCell) return false;
        if (isWpAdjacentInside(wp.getAdjacent(Direction.rotate(direction, 1)))) return false;
        if (isWpAdjacentInside(wp.getAdjacent(Direction.rotate(direction, 2)))) return false;
        return true;
    }


    /**
     * True only when the waypoint exists, has a cell, and that cell's object is this splitter. A
     * null at either step counts as outside.
     */
    private boolean isWpAdjacentInside(WayPoint wp) {
        if (wp == null) return false;
        Cell cell = wp.getCell();
        if (cell == null) return false;
        return cell.getObject() == this;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 3;
        verticalSizeNumber = 3;
    }


    @Override
    public void setConnection(Cell connectedCell) {
        // A null cell leaves the previous connection untouched. Otherwise all three cells are
        // recomputed and connectedCells is rebuilt in the order bottom, left, right.
        if (connectedCell == null) return;
        connectedCells.clear();
        leftCell = null;
        rightCell = null;
        bottomCell = null;
        bottomCell = findBottomCell(connectedCell);
        leftCell = findLeftCell();
        rightCell = findRightCell();
        connectedCells.add(bottomCell);
        connectedCells.add(leftCell);
        connectedCells.add(rightCell);
    }


    /**
     * Takes one step along the facing direction from bottomCell, then two steps in the direction
     * rotated by -1. It returns null as soon as a step leaves the field.
     */
    private Cell findRightCell() {
        Cell tempCell = bottomCell.getAdjacentCell(direction);
        if (tempCell == null) return null;
        tempCell = tempCell.getAdjacentCell(Direction.rotate(direction, -1));
        if (tempCell == null) return null;
        tempCell = tempCell.getAdjacentCell(Direction.rotate(direction, -1));
        return tempCell;
    }


    /**
     * Same walk as findRightCell, except the first step off bottomCell goes in the direction
     * rotated by 2.
     */
    private Cell findLeftCell() {
        Cell tempCell = bottomCell.getAdjacentCell(Direction.rotate(direction, 2));
        if (tempCell == null) return null;
        tempCell = tempCell.getAdjacentCell(Direction.rotate(direction, -1));
        if (tempCell == null) return null;
        tempCell = tempCell.getAdjacentCell(Direction.rotate(direction, -1));
        return tempCell;
    }


    @Override
    protected void onLoadedFromNode(NodeYio<String, String> node) {
        Cell cell = getReferencedCell();
        objectsLayer.buildingFactory.finishBuilding(this, cell);
        forceViewPosition();
    }


    /**
     * The offset from the connected cell depends on the direction. UP walks up, right, right; DOWN
     * takes one step up; LEFT walks up, up, right; any other value takes one step along the
     * direction itself. Each walk returns null once a step leaves the field.
     */
    private Cell findBottomCell(Cell connectedCell) {
        switch (direction) {
            default:
                return connectedCell.getAdjacentCell(direction);
            case Direction.UP:
                Cell tempCell = connectedCell.getAdjacentCell(Direction.UP);
                if (tempCell == null) return null;
                tempCell = tempCell.getAdjacentCell(Direction.RIGHT);
                if (tempCell == null) return null;
                tempCell = tempCell.getAdjacentCell(Direction.RIGHT);
                return tempCell;
            case Direction.DOWN:
                return connectedCell.getAdjacentCell(Direction.UP);
            case Direction.LEFT:
                tempCell = connectedCell.getAdjacentCell(Direction.UP);
                if (tempCell == null) return null;
                tempCell = tempCell.getAdjacentCell(Direction.UP);
                if (tempCell == null) return null;
                tempCell = tempCell.getAdjacentCell(Direction.RIGHT);
                return tempCell;
        }
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderCrookedSplitter;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint ownWayPoint, WayPoint enemyWayPoint) {
        // Input is accepted only at an own waypoint whose cell has bottomCell as its neighbour in
        // the direction rotated by -1.
        return ownWayPoint.getCell().getAdjacentCell(Direction.rotate(direction, -1)) == bottomCell;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint ownWayPoint, WayPoint enemyWayPoint) {
        // Output goes only to a foreign waypoint whose cell has leftCell or rightCell as its
        // neighbour in the direction rotated by 1.
        return enemyWayPoint.getCell().getAdjacentCell(Direction.rotate(direction, 1)) == rightCell
                || enemyWayPoint.getCell().getAdjacentCell(Direction.rotate(direction, 1)) == leftCell;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint source) {
        // When the chosen buffer is full, false is returned before eatMineral runs, so a refused
        // mineral is not consumed.
        if (source == leftLineWayPoint) {
            if (leftLineContainer.isFull()) return false;
            eatMineral(mineral);
            leftLineContainer.put(mineral);
        } else {
            if (rightLineContainer.isFull()) return false;
            eatMineral(mineral);
            rightLineContainer.put(mineral);
        }
        return true;
    }


    @Override
    public double getPowerUsage() {
        return 0;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_simple_splitter";
    }


    @Override
    public String getNameKey() {
        return "crooked_splitter";
    }

}
