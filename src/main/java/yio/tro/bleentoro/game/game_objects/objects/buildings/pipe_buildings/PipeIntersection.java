/*
 * Routes liquid impulses straight across a crossing cell, so two pipe lines can pass through each
 * other without mixing. When action mode is applied, updateInputOutputMap pairs each neighbour
 * that can send liquid into this cell with the neighbour on the opposite side that can take it.
 * The pairs are keyed by the neighbour cells. Later, askWhereToGo looks up the cell an impulse
 * came from and sends the impulse on to the way point of the paired cell, killing impulses that
 * arrive from unpaired sides. onImpulseReceived only drives a short size pulse through pipeEffect
 * for visible impulses.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import java.util.HashMap;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeEffect;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class PipeIntersection extends Building implements LiquidParsingObject{

    /**
     * Pulse animation read by updateSize; its value times 0.35 of defaultSize is added on top of
     * the appear factor.
     */
    public PipeEffect pipeEffect;
    /**
     * Maps the neighbour cell an impulse arrives from to the neighbour cell on the opposite side
     * it must leave through; it is rebuilt only in onApplyActionModePhaseTwo, so neighbour changes
     * take effect the next time action mode is applied.
     */
    HashMap<Cell, Cell> inputOutputMap;


    public PipeIntersection(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        inputOutputMap = new HashMap<>();
        pipeEffect = new PipeEffect(objectsLayer);
        // The base view size is half a cell, so a fully appeared, idle crossing is drawn 0.5
        // cellSize wide.
        defaultSize = 0.5f * objectsLayer.gameController.cellField.cellSize;
    }


    @Override
    protected void initType() {
        type = BuildingType.PIPE_INTERSECTION;
    }


    /**
     * metricsUpdateRequired is set when either the appear factor or the pulse moved, so updateSize
     * only recomputes while something animates; the connection is refreshed while the building is
     * still appearing.
     */
    @Override
    public void move() {
        metricsUpdateRequired = appearFactor.move();

        if (pipeEffect.move()) metricsUpdateRequired = true;

        updateViewPosition();
        updateViewAngle();
        updateSize();

        if (appearFactor.get() < 1) {
            updateConnection();
        }
    }


    /**
     * Example: with appear factor 1 and a pulse value of 1 the width is 1.35 * defaultSize, which
     * is 0.675 of a cell; the view stays square.
     */
    @Override
    protected void updateSize() {
        if (!metricsUpdateRequired) return;

        viewWidth = (appearFactor.get() + 0.35f * pipeEffect.get()) * defaultSize;
        viewHeight = viewWidth;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        updateInputOutputMap();
    }


    /**
     * Directions are indices 0 to 3 and rotate(i, 2) gives the opposite side, so every pair runs
     * straight through. A side is skipped unless its neighbour allows output into this cell and
     * the opposite neighbour allows input from it. Example: a pipe feeding in from side 0 and a
     * pipe accepting liquid on side 2 yield the single entry cell0 -> cell2; both axes, in both
     * ways, can give up to four entries.
     */
    private void updateInputOutputMap() {
        inputOutputMap.clear();

        for (int i = 0; i < 4; i++) {
            if (!isValidInputObject(getAdjacent(i))) continue;
            Cell inputCell = getConnection().getAdjacentCell(i);

            if (!isValidOutputObject(getAdjacent(Direction.rotate(i, 2)))) continue;
            Cell outputCell = getConnection().getAdjacentCell(Direction.rotate(i, 2));

            inputOutputMap.put(inputCell, outputCell);
        }
    }


    private void showInputOutputMapInConsole() {
        System.out.println("this = " + this);
        System.out.println("InputOutputMap:");
        for (Cell key : inputOutputMap.keySet()) {
            System.out.println(key + " -> " + inputOutputMap.get(key));
        }
        System.out.println();
    }


    /**
     * The neighbour across from the input must accept liquid coming from this crossing's cell;
     * anything that is not a LiquidParsingObject, null included, fails the instanceof check.
     */
    private boolean isValidOutputObject(GameObject object) {
        if (!(object instanceof LiquidParsingObject)) return false;
        LiquidParsingObject liquidParsingObject = (LiquidParsingObject) object;

        return liquidParsingObject.isLiquidInputAllowed(getConnection());
    }


    /**
     * The sending neighbour must allow liquid output toward this crossing's cell; null or
     * non-liquid neighbours fail.
     */
    private boolean isValidInputObject(GameObject object) {
        if (!(object instanceof LiquidParsingObject)) return false;
        LiquidParsingObject liquidParsingObject = (LiquidParsingObject) object;

        return liquidParsingObject.isLiquidOutputAllowed(getConnection());
    }


    /**
     * Rotation is refused; routing comes from the neighbours on all four sides, not from
     * direction.
     */
    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderPipeIntersection;
    }


    @Override
    public int getLastAskedDirection() {
        return -1;
    }


    @Override
    public String getNameKey() {
        return "pipe_intersection";
    }


    private boolean canProcessImpulse(LiquidImpulse liquidImpulse) {
        if (liquidImpulse.lastWayPoint == null) return false;
        return inputOutputMap.keySet().contains(liquidImpulse.lastWayPoint.cell);
    }


    /**
     * The pulse starts only when the effect is at rest (value 0), so a stream of impulses does not
     * restart it mid-animation; invisible impulses cause no pulse.
     */
    @Override
    public void onImpulseReceived(LiquidImpulse liquidImpulse) {
        if (!liquidImpulse.isVisible()) return;

        if (pipeEffect.get() == 0) {
            pipeEffect.start();
        }
    }


    /**
     * Returning true marks this building as one that picks the next way point itself through
     * askWhereToGo.
     */
    @Override
    public boolean tellsWhereToGo() {
        return true;
    }


    /**
     * The cell of the impulse's lastWayPoint is the neighbour it came from; a side with no
     * straight-through partner ends the impulse and returns null.
     */
    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse liquidImpulse) {
        if (!inputOutputMap.containsKey(liquidImpulse.lastWayPoint.cell)) {
            liquidImpulse.kill();
            return null;
        }

        Cell outputCell = inputOutputMap.get(liquidImpulse.lastWayPoint.cell);
        return objectsLayer.pipeManager.getImpulseWayPoint(outputCell);
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint sender) {
        return false;
    }


    /**
     * Both directions are open to every side here; which sides actually pair up is decided by the
     * neighbours in updateInputOutputMap.
     */
    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        return true;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        return true;
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint inputWayPoint, ImpulseWayPoint outputWayPoint) {
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint inputWayPoint, WayPoint outputWayPoint) {
        return false;
    }


    @Override
    public String toString() {
        return "[" +
                getUniqueCode() +
                ": PipeIntersection on " + getConnection() +
                "]";
    }

}
