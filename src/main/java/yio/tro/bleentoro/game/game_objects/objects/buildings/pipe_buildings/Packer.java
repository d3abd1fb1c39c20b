/*
 * Runs a 2x1 building that fills empty bottles with liquid arriving through a pipe and outputs a
 * bottle mineral that matches the liquid. Bottles enter through one filter cell and liquid
 * impulses through another. The input manager gets a single fixed request in the constructor
 * instead of one taken from a recipe. When enough liquid is stored and an empty bottle is caught,
 * the base class produces the bottle, and the stored liquid is then spent. The bottle type follows
 * the most recently received liquid.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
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

public class Packer extends AbstractProductionBuilding implements LiquidParsingObject{

    Cell inputFilter;
    Cell inputCellFilter;
    LiquidInputManager inputManager;
    /**
     * Holds the type of the last impulse received; it starts at 0 and is overwritten by each
     * impulse.
     */
    int currentLiquidType;
    /**
     * Public points that mark where incoming and outgoing bottles are drawn, recomputed with the
     * view position.
     */
    public PointYio inputMineralPosition;
    public PointYio outputMineralPosition;


    public Packer(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        inputFilter = null;
        inputCellFilter = null;
        currentLiquidType = 0;
        inputManager = new LiquidInputManager();
        // This fixed request is the only demand on the input manager, because acceptsRecipe always
        // refuses recipes.
        inputManager.setRequest(-1, 1);
        inputMineralPosition = new PointYio();
        outputMineralPosition = new PointYio();
    }


    @Override
    protected void updateViewPosition() {
        super.updateViewPosition();

        inputMineralPosition.setBy(viewPosition);
        inputMineralPosition.relocateRadial(viewHeight, viewAngle + Math.PI);
        inputMineralPosition.relocateRadial(viewHeight / 2, viewAngle - Math.PI / 2);

        outputMineralPosition.setBy(viewPosition);
        outputMineralPosition.relocateRadial(viewHeight, viewAngle);
        outputMineralPosition.relocateRadial(viewHeight / 2, viewAngle + Math.PI / 2);
    }


    private void updateInputPipeFilter() {
        inputCellFilter = null;

        Cell initialCell = getStartingCellForDirectionalMoves();
        // Liquid enters only at offset (1, -1), next to the bottle input at (0, -1).
        inputCellFilter = getDeltaCell(initialCell, 1, -1);
    }


    protected void updateInputFilter() {
        inputFilter = null;

        Cell initialCell = getStartingCellForDirectionalMoves();
        inputFilter = getDeltaCell(initialCell, 0, -1);
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint currentWayPoint, WayPoint nextWayPoint) {
        return currentWayPoint.getCell() == inputFilter;
    }


    @Override
    protected Mineral makeMineral() {
        // The result type depends on currentLiquidType when production happens, so a later impulse
        // of another liquid changes what is bottled.
        return objectsLayer.objectFactory.makeMineral(getResultMineralType());
    }


    @Override
    protected void consumeMinerals() {
        Mineral mineral = null;

        for (Mineral currentMineral : catchedMinerals) {
            if (!isMineralNeeded(currentMineral)) continue;

            mineral = currentMineral;
            break;
        }

        if (mineral == null) return;

        consumeMineral(mineral);

        removeCatchedMineral(mineral);
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        updateInputFilter();
        updateInputPipeFilter();
        inputManager.onApplyActionMode();
    }


    @Override
    protected void produce(WayPoint fromWayPoint) {
        // The base class makes the product first, and the liquid is then taken from the input
        // manager.
        super.produce(fromWayPoint);
        inputManager.consume();
    }


    @Override
    protected boolean canProduce() {
        // Needs enough liquid and at least one caught empty bottle; isMineralNeeded here ignores
        // any recipe.
        if (!inputManager.hasEnough()) return false;

        for (Mineral mineral : catchedMinerals) {
            if (isMineralNeeded(mineral)) return true;
        }

        return false;
    }


    @Override
    protected boolean isMineralNeeded(Mineral mineral) {
        return mineral.type == MineralType.BOTTLE_EMPTY;
    }


    @Override
    protected void initOutputPosition() {
        outputX = 1;
        outputY = 1;
    }


    @Override
    protected void initMaxInputSize() {
        // Only one mineral may wait inside, which matches the one bottle that each production
        // uses.
        maxInputSize = 1;
    }


    @Override
    protected void initType() {
        type = BuildingType.PACKER;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 1;
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        return false;
    }


    @Override
    public boolean isRecipeLocked() {
        return true;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderPacker;
    }


    @Override
    protected void onConnectedToCellField() {

    }


    public int getResultMineralType() {
        return LiquidConverter.convertLiquidToBottle(currentLiquidType);
    }


    @Override
    protected void increaseQuantity(Mineral mineral) {

    }


    @Override
    protected void decreaseQuantity(Mineral mineral) {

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
    public int getLastAskedDirection() {
        return -1;
    }


    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        return false;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        // Compared by identity with the single pipe filter cell; liquid output is never allowed.
        return cell == inputCellFilter;
    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {
        // Recorded before storing the impulse, so the next bottle produced uses this liquid.
        currentLiquidType = impulse.liquid.type;
        inputManager.onImpulseReceived(impulse);
        impulse.kill();

        applyReadyToTryProducing();
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint fromWayPoint, ImpulseWayPoint toWayPoint) {

    }


    @Override
    public String getNameKey() {
        return "packer";
    }


    @Override
    public boolean hasDoubleOutput() {
        return false;
    }


    @Override
    public String toString() {
        return "[" + getUniqueCode() + " Packer: " + inputManager + "]";
    }
}
