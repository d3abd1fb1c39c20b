/*
 * A rail tile that sits in one cell and keeps a list of the neighbouring objects it is joined to.
 * From the number and directions of those links it works out its drawn shape (straight, corner,
 * three-way or four-way) and its angle. Each link change recomputes the shape and then reports it
 * to the railway model, which may remove wagons or a station that no longer fit. When a station is
 * attached, selection, clicks, mineral passage and waypoint resets are passed on to it. Links are
 * stored as directions, and decode rebuilds them through the rail linker once the rail is back in
 * its cell.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.MineralParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.RailwayStation;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Railway extends GameObject implements MineralParsingObject, Encodeable{

    /**
     * Shape codes. updateViewType picks one from the link count, and getAngleForBuildingWagon
     * reads it to turn the rail angle into a wagon angle.
     */
    public static final int VIEW_TYPE_STRAIGHT = 0;
    public static final int VIEW_TYPE_CORNER = 1;
    public static final int VIEW_TYPE_THREE = 2;
    public static final int VIEW_TYPE_FOUR = 3;


    /**
     * Objects this rail is joined to. addLinkedObject rejects duplicates, so the size is the
     * number of distinct links (1 to 4 give a shape). getLinkedRailway casts the entries to
     * Railway.
     */
    public ArrayList<GameObject> linkedObjects;
    public int viewType;
    public Railway algoPointer;
    public Railway algoPrevious;
    public Railway algoFirst;
    /**
     * True exactly when there is one link. It is recomputed on every shape update, and
     * RandomWayRepeater uses it to prefer dead-end rails as destinations.
     */
    boolean single;
    /**
     * Set through setOwner. RailwayModel.onRailwayDisconnected removes it from the layer together
     * with the rail.
     */
    public GameObject owner;
    public RailwayStation railwayStation;


    public Railway(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        linkedObjects = new ArrayList<>();
        single = false;
        owner = null;
        railwayStation = null;
    }


    @Override
    public void connectToCell(Cell cell) {
        // The rail occupies exactly one cell, so earlier connections are dropped before the new
        // one is added.
        connectedCells.clear();
        connectedCells.add(cell);
        PointYio cellPosition = getConnection().getPosition();
        // Half the cell size, added to the cell position on both axes. For example, a cell size of
        // 40 gives a view size of 20 and a position 20 units right and up from the cell position.
        viewWidth = objectsLayer.gameController.cellField.cellSize / 2;
        viewHeight = viewWidth;
        position.x = cellPosition.x + viewWidth;
        position.y = cellPosition.y + viewHeight;

        forceViewPosition();
        createWayPoints();

        // The parent connection runs last, after the position and waypoints are in place.
        super.connectToCell(cell);
    }


    /**
     * Replaces any previous waypoints with four new ones at local coordinates (0,0), (0,1), (1,0)
     * and (1,1), a two-by-two grid on the rail.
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


    public void addLinkedObject(GameObject gameObject) {
        // A repeated link returns early, so the shape and the model notification happen only on a
        // real change.
        if (linkedObjects.contains(gameObject)) {
            return;
        }
        Yio.addToEndByIterator(linkedObjects, gameObject);
        updateViewType();
    }


    private void updateSerifStatus() {
        single = (linkedObjects.size() == 1);
    }


    /**
     * Compares by identity, not equals. viewTypeThree uses it to find the side whose neighbour is
     * not linked.
     */
    public boolean isLinkedToRailway(Railway railway) {
        for (GameObject gameObject : linkedObjects) {
            if (gameObject == railway) return true;
        }

        return false;
    }


    /**
     * single is refreshed first. A link count outside 1 to 4, such as 0 after the last link is
     * removed, leaves viewType and the angle unchanged, but the model is still notified.
     */
    private void updateViewType() {
        updateSerifStatus();
        switch (linkedObjects.size()) {
            case 1:
                viewTypeOne();
                break;
            case 2:
                viewTypeTwo();
                break;
            case 3:
                viewTypeThree();
                break;
            case 4:
                viewTypeFour();
                break;
        }
        objectsLayer.railwayModel.onRailwayViewTypeUpdated(this);
    }


    private void viewTypeFour() {
        viewType = VIEW_TYPE_FOUR;
        setAngle(0);
    }


    /**
     * Points the three-way piece toward its open side. That is the first direction, checked 0 to
     * 3, with no cell, no object, a non-railway object, or a rail not linked to this one.
     */
    private void viewTypeThree() {
        viewType = VIEW_TYPE_THREE;

        int missingDirection = -1;
        Cell cell = getConnection();

        // the first direction without a linked railway
        for (int i = 0; i < 4; i++) {
            Cell adjCell = cell.getAdjacentCell(i);
            if (adjCell == null || !adjCell.hasObject() || !(adjCell.getObject() instanceof Railway)
                    || !isLinkedToRailway((Railway) adjCell.getObject())) {
                missingDirection = i;
                break;
            }
        }

        setAngle(Direction.getAngle(missingDirection));
    }


    /**
     * Direction.rotate(d, 2) gives the opposite side, so two opposite links make a straight piece
     * angled along the first link. Otherwise the piece is a corner.
     */
    private void viewTypeTwo() {
        int direction1 = directionTo(linkedObjects.get(0));
        int direction2 = directionTo(linkedObjects.get(1));

        if (direction1 == Direction.rotate(direction2, 2)) { // check for 2 corresponding directions
            viewType = VIEW_TYPE_STRAIGHT;
            setAngle(Direction.getAngle(direction1));
        } else {
            viewType = VIEW_TYPE_CORNER;

            // For two neighbouring directions, the angle comes from the arm that lies one rotation
            // step after the other. The result is the same whichever link was added first.
            if (direction1 == Direction.rotate(direction2, -1)) {
                setAngle(Direction.getAngle(direction2));
            } else {
                setAngle(Direction.getAngle(direction1));
            }
        }
    }


    /**
     * With one link the angle is taken by angleTo from the neighbour's position to this rail's
     * position, so the stub lines up with its only neighbour.
     */
    private void viewTypeOne() {
        viewType = VIEW_TYPE_STRAIGHT;
        setAngle(linkedObjects.get(0).getPosition().angleTo(position));
    }


    @Override
    public void setAngle(double angle) {
        super.setAngle(angle);
        // Keeps viewAngle equal to the logical angle; getAngleForBuildingWagon reads viewAngle.
        viewAngle = angle;
    }


    @Override
    public void onThisDisconnected() {
        for (int i = 0; i < linkedObjects.size(); i++) {
            GameObject gameObject = linkedObjects.get(i);
            gameObject.onDisconnected(this);
        }
        objectsLayer.railwayModel.onRailwayDisconnected(this);
    }


    /**
     * Returns the first linked object that is not the given rail, cast to Railway. It returns null
     * when no other link exists.
     */
    Railway getLinkedRailway(Railway additionalExceptionRail) {
        for (GameObject gameObject : linkedObjects) {
            if (gameObject == additionalExceptionRail) continue;

            return (Railway) gameObject;
        }

        return null;
    }


    @Override
    public void onDisconnected(GameObject disconnectedObject) {
        // The shape is recomputed only when the object was actually in the list.
        if (Yio.removeByIterator(linkedObjects, disconnectedObject)) {
            updateViewType();
        }
    }


    /**
     * Adds a per-shape offset to viewAngle: corners add 3π/4 and three-way pieces add π/2. For
     * example, a corner at angle 0 gives about 2.36 rad. Four-way pieces always give 0, and
     * unknown codes fall back to straight.
     */
    public double getAngleForBuildingWagon() {
        switch (viewType) {
            default:
            case VIEW_TYPE_STRAIGHT:
                return viewAngle;
            case VIEW_TYPE_CORNER:
                return viewAngle + 3 * Math.PI / 4;
            case VIEW_TYPE_THREE:
                return viewAngle + Math.PI / 2;
            case VIEW_TYPE_FOUR:
                return 0;
        }
    }


    public void resetOwner() {
        setOwner(null);
    }


    public boolean isOwned() {
        return owner != null;
    }


    /**
     * With a station attached, newOwner must be a Wagon or null, or the cast throws. The station
     * is updated before the field.
     */
    public void setOwner(GameObject newOwner) {
        if (hasRailwayStation()) {
            railwayStation.setWagon((Wagon) newOwner);
        }
        this.owner = newOwner;
    }


    public boolean isSingle() {
        return single;
    }


    @Override
    public boolean onClickedInActionMode() {
        if (hasRailwayStation()) return railwayStation.onClickedInActionMode();

        return super.onClickedInActionMode();
    }


    @Override
    public boolean select() {
        if (modifiable || objectsLayer.gameController.gameMode == GameMode.modeEditor) {
            super.select();
            if (owner != null) {
                owner.select();
                return true;
            }
            if (hasRailwayStation()) {
                railwayStation.select();
                return true;
            }
            return false;
        }

        return selectInUnmodifiableState();
    }


    /**
     * Looks up the wagon by home rail rather than by owner. A wagon takes priority over the
     * station.
     */
    private boolean selectInUnmodifiableState() {
        Wagon wagon = getWagon();

        if (wagon != null) {
            return wagon.select();
        }

        if (hasRailwayStation()) {
            return railwayStation.select();
        }

        return false;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint wayPoint, WayPoint to) {
        if (!hasRailwayStation()) return false;

        // check that points have different owners
        if (wayPoint.hasSameOwner(to)) return false;

        // check for station direction
        int direction = wayPoint.getCell().directionTo(to.getCell());
        if (direction == getRailwayStation().direction || direction == Direction.rotate(getRailwayStation().direction, 2)) {
            return true;
        }

        return false;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint wayPoint, WayPoint sender) {
        if (!hasRailwayStation()) return false;

        // check that points have different owners
        if (wayPoint.hasSameOwner(sender)) return false;

        // check for station direction
        int direction = wayPoint.getCell().directionTo(sender.getCell());
        if (direction == getRailwayStation().direction || direction == Direction.rotate(getRailwayStation().direction, 2)) {
            return true;
        }

        return false;
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        return false;
    }


    @Override
    public boolean canReceiveMineral() {
        return true;
    }


    @Override
    public boolean isMineralTypeUsed(int mineralType) {
        return false;
    }


    @Override
    public void onWayPointBecameFree(WayPoint wayPoint) {

    }


    @Override
    public void onObjectConnectedToNearbyCell(GameObject newObject) {

    }


    @Override
    public void onMineralStoppedBelow(Mineral mineral, WayPoint wayPoint) {
        if (!hasRailwayStation()) return;

        railwayStation.onMineralStoppedBelow(mineral, wayPoint);
    }


    @Override
    public void resetWayPoints() {
        for (WayPoint wayPoint : wayPoints) {
            wayPoint.reset();
        }
        if (hasRailwayStation()) {
            railwayStation.resetWayPoints();
        }
    }


    @Override
    public String getNameKey() {
        return "railway";
    }


    public void setRailwayStation(RailwayStation railwayStation) {
        this.railwayStation = railwayStation;
    }


    public boolean hasRailwayStation() {
        return railwayStation != null;
    }


    public boolean hasWagon() {
        return (getWagon() != null);
    }


    /**
     * Scans every wagon in the model and returns the first whose home rail is this one, or null if
     * none. The cost grows with the number of wagons.
     */
    public Wagon getWagon() {
        for (Wagon wagon : objectsLayer.railwayModel.wagons) {
            if (wagon.homeRailway != this) continue;

            return wagon;
        }

        return null;
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        super.saveTo(parent);

        NodeYio<String, String> container = parent.addChild("linked");
        for (GameObject gameObject : linkedObjects) {
            container.addChild("link_dir", directionTo(gameObject));
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        super.loadFrom(parent);
        // Reconnects to the loaded cell to rebuild the view size, position and waypoints.
        connectToCell(getConnection());
    }


    @Override
    public String encode() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(id).append(">");
        stringBuilder.append(getConnection().i).append(" ").append(getConnection().j);
        stringBuilder.append(">");
        for (GameObject gameObject : linkedObjects) {
            stringBuilder.append(directionTo(gameObject)).append(" ");
        }

        return stringBuilder.toString();
    }


    @Override
    public void decode(String raw) {
        // A rail with no links encodes as "id>i j>". split drops the trailing empty part, so parts
        // has length 2 and no links are read. The trailing space after the last direction is
        // dropped the same way.
        String[] parts = raw.split(">");
        setId(Integer.valueOf(parts[0]));
        String[] refParts = parts[1].split(" ");
        int i = Integer.valueOf(refParts[0]);
        int j = Integer.valueOf(refParts[1]);
        Cell connection = objectsLayer.getCellField().getCell(i, j);
        // The rail is connected before links are requested, because allowLink works from this
        // rail's cell to the adjacent cell in each saved direction.
        connectToCell(connection);

        String[] linked = parts.length > 2 ? parts[2].split(" ") : new String[0];
        for (String string : linked) {
            int direction = Integer.valueOf(string);
            objectsLayer.railwayModel.railLinker.allowLink(connection, connection.getAdjacentCell(direction));
        }
    }


    @Override
    public GameObject createCopy(Cell targetCell) {
        return objectsLayer.objectFactory.makeRailway(targetCell);
    }


    public void tryToConnectToAllAdjacentRailways() {
        // Offers each of the four neighbouring rails to the linker, which decides whether they
        // join.
        for (int i = 0; i < 4; i++) {
            GameObject gameObject = getAdjacent(i);
            if (gameObject == null) continue;
            if (!(gameObject instanceof Railway)) continue;
            Railway otherRail = (Railway) gameObject;

            objectsLayer.railwayModel.railLinker.linkTwoRailways(this, otherRail);
        }
    }


    public RailwayStation getRailwayStation() {
        return railwayStation;
    }


    @Override
    public String toString() {
        return "[" + getClass().getSimpleName() + " " + getConnection() + "]";
    }
}
