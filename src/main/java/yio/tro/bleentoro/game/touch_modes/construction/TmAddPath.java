/*
 * Lets the player drag a finger across the cell field to lay a belt, railway, pipe or wire path,
 * and builds that path when the mode ends. A press clears the path, and each touched cell then
 * goes through onCellTouched. That method cuts back to revisited cells, applies belt undo
 * snapshots, skips occupied cells and fills gaps with the cell field's way finder, keeping
 * buildCells and their drawing points in viewPoints in step. On release touchUp may append an
 * occupied end cell. onModeEnd then fetches the object factory, and parse trims the path to the
 * building permission and creates objects cell by cell, each oriented by the directions to its
 * neighbours.
 */
package yio.tro.bleentoro.game.touch_modes.construction;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectFactory;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class TmAddPath extends TouchMode{

    public static final int PATH_BELT = 0;
    public static final int PATH_RAILWAY = 1;
    public static final int PATH_PIPE = 2;
    public static final int PATH_WIRES = 3;
    /**
     * Once adding an undo item brings the list to this size, the oldest item is dropped and
     * pooled, so at most nine are kept between touches.
     */
    public static final int UNDO_ITEMS_MAX_SIZE = 10;
    /**
     * Ordered cells of the path being drawn, which parse turns into objects; while dragging, the
     * indexes match viewPoints.
     */
    ArrayList<Cell> buildCells;
    /**
     * Cell currently handled by the parse loop, read by parseFirstCell, parseLastCell and
     * parseCell.
     */
    private Cell cell;
    boolean detectedTouchDown;
    boolean detectedTouchUp;
    protected ObjectFactory objectFactory;
    ArrayList<PointYio> viewPoints;
    public int pathType;
    FactorYio appearFactor;
    protected ArrayList<Cell> way;
    /**
     * Last accepted cell; the way finder searches from it to the next touched cell, and null means
     * the next touch adds the cell alone.
     */
    Cell lastTouchedCell;
    Cell lastAddedCell;
    PointYio touchUpPoint;
    /**
     * Last cell seen by the undo logic. It is set even for ignored cells, so staying over one cell
     * neither records nor applies an undo twice.
     */
    private Cell lastUndoCell;
    /**
     * Recycles undo items: trimmed and cleared items go back here, and checkToAddUndoItem takes
     * from it.
     */
    ObjectPoolYio<TmapUndoItem> poolUndoItems;
    ArrayList<TmapUndoItem> undoItems;


    public TmAddPath(GameController gameController) {
        super(gameController);

        buildCells = new ArrayList<>();
        viewPoints = new ArrayList<>();
        appearFactor = new FactorYio();
        touchUpPoint = new PointYio();

        resetPathType();
        initUndoItems();
        initPools();
    }


    public void resetPathType() {
        pathType = PATH_BELT;
    }


    private void initUndoItems() {
        undoItems = new ArrayList<>();
    }


    private void initPools() {
        poolUndoItems = new ObjectPoolYio<TmapUndoItem>() {
            @Override
            public TmapUndoItem makeNewObject() {
                return new TmapUndoItem();
            }
        };
    }


    /**
     * Cutting back to a cell already in the path wins over undo, and the undo snapshot is recorded
     * before the ignorable check, so it is taken even for cells that are then skipped. Ignored
     * cells leave lastTouchedCell alone, so the next way search starts from the last accepted
     * cell.
     */
    protected void onCellTouched(Cell cell) {
        if (cell == null) return;
        if (!cell.active) return;
        // Repeated drag events inside the same cell stop here.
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
     * Belt paths only. When a touched cell triggers a stored snapshot, that snapshot and every
     * later one are discarded, and the path is cut back to the snapshot's length.
     */
    private boolean checkToApplyUndo(Cell cell) {
        if (pathType != PATH_BELT) return false;
        if (cell == lastUndoCell) return false;

        TmapUndoItem undoItem = findUndoItem(cell);
        if (undoItem == null) return false;

        removeSomeUndoItems(undoItem);
        applyUndoItem(undoItem);

        return true;
    }


    /**
     * Walks from the end down to the target's index inclusive, so the target and everything
     * recorded after it are removed while older items stay.
     */
    private void removeSomeUndoItems(TmapUndoItem undoItem) {
        int targetIndex = undoItems.indexOf(undoItem);

        for (int i = undoItems.size() - 1; i >= 0; i--) {
            if (i < targetIndex) break;

            undoItems.remove(i);
        }
    }


    /**
     * Cutting at index wayLength keeps that many cells. For example, wayLength 3 on a six-cell
     * path cuts at the fourth cell and leaves three; a snapshot no shorter than the path changes
     * nothing.
     */
    private void applyUndoItem(TmapUndoItem undoItem) {
        if (undoItem.wayLength >= buildCells.size()) return;

        Cell cell = buildCells.get(undoItem.wayLength);

        cutCells(cell);
    }


    private TmapUndoItem findUndoItem(Cell cell) {
        for (TmapUndoItem undoItem : undoItems) {
            if (undoItem.isTrigger(cell)) return undoItem;
        }

        return null;
    }


    /**
     * Snapshots are taken only once the belt has at least two cells, and never twice in a row for
     * the same cell.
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
        if (undoItems.size() < UNDO_ITEMS_MAX_SIZE) return;

        TmapUndoItem undoItem = undoItems.get(0);
        undoItems.remove(undoItem);
        poolUndoItems.add(undoItem);
    }


    /**
     * Returns every stored item to the pool before clearing, so the items can be reused.
     */
    private void clearUndoItems() {
        for (TmapUndoItem undoItem : undoItems) {
            poolUndoItems.add(undoItem);
        }

        undoItems.clear();
    }


    /**
     * Returns true when the touched cell is already in the path, so onCellTouched stops after
     * cutting.
     */
    private boolean checkToCutCells(Cell cell) {
        if (!buildCells.contains(cell)) return false;

        cutCells(cell);
        return true;
    }


    /**
     * When there is an earlier accepted cell, the way finder supplies the cells in between, so a
     * fast drag that skips cells still gives a connected path. The first touch adds just the
     * touched cell.
     */
    private void addCellOnTouch(Cell cell) {
        if (lastTouchedCell != null) {
            way = findWay(cell);
            for (Cell c : way) {
                addCell(c);
            }
        } else {
            addCell(cell);
        }
    }


    /**
     * Removes the given cell and everything after it from both lists, then makes the cell before
     * it the new path end. Example: [A, B, C, D] cut at C keeps [A, B] and sets lastTouchedCell to
     * B. At index 0 nothing is removed; a cell not in the list (index -1) clears both lists and
     * sets lastTouchedCell to null.
     */
    protected void cutCells(Cell cell) {
        int pos = buildCells.indexOf(cell);
        if (pos == 0) return;
        ListIterator<Cell> iterator1 = buildCells.listIterator();
        ListIterator<PointYio> iterator2 = viewPoints.listIterator();
        // Skips the kept prefix in both lists, so the removals below start at the cut cell.
        for (int i = 0; i < pos; i++) {
            iterator1.next();
            iterator2.next();
        }
        while (iterator1.hasNext()) {
            Cell c = iterator1.next();
            iterator1.remove();
        }
        while (iterator2.hasNext()) {
            iterator2.next();
            iterator2.remove();
        }
        if (pos > 0) {
            lastTouchedCell = buildCells.get(pos - 1);
        } else {
            lastTouchedCell = null;
        }
    }


    /**
     * A cell already in the path, other than the first, first cuts the path back at its position
     * and is then appended again as the new end.
     */
    protected void addCell(Cell cell) {
        if (buildCells.contains(cell)) {
            cutCells(cell);
        }
        Yio.addToEndByIterator(buildCells, cell);
        lastAddedCell = cell;
        // The drawing point sits half a cell size past the cell's position on each axis.
        PointYio viewPoint = new PointYio(
                cell.getPosition().x + gameController.cellField.cellSize / 2,
                cell.getPosition().y + gameController.cellField.cellSize / 2
        );
        Yio.addToEndByIterator(viewPoints, viewPoint);
    }


    public ArrayList<PointYio> getViewPoints() {
        return viewPoints;
    }


    /**
     * Resets touch tracking and the pooled undo items for a new gesture; the path lists themselves
     * are cleared in touchDown.
     */
    @Override
    public void onModeBegin() {
        lastTouchedCell = null;
        lastAddedCell = null;
        lastUndoCell = null;
        detectedTouchDown = false;
        detectedTouchUp = false;

        clearUndoItems();

        Scenes.buildOverlay.onTouchModeConveyorBegin();
    }


    @Override
    public void move() {
        appearFactor.move();
    }


    @Override
    public boolean onClick() {
        return false;
    }


    /**
     * Each press starts a new path: both lists are cleared before the touched cell is processed.
     */
    @Override
    public void touchDown() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        detectedTouchDown = true;
        appearFactor.appear(3, 2);
        buildCells.clear();
        viewPoints.clear();
        onCellTouched(cell);
    }


    @Override
    public void touchDrag() {
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        onCellTouched(cell);
    }


    @Override
    public void touchUp() {
        touchUpPoint.setBy(gameController.convertedTouchPoint);
        detectedTouchUp = true;

        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);

        // When the release is over an occupied cell and the path is not a railway, that cell is
        // appended without a view point. The previous cell's direction then points into it, while
        // parseLastCell builds nothing on it.
        if (cell != null && cell.hasObject() && pathType != PATH_RAILWAY) {
            Yio.addToEndByIterator(buildCells, cell);
        }

        resetTouchMode();
    }


    @Override
    public void onModeEnd() {
        appearFactor.destroy(1, 2);
        // The object factory is fetched here because parse needs it to build the path.
        objectFactory = gameController.objectsLayer.objectFactory;
        parse();

        Scenes.buildOverlay.onTouchModeConveyorEnd();
    }


    public FactorYio getAppearFactor() {
        return appearFactor;
    }


    /**
     * Searches from the last accepted cell, telling the way finder whether the path is a railway
     * and whether it is wires.
     */
    protected ArrayList<Cell> findWay(Cell newCell) {
        return gameController.cellField.wayFinder.findWay(
                lastTouchedCell,
                newCell,
                pathType == PATH_RAILWAY,
                pathType == PATH_WIRES
        );
    }


    /**
     * Belts and pipes may start on an occupied cell but skip any occupied cell after that.
     * Railways skip cells holding anything but a railway, even as the first cell. Wires skip
     * occupied non-wire cells after the first, so they can run through existing wires.
     */
    protected boolean isCellIgnorable(Cell newCell) {
        switch (pathType) {
            case PATH_BELT:
            default:
                return newCell.hasObject() && buildCells.size() > 0;
            case PATH_RAILWAY:
                return
                        newCell.hasObject() &&
                        !(newCell.getObject() instanceof Railway);
            case PATH_PIPE:
                return newCell.hasObject() && buildCells.size() > 0;
            case PATH_WIRES:
                return
                        newCell.hasObject() &&
                        buildCells.size() > 0 &&
                        !(newCell.getObject() instanceof Wire);
        }
    }


    /**
     * Returns how many cells may be kept, or -1 for no limit; belts are never limited.
     */
    private int getPermission() {
        switch (pathType) {
            case PATH_BELT:
            default:
                return -1;
            case PATH_RAILWAY:
                return getRailwayPermission();
            case PATH_PIPE:
                return getPipePermission();
            case PATH_WIRES:
                return getWiresPermission();
        }
    }


    /**
     * Example: a limit of 5 with 3 wires built gives 5 - 3 + 1 = 3, and the result never goes
     * below 0.
     */
    private int getWiresPermission() {
        int maxAllowed = getPermissionBuildingsManager().getPermission("wires");
        if (maxAllowed == -1) return -1;
        return Math.max(0, maxAllowed - gameController.objectsLayer.wiresManager.wires.size() + 1);
    }


    /**
     * Unlike wires and pipes there is no +1 here, so a limit of 4 with 4 railways gives 0.
     */
    private int getRailwayPermission() {
        int maxAllowed = getPermissionBuildingsManager().getPermission("railway");
        if (maxAllowed == -1) return -1;
        return Math.max(0, maxAllowed - gameController.objectsLayer.railwayModel.railways.size());
    }


    private PermissionBuildingsManager getPermissionBuildingsManager() {
        return gameController.objectsLayer.permissionBuildingsManager;
    }


    private int getPipePermission() {
        int maxAllowed = getPermissionBuildingsManager().getPermission("pipe_straight");
        if (maxAllowed == -1) return -1;
        return Math.max(0, maxAllowed - gameController.objectsLayer.pipeManager.pipes.size() + 1);
    }


    /**
     * Nothing is built unless the path has at least two cells and both a press and a release were
     * seen in this mode. The loop builds the first cell toward its successor, the last cell from
     * its predecessor, and every middle cell from both neighbours.
     */
    protected void parse() {
        removeRedundantBuildCells();
        if (buildCells.size() < 2) return;
        if (!detectedTouchDown) return;
        if (!detectedTouchUp) return;
        checkForPermissionCut();
        // The permission cut may leave a single cell, which has no direction to build with.
        if (buildCells.size() < 2) return; // called second time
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


    /**
     * Drops a trailing duplicate, which appears when touchUp appends the cell that is already the
     * path end.
     */
    private void removeRedundantBuildCells() {
        if (buildCells.size() < 2) return;
        if (buildCells.get(buildCells.size() - 1) == buildCells.get(buildCells.size() - 2)) {
            buildCells.remove(buildCells.size() - 1);
        }
    }


    /**
     * Keeps the permitted number of cells, plus one for pipes unless the permission is 1, and plus
     * one for railways when it is exactly 1. Example: a six-cell pipe path with permission 3 gives
     * cutCount 3 - 1 = 2 and leaves 4 cells; permission 0 keeps one cell, so parse stops.
     */
    private void checkForPermissionCut() {
        int permission = getPermission();
        if (permission == -1) return;

        if (permission >= buildCells.size()) return;
        int cutCount = buildCells.size() - permission;
        if (pathType == PATH_PIPE && permission != 1) {
            cutCount--;
        }
        if (pathType == PATH_RAILWAY && permission == 1) {
            cutCount--;
        }
        for (int i = 0; i < cutCount; i++) {
            buildCells.remove(buildCells.size() - 1);
        }
    }


    /**
     * Middle cells use the direction from the previous cell into this one and the direction from
     * this one to the next.
     */
    private void parseCell(int i) {
        Cell cPrev = buildCells.get(i - 1);
        Cell cNext = buildCells.get(i + 1);
        makePath(
                cell,
                getGuaranteedDirection(cPrev, cell),
                getGuaranteedDirection(cell, cNext)
        );
    }


    /**
     * An occupied end cell, such as the building appended in touchUp, is left untouched.
     */
    private void parseLastCell() {
        if (cell.hasObject()) return;
        Cell cellPrev = buildCells.get(buildCells.size() - 2);
        makePath(
                cell,
                getGuaranteedDirection(cellPrev, cell)
        );
    }


    /**
     * An occupied first cell is skipped except for wires, where ensureWire reuses a wire already
     * on it.
     */
    private void parseFirstCell() {
        if (cell.hasObject() && ignoreFirstCellWithObject()) return;
        Cell cellNext = buildCells.get(1);
        makePath(
                cell,
                getGuaranteedDirection(cell, cellNext)
        );
    }


    /**
     * Snaps the angle between the two cell positions to the nearest grid direction; for adjacent
     * cells this is the step between them.
     */
    private int getGuaranteedDirection(Cell c1, Cell c2) {
        double angle = c1.getPosition().angleTo(c2.getPosition());
        return Direction.getNearestDirection(angle);
    }


    private boolean ignoreFirstCellWithObject() {
        switch (pathType) {
            case PATH_BELT:
            default:
                return true;
            case PATH_RAILWAY:
                return true;
            case PATH_PIPE:
                return true;
            case PATH_WIRES:
                return false;
        }
    }


    /**
     * Single-direction form for path ends. Belts and pipes are created along the direction.
     * Railways make sure the cell and its neighbour in that direction both hold railways, then
     * link them. Wires permit the direction and the direction rotated by two steps.
     */
    private void makePath(Cell centerCell, int direction) {
        GameObject gameObject = null;
        switch (pathType) {
            case PATH_BELT:
                gameObject = objectFactory.makeBelt(centerCell, direction);
                break;
            case PATH_RAILWAY:
                ensureRailway(centerCell);
                ensureRailway(centerCell.getAdjacentCell(direction));
                linkRailways(centerCell, centerCell.getAdjacentCell(direction));
                break;
            case PATH_PIPE:
                gameObject = objectFactory.makePipe(centerCell, direction);
                break;
            case PATH_WIRES:
                ensureWire(centerCell, direction, Direction.rotate(direction, 2));
                break;
        }
        if (gameObject != null) {
            gameController.gameMode.onGameObjectBuilt(gameObject);
        }
    }


    /**
     * Two-direction form for middle cells, with dir1 as the step into the cell and dir2 as the
     * step out; when dir2 equals dir1 rotated by two, it falls back to the single-direction form.
     */
    private void makePath(Cell centerCell, int dir1, int dir2) {
        if (dir2 == Direction.rotate(dir1, 2)) {
            makePath(centerCell, dir1);
            return;
        }
        GameObject gameObject = null;
        switch (pathType) {
            case PATH_BELT:
                gameObject = objectFactory.makeBelt(centerCell, dir1, dir2);
                break;
            case PATH_RAILWAY:
                // Railways are ensured and linked toward the neighbour at dir2 and toward the
                // neighbour at dir1 rotated by two, so a middle cell is joined on both sides.
                ensureRailway(centerCell);
                ensureRailway(centerCell.getAdjacentCell(dir2));
                linkRailways(centerCell, centerCell.getAdjacentCell(dir2));
                ensureRailway(centerCell.getAdjacentCell(Direction.rotate(dir1, 2)));
                linkRailways(centerCell, centerCell.getAdjacentCell(Direction.rotate(dir1, 2)));
                break;
            case PATH_PIPE:
                gameObject = objectFactory.makePipe(centerCell, dir1, dir2);
                break;
            case PATH_WIRES:
                ensureWire(centerCell, Direction.rotate(dir1, 2), dir2);
                break;
        }

        // Railways are reported to the game mode in ensureRailway, and wires are not reported
        // here.
        if (gameObject != null) {
            gameController.gameMode.onGameObjectBuilt(gameObject);
        }
    }


    /**
     * Builds a railway only on an existing, active, empty cell and reports it; otherwise it
     * returns null and leaves any railway already there for linkRailways to use.
     */
    private Railway ensureRailway(Cell cell) {
        if (cell == null) return null;
        if (!cell.active) return null;
        if (cell.hasObject()) return null;
        Railway railway = objectFactory.makeRailway(cell);
        if (railway != null) {
            gameController.gameMode.onGameObjectBuilt(railway);
        }
        return railway;
    }


    /**
     * Links only when both cells exist and already hold railways, so it does nothing next to an
     * empty cell or any other object.
     */
    private void linkRailways(Cell cell1, Cell cell2) {
        if (cell1 == null) return;
        if (cell2 == null) return;
        if (!cell1.hasObject()) return;
        if (!cell2.hasObject()) return;

        GameObject gameObject1 = cell1.getObject();
        if (!(gameObject1 instanceof Railway)) return;

        GameObject gameObject2 = cell2.getObject();
        if (!(gameObject2 instanceof Railway)) return;

        gameController.objectsLayer.railwayModel.railLinker.linkTwoRailways((Railway) gameObject1, (Railway) gameObject2);
    }


    /**
     * Reuses a wire already on the cell or makes a new one, then adds the two permitted directions
     * and reconnects to neighbouring wires; if the factory returns null, nothing is built.
     */
    private void ensureWire(Cell centerCell, int dir1, int dir2) {
        Wire wire;
        if (centerCell.hasObject() && centerCell.getObject() instanceof Wire) {
            wire = (Wire) centerCell.getObject();
        } else {
            wire = objectFactory.makeWire(centerCell);
        }
        if (wire == null) return;
        wire.addPermittedDirection(dir1);
        wire.addPermittedDirection(dir2);
        wire.tryToConnectToAllAdjacentWires();
    }


    public void setPathType(int pathType) {
        this.pathType = pathType;
    }


    public int getPathType() {
        return pathType;
    }


    @Override
    public boolean isPassive() {
        return true;
    }

}
