/*
 * Lets the player drag out a path of cells, then builds belts, railways, pipes or wires along it
 * when the mode ends, depending on pathType. Each touch or drag finds the cell under the finger
 * and passes it to onCellTouched. That method either cuts the path back, applies a belt undo, or
 * extends the path from lastTouchedCell along a found way. buildCells and viewPoints grow and
 * shrink together, with one cell centre point per cell, and viewPoints is exposed for drawing. On
 * mode end the path is trimmed to the building permission, and parse walks it, giving each cell
 * its entry and exit directions through makePath.
 */
package yio.tro.bleentoro.game.touch_modes.construction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectFactory;
import yio.tro.bleentoro.game.game_objects.objects.railway.RailLinker;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class TouchModeAddPath extends TouchMode {

    public static final int PATH_BELT = 0;
    public static final int PATH_RAILWAY = 1;
    public static final int PATH_PIPE = 2;
    public static final int PATH_WIRES = 3;
    /**
     * checkToTrimUndoItems tests against this cap after each add. Because it trims at size >= 10,
     * the list settles at 9 items: adding a 10th drops the oldest.
     */
    public static final int UNDO_ITEMS_MAX_SIZE = 10;
    /**
     * End of the path so far. findWay starts from it, and cutCells moves it back to the cell
     * before the cut.
     */
    Cell lastTouchedCell;
    /**
     * Cell currently being parsed. parse sets it before each parseFirstCell, parseLastCell or
     * parseCell call, and all three read it instead of taking an argument.
     */
    private Cell cell;
    /**
     * Fetched from the objects layer in onModeEnd just before parse, so makePath and ensureRailway
     * can only build after that point.
     */
    protected ObjectFactory objectFactory;
    /**
     * Ordered path starting at the first touched cell; while dragging, index i here matches index
     * i in viewPoints.
     */
    ArrayList<Cell> buildCells = new ArrayList<>();
    ArrayList<PointYio> viewPoints = new ArrayList<>(); // points on cell centers
    FactorYio appearFactor = new FactorYio();
    PointYio touchUpPoint = new PointYio();
    ArrayList<TmapUndoItem> undoItems = new ArrayList<>();
    /**
     * Cells returned by the most recent findWay call.
     */
    protected ArrayList<Cell> way;
    ObjectPoolYio<TmapUndoItem> poolUndoItems;
    Cell lastAddedCell;
    private Cell lastUndoCell; // last cell that went through the undo checks
    /**
     * One of the PATH_ constants, or -1 until setPathType is called. With -1 every switch falls
     * into a default or no branch, so nothing is built.
     */
    int pathType;


    public TouchModeAddPath(GameController gameController) {
        super(gameController);
        pathType = -1;
        initPools();
    }


    private void initPools() {
        // Undo items are recycled through this pool: checkToAddUndoItem takes one out, and
        // trimming and clearUndoItems return them.
        poolUndoItems = new ObjectPoolYio<TmapUndoItem>() {
            @Override
            public TmapUndoItem makeNewObject() {
                return new TmapUndoItem();
            }
        };
    }


    /**
     * Steps run in a fixed order. Touching a cell already on the path cuts it back first, then a
     * belt undo may fire, and only then is an undo snapshot taken and the path extended.
     * lastUndoCell is set before the ignorable check, so an occupied cell still counts as seen for
     * undo. lastTouchedCell only moves when the cell was actually added.
     */
    protected void onCellTouched(Cell cell) {
        if (cell == null) return;
        if (!cell.active) return;
        // Repeated drag events inside the same cell do nothing.
        if (cell == lastTouchedCell) return;

        if (checkToCutCells(cell)) return;
        if (checkToApplyUndo(cell)) return;
        checkToAddUndoItem(cell);
        lastUndoCell = cell;

        if (isCellIgnorable(cell)) return;

        addCellOnTouch(cell);

        lastTouchedCell = cell;
    }


    /**
     * Belt paths only. Entering a cell that triggers a stored snapshot drops that snapshot and all
     * newer ones, then cuts the path back to the length saved in it. Returning true stops
     * onCellTouched from adding the cell.
     */
    private boolean checkToApplyUndo(Cell cell) {
        if (pathType != PATH_BELT) return false;
        if (cell == lastUndoCell) return false;

        TmapUndoItem tmapUndoItem = findUndoItem(cell);
        if (tmapUndoItem == null) return false;

        removeSomeUndoItems(tmapUndoItem);
        applyUndoItem(tmapUndoItem);
        return true;
    }


    /**
     * Removes the matched item and every item after it, walking from the end. For example, with
     * five items and a match at index 2, it removes indices 4, 3 and 2 and keeps 0 and 1.
     */
    private void removeSomeUndoItems(TmapUndoItem tmapUndoItem) {
        int startIndex = undoItems.indexOf(tmapUndoItem);
        for (int i = undoItems.size() - 1; i >= 0; i--) {
            if (i < startIndex) break;
            undoItems.remove(i);
        }
    }


    private void applyUndoItem(TmapUndoItem tmapUndoItem) {
        // wayLength is the path size saved in the snapshot. The cell at that index and every cell
        // after it are cut, so the path returns to that size; if the path is not longer than that,
        // nothing changes.
        if (tmapUndoItem.wayLength < buildCells.size()) {
            Cell cell = buildCells.get(tmapUndoItem.wayLength);
            cutCells(cell);
        }
    }


    private TmapUndoItem findUndoItem(Cell cell) {
        for (TmapUndoItem tmapUndoItem : undoItems) {
            if (tmapUndoItem.isTrigger(cell)) return tmapUndoItem;
        }
        return null;
    }


    /**
     * A snapshot is recorded only once the path has at least two cells, and never twice in a row
     * for the same cell.
     */
    private void checkToAddUndoItem(Cell cell) {
        if (pathType != PATH_BELT) return;
        if (buildCells.size() < 2) return;
        if (cell == lastUndoCell) return;

        TmapUndoItem undoItem = poolUndoItems.getNext();
        undoItem.set(cell, buildCells);
        undoItems.add(undoItem);
        checkToTrimUndoItems();
    }


    private void checkToTrimUndoItems() {
        if (undoItems.size() >= UNDO_ITEMS_MAX_SIZE) {
            TmapUndoItem firstUndoItem = undoItems.get(0);
            undoItems.remove(firstUndoItem);
            poolUndoItems.add(firstUndoItem);
        }
    }


    private void clearUndoItems() {
        for (TmapUndoItem undoItem : undoItems) {
            poolUndoItems.add(undoItem);
        }
        undoItems.clear();
    }


    private boolean checkToCutCells(Cell cell) {
        if (buildCells.contains(cell)) {
            cutCells(cell);
            return true;
        }

        return false;
    }


    private void addCellOnTouch(Cell cell) {
        // After the first cell, the gap from the path end to the touched cell is filled with cells
        // from the way finder, so a fast drag that skips cells still gives a connected path. The
        // very first cell is added directly.
        if (lastTouchedCell != null) {
            way = findWay(cell);
            for (Cell cell1 : way) {
                addCell(cell1);
            }
        } else {
            addCell(cell);
        }
    }


    /**
     * Removes the given cell and every cell after it from both lists, keeping the first index
     * cells. For example, path A,B,C,D cut at C leaves A,B, and B becomes the new lastTouchedCell.
     * Cutting at the first cell is refused, so a path always keeps its start.
     */
    protected void cutCells(Cell actualTouchedCell) {
        int index = buildCells.indexOf(actualTouchedCell);
        if (index == 0) return; // we can't cut path completely

        // Both iterators advance in step, so the same positions are removed from buildCells and
        // viewPoints.
        ListIterator<Cell> tempCellsIterator = buildCells.listIterator();
        ListIterator<PointYio> tempPointsIterator = viewPoints.listIterator();
        for (int i = 0; i < index; i++) {
            tempCellsIterator.next();
            tempPointsIterator.next();
        }

        while (tempCellsIterator.hasNext()) {
            Cell cell = tempCellsIterator.next();
            tempCellsIterator.remove();
        }

        while (tempPointsIterator.hasNext()) {
            tempPointsIterator.next();
            tempPointsIterator.remove();
        }

        // The else branch is reached only when the cell was not found (index -1); in that case
        // every cell has been removed.
        if (index > 0) {
            lastTouchedCell = buildCells.get(index - 1);
        } else {
            lastTouchedCell = null;
        }
    }


    /**
     * A cell already on the path is cut away first, so re-entering it moves it to the end instead
     * of duplicating it.
     */
    protected void addCell(Cell cell) {
        if (buildCells.contains(cell)) {
            cutCells(cell);
        }

        Yio.addToEndByIterator(buildCells, cell);
        lastAddedCell = cell;

        // The view point is the cell centre: the cell's corner position plus half a cell size on
        // each axis.
        PointYio tempPoint = new PointYio(cell.getPosition().x + gameController.cellField.cellSize / 2f,
                cell.getPosition().y + gameController.cellField.cellSize / 2f);
        Yio.addToEndByIterator(viewPoints, tempPoint);
    }


    public ArrayList<PointYio> getViewPoints() {
        return viewPoints;
    }


    @Override
    public void onModeBegin() {
        // Every path starts empty, and undo items from the previous path go back to the pool.
        buildCells.clear();
        viewPoints.clear();
        lastTouchedCell = null;
        lastAddedCell = null;
        lastUndoCell = null;
        appearFactor.setValues(1, 0);
        appearFactor.stop();

        clearUndoItems();
    }


    @Override
    public void move() {
        appearFactor.move();
    }


    @Override
    public boolean onClick() {
        return false;
    }


    @Override
    public void touchDown() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        onCellTouched(cell);
        appearFactor.setValues(1, 0);
        appearFactor.stop();
    }


    @Override
    public void touchDrag() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        onCellTouched(cell);
    }


    @Override
    public void touchUp() {
        touchUpPoint.setBy(gameController.convertedTouchPoint);
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);

        // An occupied release cell is appended to buildCells, but not to viewPoints, as the path's
        // last cell. parseLastCell skips it because it has an object, while the cell before it
        // takes its exit direction from it, so the path ends pointing into that object. Railways
        // skip this step.
        if (cell != null && cell.hasObject() && pathType != PATH_RAILWAY) {
            Yio.addToEndByIterator(buildCells, cell);
        }

        gameController.resetTouchMode();
    }


    @Override
    public void onModeEnd() {
        appearFactor.destroy(1, 2);
        // Must come before parse, which builds everything through this factory.
        objectFactory = gameController.objectsLayer.objectFactory;
        parse();
        if (pathType == PATH_BELT) Scenes.buildOverlay.onTouchModeConveyorEnd();
    }


    public FactorYio getAppearFactor() {
        return appearFactor;
    }


    protected ArrayList<Cell> findWay(Cell targetCell) {
        return gameController.cellField.wayFinder.findWay(lastTouchedCell, targetCell, pathType == PATH_RAILWAY, pathType == PATH_WIRES);
    }


    /**
     * Decides whether a touched occupied cell is skipped rather than joined. Belts and pipes may
     * start on an occupied cell while the path is empty, but cannot pass through one. Railways may
     * use an occupied cell only if it holds a Railway, even at the start. Wires may also join
     * through cells that already hold a Wire.
     */
    protected boolean isCellIgnorable(Cell cell) {
        boolean result = true;

        switch (pathType) {
            default:
                result = cell.hasObject() && buildCells.size() > 0;
                break;
            case PATH_RAILWAY:
                result = cell.hasObject() && !(cell.getObject() instanceof Railway);
                break;
            case PATH_PIPE:
                result = cell.hasObject() && buildCells.size() > 0;
                break;
            case PATH_WIRES:
                result = cell.hasObject() && buildCells.size() > 0 && !(cell.getObject() instanceof Wire);
                break;
        }

        return result;
    }


    /**
     * -1 means no limit; belts and wires always get -1.
     */
    private int getPermission() {
        int permission = -1;

        switch (pathType) {
            case PATH_RAILWAY:
                permission = getRailwayPermission();
                break;
            case PATH_PIPE:
                permission = getPipePermission();
                break;
        }

        return permission;
    }


    private int getRailwayPermission() {
        int result = -1;

        // The manager returns -1 for unlimited. Otherwise the remaining count is the maximum minus
        // rails already placed, never below 0: 10 allowed with 8 placed gives 2.
        int maxRailsAvailable = gameController.objectsLayer.permissionBuildingsManager.getPermission("railway");
        if (maxRailsAvailable == -1) return result;

        int curRailsAmount = gameController.objectsLayer.railwayModel.railways.size();
        result = Math.max(0, maxRailsAvailable - curRailsAmount);

        return result;
    }


    private int getPipePermission() {
        int result = -1;

        int maxPipesAvailable = gameController.objectsLayer.permissionBuildingsManager.getPermission("pipe_straight");
        if (maxPipesAvailable == -1) return result;

        int curPipesAmount = gameController.objectsLayer.pipeManager.pipes.size();
        // Same as for railways but with one extra, so 10 allowed with 8 pipes placed gives 3.
        result = Math.max(0, maxPipesAvailable - curPipesAmount + 1);

        return result;
    }


    /**
     * Needs at least two cells because each cell's direction comes from a neighbour, and the check
     * repeats after the permission cut because that cut can shrink the path. The first cell points
     * toward the second, the last is entered from the one before it, and each middle cell gets
     * both an entry and an exit direction.
     */
    protected void parse() {
        if (buildCells.size() < 2) return;

        checkForPermissionCut();
        if (buildCells.size() < 2) return;

        for (int i = 0; i < buildCells.size(); i++) {
            cell = buildCells.get(i);

            if (i == 0) {
                parseFirstCell();
                continue;
            }

            if (i == buildCells.size() - 1) {
                parseLastCell();
                continue;
            }

            parseCell(i);
        }
    }


    private void checkForPermissionCut() {
        int permission = getPermission();

        if (permission == -1) return;
        if (permission >= buildCells.size()) return;

        // Drops cells from the tail until the size equals permission; for example, 7 cells with
        // permission 3 loses 4. A permission of 0 or 1 leaves too few cells, and parse stops.
        int cut = buildCells.size() - permission;
        for (int i = 0; i < cut; i++) {
            buildCells.remove(buildCells.size()-1);
        }
    }


    /**
     * The entry direction runs from the previous cell into this one, and the exit direction from
     * this one to the next.
     */
    private void parseCell(int index) {
        Cell cellA = buildCells.get(index - 1);
        Cell cellB = buildCells.get(index + 1);
        makePath(cell, getGuaranteedDirection(cellA, cell), getGuaranteedDirection(cell, cellB));
    }


    private void parseLastCell() {
        // An occupied last cell, such as the object appended in touchUp, is left as it is.
        if (cell.hasObject()) return;

        Cell temp = buildCells.get(buildCells.size() - 2);
        makePath(cell, getGuaranteedDirection(temp, cell));
    }


    private void parseFirstCell() {
        // An occupied first cell is left untouched for every type except wires, where ensureWire
        // reuses a Wire already there.
        if (cell.hasObject() && ignoreFirstCellWithObject()) return;

        Cell temp = buildCells.get(1);
        makePath(cell, getGuaranteedDirection(cell, temp));
    }


    /**
     * Snaps the angle between the two cells' positions to the nearest Direction value.
     */
    private int getGuaranteedDirection(Cell src, Cell dst) {
        double angle = src.getPosition().angleTo(dst.getPosition());
        int temp = Direction.getNearestDirection(angle);

        return temp;
    }


    private boolean ignoreFirstCellWithObject() {
        boolean result = true;

        switch (pathType) {
            default:
                break;
            case PATH_WIRES:
                result = false;
                break;
        }

        return result;
    }


    /**
     * Used for the path ends. Belts and pipes get a single piece. Railways place rails on this
     * cell and on its neighbour in that direction, then link them. Wires open the given direction
     * and that direction rotated by 2.
     */
    private void makePath(Cell c, int direction) {
        GameObject gameObject = null;

        switch (pathType) {
            case PATH_BELT:
                gameObject = objectFactory.makeBelt(c, direction);
                break;
            case PATH_RAILWAY:
                ensureRailway(c);
                ensureRailway(c.getAdjacentCell(direction));
                linkRailways(c, c.getAdjacentCell(direction));
                break;
            case PATH_PIPE:
                gameObject = objectFactory.makePipe(c, direction);
                break;
            case PATH_WIRES:
                ensureWire(c, direction, Direction.rotate(direction, 2));
                break;
        }

        if (gameObject != null) {
            gameController.gameMode.onGameObjectBuilt(gameObject);
        }
    }


    private void makePath(Cell c, int a, int b) {
        // When b equals a rotated by 2, the two-direction form is not used, and the cell is built
        // as a path end with direction a.
        if (b == Direction.rotate(a, 2)) {
            makePath(c, a);
            return;
        }

        GameObject gameObject = null;

        switch (pathType) {
            default:
                break;
            case PATH_BELT:
                gameObject = objectFactory.makeBelt(c, a, b);
                break;
            // ensureRailway leaves occupied cells alone, so rails already present on this cell or
            // on the neighbours are linked rather than replaced.
            case PATH_RAILWAY:
                ensureRailway(c);
                ensureRailway(c.getAdjacentCell(b));
                linkRailways(c, c.getAdjacentCell(b));
                ensureRailway(c.getAdjacentCell(Direction.rotate(a, 2)));
                linkRailways(c, c.getAdjacentCell(Direction.rotate(a, 2)));
                break;
            case PATH_PIPE:
                gameObject = objectFactory.makePipe(c, a, b);
                break;
            case PATH_WIRES:
                ensureWire(c, Direction.rotate(a, 2), b);
                break;
        }

        if (gameObject != null) {
            gameController.gameMode.onGameObjectBuilt(gameObject);
        }
    }


    /**
     * Returns null without building when the cell is missing, inactive or occupied, or when the
     * factory makes nothing. A rail that is built gets reported to the game mode here.
     */
    private Railway ensureRailway(Cell c) {
        if (c == null) return null;
        if (!c.active) return null;
        if (c.hasObject()) return null;
        Railway railway = objectFactory.makeRailway(c);
        if (railway == null) return null;
        gameController.gameMode.onGameObjectBuilt(railway);

        return railway;
    }


    /**
     * Links only when both cells hold Railway objects; any other pair is ignored.
     */
    private void linkRailways(Cell cellA, Cell cellB) {
        if (cellA == null) return;
        if (cellB == null) return;
        if (!cellA.hasObject()) return;
        if (!cellB.hasObject()) return;

        GameObject objectA = cellA.getObject();
        if (!(objectA instanceof Railway)) return;

        GameObject objectB = cellB.getObject();
        if (!(objectB instanceof Railway)) return;

        RailLinker railLinker = gameController.objectsLayer.railwayModel.railLinker;
        railLinker.linkTwoRailways((Railway) objectA, (Railway) objectB);
    }


    /**
     * An existing Wire in the cell is reused and gains the extra directions; otherwise a new wire
     * is made, and if the factory returns null nothing happens. Connecting to adjacent wires is
     * tried only after both directions are added.
     */
    private void ensureWire(Cell cell, int dirA, int dirB) {
        Wire wire;
        if (cell.hasObject() && cell.getObject() instanceof Wire) {
            wire = (Wire) cell.getObject();
        } else {
            wire = objectFactory.makeWire(cell);
        }

        if (wire == null) return;

        wire.addPermittedDirection(dirA);
        wire.addPermittedDirection(dirB);

        wire.tryToConnectToAllAdjacentWires();
    }


    /**
     * Choosing belts tells the build overlay that conveyor mode has begun; onModeEnd sends the
     * matching end call.
     */
    public void setPathType(int pathType) {
        this.pathType = pathType;

        if (pathType == PATH_BELT) {
            Scenes.buildOverlay.onTouchModeConveyorBegin();
        }
    }


    public int getPathType() {
        return pathType;
    }

}
