/*
 * Disables non-circuit buildings in a square around itself while its input segment is on. Entering
 * action mode resets the state and collects every other building found within actionRadius cells
 * of the connection cell; phase two reports that count as density to the scenario's event
 * controller. Input changes are mirrored into circuitState and passed on to the wires manager, and
 * deactivateNearbyBuildings acts on the collected list only while circuitState is true.
 * Separately, the corner cells and the actionAreaView rectangle describe the same square for
 * display. They are rebuilt whenever the radius changes or the station connects to the cell field.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

/**
 * IT IS
 * a special circuit device which deactivates all non-circuit buildings
 * within its action radius while its circuit state is on.
 * TT
 */

public class LogicPowerStation extends AbstractCircuitBuilding {

    public static final int DEFAULT_ACTION_RADIUS = 5;
    /**
     * Half the side of the square: a radius of 5 spans 11 by 11 cells centered on the connection
     * cell.
     */
    int actionRadius; // in cells
    public boolean circuitState;
    public RectangleYio actionAreaView;
    /**
     * Corners of the displayed area, kept inside the field by updateCornerCells.
     */
    Cell bottomLeftCell;
    Cell topRightCell;
    /**
     * Filled in action-mode phase one; each building appears in it once.
     */
    public ArrayList<Building> nearbyBuildings;


    public LogicPowerStation(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        actionAreaView = new RectangleYio();
        bottomLeftCell = null;
        topRightCell = null;
        nearbyBuildings = new ArrayList<>();
        resetState();
        resetActionRadius();
    }


    private void resetState() {
        circuitState = false;
    }


    private void resetActionRadius() {
        setActionRadius(DEFAULT_ACTION_RADIUS);
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        resetState();
        updateNearbyBuildings();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        // Relies on phase one having refilled nearbyBuildings, so the reported density reflects
        // the current layout.
        Scenario.getInstance().eventController.onDensityCalculated(getDensity());
    }


    private void updateNearbyBuildings() {
        Cell topCell = getConnection();
        nearbyBuildings.clear();
        GameObject cellObject;
        // Cells outside the field come back null and are skipped, so near an edge the square is
        // simply cut off.
        for (int i = topCell.i - actionRadius; i <= topCell.i + actionRadius; i++) {
            for (int j = topCell.j - actionRadius; j <= topCell.j + actionRadius; j++) {
                Cell cell = objectsLayer.getCellField().getCell(i, j);
                if (cell == null) continue;
                if (!cell.hasObject()) continue;
                cellObject = cell.getObject();

                if (cellObject instanceof Building) {
                    Building building = (Building) cellObject;
                    if (building == this) continue; // skip self
                    // A building that covers several cells of the square is added only once.
                    if (nearbyBuildings.contains(building)) continue;
                    nearbyBuildings.add(building);
                }
            }
        }
    }


    public void deactivateNearbyBuildings() {
        if (!circuitState) return;

        for (Building building : nearbyBuildings) {
            // Circuit buildings, including other stations, stay enabled so the circuit itself
            // keeps working.
            if (building instanceof AbstractCircuitBuilding) continue; // circuit buildings are not affected
            // This method only disables buildings; nothing here re-enables them when circuitState
            // turns off.
            building.setEnabled(false);
        }
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        resetState();
    }


    @Override
    protected void onSelected() {
        super.onSelected();
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_POWER_STATION;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicPowerStation;
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();

        // The corners depend on the connection cell, so they are rebuilt once the station is
        // placed.
        onActionRadiusChanged();
    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByNearbyObjects(-1);
    }


    private void onActionRadiusChanged() {
        updateCornerCells();

        updateViewArea();
    }


    private void updateViewArea() {
        actionAreaView.x = bottomLeftCell.getPosition().x;
        actionAreaView.y = bottomLeftCell.getPosition().y;
        // Adds the top-right cell's size so the far cell is included in the width, and likewise in
        // the height.
        actionAreaView.width = topRightCell.getPosition().x - bottomLeftCell.getPosition().x + topRightCell.getSize();
        actionAreaView.height = topRightCell.getPosition().y - bottomLeftCell.getPosition().y + topRightCell.getSize();
    }


    private void updateCornerCells() {
        bottomLeftCell = getConnection();
        topRightCell = getConnection();

        // Each step moves one corner left and down and the other right and up; a null neighbour at
        // the field edge leaves that corner in place. For example, with the connection cell two
        // columns from the left edge and radius 5, the bottom-left corner ends only two cells to
        // the left.
        for (int i = 0; i < actionRadius; i++) {
            Cell candidate = bottomLeftCell.getAdjacentCell(Direction.LEFT);
            if (candidate != null) {
                bottomLeftCell = candidate;
            }
            candidate = bottomLeftCell.getAdjacentCell(Direction.DOWN);
            if (candidate != null) {
                bottomLeftCell = candidate;
            }
            candidate = topRightCell.getAdjacentCell(Direction.RIGHT);
            if (candidate != null) {
                topRightCell = candidate;
            }
            candidate = topRightCell.getAdjacentCell(Direction.UP);
            if (candidate != null) {
                topRightCell = candidate;
            }
        }
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment sourceSegment) {
        // Only real changes reach the wires manager.
        if (circuitState == sourceSegment.activated) return;

        circuitState = sourceSegment.activated;
        onChangedState();
    }


    private void onChangedState() {
        objectsLayer.wiresManager.onPowerStationChangedState(this);
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // The station only consumes signals and never drives a segment.
        return false;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return isSegmentAtDirection(segment, Direction.rotate(direction, 1));
    }


    @Override
    public String getNameKey() {
        return "logic_power_station";
    }


    @Override
    public boolean getOutputState() {
        return circuitState;
    }


    @Override
    public void saveTo(NodeYio<String, String> savedNode) {
        super.saveTo(savedNode);

        savedNode.addChild("action_radius", actionRadius);
    }


    @Override
    public void loadFrom(NodeYio<String, String> loadingNode) {
        super.loadFrom(loadingNode);

        setActionRadius(loadingNode.getChild("action_radius").getIntValue());

        // A stored radius of zero falls back to DEFAULT_ACTION_RADIUS.
        if (actionRadius == 0) {
            resetActionRadius();
        }
    }


    @Override
    public String encode() {
        return super.encode() + actionRadius;
    }


    @Override
    public void decode(String code) {
        super.decode(code);

        String[] split = code.split(" ");
        setActionRadius(Integer.valueOf(split[5]));

        if (actionRadius == 0) {
            resetActionRadius();
        }
    }


    public int getActionRadius() {
        return actionRadius;
    }


    public void setActionRadius(int actionRadius) {
        // Changing the radius immediately rebuilds the corner cells and the view area from the
        // current connection cell.
        this.actionRadius = actionRadius;

        onActionRadiusChanged();
    }


    public int getDensity() {
        // Counts the buildings gathered at the last action-mode start, not the current contents of
        // the cells.
        return nearbyBuildings.size();
    }


    @Override
    public String toString() {
        return "[" + getUniqueCode() + ": " + getClass().getSimpleName() + " nearby=" + nearbyBuildings.size() + "]";
    }


    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }
}
