/*
 * Holds incoming minerals in a container of up to five and releases them one at a time through a
 * filtered output, driven by a repeat in action mode. With a nonzero limit each release lowers a
 * counter and output stops at zero until an activated circuit segment resets the counter to the
 * limit. Action mode phase one picks the single input and output way points from the building's
 * facing; phase two sets the output manager's directions and targets. The link checks compare
 * against the chosen points, so links made while those points are null are all refused. The limit
 * is saved, loaded, encoded and copied.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OutputWpPair;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.AbstractCircuitBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.OutputManagerFiltered;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Blocker extends AbstractCircuitBuilding {

    /**
     * Capped at five minerals; when full, onReceivedMineral refuses more.
     */
    MineralContainer mineralContainer;
    public WayPoint inputWpFilter, outputWpFilter;
    RepeatYio<Blocker> repeatCheckToUnload;
    OutputManagerFiltered outputManagerFiltered;
    /**
     * Zero means no limit; otherwise the count is reset to this value.
     */
    int limit;
    /**
     * Releases left before output stops; only meaningful when a limit is set.
     */
    int count;
    /**
     * Text form of count, null until the first setCount.
     */
    public String stringCount;
    public PointYio stringPosition;
    public BitmapFont fontCount;


    public Blocker(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        mineralContainer = new MineralContainer();
        mineralContainer.setLimit(5);
        limit = 0;
        count = 0;
        stringCount = null;
        stringPosition = new PointYio();
        fontCount = Fonts.microFont;
        outputManagerFiltered = new OutputManagerFiltered(this);
        initRepeats();
    }


    private void initRepeats() {
        // Each time the repeat fires, at most one mineral is released.
        repeatCheckToUnload = new RepeatYio<Blocker>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };
    }


    @Override
    protected void initType() {
        type = BuildingType.BLOCKER;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderBlocker;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        updateInputWpFilter();
        updateOutputWpFilter();
        resetCounter();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        // Directions come first because updateByConnectedWayPoint then works with the allowed set.
        updateOutputManagerDirections();
        outputManagerFiltered.updateByConnectedWayPoint(wayPoints);
        mineralContainer.clear();
    }


    private void updateOutputManagerDirections() {
        outputManagerFiltered.clearAllowedDirections();
        outputManagerFiltered.addAllowedDirection(direction);
        // Outputs may face the building's direction or the direction rotated by -1.
        outputManagerFiltered.addAllowedDirection(Direction.rotate(direction, -1));
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        mineralContainer.clear();
        resetCounter();
    }


    private void resetCounter() {
        setCount(limit);
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        repeatCheckToUnload.move();
        mineralContainer.move();
    }


    private void checkToUnload() {
        if (mineralContainer.isEmpty()) return;
        if (!isUnloadAllowed()) return;

        // A mineral taken but with no free output is put back, so nothing is lost and the count
        // stays the same.
        Mineral mineral = mineralContainer.take();
        if (mineral == null) return;

        OutputWpPair outputWpPair = outputManagerFiltered.getNextEmpty();
        if (outputWpPair == null) {
            mineralContainer.put(mineral);
            return;
        }

        objectsLayer.mineralsManager.placeMineral(mineral, outputWpPair);

        // Lowered even with no limit; isUnloadAllowed ignores the count when the limit is zero.
        setCount(count - 1);

        triggerStuckMinerals();
    }


    /**
     * With limit 3, three releases bring count to 0 and further ones are refused until the counter
     * is reset.
     */
    private boolean isUnloadAllowed() {
        if (!hasLimit()) return true;

        if (count <= 0) return false;

        return true;
    }


    /**
     * Picks the first way point, in list order, whose neighbours in the facing direction and in
     * the direction rotated by 3 lie outside this blocker.
     */
    private void updateOutputWpFilter() {
        outputWpFilter = null;
        for (WayPoint wayPoint : wayPoints) {
            if (isWayPointValidToBeOutput(wayPoint)) {
                outputWpFilter = wayPoint;
                break;
            }
        }
    }


    private boolean isWayPointValidToBeOutput(WayPoint wayPoint) {
        if (isWpAdjacentInside(wayPoint.getAdjacent(direction))) return false;
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 3)))) return false;
        return true;
    }


    private void updateInputWpFilter() {
        inputWpFilter = null;
        for (WayPoint wayPoint : wayPoints) {
            if (isWayPointValidToBeInput(wayPoint)) {
                inputWpFilter = wayPoint;
                break;
            }
        }
    }


    /**
     * Uses the facing rotated by 2 and by 1, so the input sits on the edges opposite the output.
     */
    private boolean isWayPointValidToBeInput(WayPoint wayPoint) {
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 2)))) return false;
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 1)))) return false;
        return true;
    }


    /**
     * True only when the neighbour's cell holds this same blocker.
     */
    private boolean isWpAdjacentInside(WayPoint adjacent) {
        if (adjacent == null) return false;
        Cell cell = adjacent.getCell();
        if (cell == null) return false;
        return cell.getObject() == this;
    }


    @Override
    public GameObject createCopy(Cell cell) {
        Blocker copy = (Blocker) super.createCopy(cell);
        // setLimit also resets the copy's count to the limit.
        copy.setLimit(limit);
        return copy;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // Returning false leaves the mineral with the sender.
        if (mineralContainer.isFull()) return false;

        eatMineral(mineral);
        mineralContainer.put(mineral);

        return true;
    }


    private void updateCountMetrics() {
        stringCount = "" + count;
        updateStringPosition();
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();
        updateStringPosition();
    }


    /**
     * Centres the text horizontally on the building and lifts it by half its height; skipped while
     * no count text exists yet.
     */
    private void updateStringPosition() {
        if (stringCount == null) return;

        stringPosition.x = position.x - GraphicsYio.getTextWidth(fontCount, stringCount) / 2;
        stringPosition.y = position.y + GraphicsYio.getTextHeight(fontCount, stringCount) / 2;
    }


    public int getLimit() {
        return limit;
    }


    public boolean hasLimit() {
        return limit != 0;
    }


    /**
     * Changing the limit refills the counter as well.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        setCount(limit);
    }


    public int getCount() {
        return count;
    }


    public void setCount(int count) {
        this.count = count;
        updateCountMetrics();
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {
        // Only activation resets the counter; deactivation is ignored.
        if (!segment.activated) return;
        resetCounter();
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // The blocker only receives circuit signals and never drives a segment.
        return false;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        super.saveTo(root);
        root.addChild("block_limit", limit);
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        super.loadFrom(root);
        setLimit(root.getChild("block_limit").getIntValue());
    }


    @Override
    public String encode() {
        return super.encode() + limit;
    }


    @Override
    public void decode(String input) {
        super.decode(input);
        // The limit is read from token index 5 of the space-split input; a missing or non-numeric
        // token throws.
        setLimit(Integer.valueOf(input.split(" ")[5]));
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint wpFrom, WayPoint wpTo) {
        // Accepts only links that end on the chosen input point.
        return wpTo == inputWpFilter;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint wpFrom, WayPoint wpTo) {
        // Allows only links that start from the chosen output point.
        return wpFrom == outputWpFilter;
    }


    @Override
    public String getNameKey() {
        return "blocker";
    }


    @Override
    public boolean canReceiveMineral() {
        return true;
    }


    @Override
    public boolean getOutputState() {
        return false;
    }
}
