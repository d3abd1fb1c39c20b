/*
 * Turns incoming liquid impulses into either water or the same liquid, and sends the result down a
 * pipe. Each received impulse is killed and stored as a pooled wrapper at the end of a queue.
 * Every action-mode tick the wrappers are moved and the head of the queue, once ready, is taken
 * off. Its liquid type is recorded and production is triggered. Production needs an output way
 * point, found in phase two from the liquid-parsing object two cells ahead. When a mineral output
 * way point is given, a junk mineral is emitted and a water impulse follows; otherwise the
 * received liquid is forwarded unchanged.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidType;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class PurificationPlant extends AbstractProductionBuilding implements LiquidParsingObject{


    /**
     * Queue of received liquids in arrival order; only the head is ever checked, so liquids leave
     * in the order they came.
     */
    ArrayList<PpLiquidWrapper> liquidWrappers;
    /**
     * Wrappers are taken from and returned to this pool instead of being created per impulse.
     */
    ObjectPoolYio<PpLiquidWrapper> poolWrappers;
    /**
     * Liquid type of the last wrapper taken off the queue, read later by makeImpulse; stays -1
     * until the first one is processed.
     */
    int receivedLiquidType = -1;
    private final ImpulseSilencer impulseSilencer;
    /**
     * Pipe entry that outgoing impulses start from; null whenever no downstream object accepts
     * liquid, which also blocks production.
     */
    ImpulseWayPoint outputWayPoint;

    public PurificationPlant(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        liquidWrappers = new ArrayList<>();
        outputWayPoint = null;
        impulseSilencer = new ImpulseSilencer();
        initPool();
    }


    private void initPool() {
        poolWrappers = new ObjectPoolYio<PpLiquidWrapper>() {
            @Override
            public PpLiquidWrapper makeNewObject() {
                return new PpLiquidWrapper();
            }
        };
    }


    @Override
    protected void initOutputPosition() {
        outputX = 1;
        outputY = 1;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 1;
        verticalSizeNumber = 2;
    }


    @Override
    protected void initMaxInputSize() {
        maxInputSize = -1;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        impulseSilencer.reset();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        updateOutputWayPoint();
        // Recomputes the liquid target first, then passes the liquid input side (direction rotated
        // by -1, as in isLiquidInputAllowed) to the output way point filter.
        outputWayPointManager.removeWayPointsFilteredByAdjacent(Direction.rotate(direction, -1));
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        impulseSilencer.move();
        // Wrappers are moved before the head is checked, so one that becomes ready on this tick is
        // processed on the same tick.
        moveLiquidWrappers();

        checkToProcessWrapper();
    }


    @Override
    public boolean hasDoubleOutput() {
        return false;
    }


    /**
     * At most one wrapper is handled per tick, and a head that is not ready holds back every
     * wrapper behind it, even ready ones.
     */
    private void checkToProcessWrapper() {
        if (liquidWrappers.size() == 0) return;

        ListIterator<PpLiquidWrapper> iterator = liquidWrappers.listIterator();
        PpLiquidWrapper ppLiquidWrapper = iterator.next();
        if (!ppLiquidWrapper.isReady()) return;

        iterator.remove();
        poolWrappers.add(ppLiquidWrapper);
        // Reading the wrapper after returning it to the pool works because nothing takes from the
        // pool between these two lines.
        receivedLiquidType = ppLiquidWrapper.liquidType;
        applyReadyToTryProducing();
    }


    private void moveLiquidWrappers() {
        for (PpLiquidWrapper liquidWrapper : liquidWrappers) {
            liquidWrapper.move();
        }
    }


    @Override
    protected void initType() {
        type = BuildingType.PURIFICATION_PLANT;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderPurificationPlant;
    }


    @Override
    protected void checkToProduce() {
        if (!canProduce()) return;

        // Nothing is produced without an output way point; when minerals are produced the next
        // empty mineral way point is passed, otherwise null, which makes produce forward the
        // liquid unchanged.
        produce(isProducingMinerals() ? outputWayPointManager.getNextEmpty() : null);
    }


    @Override
    protected boolean canProduce() {
        return outputWayPoint != null;
    }


    @Override
    protected void produce(WayPoint wayPoint) {
        if (wayPoint != null) {
            super.produce(wayPoint);
            makeImpulse(true);
        }else {
            makeImpulse(false);
        }
    }


    @Override
    public boolean isRecipeLocked() {
        return true;
    }


    @Override
    protected Mineral makeMineral() {
        return objectsLayer.objectFactory.makeMineral(MineralType.JUNK);
    }


    /**
     * With asIs true the impulse carries water and the recycle event reports the original type.
     * For example, a received non-water type X gives a WATER impulse and an event for X. With
     * false the impulse carries X itself.
     */
    private void makeImpulse(boolean asIs) {
        if (outputWayPoint == null) return;

        int liquidType = receivedLiquidType;
        if (asIs) {
            liquidType = LiquidType.WATER;
            Scenario.getInstance().eventController.onLiquidRecycled(receivedLiquidType);
        }
        LiquidImpulse impulse = objectsLayer.pipeManager.createImpulse(outputWayPoint, liquidType);
        impulseSilencer.execute(impulse);
    }


    private void updateOutputWayPoint() {
        outputWayPoint = null;

        // Target cell is two steps from the starting cell along the building's directional
        // offsets; it must hold an object that parses liquid.
        Cell cell = getStartingCellForDirectionalMoves();
        cell = getDeltaCell(cell, 0, 2);
        if (cell == null) return;
        if (!cell.hasObject()) return;
        GameObject object = cell.getObject();
        if (!(object instanceof LiquidParsingObject)) return;

        // The pipe cell is the target's neighbour on the direction rotated by +1, the same side
        // isLiquidOutputAllowed checks.
        Cell cellOutput = cell.getAdjacentCell(Direction.rotate(direction, 1));
        if (((LiquidParsingObject) object).isLiquidInputAllowed(cellOutput)) {
            outputWayPoint = objectsLayer.pipeManager.getImpulseWayPoint(cellOutput);
        }
    }


    @Override
    public boolean tellsWhereToGo() {
        return false;
    }


    @Override
    public void onWayPointBecameFree(WayPoint wayPoint) {

    }


    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        if (!connectedCells.contains(cell.getAdjacentCell(Direction.rotate(direction, 1)))) return false;
        return true;
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint entryPoint, ImpulseWayPoint exitPoint) {

    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        if (!connectedCells.contains(cell.getAdjacentCell(Direction.rotate(direction, -1)))) return false;
        return true;
    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {
        // Impulses without a last way point are left alive and not queued.
        if (impulse.lastWayPoint == null) return;

        impulse.kill();
        PpLiquidWrapper ppLiquidWrapper = poolWrappers.getNext();
        ppLiquidWrapper.setLiquidType(impulse.liquid.type);
        Yio.addToEndByIterator(liquidWrappers, ppLiquidWrapper);
    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse impulse) {
        return null;
    }


    @Override
    public int getLastAskedDirection() {
        return -1;
    }


    @Override
    public String getNameKey() {
        return "purification_plant";
    }
}
