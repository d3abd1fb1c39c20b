/*
 * Models one conveyor belt piece on a cell, which derives its heading and turn from the cell
 * minerals come from (lastCell) and the cell they go to (nextCell). setDirections fills those
 * cells; each cell setter picks up the object on that cell and tells a neighbouring belt's Arrow,
 * and each object setter recomputes direction and notifies this belt's Arrow. The Arrow handles
 * per-tick motion through moveWithConstantSpeed. connectToCell sizes the piece and builds a 2x2
 * grid of way points, and isInsideWayPointConnection uses startDirection, finishDirection and
 * rotation to choose the hops between them. Saving stores the two directions, and loading rebuilds
 * the cells from them.
 */
package yio.tro.bleentoro.game.game_objects.objects.conveers;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.MineralParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Belt extends GameObject implements MineralParsingObject {

    /**
     * Rotation values are signed steps, so getDirectionString adds them to direction with
     * Direction.rotate: CLOCKWISE gives one step forward and COUNTER_CLOCKWISE one step back.
     */
    public static final int STRAIGHT = 0;
    public static final int CLOCKWISE = 1;
    public static final int COUNTER_CLOCKWISE = -1;
    public static final double SPEED = 0.4;
    /**
     * startDirection is the heading minerals have when they enter, and finishDirection is the
     * heading toward nextCell; they are equal unless the belt turns.
     */
    public int startDirection;
    public int finishDirection;
    public int rotation;
    Arrow arrow;
    GameObject nextObject;
    GameObject lastObject;
    Cell nextCell;
    Cell lastCell;


    public Belt(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        // The arrow must exist before setRotation below, because setRotation calls
        // arrow.setRotation with no null check.
        arrow = new Arrow(objectsLayer, this);
        setDirection(STRAIGHT);
        setRotation(STRAIGHT);
        nextObject = null;
        lastObject = null;
        nextCell = null;
        lastCell = null;
    }


    @Override
    public void onAppear() {
        // The factor is zeroed and an appear is started, and then its values are overwritten with
        // 1 and 0.
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
        appearFactor.setValues(1, 0);
        forceViewPosition();
    }


    /**
     * The list is cleared first because connectToCell, which calls this, runs again from loadFrom,
     * and without the clear that would leave stale way points in the list.
     */
    private void createWayPoints() {
        wayPoints.clear();

        for (int i = 0; i < 4; i++) {
            WayPoint wayPoint = new WayPoint(this);
            wayPoints.add(wayPoint);
        }

        wayPoints.get(0).setXY(0, 0);
        wayPoints.get(1).setXY(0, 1);
        wayPoints.get(2).setXY(1, 0);
        wayPoints.get(3).setXY(1, 1);
    }


    @Override
    public void connectToCell(Cell cell) {
        super.connectToCell(cell);

        PointYio cellPosition = getConnection().getPosition();

        // set view size
        viewWidth = objectsLayer.gameController.cellField.cellSize / 2.0f;
        viewHeight = viewWidth;
        position.x = cellPosition.x + viewWidth;
        position.y = cellPosition.y + viewHeight;

        forceViewPosition();
        createWayPoints();
    }


    /**
     * The two checks are independent, so a neighbour is adopted as the last object, the next
     * object, or both, depending on which tracked cell it sits on.
     */
    @Override
    public void onObjectConnectedToNearbyCell(GameObject object) {
        if (object.isConnectedTo(lastCell)) {
            setLastObject(object);
        }

        if (object.isConnectedTo(nextCell)) {
            setNextObject(object);
        }
    }


    public void setNextObject(GameObject nextObject) {
        this.nextObject = nextObject;

        updateDirection();

        arrow.onBeltNextCellObjectChanged();
    }


    /**
     * The object on the cell may be null. If it is a Belt, this belt is upstream of it, so that
     * belt's arrow is told that its last-cell object changed.
     */
    public void setNextCell(Cell nextCell) {
        this.nextCell = nextCell;

        if (nextCell != null) {
            GameObject nextCellObject = nextCell.getObject();
            setNextObject(nextCellObject);

            if (nextCellObject instanceof Belt) {
                ((Belt) nextCellObject).getArrow().onBeltLastCellObjectChanged();
            }
        } else {
            setNextObject(null);
        }
    }


    /**
     * This mirrors setNextCell: this belt is downstream of a Belt found here, so that belt's arrow
     * hears about its next-cell object.
     */
    public void setLastCell(Cell lastCell) {
        this.lastCell = lastCell;

        if (lastCell != null) {
            GameObject lastCellObject = lastCell.getObject();
            setLastObject(lastCellObject);

            if (lastCellObject instanceof Belt) {
                ((Belt) lastCellObject).getArrow().onBeltNextCellObjectChanged();
            }
        } else {
            setLastObject(null);
        }
    }


    public Arrow getArrow() {
        return arrow;
    }


    /**
     * Direction depends only on the cells, not on the objects. With one cell known, the heading
     * follows that cell; with neither known, direction is left unchanged.
     */
    private void updateDirection() {
        if (nextCell != null && lastCell == null) {
            updateDirectionOnlyBeNextCell();
            return;
        }

        if (nextCell == null && lastCell != null) {
            updateDirectionOnlyByLastCell();
            return;
        }

        if (nextCell == null || lastCell == null) return;

        updateDirectionByBothCells();
    }


    private void updateDirectionByBothCells() {
        finishDirection = getConnection().directionTo(nextCell);
        // Rotating the direction to lastCell by two steps gives the heading in which minerals
        // arrive from that cell.
        startDirection = Direction.rotate(getConnection().directionTo(lastCell), 2);
        // For example, start 0 and finish 0 give STRAIGHT with direction 0, while start 0 and
        // finish 1 give CLOCKWISE with direction 0. A turn stores startDirection as the belt's
        // direction.
        if (finishDirection == startDirection) {
            setRotation(STRAIGHT);
            setDirection(finishDirection);
            return;
        }
        if (Direction.limit(startDirection + 1) == finishDirection) {
            setRotation(CLOCKWISE);
            setDirection(startDirection);
            return;
        }
        // When finish is neither equal to start nor one step away from it, no branch matches, and
        // rotation and direction keep their previous values.
        if (Direction.limit(startDirection - 1) == finishDirection) {
            setRotation(COUNTER_CLOCKWISE);
            setDirection(startDirection);
            return;
        }
    }


    public void setRotation(int rotation) {
        this.rotation = rotation;

        arrow.setRotation(rotation);
    }


    @Override
    public int getDirection() {
        return direction;
    }


    public int getRotation() {
        return rotation;
    }


    /**
     * With only the upstream cell known, the belt points away from it and start and finish
     * collapse into that single heading.
     */
    private void updateDirectionOnlyByLastCell() {
        int dir = getConnection().directionTo(lastCell);
        int rdir = Direction.rotate(dir, 2);
        setDirection(rdir);
        finishDirection = direction;
        startDirection = direction;
    }


    private void updateDirectionOnlyBeNextCell() {
        int dir = getConnection().directionTo(nextCell);
        setDirection(dir);
        finishDirection = direction;
        startDirection = direction;
    }


    @Override
    public void setDirection(int direction) {
        super.setDirection(direction);

        // This guards calls made while the arrow is not yet set.
        if (arrow != null) arrow.onSetDirection();
    }


    public void setLastObject(GameObject lastObject) {
        this.lastObject = lastObject;

        updateDirection();

        arrow.onBeltLastCellObjectChanged();
    }


    /**
     * Belt motion happens in moveWithConstantSpeed, which the arrow drives.
     */
    @Override
    public void move() {
        // in this class do nothing
    }


    @Override
    public void moveWithConstantSpeed() {
        arrow.moveWithConstantSpeed();
    }


    /**
     * Only the object references are dropped. lastCell and nextCell stay, so a belt placed on one
     * of those cells later is picked up again.
     */
    @Override
    public void onDisconnected(GameObject objectThatGotDisconnected) {
        if (lastObject == objectThatGotDisconnected) {
            setLastObject(null);
        }

        if (nextObject == objectThatGotDisconnected) {
            setNextObject(null);
        }
    }


    /**
     * When this belt is removed, both neighbours are told, so they drop their references to it.
     */
    @Override
    public void onThisDisconnected() {
        if (nextObject != null) {
            nextObject.onDisconnected(this);
        }

        if (lastObject != null) {
            lastObject.onDisconnected(this);
        }
    }


    @Override
    public void onMineralStoppedBelow(Mineral mineral, WayPoint wayPoint) {
        // in this class do nothing
    }


    public GameObject getNextObject() {
        return nextObject;
    }


    public GameObject getLastObject() {
        return lastObject;
    }


    public Cell getNextCell() {
        return nextCell;
    }


    public Cell getLastCell() {
        return lastCell;
    }


    /**
     * `from` is the arrival heading, so the last cell lies two rotation steps from it. For
     * example, from 0 and to 1 set lastCell to the neighbour at Direction.rotate(0, 2) and
     * nextCell to the neighbour at 1, which yields start 0, finish 1 and CLOCKWISE.
     */
    public void setDirections(int from, int to) {
        setLastCell(getConnection().getAdjacentCell(Direction.rotate(from, 2)));
        setNextCell(getConnection().getAdjacentCell(to));
    }


    /**
     * The default case is reached only when rotation holds none of the three constants.
     */
    private String getDirectionString() {
        switch (rotation) {
            default:
                return "None";
            case COUNTER_CLOCKWISE:
                return Direction.getName(direction) + " -> " + Direction.getName(Direction.rotate(direction, rotation));
            case STRAIGHT:
                return Direction.getName(direction);
            case CLOCKWISE:
                return Direction.getName(direction) + " -> " + Direction.getName(Direction.rotate(direction, rotation));
        }
    }


    @Override
    public void forceAppearance() {
        super.forceAppearance();

        if (arrow != null) arrow.forceAppearance();
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        super.saveTo(root);

        root.addChild("start_direction", startDirection);
        root.addChild("finish_direction", finishDirection);
    }


    /**
     * An unconnected belt is skipped. Otherwise, reconnecting rebuilds size, position and way
     * points before the saved directions restore both cells.
     */
    @Override
    public void loadFrom(NodeYio<String, String> root) {
        super.loadFrom(root);

        if (getConnection() == null) return;

        connectToCell(getConnection());
        setDirections(
                root.getChild("start_direction").getIntValue(),
                root.getChild("finish_direction").getIntValue()
        );
        forceAppearance();
    }


    @Override
    public GameObject createCopy(Cell newCell) {
        // The factory may return null, in which case there is no copy. Otherwise the copy reuses
        // this belt's start and finish directions relative to the new cell.
        Belt newBelt = objectsLayer.objectFactory.makeBelt(newCell);
        if (newBelt == null) return null;
        newBelt.setDirections(startDirection, finishDirection);
        return newBelt;
    }


    @Override
    public String toString() {
        return "[Belt (" + getDirectionString() + ")]";
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    /**
     * A mineral leaves only toward the cell that lies in finishDirection.
     */
    @Override
    public boolean isMineralOutputAllowed(WayPoint source, WayPoint target) {
        if (isInsideWayPointConnection(source, target)) return true;
        return getConnection().getAdjacentCell(finishDirection) == target.getCell();
    }


    /**
     * This refuses minerals coming from the downstream cell, so a belt does not take input from
     * the piece it feeds.
     */
    @Override
    public boolean isMineralInputAllowed(WayPoint source, WayPoint target) {
        if (isInsideWayPointConnection(source, target)) return true;
        return getConnection().getAdjacentCell(finishDirection) != source.getCell();
    }


    /**
     * Hops are allowed only between two way points of this belt. On a turn, a mineral advances
     * along startDirection while a point of this belt still lies on its finish side. It steps
     * toward finishDirection only once no point of this belt lies on its start side.
     */
    private boolean isInsideWayPointConnection(WayPoint source, WayPoint target) {
        if (!source.hasSameOwner(target)) return false;

        switch (rotation) {
            case STRAIGHT:
                return source.getAdjacent(finishDirection) == target;
            case CLOCKWISE:
            case COUNTER_CLOCKWISE:
                if (source.getAdjacent(startDirection) == target && source.hasSameOwner(source.getAdjacent(finishDirection))) return true;
                if (source.getAdjacent(finishDirection) == target && !source.hasSameOwner(source.getAdjacent(startDirection))) return true;
                break;
        }

        return false;
    }


    @Override
    public String getNameKey() {
        return "belt";
    }


    @Override
    public void onWayPointBecameFree(WayPoint wayPoint) {
        // in this class do nothing
    }


    @Override
    public void resetWayPoints() {
        for (WayPoint wayPoint : wayPoints) {
            wayPoint.reset();
        }
    }


    /**
     * The belt answers false to every mineral-type and receiving query here.
     */
    @Override
    public boolean isMineralTypeUsed(int mineralTypeIndex) {
        return false;
    }


    @Override
    public boolean canReceiveMineral() {
        return false;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        return false;
    }
}
