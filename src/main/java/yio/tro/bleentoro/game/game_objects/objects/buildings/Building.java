/*
 * Abstract base for objects that sit on the cell grid and occupy a rectangle of cells, with the
 * rectangle's width and height swapping when the direction is not horizontal. A reference cell
 * determines the connected cells. The object's centre position is computed from that footprint,
 * and four way points are built for each connected cell. Minerals that stop under the building are
 * passed to onReceivedMineral; any it rejects go into a stuck list, which is retried when the
 * enabled state changes. Both node save/load and string decode end in
 * buildingFactory.finishBuilding on the first connected cell.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public abstract class Building extends GameObject implements MineralParsingObject, Encodeable {

    /**
     * Type id. It is written to the save node as building_type and into the encode string, and
     * createCopy uses it to ask the factory for a building of the same kind.
     */
    protected int type;
    /**
     * Footprint in cells along the unrotated axes, 1x1 unless initSize is overridden;
     * getCurrentHorizontalNumber and getCurrentVerticalNumber swap the two when the direction is
     * not horizontal.
     */
    protected int horizontalSizeNumber;
    protected int verticalSizeNumber;
    /**
     * Set back to true by the constructor and by action mode phase one; setEnabled is the path
     * that also runs the enable or disable hooks.
     */
    public boolean enabled;
    /**
     * Holds no duplicates, because addStuckMineral checks contains first; the list is cleared at
     * action mode phase one.
     */
    protected ArrayList<Mineral> stuckReceivedMinerals;
    // when mineral enters building but it can't be processed,
    // then this mineral gets stuck under the building

    private PointYio catchPoint;


    /**
     * initType and initSize are overridable and run here, so in a subclass they execute before
     * that subclass's own field initializers; they also run before stuckReceivedMinerals and
     * catchPoint exist.
     */
    public Building(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        initType();
        initSize();
        stuckReceivedMinerals = new ArrayList<>();
        catchPoint = new PointYio();

        resetEnabledStatus();
    }


    protected abstract void initType();


    @Override
    public void onAppear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
    }


    protected void eatMineral(Mineral mineral) {
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(this + " has eaten " + mineral);
        objectsLayer.mineralsManager.disconnectMineral(mineral);
    }


    protected void initSize() {
        horizontalSizeNumber = 1;
        verticalSizeNumber = 1;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        // Dropping stuck minerals and re-enabling gives each action mode run a fresh start.
        stuckReceivedMinerals.clear();

        resetEnabledStatus();
    }


    @Override
    public void move() {
        super.move();
        updateSize();

        // While the appear animation is still running, the cell connection follows the current
        // position every frame.
        if (appearFactor.get() < 1) {
            updateConnection();
        }
    }


    @Override
    protected void updateSize() {
        // Recomputes only when metricsUpdateRequired is set. The values are half sizes scaled by
        // the appear factor; for example cellSize 40, two horizontal cells and factor 0.5 give 0.5
        // * 80 * 0.5 = 20.
        if (!metricsUpdateRequired) return;
        viewWidth = appearFactor.get() * (objectsLayer.getCellField().cellSize * horizontalSizeNumber) * 0.5f;
        viewHeight = appearFactor.get() * (objectsLayer.getCellField().cellSize * verticalSizeNumber) * 0.5f;
    }


    @Override
    public void connectToCellField() {
        // With no connected cells nothing is connected or registered, and the position is left
        // untouched.
        if (connectedCells.size() == 0) return;
        for (Cell connectedCell : connectedCells) {
            connectToCell(connectedCell);
        }
        objectsLayer.addBuildingToArrays(this);


        // calculate position (put object center in the middle)
        int minI = -1, minJ = -1;
        for (Cell cell : connectedCells) {
            if (minI == -1 || cell.i < minI) minI = cell.i;
            if (minJ == -1 || cell.j < minJ) minJ = cell.j;
        }
        setPosition(objectsLayer.getCellField().getCell(minI, minJ));
    }


    /**
     * Snaps a dragged building onto the grid. It returns false when the snapped spot fails
     * isInValidPlace, and in that case the cells are not connected.
     */
    public boolean jumpToNearestCorrectPosition() {

        // set correct position
        setConnection(getReferencedCell());
        CellField cellField = objectsLayer.gameController.cellField;
        // Moves from the centre back by the current width and height, then a quarter cell inward,
        // so the point falls inside the lower left cell instead of on a border; horizontal
        // buildings get an extra half cell on both axes.
        catchPoint.x = position.x - getCurrentWidth() + cellField.cellSize / 4;
        catchPoint.y = position.y - getCurrentHeight() + cellField.cellSize / 4;
        if (isHorizontal()) {
            catchPoint.x += cellField.cellSize / 2;
            catchPoint.y += cellField.cellSize / 2;
        }
        setPosition(cellField.getCellByPoint(catchPoint)); // attach building to grid

        // Must be recomputed after the snap, because the reference cell now comes from the new
        // position.
        setConnection(getReferencedCell());
        if (!isInValidPlace()) return false;

        for (Cell connectedCell : connectedCells) {
            connectToCell(connectedCell);
        }

        // now set correct position for real
        setPosition(getReferencedCell());
        return true;
    }


    public void fallBackFromRotation(int direction, Cell beginCell) {
        // Direction has to be restored first, because setPosition and setConnection read the
        // footprint size through the direction.
        setDirection(direction);
        setPosition(beginCell);
        setConnection(beginCell);
        for (Cell connectedCell : connectedCells) {
            connectToCell(connectedCell);
        }
    }


    @Override
    public boolean select() {
        // don't show description for editor levels
        if (!modifiable && !canAlwaysBeSelected() && objectsLayer.gameController.gameMode != GameMode.modeEditor) {
            indicateUnmodifiable();

            showSoftBuildingDescription();
            return false;
        }

        // The order is base selection, then the layer's record of the selected object, then the
        // subclass hook.
        super.select();

        objectsLayer.selectObject(this);

        onSelected();
        return true;
    }


    private void showSoftBuildingDescription() {
        Scenes.softDescription.create();
        Scenes.softDescription.applyBuildingDescription(this);
    }


    @Override
    public String getDescriptionKey() {
        return "desc_" + getNameKey();
    }


    protected void resetEnabledStatus() {
        enabled = true;
    }


    @Override
    public boolean isCellValid(Cell cell) {
        // A modifiable belt on an active cell counts as free ground, so a building may be placed
        // over it; every other case is left to the base check.
        if (doesCellContainReplaceableBelt(cell)) return true;

        return super.isCellValid(cell);
    }


    private boolean doesCellContainReplaceableBelt(Cell cell) {
        if (cell == null) return false;

        if (!cell.active) return false;

        if (!cell.hasObject()) return false;

        GameObject object = cell.getObject();
        if (!(object instanceof Belt)) return false;

        if (!object.isModifiable()) return false;

        return true;
    }


    /**
     * setConnection adds (ic 0, jc 0) first, so this is the reference cell whenever that cell
     * exists on the field.
     */
    protected Cell getLowerLeftCell() {
        return connectedCells.get(0);
    }


    private boolean isHorizontal() {
        return Direction.isHorizontal(direction);
    }


    public void disconnectFromField() {
        objectsLayer.referenceController.onObjectRemoved(this);
    }


    @Override
    public void forceAppearance() {
        super.forceAppearance();
        // Setting the flag lets the following updateSize recompute the view size at once instead
        // of being skipped.
        forceUpdateMetrics();
        updateSize();
    }


    public void beginConstruction(Cell beginCell) {
        if (beginCell == null) return;

        // The connection is set before the position, and the view position is copied so the
        // building appears in place rather than gliding in.
        setConnection(beginCell);
        setPosition(beginCell);
        viewPosition.setBy(position);
    }


    @Override
    public void connectToCell(Cell cell) {
        super.connectToCell(cell);
        // Way points are rebuilt from all connectedCells on every call. Connecting N cells in a
        // loop therefore rebuilds them N times, and only the last rebuild remains.
        createWayPoints();
    }


    private void forceUpdateMetrics() {
        metricsUpdateRequired = true;
    }


    /**
     * Shifts the logical position; the connection follows only if the whole footprint still fits
     * on the field. A fully appeared building also snaps its view so the move shows immediately.
     */
    public void relocate(PointYio difference) {
        position.y += difference.y;
        position.x += difference.x;

        updateConnection();

        if (appearFactor.get() == 1) {
            forceViewPosition(); // for fast relocation
        }
    }


    protected void updateConnection() {
        Cell currentPositionCell = getReferencedCell();
        if (currentPositionCell == null) return;
        // If any footprint cell is off the field, the previous connection is kept.
        if (!isNewPositionValid(currentPositionCell)) return;

        setConnection(currentPositionCell);
    }


    public void setViewPosition(PointYio viewPosition) {
        this.viewPosition.setBy(viewPosition);
    }


    /**
     * Checks only that every footprint cell exists on the field, not whether it is free. For
     * example, a 2x3 footprint at (i,j) checks i..i+1 by j..j+2.
     */
    private boolean isNewPositionValid(Cell referenceCell) {
        int i = referenceCell.i;
        int j = referenceCell.j;
        for (int ic = 0; ic < getCurrentHorizontalNumber(); ic++) {
            for (int jc = 0; jc < getCurrentVerticalNumber(); jc++) {
                Cell cell = objectsLayer.getCellField().getCell(i + ic, j + jc);
                if (cell == null) return false;
            }
        }

        return true;
    }


    /**
     * For example, with sizes 2 and 1, a horizontal building is 2 cells wide and 1 tall, and any
     * other direction makes it 1 wide and 2 tall.
     */
    public int getCurrentHorizontalNumber() {
        if (isHorizontal()) {
            return horizontalSizeNumber;
        } else {
            return verticalSizeNumber;
        }
    }


    public int getCurrentVerticalNumber() {
        if (isHorizontal()) {
            return verticalSizeNumber;
        } else {
            return horizontalSizeNumber;
        }
    }


    @Override
    public void setConnection(Cell cell) {
        // A null cell keeps the old connection. Cells off the field are skipped, so near an edge
        // the footprint can be partial.
        if (cell == null) return;
        connectedCells.clear();
        int i = cell.i;
        int j = cell.j;
        for (int ic = 0; ic < getCurrentHorizontalNumber(); ic++) {
            for (int jc = 0; jc < getCurrentVerticalNumber(); jc++) {
                Cell candidateCell = objectsLayer.getCellField().getCell(i + ic, j + jc);
                if (candidateCell == null) continue;
                connectedCells.add(candidateCell);
            }
        }
    }


    @Override
    public Cell getConnection() {
        return getReferencedCell();
    }


    protected void setPosition(Cell cell) {
        // Offsets the cell's position by half the rotated footprint. For example, cellSize 40 with
        // a 2x1 footprint adds 40 to x and 20 to y.
        position.setBy(cell.getPosition());
        position.x += objectsLayer.getCellField().cellSize * getCurrentHorizontalNumber() * 0.5f;
        position.y += objectsLayer.getCellField().cellSize * getCurrentVerticalNumber() * 0.5f;
    }


    private void createWayPoints() {
        // Four way points are made per cell at local offsets (0,0), (0,1), (1,0) and (1,1), with
        // baseIndex stepping by 4. Two cells give 8 points, and the second cell's points are at
        // indices 4 to 7.
        wayPoints.clear();
        int baseIndex = 0;
        for (Cell cell : connectedCells) {
            for (int i = 0; i < 4; i++) {
                WayPoint wayPoint = new WayPoint(this);
                wayPoints.add(wayPoint);
            }
            wayPoints.get(baseIndex + 0).setXY(cell, 0, 0);
            wayPoints.get(baseIndex + 1).setXY(cell, 0, 1);
            wayPoints.get(baseIndex + 2).setXY(cell, 1, 0);
            wayPoints.get(baseIndex + 3).setXY(cell, 1, 1);
            baseIndex += 4;
        }
    }


    @Override
    public void onMineralStoppedBelow(Mineral mineral, WayPoint wayPoint) {
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(mineral + " stopped below " + this);

        // The mineral is stopped only if the building can receive; if it is refused or rejected,
        // it is remembered as stuck so triggerStuckMinerals can retry it later.
        boolean acceptedMineral = false;
        if (canReceiveMineral()) {
            mineral.stop();
            acceptedMineral = onReceivedMineral(mineral, wayPoint);
        }

        if (!acceptedMineral) {
            addStuckMineral(mineral);
        }
    }


    @Override
    public void resetWayPoints() {
        for (WayPoint wayPoint : wayPoints) {
            wayPoint.reset();
        }
    }


    protected void addStuckMineral(Mineral mineral) {
        if (stuckReceivedMinerals.contains(mineral)) return;

        stuckReceivedMinerals.add(mineral);
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(mineral + " stuck under " + this);
    }


    @Override
    public boolean isVisible() {
        // Treats the current width and height as half extents around viewPosition and reports
        // invisible only when the box lies wholly outside the camera frame.
        RectangleYio frame = objectsLayer.gameController.cameraController.getFrame();
        if (viewPosition.x + getCurrentWidth() < frame.x) return false;
        if (viewPosition.x - getCurrentWidth() > frame.x + frame.width) return false;
        if (viewPosition.y + getCurrentHeight() < frame.y) return false;
        if (viewPosition.y - getCurrentHeight() > frame.y + frame.height) return false;
        return true;
    }


    public abstract GameRenderBuilding getGameRenderBuilding();


    public void setEnabled(boolean enabled) {
        // Does nothing if the state is unchanged. The hooks run before the field is assigned, so
        // onEnabled retries stuck minerals while enabled is still false, and enabling then retries
        // them once more below.
        if (this.enabled == enabled) return;

        if (enabled) {
            onEnabled();
        } else {
            onDisabled();
        }

        this.enabled = enabled;

        triggerStuckMinerals();
    }


    protected void onEnabled() {
        triggerStuckMinerals();

        objectsLayer.indicatorsManager.hideInactive(this);
    }


    protected void onDisabled() {
        objectsLayer.indicatorsManager.showInactive(this);
    }


    public boolean isEnabled() {
        return enabled;
    }


    protected void triggerStuckMinerals() {
        // Iterates backwards so that removing the current mineral does not shift the ones still to
        // be visited; each mineral is retried at its last way point.
        for (int i = stuckReceivedMinerals.size() - 1; i >= 0; i--) {
            Mineral mineral = stuckReceivedMinerals.get(i);

            if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(this + " triggered stuck mineral: " + mineral);

            boolean acceptedMineral = onReceivedMineral(mineral, mineral.getLastWayPoint());
            if (acceptedMineral) {
                removeStuckMineral(mineral);
            }
        }
    }


    protected void removeStuckMineral(Mineral mineral) {
        stuckReceivedMinerals.remove(mineral);

        if (DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say(mineral + " was removed from stuck minerals under " + this);
        }
    }


    public double getPowerUsage() {
        return 0.1d;
    }


    public int getType() {
        return type;
    }


    public boolean isNot(int type) {
        return this.type != type;
    }


    @Override
    public boolean isActionModeListener() {
        return true;
    }


    @Override
    public boolean canBeRelocated() {
        return true;
    }


    @Override
    public boolean canBeRotated() {
        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        node.addChild("building_type", type);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);
        // Reads the type and then finishes the building from connectedCells as they stand after
        // the base load.
        type = node.getChild("building_type").getIntValue();
        onLoadedFromNode(node);
    }


    @Override
    public String encode() {
        // id type x y direction
        return id + " " +
                type + " " +
                getConnection().i + " " +
                getConnection().j + " " +
                direction + " ";
    }


    @Override
    public void decode(String string) {
        // id type x y direction
        String[] parts = string.split(" ");
        id = Integer.valueOf(parts[0]);
        type = Integer.valueOf(parts[1]);
        int x = Integer.valueOf(parts[2]);
        int y = Integer.valueOf(parts[3]);

        // If the cell lookup yields no cells, decoding stops before the direction is set and
        // before the factory finishes the building.
        setConnection(objectsLayer.getCellField().getCell(x, y));
        if (connectedCells.size() == 0) return;
        setDirection(Integer.valueOf(parts[4]));

        Cell cell = getConnectedCells().get(0);
        objectsLayer.buildingFactory.finishBuilding(this, cell);
    }


    @Override
    public GameObject createCopy(Cell beginCell) {
        // The copy gets the same type and direction and is finished at beginCell before the
        // modifiable flag is copied; onRotated is called on this building, not on the copy.
        Building building = objectsLayer.buildingFactory.createBuilding(type);
        building.setDirection(direction);
        objectsLayer.buildingFactory.finishBuilding(building, beginCell);
        building.setModifiable(modifiable);
        onRotated();
        return building;
    }


    public boolean hasThisMineralStuck(Mineral mineral) {
        return stuckReceivedMinerals.contains(mineral);
    }


    public boolean canMineralResumeMovement(Mineral mineral) {
        // A mineral may move on unless it is in this building's stuck list.
        return !hasThisMineralStuck(mineral);
    }


    @Override
    public void onCellObjectSet(Cell cell) {
    }


    public void onRelocatedDuringConstruction() {
    }


    protected void onSelected() {
    }


    @Override
    public void onWayPointBecameFree(WayPoint wayPoint) {
    }


    @Override
    public void onApplyBuildMode() {
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint from, WayPoint to) {
        // Input is allowed only between way points with different owners, and by default nothing
        // is output.
        return !from.hasSameOwner(to);
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint from, WayPoint to) {
        return false;
    }


    @Override
    public boolean isMineralTypeUsed(int mineralType) {
        return false;
    }


    protected void onLoadedFromNode(NodeYio<String, String> node) {
        // Default completion hands the building to the factory at its first connected cell.
        Cell cell = getConnectedCells().get(0);
        objectsLayer.buildingFactory.finishBuilding(this, cell);
    }


    @Override
    public boolean canReceiveMineral() {
        return true;
    }


    @Override
    public void onObjectConnectedToNearbyCell(GameObject object) {
    }


}
