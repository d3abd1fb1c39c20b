/*
 * Models one wire tile. Four direction flags record which sides carry an arm, and the wire derives
 * a view type and rotation from them. Every change of flags or links goes through updateViewType,
 * which reports back to the wires manager. Arms that face a neighbouring wire's arm are linked
 * both ways through WiresManager.linkTwoWires, and disconnecting a wire tells each linked object
 * to drop it. Size and position come from the attached cell, so connectToCell runs before the view
 * is derived in finishCreation, loadFrom and decode.
 */
package yio.tro.bleentoro.game.game_objects.objects.wires;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Wire extends GameObject implements Encodeable {

    /**
     * Holds exactly four entries for direction indices 0 to 3 in ascending order, built once by
     * initPermissions; that order decides which direction counts as first in viewTypeTwo,
     * getFirstPermittedDirection and getFirstForbiddenDirection.
     */
    ArrayList<PermissionWireStatus> permissions;
    /**
     * Holds objects linked to this wire, kept free of duplicates by addLinkedObject; each is told
     * when this wire is disconnected.
     */
    public ArrayList<GameObject> linkedObjects;
    /**
     * Refers to the circuit segment this wire belongs to, or is null when none is assigned;
     * isActivated reads it.
     */
    public ElectricCircuitSegment segment;
    /**
     * Holds one of the VIEW_TYPE constants, recomputed from the arm count; with no permitted
     * direction it keeps its previous value.
     */
    public int viewType;
    public boolean algoFlag;
    /**
     * STRAIGHT covers both a single arm and two opposite arms, CORNER covers two perpendicular
     * arms, and THREE and FOUR count the arms.
     */
    public static final int VIEW_TYPE_STRAIGHT = 0;
    public static final int VIEW_TYPE_CORNER = 1;
    public static final int VIEW_TYPE_THREE = 2;
    public static final int VIEW_TYPE_FOUR = 3;


    public Wire(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        linkedObjects = new ArrayList<>();
        initPermissions();
        segment = null;
    }


    private void initPermissions() {
        permissions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            PermissionWireStatus permissionWireStatus = new PermissionWireStatus();
            permissionWireStatus.direction = i;
            permissionWireStatus.state = false;
            permissions.add(permissionWireStatus);
        }
    }


    /**
     * Only resets the flags; unlike addPermittedDirection it does not recompute the view type.
     */
    public void clearPermissions() {
        Iterator<PermissionWireStatus> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            iterator.next().state = false;
        }
    }


    /**
     * A direction outside 0 to 3 matches no entry and sets nothing, yet the view is still
     * recomputed; permitting an already permitted direction again changes nothing.
     */
    public void addPermittedDirection(int direction) {
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (permissionWireStatus.direction != direction) continue;
            permissionWireStatus.state = true;
            break;
        }
        updateViewType();
    }


    /**
     * Returns false for any direction without an entry, such as -1.
     */
    public boolean isDirectionPermitted(int dir) {
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (permissionWireStatus.direction != dir) continue;
            return permissionWireStatus.state;
        }
        return false;
    }


    public int numberOfPermittedDirections() {
        int c = 0;
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (permissionWireStatus.state) c++;
        }
        return c;
    }


    /**
     * A duplicate returns before the view update, so linking the same pair twice has no effect.
     */
    public void addLinkedObject(GameObject gameObject) {
        if (linkedObjects.contains(gameObject)) return;
        Yio.addToEndByIterator(linkedObjects, gameObject);
        updateViewType();
    }


    /**
     * Maps the arm count 1, 2, 3 or 4 to its view method; zero arms falls through and leaves
     * viewType and the angle unchanged, while the manager is notified in every case.
     */
    private void updateViewType() {
        int permittedDirections = numberOfPermittedDirections();
        switch (permittedDirections) {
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
        objectsLayer.wiresManager.onWireViewTypeChanged(this);
    }


    @Override
    public void onObjectConnectedToNearbyCell(GameObject gameObject) {

    }


    @Override
    public void connectToCell(Cell cell) {
        // A wire occupies a single cell, so earlier cells are dropped first.
        connectedCells.clear();
        connectedCells.add(cell);
        // Reads getConnection() rather than the argument, so the connection must already refer to
        // the intended cell; decode calls setConnection first for this reason.
        PointYio pos = getConnection().getPosition();
        // Uses half a cell per axis: with cellSize 40, viewWidth and viewHeight are 20 and
        // position is the connection position plus 20 on x and y.
        viewWidth = objectsLayer.gameController.cellField.cellSize / 2.0f;
        viewHeight = viewWidth;
        position.x = pos.x + viewWidth;
        position.y = pos.y + viewHeight;
        forceViewPosition();
        super.connectToCell(cell);
    }


    private void viewTypeFour() {
        viewType = VIEW_TYPE_FOUR;
        setAngle(0);
    }


    /**
     * With three arms the one missing side identifies the shape, so the wire is turned toward that
     * forbidden direction.
     */
    private void viewTypeThree() {
        viewType = VIEW_TYPE_THREE;
        int fd = getFirstForbiddenDirection();
        setDirection(fd);
    }


    private void viewTypeTwo() {
        // Scans in index order, so dir1 ends up as the lower permitted index and dir2 as the
        // higher.
        int dir1 = -1, dir2 = -1;
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (!permissionWireStatus.state) continue;
            if (dir1 == -1) {
                dir1 = permissionWireStatus.direction;
                continue;
            }
            dir2 = permissionWireStatus.direction;
            break;
        }
        if (dir1 == Direction.rotate(dir2, 2)) {
            // opposite
            viewType = VIEW_TYPE_STRAIGHT;
            setDirection(dir1);
        } else {
            // perpendicular
            viewType = VIEW_TYPE_CORNER;
            // 2 - 3 is a rotation by -1, so this checks whether dir1 lies one step back from dir2.
            // If so the corner is oriented by dir2, otherwise by dir1, because the lower-index arm
            // is not always in the same place relative to the other.
            if (dir1 == Direction.rotate(dir2, 2 - 3)) {
                // already in accordance to dir2
                setDirection(dir2);
            } else {
                // dir 2 condition not satisfied
                setDirection(dir1);
            }
        }
    }


    /**
     * A lone arm is shown as a straight piece aligned with that arm.
     */
    private void viewTypeOne() {
        viewType = VIEW_TYPE_STRAIGHT;
        int pd = getFirstPermittedDirection();
        setDirection(pd);
    }


    /**
     * Returns -1 when nothing is permitted; updateViewType calls it only with exactly one arm.
     */
    private int getFirstPermittedDirection() {
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (permissionWireStatus.state) return permissionWireStatus.direction;
        }
        return -1;
    }


    /**
     * Returns -1 when all four are permitted; updateViewType calls it only with exactly three
     * arms.
     */
    private int getFirstForbiddenDirection() {
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (!permissionWireStatus.state) return permissionWireStatus.direction;
        }
        return -1;
    }


    /**
     * Copies the angle into viewAngle so the view rotation is set at the same moment as the
     * logical one.
     */
    @Override
    public void setAngle(double angle) {
        super.setAngle(angle);
        viewAngle = angle;
    }


    /**
     * Connects first so size and position exist, then derives the view from any directions already
     * permitted.
     */
    public void finishCreation(Cell cell) {
        connectToCell(cell);
        updateViewType();
    }


    /**
     * Each linked wire reacts in onDisconnected by removing this wire and recomputing its own
     * view.
     */
    @Override
    public void onThisDisconnected() {
        for (int i = 0; i < linkedObjects.size(); i++) {
            GameObject gameObject = linkedObjects.get(i);
            gameObject.onDisconnected(this);
        }
    }


    /**
     * Links only when both sides agree: this wire permits direction d, and the neighbour in
     * direction d permits rotate(d, 2), the opposite side. Empty neighbours, non-wire objects and
     * wires whose arm points elsewhere are skipped.
     */
    public void tryToConnectToAllAdjacentWires() {
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (!permissionWireStatus.state) continue;
            GameObject adjacentObject = getAdjacent(permissionWireStatus.direction);
            if (adjacentObject == null) continue;
            if (!(adjacentObject instanceof Wire)) continue;
            Wire wireAdj = (Wire) adjacentObject;
            if (!wireAdj.isDirectionPermitted(Direction.rotate(permissionWireStatus.direction, 2))) continue;
            // it seems, they have to be connected
            objectsLayer.wiresManager.linkTwoWires(this, wireAdj);
        }
    }


    @Override
    public void onDisconnected(GameObject gameObject) {
        // Only an actual removal triggers a view update, so unknown objects are ignored.
        if (Yio.removeByIterator(linkedObjects, gameObject)) {
            updateViewType();
        }
    }


    public void setSegment(ElectricCircuitSegment segment) {
        this.segment = segment;
    }


    public void resetSegment() {
        setSegment(null);
    }


    public boolean isActivated() {
        if (segment == null) return false;
        return segment.activated;
    }


    @Override
    public void saveTo(NodeYio<String, String> yioGdxWrapper) {
        super.saveTo(yioGdxWrapper);
        // Writes each permitted direction with a leading space, so directions 0 and 2 give " 0 2"
        // and none gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (!permissionWireStatus.state) continue;
            stringBuilder.append(" " + permissionWireStatus.direction);
        }
        yioGdxWrapper.addChild("permissions", stringBuilder.toString());
    }


    @Override
    public void loadFrom(NodeYio<String, String> yioGdxWrapper) {
        super.loadFrom(yioGdxWrapper);
        // Re-attaches to the cell restored by super.loadFrom before the flags are added, so each
        // view update runs on a placed wire.
        connectToCell(getConnection());
        String str = yioGdxWrapper.getChild("permissions").getValue();
        if (str == null) return;
        // StringTokenizer skips the leading spaces written by saveTo, and an empty string yields
        // no tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(str, " ");
        while (stringTokenizer.hasMoreTokens()) {
            addPermittedDirection(Integer.valueOf(stringTokenizer.nextToken()));
        }
        // Runs after all flags are set, so matching arms can be found on every side.
        tryToConnectToAllAdjacentWires();
    }


    @Override
    public String encode() {
        // Produces the format id>i j>directions, with a space after each direction; id 7 at cell
        // (3, 5) with directions 0 and 2 gives "7>3 5>0 2 ".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(id);
        stringBuilder.append(">");
        stringBuilder.append(getConnection().i).append(" ").append(getConnection().j);
        stringBuilder.append(">");
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (!permissionWireStatus.state) continue;
            stringBuilder.append(permissionWireStatus.direction).append(" ");
        }
        return stringBuilder.toString();
    }


    @Override
    public void decode(String string) {
        // parts[0] is the id, parts[1] the cell coordinates and parts[2] the direction list.
        String[] parts = string.split(">");
        setId(Integer.valueOf(parts[0]));
        String[] parts2 = parts[1].split(" ");
        int i = Integer.valueOf(parts2[0]);
        int j = Integer.valueOf(parts2[1]);
        Cell cell = objectsLayer.getCellField().getCell(i, j);
        setConnection(cell);
        connectToCell(cell);
        // String.split drops trailing empty strings, so the trailing space written by encode adds
        // no empty token.
        parts2 = parts[2].split(" "); // direction list
        for (String s : parts2) {
            addPermittedDirection(Integer.valueOf(s));
        }
        tryToConnectToAllAdjacentWires();
    }


    @Override
    public GameObject createCopy(Cell cell) {
        // A null from the factory is passed on unchanged.
        Wire wireCopy = objectsLayer.objectFactory.makeWire(cell);
        if (wireCopy == null) return null;
        // Only the permitted directions are carried over; links are rebuilt from the copy's own
        // neighbours by the call below.
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (!permissionWireStatus.state) continue;
            wireCopy.addPermittedDirection(permissionWireStatus.direction);
        }
        wireCopy.tryToConnectToAllAdjacentWires();
        return wireCopy;
    }


    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (PermissionWireStatus permissionWireStatus : permissions) {
            if (!permissionWireStatus.state) continue;
            stringBuilder.append(" ");
            stringBuilder.append(Direction.getName(permissionWireStatus.direction));
        }
        return "[" + getUniqueCode() + ": " + getClass().getSimpleName() + stringBuilder.toString() + "]";
    }


    @Override
    public String getNameKey() {
        return "wire";
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }
}
