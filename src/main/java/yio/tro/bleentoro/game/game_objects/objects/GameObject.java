/*
 * Base for objects placed on the cell grid: it keeps a logical position, direction and angle, plus
 * view copies that each move() call eases toward them, and it records the cells the object
 * occupies. Placement runs through getReferencedCell, connectToCell and setConnection, while
 * validity checks, adjacency lookups and save/load all read the first connected cell. The
 * constructor registers the object for mode callbacks only when a subclass opts in. It also calls
 * overridable hooks, so overrides of resetSize, onAppear and isActionModeListener run before any
 * subclass field initialisers.
 */
package yio.tro.bleentoro.game.game_objects.objects;

import java.util.ArrayList;

import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.TouchableYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public abstract class GameObject implements TouchableYio, SavableYio, ActionModeListener {

    public ObjectsLayer objectsLayer;
    /**
     * Logical position; viewPosition trails it on screen and is eased toward it by
     * updateViewPosition.
     */
    public PointYio position;
    public PointYio viewPosition;
    public float viewWidth;
    public float viewHeight;
    public FactorYio appearFactor;
    public int direction;
    public double angle;
    /**
     * Drawn angle, eased toward angle by updateViewAngle and kept within half a turn of it by
     * adjustViewAngle.
     */
    public double viewAngle;
    public float defaultSize;
    /**
     * Set from appearFactor.move() on each move(); updateSize recomputes the view size only while
     * it is true.
     */
    protected boolean metricsUpdateRequired;
    /**
     * Reused scratch point for getReferencedCell, so each lookup allocates nothing.
     */
    protected PointYio referencePoint;
    private float tempDistance;
    protected ArrayList<Cell> connectedCells;
    /**
     * Gap in radians below which updateViewAngle snaps instead of easing.
     */
    private float cutAngle;
    /**
     * Both are derived from screen width in the constructor, and catchDistance is a fifth of
     * magnetDistance.
     */
    float magnetDistance, catchDistance;
    protected boolean modifiable;
    protected int id;
    protected ArrayList<WayPoint> wayPoints;


    public GameObject(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        // The check is a virtual call that already sees a subclass override, and a null layer
        // skips registration.
        if (objectsLayer != null && isActionModeListener()) {
            objectsLayer.gameController.addModeListener(this);
        }
        appearFactor = new FactorYio();
        position = new PointYio();
        viewPosition = new PointYio();
        connectedCells = new ArrayList<>();
        wayPoints = new ArrayList<>();
        referencePoint = new PointYio();
        angle = 0;
        viewAngle = 0;
        cutAngle = 0.01f;
        modifiable = true;

        setDirection(Direction.RIGHT);
        // Sizes scale with screen width: with a width of 1000, defaultSize is 25, magnetDistance
        // is 10 and catchDistance is 2.
        defaultSize = GraphicsYio.width * 0.025f;
        magnetDistance = GraphicsYio.width * 0.01f;
        catchDistance = magnetDistance / 5;

        resetSize();
        onAppear();
    }


    public boolean isActionModeListener() {
        return false;
    }


    /**
     * These four do nothing by default; only objects that return true from isActionModeListener
     * are registered with the game controller.
     */
    @Override
    public void onApplyBuildMode() {
        // nothing
    }


    @Override
    public void onApplyActionModePhaseOne() {
        // nothing
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        // nothing
    }


    @Override
    public void onApplyActionModePhaseThree() {
        // nothing
    }


    public boolean isConnectedTo(Cell cell) {
        for (Cell c : connectedCells) {
            if (c == cell) return true;
        }
        return false;
    }


    /**
     * Uses viewWidth and viewHeight as margins around viewPosition and returns false only when the
     * object lies wholly past one edge of the camera frame, so partial overlap counts as visible.
     */
    public boolean isVisible() {
        RectangleYio rect = objectsLayer.gameController.cameraController.getFrame();
        if (viewPosition.x + viewWidth < rect.x) return false;
        if (viewPosition.x - viewWidth > rect.x + rect.width) return false;
        if (viewPosition.y + viewHeight < rect.y) return false;
        if (viewPosition.y - viewHeight > rect.y + rect.height) return false;
        return true;
    }


    /**
     * Returns the first connected cell, or null when connectedCells is
     * empty.
     */
    public Cell getConnection() {
        if (connectedCells.isEmpty()) return null;
        return connectedCells.iterator().next();
    }


    public ArrayList<Cell> getConnectedCells() {
        return connectedCells;
    }


    protected void resetSize() {
        viewWidth = 0;
        viewHeight = 0;
    }


    /**
     * Leaves exactly one entry, because the list iterator adds at index 0 of the now-empty list; a
     * null cell is stored as is.
     */
    public void setConnection(Cell cell) {
        connectedCells.clear();
        connectedCells.listIterator().add(cell);
    }


    protected void indicateUnmodifiable() {
        for (Cell c : connectedCells) {
            objectsLayer.indicatorsManager.showUnmodifiable(c);
        }
    }


    public void onCellObjectSet(Cell cell) {
        setConnection(cell);
    }


    public void connectToCellField() {
        Cell referencedCell = getReferencedCell();
        connectToCell(referencedCell);
    }


    /**
     * Puts this object in the cell first, then tells the reference controller about the new link.
     */
    public void connectToCell(Cell cell) {
        cell.setObject(this);
        objectsLayer.referenceController.onObjectConnected(cell, this);
    }


    public abstract String getNameKey();


    public abstract String getDescriptionKey();


    public abstract void onObjectConnectedToNearbyCell(GameObject parentObject);


    /**
     * Steps back from position by the current width and height, then forward by half a cell, and
     * returns the cell holding that point; width and height swap with direction, so a rotated
     * object resolves to a different cell.
     */
    public Cell getReferencedCell() {
        CellField cellField = objectsLayer.getCellField();
        referencePoint.x = position.x - getCurrentWidth() + cellField.cellSize / 2;
        referencePoint.y = position.y - getCurrentHeight() + cellField.cellSize / 2;
        return cellField.getCellByPoint(referencePoint);
    }


    /**
     * Swaps view width and height for non-horizontal directions: a 30 by 10 object facing up
     * reports width 10 and height 30.
     */
    public float getCurrentWidth() {
        if (Direction.isHorizontal(direction)) {
            return viewWidth;
        } else {
            return viewHeight;
        }
    }


    public float getCurrentHeight() {
        if (Direction.isHorizontal(direction)) {
            return viewHeight;
        } else {
            return viewWidth;
        }
    }


    public void onDisconnected(GameObject parentObject) {

    }


    public abstract GameObject createCopy(Cell cell);


    public void moveInBuildMode() {
        // don't do anything
    }


    public void moveInActionMode() {
        // don't do anything
    }


    /**
     * Order matters: appearFactor advances first so metricsUpdateRequired is current, then view
     * position and angle each take one easing step.
     */
    public void move() {
        metricsUpdateRequired = appearFactor.move();
        updateViewPosition();
        updateViewAngle();
    }


    public void moveWithConstantSpeed() {

    }


    protected void forceViewAngleToRealAngle() {
        viewAngle = angle;
    }


    protected void updateViewAngle() {
        if (angle == viewAngle) return;

        // Each call closes 20 percent of the gap: easing from 0 toward 1.571 gives 0.314, then
        // 0.565, and the value snaps once the gap falls within cutAngle.
        viewAngle += (angle - viewAngle) * 0.2f;
        if (Math.abs(angle - viewAngle) < cutAngle) {
            viewAngle = angle;
        }
    }


    public void onAppear() {
        // nothing to do here
    }


    protected void updateViewPosition() {
        if (viewPosition.equals(position)) return;

        tempDistance = viewPosition.distanceTo(position);

        // Large gaps close by 20 percent per call, middle gaps by a fixed catchDistance step, and
        // tiny gaps snap: with magnet 10 and catch 2, a gap of 50 becomes 40, a gap of 8 becomes 6
        // and a gap of 1.5 becomes 0.
        if (tempDistance > magnetDistance) {
            viewPosition.relocateRadial(tempDistance * 0.2d, viewPosition.angleTo(position));
        } else {
            if (tempDistance > catchDistance) {
                viewPosition.relocateRadial(catchDistance, viewPosition.angleTo(position));
            } else {
                viewPosition.setBy(position);
            }
        }
    }


    /**
     * Pins and stops the appear factor and snaps viewAngle, so the object shows its end state
     * without animation; loadFrom relies on this.
     */
    public void forceAppearance() {
        appearFactor.setValues(1, 0);
        appearFactor.stop();
        viewAngle = angle;
    }


    /**
     * Does nothing unless the last move() found appearFactor.move() true; otherwise it makes the
     * view a square of side defaultSize.
     */
    protected void updateSize() {
        if (!metricsUpdateRequired) return;

        viewWidth = defaultSize;
        viewHeight = viewWidth;
    }


    @Override
    public boolean touchDown(PointYio touchPoint) {
        return false;
    }


    @Override
    public boolean touchDrag(PointYio touchPoint) {
        return false;
    }


    @Override
    public boolean touchUp(PointYio touchPoint) {
        return false;
    }


    /**
     * True only when the cell under the touch holds this exact instance; a point that yields no
     * cell gives false.
     */
    public boolean isTouched(PointYio touchPoint) {
        CellField cellField = objectsLayer.getCellField();
        Cell cell = cellField.getCellByPoint(touchPoint);

        if (cell == null) return false;
        if (!cell.hasObject()) return false;
        return cell.getObject() == this;
    }


    public PointYio getPosition() {
        return position;
    }


    public boolean select() {
        return false;
    }


    public boolean onTouchDownInActionMode() {
        return false;
    }


    public boolean onClickedInActionMode() {
        return false;
    }


    /**
     * Selection is a single field on the layer, so at most one object counts as selected at a
     * time.
     */
    public boolean isSelected() {
        return objectsLayer.selectedObject == this;
    }


    public boolean canBeSelected() {
        return true;
    }


    public boolean canAlwaysBeSelected() {
        return false;
    }


    public boolean canBeRelocated() {
        return false;
    }


    public boolean canBeRotated() {
        return false;
    }


    public void onDeselect() {

    }


    public void onRotated() {

    }


    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }


    public boolean isModifiable() {
        return modifiable;
    }


    private void highlightConnectedCells() {
        for (Cell connectedCell : connectedCells) {
            connectedCell.select(Cell.SELECTION_NORMAL);
        }
    }


    public int directionTo(GameObject targetObject) {
        return Direction.getDirection(this, targetObject);
    }


    public int getDirection() {
        return direction;
    }


    public void setDirection(int direction) {
        this.direction = direction;
        setAngle(Direction.getAngle(direction));
    }


    public void forceViewPosition() {
        viewPosition.setBy(position);
    }


    public ArrayList<WayPoint> getWayPoints() {
        return wayPoints;
    }


    /**
     * Looks out from the first connected cell and returns null when the object is unconnected or
     * no cell lies that way; otherwise returns whatever object the neighbour holds.
     */
    public GameObject getAdjacent(int direction) {
        Cell connection = getConnection();
        if (connection == null) return null;
        Cell adjacentCell = connection.getAdjacentCell(direction);
        if (adjacentCell == null) return null;
        return adjacentCell.getObject();
    }


    public double getAngle() {
        return angle;
    }


    public void onThisDisconnected() {

    }


    public void focusCameraOnThis() {
        objectsLayer.gameController.cameraController.focusOnGameObject(this);
    }


    public FactorYio getFactor() {
        return appearFactor;
    }


    /**
     * Fails on a null entry, which setConnection(null) can leave behind, or on any cell that
     * isCellValid rejects; an empty list passes.
     */
    public boolean isInValidPlace() {
        for (Cell cell : getConnectedCells()) {
            if (cell == null || !isCellValid(cell)) {
                return false;
            }
        }
        return true;
    }


    /**
     * A cell this object already occupies still counts as valid, unlike ObjectFactory's check for
     * new objects, which rejects any occupant.
     */
    public boolean isCellValid(Cell cell) {
        if (!cell.active) return false;
        if (cell.hasObject() && cell.getObject() != this) return false;
        return true;
    }


    public void setAngle(double angle) {
        this.angle = angle;
        adjustViewAngle();
    }


    /**
     * Wraps viewAngle to within pi of angle so easing turns the short way: with angle 0 and
     * viewAngle 3pi/2, it becomes -pi/2, a quarter turn instead of three quarters.
     */
    public void adjustViewAngle() {
        while (viewAngle > angle + Math.PI) {
            viewAngle -= Math.PI * 2;
        }
        while (viewAngle < angle - Math.PI) {
            viewAngle += Math.PI * 2;
        }
    }


    /**
     * Object.toString gives the class name, an at sign and a hex hash; keeping the part from the
     * at sign gives a per-instance tag that toString wraps with the simple class name.
     */
    public String getUniqueCode() {
        String str = super.toString();
        return str.substring(str.indexOf("@"));
    }


    /**
     * Writes direction, id, the first connected cell when there is one, and the modifiable flag,
     * under the keys that loadFrom reads.
     */
    @Override
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("direction", direction);
        node.addChild("id", id);
        Cell connection = getConnection();
        if (connection != null) {
            connection.saveTo(node.addChild("connection"));
        }
        node.addChild("modifiable", modifiable);
    }


    /**
     * Applies direction before the connection and calls forceAppearance last so the restored
     * object appears settled; only one cell is restored, taken from the x and y children of the
     * connection node as cell indices.
     */
    @Override
    public void loadFrom(NodeYio<String, String> node) {
        setDirection(node.getChild("direction").getIntValue());
        setId(node.getChild("id").getIntValue());
        NodeYio<String, String> cellNode = node.getChild("connection");
        int cellI = cellNode.getChild("x").getIntValue();
        int cellJ = cellNode.getChild("y").getIntValue();
        setConnection(objectsLayer.getCellField().getCell(cellI, cellJ));
        setModifiable(node.getChild("modifiable").getBooleanValue());
        forceAppearance();
    }


    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }


    public void onConnectionChangedResourceType() {

    }


    /**
     * Gives the first connected cell's indices separated by a space, such as "3 5", or an empty
     * string when unconnected.
     */
    public String getForefingerCellArgument() {
        Cell cell = getConnection();
        if (cell != null) {
            return "" + cell.i + " " + cell.j;
        }
        return "";
    }


    @Override
    public String toString() {
        return "[" + getUniqueCode() + ": " + this.getClass().getSimpleName() + "]";
    }
}
