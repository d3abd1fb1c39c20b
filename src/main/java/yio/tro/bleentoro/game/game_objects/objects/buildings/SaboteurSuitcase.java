/*
 * A building that curses production buildings and spawners inside a square area around it when the
 * game enters action mode. Phase one collects every other building found in cells up to
 * actionRadius away from the connection cell along each axis. Phase two marks the eligible ones as
 * cursed, so the two phases must run in that order. The same radius defines a rectangle for
 * drawing the area, which is recomputed whenever the radius changes or the building is connected.
 * The radius is saved both in the save tree and in the encoded string, and a stored 0 is replaced
 * by the default.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class SaboteurSuitcase extends Building {

    /**
     * With a radius of 5 the area is 11 by 11 cells, centred on the connection cell.
     */
    public static final int DEFAULT_ACTION_RADIUS = 5;

    int actionRadius;
    public RectangleYio actionAreaView;
    Cell bottomLeftCell;
    Cell topRightCell;
    /**
     * Filled in phase one and read in phase two; it keeps its contents until the next phase one.
     */
    public ArrayList<Building> nearbyBuildings;


    public SaboteurSuitcase(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        actionAreaView = new RectangleYio();
        bottomLeftCell = null;
        topRightCell = null;
        nearbyBuildings = new ArrayList<>();

        resetActionRadius();
    }


    private void resetActionRadius() {
        setActionRadius(DEFAULT_ACTION_RADIUS);
    }


    @Override
    public boolean isMineralTypeUsed(int mineralType) {
        // Junk is the only mineral type reported as used, although the suitcase accepts no
        // minerals.
        if (mineralType == MineralType.JUNK) return true;
        return false;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // Refuses every mineral; canReceiveMineral also returns false.
        return false;
    }

    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }


    @Override
    public boolean canReceiveMineral() {
        return false;
    }


    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        updateNearbyBuildings();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        curseNearbyBuildings();
    }


    private void curseNearbyBuildings() {
        for (Building nearbyBuilding : nearbyBuildings) {
            // Other building kinds in range are left untouched.
            if (nearbyBuilding instanceof AbstractProductionBuilding) {
                AbstractProductionBuilding productionBuilding = (AbstractProductionBuilding) nearbyBuilding;
                productionBuilding.setCursed(true);
            }
            if (nearbyBuilding instanceof Spawner) {
                Spawner spawner = (Spawner) nearbyBuilding;
                spawner.setCursed(true);
            }
        }
    }


    private void updateNearbyBuildings() {
        Cell connection = getConnection();
        nearbyBuildings.clear();
        // Scans (2 * actionRadius + 1) squared cells; indices off the field give null cells and
        // are skipped.
        for (int i = connection.i - actionRadius; i <= connection.i + actionRadius; i++) {
            for (int j = connection.j - actionRadius; j <= connection.j + actionRadius; j++) {
                Cell cell = objectsLayer.getCellField().getCell(i, j);
                if (cell == null) continue;
                if (!cell.hasObject()) continue;
                GameObject object = cell.getObject();
                if (object instanceof Building) {
                    Building building = (Building) object;
                    if (building == this) continue;
                    // A building reached through more than one cell is added only once.
                    if (nearbyBuildings.contains(building)) continue;
                    nearbyBuildings.add(building);
                }
            }
        }
    }


    @Override
    protected void onSelected() {
        super.onSelected();
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();

        // The corner cells and the view area depend on the connection, so they are recomputed
        // after connecting.
        onActionRadiusChanged();
    }


    private void onActionRadiusChanged() {
        updateCornerCells();
        updateViewArea();
    }


    private void updateViewArea() {
        actionAreaView.x = bottomLeftCell.getPosition().x;
        actionAreaView.y = bottomLeftCell.getPosition().y;

        // Adding one cell size makes the rectangle cover the top-right cell in full: corner
        // positions of 0 and 100 with a cell size of 10 give a width of 110.
        actionAreaView.width = topRightCell.getPosition().x - bottomLeftCell.getPosition().x + topRightCell.getSize();
        actionAreaView.height = topRightCell.getPosition().y - bottomLeftCell.getPosition().y + topRightCell.getSize();
    }


    private void updateCornerCells() {
        // Both corners start at the connection cell and move outward one step in each of their two
        // directions per unit of radius.
        bottomLeftCell = getConnection();
        topRightCell = getConnection();

        // directions: 3 and 2 lead to the bottom-left corner, 1 and 0 to the top-right one
        for (int i = 0; i < actionRadius; i++) {
            Cell cell = bottomLeftCell.getAdjacentCell(Direction.LEFT);
            // At the field edge the step is skipped, so the rectangle is clipped to the field
            // instead of extending past it.
            if (cell != null) bottomLeftCell = cell;
            cell = bottomLeftCell.getAdjacentCell(Direction.DOWN);
            if (cell != null) bottomLeftCell = cell;
            cell = topRightCell.getAdjacentCell(Direction.RIGHT);
            if (cell != null) topRightCell = cell;
            cell = topRightCell.getAdjacentCell(Direction.UP);
            if (cell != null) topRightCell = cell;
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> object) {
        super.saveTo(object);
        object.addChild("action_radius", actionRadius);
    }


    @Override
    public void loadFrom(NodeYio<String, String> object) {
        super.loadFrom(object);
        setActionRadius(object.getChild("action_radius").getIntValue());
        // A stored radius of 0 falls back to the default of 5.
        if (actionRadius == 0) {
            resetActionRadius();
        }
    }


    @Override
    public String encode() {
        // The radius is appended directly after the base encoding.
        return super.encode() + actionRadius;
    }


    @Override
    public void decode(String rawData) {
        super.decode(rawData);
        String[] split = rawData.split(" ");
        // The radius is read from the sixth space-separated token of rawData, and 0 falls back to
        // the default.
        setActionRadius(Integer.valueOf(split[5]));
        if (actionRadius == 0) {
            resetActionRadius();
        }
    }


    public int getActionRadius() {
        return actionRadius;
    }


    public void setActionRadius(int actionRadius) {
        this.actionRadius = actionRadius;

        // Every change of radius recomputes the corner cells and the view rectangle.
        onActionRadiusChanged();
    }


    @Override
    public double getPowerUsage() {
        // Uses no power.
        return 0;
    }


    @Override
    protected void initType() {
        type = BuildingType.SABOTEUR_SUITCASE;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderSaboteurSuitcase;
    }


    @Override
    public String getNameKey() {
        return "saboteur_suitcase";
    }
}
