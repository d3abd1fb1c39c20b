/*
 * Takes filled bottle minerals from one input cell and, for each one, emits an empty bottle as a
 * mineral and an impulse of the matching liquid into an adjacent pipe. The input cell and the pipe
 * cell are recomputed in action-mode phase one, which also clears the pipe entry. That entry comes
 * back only when the pipe manager reports a connection. consumeMinerals records the liquid type of
 * the bottle it takes, and produce then sends an impulse of that type. Production is allowed only
 * while a liquid-parsing object sits on the pipe cell and a suitable bottle is caught.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidConverter;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.PointYio;

public class Unpacker extends AbstractProductionBuilding implements LiquidParsingObject {

    Cell inputFilter;
    /**
     * Cell where liquid may leave; defaults to the starting cell when the (1, 1) offset gives no
     * cell.
     */
    Cell outputPipeFilter;
    /**
     * Liquid type of the last consumed bottle, -1 before any; used by makeImpulse.
     */
    int currentLiquidType;
    public PointYio inputMineralPosition;
    public PointYio outputMineralPosition;
    /**
     * Reset in phase one and moved every tick; every outgoing impulse is handed to it.
     */
    final ImpulseSilencer impulseSilencer;
    /**
     * Set only by onConnectedToImpulseWayPoint and cleared in phase one, so impulses are skipped
     * until a connection is reported again.
     */
    private ImpulseWayPoint outputWayPoint;


    public Unpacker(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        inputFilter = null;
        outputPipeFilter = null;
        currentLiquidType = -1;
        inputMineralPosition = new PointYio();
        outputMineralPosition = new PointYio();
        impulseSilencer = new ImpulseSilencer();
    }


    @Override
    protected void updateViewPosition() {
        super.updateViewPosition();

        // Input point: one view height forward along the view angle, then half a view height to
        // the side at angle minus 90 degrees.
        inputMineralPosition.setBy(viewPosition);
        inputMineralPosition.relocateRadial(viewHeight, viewAngle);
        inputMineralPosition.relocateRadial(viewHeight / 2, viewAngle - Math.PI / 2);

        // Output point mirrors the input: one view height backwards (angle plus 180 degrees), with
        // the same sideways shift.
        outputMineralPosition.setBy(viewPosition);
        outputMineralPosition.relocateRadial(viewHeight, viewAngle + Math.PI);
        outputMineralPosition.relocateRadial(viewHeight / 2, viewAngle - Math.PI / 2);
    }


    @Override
    protected void initOutputPosition() {
        outputX = 0;
        outputY = -1;
    }


    private void updateOutputPipeFilter() {
        outputPipeFilter = getStartingCellForDirectionalMoves();
        Cell deltaCell = getDeltaCell(outputPipeFilter, 1, 1);
        if (deltaCell == null) return;
        outputPipeFilter = deltaCell;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        updateInputFilter();
        updateOutputPipeFilter();
        impulseSilencer.reset();
        outputWayPoint = null;
    }


    @Override
    public boolean tellsWhereToGo() {
        return false;
    }


    private void makeImpulse() {
        // Without a reported pipe connection the empty bottle is still produced, but no liquid is
        // sent.
        if (outputWayPoint == null) return;

        LiquidImpulse impulse = objectsLayer.pipeManager.createImpulse(outputWayPoint, getLiquidType());
        impulseSilencer.execute(impulse);
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        return false;
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        impulseSilencer.move();
    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {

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
    protected void initMaxInputSize() {
        maxInputSize = 1;
    }


    protected void updateInputFilter() {
        inputFilter = null;

        Cell cell = getStartingCellForDirectionalMoves();
        // With outputX 0 and outputY -1 the input cell is at offset (1, -1) from the starting
        // cell.
        inputFilter = getDeltaCell(cell, outputX + 1, outputY);
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint me, WayPoint otherWayPoint) {
        // Minerals are accepted only through a way point on the input cell, compared by reference.
        return inputFilter == me.getCell();
    }


    /**
     * Left empty, so the base class quantity bookkeeping does nothing for this building.
     */
    @Override
    protected void decreaseQuantity(Mineral mineral) {

    }


    @Override
    protected void increaseQuantity(Mineral mineral) {

    }


    @Override
    protected Mineral makeMineral() {
        return objectsLayer.objectFactory.makeMineral(MineralType.BOTTLE_EMPTY);
    }


    @Override
    protected void consumeMinerals() {
        // Takes only the first caught mineral that passes isMineralNeeded; others stay caught.
        Mineral stashedMineral = null;

        for (Mineral currentMineral : catchedMinerals) {
            if (isMineralNeeded(currentMineral)) {
                stashedMineral = currentMineral;
                break;
            }
        }

        if (stashedMineral == null) return;

        // The liquid type must be recorded before the mineral is consumed, since the impulse made
        // in produce reads it.
        updateCurrentLiquidType(stashedMineral);
        consumeMineral(stashedMineral);

        removeCatchedMineral(stashedMineral);
    }


    private void updateCurrentLiquidType(Mineral stashedMineral) {
        currentLiquidType = LiquidConverter.convertBottleToLiquid(stashedMineral.type);
    }


    @Override
    protected void onConnectedToCellField() {

    }


    @Override
    protected void produce(WayPoint wayPoint) {
        // Emits the empty bottle via the base class, then the liquid impulse of the consumed
        // bottle's type.
        super.produce(wayPoint);

        makeImpulse();
    }


    @Override
    protected boolean canProduce() {
        // Relies on phase one having set outputPipeFilter; a missing or non-liquid object on that
        // cell blocks production.
        GameObject gameObject = outputPipeFilter.getObject();
        if (gameObject == null) return false;
        if (!(gameObject instanceof LiquidParsingObject)) return false;

        for (Mineral mineral : catchedMinerals) {
            if (isMineralNeeded(mineral)) return true;
        }

        return false;
    }


    @Override
    protected boolean isMineralNeeded(Mineral mineral) {
        // A mineral counts as needed when its type equals the bottle type derived from any fake
        // liquid: fake mineral to liquid, then liquid to bottle.
        for (int i = 0; i< MineralType.fakeLiquids.length; i++) {
            int needleBottleType = LiquidConverter.convertLiquidToBottle(LiquidConverter.convertFakeMineralToLiquid(MineralType.fakeLiquids[i]));
            if (mineral.type == needleBottleType) return true;
        }

        return false;
    }


    @Override
    public boolean isRecipeLocked() {
        return true;
    }


    @Override
    protected void initType() {
        type = BuildingType.UNPACKER;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 1;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderUnpacker;
    }


    public int getLiquidType() {
        return currentLiquidType;
    }


    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        return cell == outputPipeFilter;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        return false;
    }


    /**
     * Stores the first argument as the exit for outgoing impulses.
     */
    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint exitPoint, ImpulseWayPoint entryPoint) {
        outputWayPoint = exitPoint;
    }


    @Override
    public String getNameKey() {
        return "unpacker";
    }


    @Override
    public boolean hasDoubleOutput() {
        return false;
    }


}
