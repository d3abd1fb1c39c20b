/*
 * Carries liquid between the two ends of a four-cell span without touching the cells in between.
 * setConnection fixes leftCell as the input end and rightCell as the output end, three cells
 * further along direction, and connects only those two cells. An impulse arriving here is killed
 * and its liquid type is queued in a pooled PpLiquidWrapper. Each action-mode tick counts every
 * wrapper down, releases at most the head once it is ready, and in that same tick emits a new
 * impulse of that type at the output way point. That output way point is found again in
 * onApplyActionModePhaseTwo from the object beyond rightCell.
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
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class PipeUnderground extends Building implements LiquidParsingObject{

    // underground pipe has width 4 and height 1

    private Cell leftCell;
    /**
     * Output end, three cells from leftCell along direction; new impulses start at its way point.
     */
    private Cell rightCell;
    /**
     * Way point of rightCell when the object past it accepts liquid from rightCell; otherwise
     * null, and released liquid is then dropped without an impulse.
     */
    ImpulseWayPoint outputWayPoint;
    /**
     * Queue of liquid in transit; new wrappers are added at the end and only the head is checked
     * for readiness.
     */
    ArrayList<PpLiquidWrapper> liquidWrappers;
    /**
     * Liquid type of the last released wrapper; makeImpulse reads it in the same tick.
     */
    int receivedLiquidType;
    private final ImpulseSilencer impulseSilencer;
    /**
     * Set when a wrapper is released and cleared by checkToProduceImpulse, which runs right after
     * in moveInActionMode.
     */
    boolean readyToProduceImpulse;
    ObjectPoolYio<PpLiquidWrapper> poolWrappers;


    public PipeUnderground(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        readyToProduceImpulse = false;
        receivedLiquidType = -1;
        impulseSilencer = new ImpulseSilencer();
        outputWayPoint = null;
        liquidWrappers = new ArrayList<>();
        initPool();
    }


    /**
     * Wrappers built here get triple the default delay, 15 * 3 = 45 ticks, which reset copies into
     * countDown.
     */
    private void initPool() {
        poolWrappers = new ObjectPoolYio<PpLiquidWrapper>() {
            @Override
            public PpLiquidWrapper makeNewObject() {
                PpLiquidWrapper ppLiquidWrapper = new PpLiquidWrapper();
                ppLiquidWrapper.setDelay(ppLiquidWrapper.delay * 3);
                return ppLiquidWrapper;
            }
        };
    }


    @Override
    protected void initType() {
        type = BuildingType.PIPE_UNDERGROUND;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 4;
        verticalSizeNumber = 1;
    }


    /**
     * After loading, the building is handed back to the building factory with its referenced cell,
     * and its view is placed at its position at once.
     */
    @Override
    protected void onLoadedFromNode(NodeYio<String, String> node) {
        Cell cell = getReferencedCell();
        objectsLayer.buildingFactory.finishBuilding(this, cell);
        forceViewPosition();
    }


    /**
     * Clears the silencer and any pending emission at the start of action mode.
     */
    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        impulseSilencer.reset();
        readyToProduceImpulse = false;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        updateOutputWayPoint();
    }


    /**
     * The output target is the cell one step past rightCell along direction; a missing cell, an
     * empty cell, a non-liquid object or one refusing input from rightCell each leave
     * outputWayPoint null.
     */
    private void updateOutputWayPoint() {
        outputWayPoint = null;
        Yio.printStackTrace();

        Cell outputCell = rightCell.getAdjacentCell(direction);
        if (outputCell == null) return;
        if (!outputCell.hasObject()) return;

        GameObject object = outputCell.getObject();
        if (!(object instanceof LiquidParsingObject)) return;

        Cell connection = rightCell;
        LiquidParsingObject liquidParsingObject = (LiquidParsingObject) object;

        if (liquidParsingObject.isLiquidInputAllowed(connection)) {
            outputWayPoint = objectsLayer.pipeManager.getImpulseWayPoint(connection);
        }
    }


    /**
     * Order matters: wrappers are counted down first, then the head may be released, which sets
     * the flag that checkToProduceImpulse uses in this same tick, so release and emission happen
     * together.
     */
    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        impulseSilencer.move();

        moveLiquidWrappers();
        checkToProcessWrapper();
        checkToProduceImpulse();
    }


    private void checkToProduceImpulse() {
        if (!readyToProduceImpulse) return;
        readyToProduceImpulse = false;
        makeImpulse();
    }


    /**
     * Only the head is checked, so at most one wrapper is released per tick even if several are
     * ready; the released wrapper goes back to the pool.
     */
    private void checkToProcessWrapper() {
        if (liquidWrappers.size() == 0) return;
        ListIterator<PpLiquidWrapper> iterator = liquidWrappers.listIterator();
        PpLiquidWrapper liquidWrapper = iterator.next();
        if (!liquidWrapper.isReady()) return;

        iterator.remove();
        poolWrappers.add(liquidWrapper);

        receivedLiquidType = liquidWrapper.liquidType;
        readyToProduceImpulse = true;
    }


    private void moveLiquidWrappers() {
        for (PpLiquidWrapper liquidWrapper : liquidWrappers) {
            liquidWrapper.move();
        }
    }


    /**
     * With no output target the released liquid is discarded; otherwise the new impulse is passed
     * to impulseSilencer.
     */
    private void makeImpulse() {
        if (outputWayPoint == null) {
            return;
        }

        int liquidType = receivedLiquidType;
        LiquidImpulse liquidImpulse = objectsLayer.pipeManager.createImpulse(outputWayPoint, liquidType);
        impulseSilencer.execute(liquidImpulse);
    }


    @Override
    public boolean tellsWhereToGo() {
        return false;
    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse liquidImpulse) {
        return null;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderPipeUnderground;
    }


    /**
     * Liquid may leave only into the cell one step past rightCell: stepping from that cell against
     * direction must land on rightCell.
     */
    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        return cell.getAdjacentCell(Direction.rotate(direction, 2)) == rightCell;
    }


    /**
     * Liquid may enter only from the cell one step before leftCell, the cell whose neighbour along
     * direction is leftCell.
     */
    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        return cell.getAdjacentCell(direction) == leftCell;
    }


    /**
     * Impulses without a previous way point are ignored; otherwise the impulse ends here and its
     * liquid type joins the end of liquidWrappers, to reappear at rightCell after the delay.
     */
    @Override
    public void onImpulseReceived(LiquidImpulse liquidImpulse) {
        if (liquidImpulse.lastWayPoint == null) return;

        liquidImpulse.kill();

        PpLiquidWrapper ppLiquidWrapper = poolWrappers.getNext();
        ppLiquidWrapper.setLiquidType(liquidImpulse.liquid.type);
        Yio.addToEndByIterator(liquidWrappers, ppLiquidWrapper);
    }


    @Override
    public boolean canReceiveMineral() {
        return false;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint sender) {
        return false;
    }


    @Override
    public int getLastAskedDirection() {
        return 0;
    }


    @Override
    public double getPowerUsage() {
        return 0;
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint thisWayPoint, ImpulseWayPoint otherWayPoint) {
    }


    @Override
    public String getNameKey() {
        return "pipe_underground";
    }


    /**
     * connectedCells holds only the two ends, so the middle cells are not connections; a null cell
     * leaves the previous ends unchanged.
     */
    @Override
    public void setConnection(Cell cell) {
        if (cell == null) return;

        connectedCells.clear();
        leftCell = null;
        rightCell = null;
        leftCell = findLeftCell(cell);
        rightCell = findRightCell();

        connectedCells.add(leftCell);
        connectedCells.add(rightCell);
    }


    /**
     * Walks three steps along direction from leftCell; returns null if the span runs off the
     * field.
     */
    private Cell findRightCell() {
        if (leftCell == null) return null;

        Cell tempCell = leftCell;
        tempCell = tempCell.getAdjacentCell(direction);
        if (tempCell == null) return null;

        tempCell = tempCell.getAdjacentCell(direction);
        if (tempCell == null) return null;

        tempCell = tempCell.getAdjacentCell(direction);
        if (tempCell == null) return null;

        return tempCell;
    }


    /**
     * For DOWN or LEFT the given cell is the output end, so the input end is found three steps
     * back against direction; for other directions the given cell is itself the input end.
     * Example: facing LEFT from cell C, leftCell is three cells on the opposite side of C, and
     * findRightCell then walks back to C.
     */
    private Cell findLeftCell(Cell cell) {
        if (direction != Direction.DOWN && direction != Direction.LEFT) return cell;

        Cell tempCell = cell;
        tempCell = tempCell.getAdjacentCell(Direction.rotate(direction, 2));
        if (tempCell == null) return null;

        tempCell = tempCell.getAdjacentCell(Direction.rotate(direction, 2));
        if (tempCell == null) return null;

        tempCell = tempCell.getAdjacentCell(Direction.rotate(direction, 2));
        if (tempCell == null) return null;

        return tempCell;
    }

}
