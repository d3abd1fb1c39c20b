/*
 * Gives minerals their routes: each point sits at a half-cell position inside an object's cell and
 * links to next and previous points in the same or a neighbouring object. connect() asks both
 * objects whether the link may be made, records it on both ends and marks the point forked once it
 * has more than one next point. getNextWayPoint() then hands out the next points in turn, and
 * onNextWayPointBecameFree() lets a waiting linked mineral move on unless its building holds it
 * back. reset() clears all links before they are rebuilt.
 */
package yio.tro.bleentoro.game.game_objects.objects;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.MineralParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.PointYio;

/**
 * Way points are used to specify directions for minerals.
 * Minerals can pass between way points if they are linked.
 */
public class WayPoint {

    GameObject owner;
    public PointYio position;
    ArrayList<WayPoint> nextWayPoints; // amount of next way points defines 'forked' property
    ArrayList<WayPoint> previousWayPoints;
    Mineral linkedMineral;
    public boolean forked;
    /**
     * Global coordinates on a grid twice as fine as the cells, set by setXY.
     */
    int x, y;
    Cell cell;
    /**
     * Index of the next point returned last when forked; reset() sets it to -1.
     */
    int currentForkIndex;
    public boolean flag;


    public WayPoint(GameObject owner) {
        this.owner = owner;
        position = new PointYio();
        nextWayPoints = new ArrayList<>();
        previousWayPoints = new ArrayList<>();
        linkedMineral = null;
        forked = false;
        x = 0;
        y = 0;
        cell = null;
    }


    /**
     * Turns local coordinates into global ones by adding twice the cell indices, e.g. cell (3, 5)
     * with local (1, 0) gives (7, 10), while the drawn position uses the local values.
     */
    public void setXY(Cell cell, int x, int y) {
        this.x = 2* cell.i + x;
        this.y = 2* cell.j + y;

        this.cell = cell;
        updatePosition(x, y);
    }


    public void setXY(int x, int y) {
        // Uses the owner's connection cell as the base cell.
        setXY(owner.getConnection(), x, y);
    }


    /**
     * Refuses null, a link already made in either direction, and any pair whose target object does
     * not accept input or whose own cell object does not allow output, so a point never links back
     * to a point that already leads to it.
     */
    public void connect(WayPoint next) {
        if (next == null) return;
        if (isConnectedTo(next)) return;
        if (next.isConnectedTo(this)) return;

        // Both objects are read from the cells rather than from the owner fields.
        GameObject nextOwner = next.cell.getObject();
        if (nextOwner == null) return;
        if (!(nextOwner instanceof MineralParsingObject)) return;
        MineralParsingObject nextOwnerAsMineral = (MineralParsingObject) nextOwner;
        if (!nextOwnerAsMineral.isMineralInputAllowed(this, next)) return;

        GameObject cellObject = cell.getObject();
        if (!(cellObject instanceof MineralParsingObject)) return;
        MineralParsingObject ownerAsMineral = (MineralParsingObject) cellObject;
        if (!ownerAsMineral.isMineralOutputAllowed(this, next)) return;

        addNextWayPoint(next);

        if (!forked && nextWayPoints.size() > 1) forked = true;
    }


    private void addNextWayPoint(WayPoint next) {
        nextWayPoints.add(next);
        // Keeps the reverse link so the target knows its feeders.
        if (next != null) next.addPreviousWayPoint(this);
    }


    public boolean hasSameOwner(WayPoint wayPoint) {
        if (wayPoint == null) return false;
        return getCell().getObject() == wayPoint.getCell().getObject();
    }


    public boolean isConnected() {
        return nextWayPoints.size() > 0;
    }


    public boolean isConnectedTo(WayPoint wayPoint) {
        for (WayPoint w : nextWayPoints) if (w == wayPoint) return true;
        return false;
    }


    /**
     * Matches on global coordinates, first among the owner's own points and then among objects in
     * the four cells next to this point's cell; points farther away are not found.
     */
    public WayPoint getWayPointNearby(int x, int y) {
        for (WayPoint w : owner.wayPoints) {
            if (w.x == x && w.y == y) return w;
        }

        for (int direction = 0; direction < 4; direction++) {
            Cell adjacentCell = cell.getAdjacentCell(direction);
            if (adjacentCell == null) continue;
            if (!adjacentCell.hasObject()) continue;
            for (WayPoint w : adjacentCell.getObject().wayPoints) {
                if (w.x == x && w.y == y) return w;
            }
        }

        return null;
    }


    public WayPoint getAdjacent(int direction) {
        switch (direction) {
            default:
                // An unknown direction gives no neighbour.
                return null;
            case Direction.UP:
                return getWayPointNearby(x, y+1);
            case Direction.RIGHT:
                return getWayPointNearby(x+1, y);
            case Direction.DOWN:
                return getWayPointNearby(x, y-1);
            case Direction.LEFT:
                return getWayPointNearby(x-1, y);
        }
    }


    /**
     * Never returns null: a missing neighbour, or one owned by another object, yields this point.
     */
    public WayPoint getAdjacentLimited(int direction) {
        WayPoint adjacent = getAdjacent(direction);

        if (adjacent == null) return this;
        if (adjacent.owner != owner) return this;

        return adjacent;
    }


    /**
     * For local 0 the point sits a quarter of the cell size past the cell position, for local 1
     * three quarters.
     */
    public void updatePosition(int x, int y) {
        float r = cell.getSize();
        position.x = cell.getPosition().x+r/4 + (x/2f)*r;
        position.y = cell.getPosition().y+r/4 + (y/2f)*r;
    }


    public void resetLinkedMineral() {
        setLinkedMineral(null);
    }


    /**
     * Clears the link only when the removed mineral is the one held here.
     */
    public void onMineralRemoval(Mineral mineral) {
        if (linkedMineral == mineral) {
            resetLinkedMineral();
        }
    }


    public Mineral getLinkedMineral() {
        return linkedMineral;
    }


    public boolean isEmpty() {
        return getLinkedMineral() == null;
    }


    public void setLinkedMineral(Mineral mineral) {
        this.linkedMineral = mineral;
    }


    public void reset() {
        nextWayPoints.clear();
        previousWayPoints.clear();
        forked = false;
        // Minus one makes the first getNextWayPoint call after a reset return index 0.
        currentForkIndex = -1;
    }


    /**
     * The owner hears of the free space before the check; a building that refuses to let the
     * mineral resume stops it here, otherwise the mineral is told to go.
     */
    public void onNextWayPointBecameFree() {
        if (owner != null && owner instanceof MineralParsingObject) {
            MineralParsingObject mineralParsingObject = (MineralParsingObject) owner;
            mineralParsingObject.onWayPointBecameFree(this);
            if (linkedMineral != null) {
                if (owner instanceof Building) {
                    Building building = (Building) owner;
                    if (!building.canMineralResumeMovement(linkedMineral)) {
                        return;
                    }
                }
            }
        }

        if (linkedMineral != null) {
            linkedMineral.letsGo();
            if (DebugFlags.logEnabled) {
                LogCollectorYio.getInstance().say("WayPoint.onNextWayPointBecameFree: " + linkedMineral);
            }
        }
    }


    public void addPreviousWayPoint(WayPoint previous) {
        Yio.addByIterator(previousWayPoints, previous);
    }


    public boolean isForked() {
        return forked;
    }


    public ArrayList<WayPoint> getNextWayPoints() {
        return nextWayPoints;
    }


    public WayPoint getNextWayPoint() {
        if (nextWayPoints.size() == 0) {
            return null;
        }

        if (forked) {
            // Round robin over the next points: with three of them, starting from -1, calls return
            // indexes 0, 1, 2, 0 and so on.
            currentForkIndex++;
            if (currentForkIndex >= nextWayPoints.size()) {
                currentForkIndex = 0;
            }
            return nextWayPoints.get(currentForkIndex);
        }

        return nextWayPoints.get(0);
    }


    @Override
    public String toString() {
        return "[WayPoint (" + x + ", " + y + ")]";
    }


    public PointYio getPosition() {
        return position;
    }


    public GameObject getOwner() {
        return owner;
    }


    public Cell getCell() {
        return cell;
    }


    public ArrayList<WayPoint> getPreviousWayPoints() {
        return previousWayPoints;
    }
}
