/*
 * A single square of the grid that keeps its matrix indices, its world corner, a circle for
 * drawing centred in the square, an optional game object, a resource type and an active flag. Its
 * four neighbour links are cached once by updateNearbyCells, which reads cellField.matrix
 * directly, and getAdjacentCell then only returns those links. Selecting a cell resets its
 * selection factor and registers it with the field's selection controller, which advances the
 * factor every frame. setActive and setResourceType together keep any inactive cell at resource
 * type -1.
 */
package yio.tro.bleentoro.game.game_objects.cell_field;

import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.stuff.CircleYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class Cell implements SavableYio{

    public static final int SELECTION_NORMAL = 0;
    public static final int SELECTION_REMOVE = 1;
    public static final int SELECTION_BUILD = 2;

    public int selectionType;

    CellField cellField;
    public int i, j;  // indices in matrix

    PointYio position;
    FactorYio selectionFactor;
    GameObject object; // associated game object

    /**
     * FieldWayFinder stores each reached cell's predecessor here, and collectWay follows these
     * links back from the end cell.
     */
    Cell algoPointer; // it is used for some algorithms with cells (has different meanings)
    Cell up, down, right, left;
    public boolean active;
    /**
     * -1 means no resource, which is what hasResource tests; inactive cells are held at -1.
     */
    public int resourceType;
    public boolean algoFlag;
    public CircleYio viewPosition;


    public Cell(CellField cellField, int i, int j) {
        this.cellField = cellField;
        this.i = i;
        this.j = j;

        position = new PointYio();
        selectionFactor = new FactorYio();
        object = null;
        algoPointer = null;
        up = null;
        down = null;
        right = null;
        left = null;
        setActive(true);
        resourceType = -1;
        algoFlag = false;
        viewPosition = new CircleYio();
    }


    /**
     * The given point is the lower-left corner of the square, and the view circle is centred half
     * a cell further on each axis. For example, with cellSize 10 and corner (100, 200), the circle
     * has centre (105, 205) and radius 5.
     */
    public void setPosition(double x, double y) {
        position.set(x, y);
        viewPosition.center.setBy(position);
        viewPosition.center.x += getSize()/2;
        viewPosition.center.y += getSize()/2;
        viewPosition.setRadius(getSize()/2);
    }


    public PointYio getPosition() {
        return position;
    }


    /**
     * The factor is set to 1 and then destroyed, and moveSelection advances it through the
     * controller each frame. isSelected stays true while its value is above zero, and only after
     * that may checkToRemove drop the cell from the selected list.
     */
    public void select(int selectionType) {
        this.selectionType = selectionType;
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
        cellField.selectionController.onCellSelected(this);
    }


    public boolean canBeSelected() {
        return active;
    }


    public int directionTo(Cell target) {
        return Direction.getDirection(this, target);
    }


    public FactorYio getSelectionFactor() {
        return selectionFactor;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    public boolean isAdjacentTo(Cell cell) {
        for (int direction = 0; direction < 4; direction++) {
            if (cell == getAdjacentCell(direction)) return true;
        }

        return false;
    }


    /**
     * The parameter must be one of the Direction constants 0 to 3; any other value gives null.
     */
    public Cell getAdjacentCell(int direction) {
        // this method must be as fast as it can be

        switch (direction) {
            default:
                return null;
            case Direction.UP:
                return up;
            case Direction.RIGHT:
                return right;
            case Direction.DOWN:
                return down;
            case Direction.LEFT:
                return left;
        }
    }


    /**
     * Every cell in the matrix must already exist, because the lookups read neighbours straight
     * from the matrix; CellField.createMatrix therefore calls this in a second pass.
     */
    void updateNearbyCells() {
        up = getAdjacentCellUnoptimized(Direction.UP);
        down = getAdjacentCellUnoptimized(Direction.DOWN);
        right = getAdjacentCellUnoptimized(Direction.RIGHT);
        left = getAdjacentCellUnoptimized(Direction.LEFT);
    }


    /**
     * Drops the neighbour links so that cells no longer reference one another.
     */
    void onDestroy() {
        up = null;
        down = null;
        right = null;
        left = null;
    }


    /**
     * UP raises j and RIGHT raises i, and at the border the result is null. For example, on a
     * 4-by-4 field the cell (3, 1) has no RIGHT neighbour.
     */
    private Cell getAdjacentCellUnoptimized(int direction) {
        // i don't think that this method needs to be fast

        switch (direction) {
            default:
                return null;
            case Direction.UP:
                if (j == cellField.height - 1)
                    return null;
                else
                    return cellField.matrix[i][j + 1];
            case Direction.RIGHT:
                if (i == cellField.width - 1)
                    return null;
                else
                    return cellField.matrix[i + 1][j];
            case Direction.DOWN:
                if (j == 0)
                    return null;
                else
                    return cellField.matrix[i][j - 1];
            case Direction.LEFT:
                if (i == 0)
                    return null;
                else
                    return cellField.matrix[i - 1][j];
        }
    }


    void moveSelection() {
        selectionFactor.move();
    }


    public GameObject getObject() {
        return object;
    }


    public boolean hasObject() {
        return object != null;
    }


    /**
     * The object is told about its new cell; passing null clears the slot and notifies nothing.
     */
    public void setObject(GameObject object) {
        this.object = object;
        if (object != null)
            object.onCellObjectSet(this);
    }


    public void resetObject() {
        setObject(null);
    }


    public float getSize() {
        return cellField.cellSize;
    }


    public int getSelectionType() {
        return selectionType;
    }


    public void enable() {
        setActive(true);
    }


    public void disable() {
        setActive(false);
    }


    @Override
    public String toString() {
        return "[Cell (" + i + ", " + j + ")]";
    }


    /**
     * Disabling a cell also clears its resource through setResourceType, and since -1 is always
     * accepted this works whatever the order.
     */
    public void setActive(boolean active) {
        this.active = active;

        if (!active) {
            setResourceType(-1);
        }
    }


    /**
     * An inactive cell rejects every value except -1. Any held object is notified on each accepted
     * call, even if the value did not change.
     */
    public void setResourceType(int resourceType) {
        if (!active && resourceType != -1) return;
        this.resourceType = resourceType;

        if (hasObject()){
            getObject().onConnectionChangedResourceType();
        }
    }


    public boolean hasResource() {
        return resourceType != -1;
    }


    /**
     * This goes through the field's point lookup, so a touch outside the grid gives null and
     * matches no cell.
     */
    public boolean isTouched(PointYio touchPoint) {
        return cellField.getCellByPoint(touchPoint) == this;
    }


    /**
     * Only the indices are written, under the keys "x" and "y", and loadFrom reads back exactly
     * these two values.
     */
    @Override
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("x", i);
        node.addChild("y", j);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        i = node.getChild("x").getIntValue();
        j = node.getChild("y").getIntValue();
    }

}
