/*
 * Runs a 2x2 production building that mixes liquids arriving as pipe impulses, plus any solid
 * ingredients its recipe needs, into one output liquid. A recipe fixes how much of each liquid the
 * input manager waits for, which liquid types are valid, and whether a caught solid mineral is
 * also required. When canProduce holds, produce spends the stored liquid and sends one output
 * impulse through the impulse silencer. A liquid of the wrong type marks the mixer broken, and it
 * then ignores all impulses until action mode or build mode is applied again.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidConverter;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class Mixer extends AbstractProductionBuilding implements LiquidParsingObject{

    /**
     * Single cell from which solid minerals may enter, at offset (-1, 1) from the starting cell;
     * it is rebuilt on each action-mode start.
     */
    Cell inputMineralFilter;
    /**
     * Pipe waypoint that receives output impulses; it is null when no neighbour accepts liquid,
     * and then production is blocked.
     */
    ImpulseWayPoint outputWayPoint;
    /**
     * Holds exactly two cells after action mode starts, at offsets (0,-1) and (1,-1); liquid may
     * enter only through these.
     */
    ArrayList<Cell> inputPipeFilters;
    LiquidInputManager inputManager;
    private final ImpulseSilencer impulseSilencer;
    /**
     * Set by a liquid of the wrong type; it is cleared only in onApplyActionModePhaseOne and
     * onApplyBuildMode.
     */
    boolean broken;
    boolean recipeHasMineral;
    /**
     * Liquid types taken from the recipe's fake-liquid ingredients; a type may appear more than
     * once, which does not affect the membership test.
     */
    ArrayList<Integer> validLiquidInputTypes;


    public Mixer(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        inputMineralFilter = null;
        outputWayPoint = null;
        inputPipeFilters = new ArrayList<>();
        inputManager = new LiquidInputManager();
        impulseSilencer = new ImpulseSilencer();
        recipeHasMineral = false;
        validLiquidInputTypes = new ArrayList<>();
    }


    @Override
    protected void initOutputPosition() {
        outputX = 1;
        outputY = 2;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        updateInputMineralFilter();
        updateInputPipeFilters();
        inputManager.onApplyActionMode();
        impulseSilencer.reset();
        resetBrokenStatus();
        updateValidLiquidInputTypes();
    }


    private void resetBrokenStatus() {
        broken = false;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        updateOutputWayPoint();
    }


    private void updateValidLiquidInputTypes() {
        // Cleared first, so a building with no recipe accepts no liquid, and any impulse it
        // receives breaks it.
        validLiquidInputTypes.clear();

        if (!hasRecipe()) return;

        // fake liquid minerals of the recipe must come through pipes
        for (Mineral mineral : recipe.getComposition()) {
            if (!mineral.isFakeLiquid()) continue;

            int liquidType = LiquidConverter.convertFakeMineralToLiquid(mineral.type);
            validLiquidInputTypes.add(liquidType);
        }
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        resetBrokenStatus();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        impulseSilencer.move();
    }


    @Override
    protected void produce(WayPoint fromWayPoint) {
        inputManager.consume();
        makeImpulse();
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


    private void makeImpulse() {
        // With no output waypoint nothing is emitted. canProduce already blocks this case, so the
        // check only guards direct calls.
        if (outputWayPoint == null) return;

        LiquidImpulse impulse = objectsLayer.pipeManager.createImpulse(outputWayPoint, getLiquidType());
        impulseSilencer.execute(impulse);
    }


    private int getLiquidType() {
        return LiquidConverter.convertFakeMineralToLiquid(recipe.getOutputType());
    }


    @Override
    protected boolean canProduce() {
        if (!inputManager.hasEnough()) return false;
        if (outputWayPoint == null) return false;
        if (recipeHasMineral) {
            return hasCatchedNeededMineral();
        }
        return true;
    }


    private boolean hasCatchedNeededMineral() {
        for (Mineral mineral : catchedMinerals) {
            if (isMineralNeeded(mineral)) return true;
        }
        return false;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint currentWayPoint, WayPoint nextWayPoint) {
        // Compares cells by identity, so a mineral is accepted only while it stands on the filter
        // cell.
        return inputMineralFilter == currentWayPoint.getCell();
    }


    private void updateInputPipeFilters() {
        inputPipeFilters.clear();

        Cell initialCell = getStartingCellForDirectionalMoves();
        inputPipeFilters.add(getDeltaCell(initialCell, 0, -1));
        inputPipeFilters.add(getDeltaCell(initialCell, 1, -1));
    }


    private void updateOutputWayPoint() {
        // Reset first so that a missing or incompatible neighbour leaves no stale waypoint from an
        // earlier layout.
        outputWayPoint = null;

        Cell initialCell = getStartingCellForDirectionalMoves();
        // The target cell is (outputX, outputY) = (1, 2) from the starting cell, just outside the
        // 2x2 footprint.
        Cell cell = getDeltaCell(initialCell, outputX, outputY);

        if (cell == null) return;
        if (!cell.hasObject()) return;

        GameObject object = cell.getObject();

        if (!(object instanceof LiquidParsingObject)) return;

        LiquidParsingObject liquidParsingObject = (LiquidParsingObject) object;
        // The cell next to the target, one rotation step from the mixer's facing, must be accepted
        // by the neighbour as a liquid entry; its impulse waypoint then becomes the output.
        int d = Direction.rotate(direction, 1);
        Cell neighbourCell = cell.getAdjacentCell(d);
        if (liquidParsingObject.isLiquidInputAllowed(neighbourCell)) {
            outputWayPoint = objectsLayer.pipeManager.getImpulseWayPoint(neighbourCell);
        }
    }


    protected void updateInputMineralFilter() {
        inputMineralFilter = null;

        Cell initialCell = getStartingCellForDirectionalMoves();
        inputMineralFilter = getDeltaCell(initialCell, -1, 1);
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 2;
    }


    @Override
    protected void initMaxInputSize() {
        maxInputSize = 3;
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        // Only recipes with at least one fake liquid and a single simple output fit, because the
        // output is sent as one liquid type.
        return recipe.containsFakeLiquids() && recipe.hasSimpleOutput();
    }


    @Override
    protected void initType() {
        type = BuildingType.MIXER;
    }


    @Override
    public void setRecipe(Recipe recipe) {
        super.setRecipe(recipe);
        // With a null recipe the input manager and recipeHasMineral keep their previous contents.
        if (this.recipe == null) return;

        updateLiquidInputManager();
        updateRecipeHasMineral();
    }


    private void updateRecipeHasMineral() {
        // True as soon as any ingredient is not a fake liquid, e.g. two liquids plus one ore gives
        // true.
        recipeHasMineral = false;

        for (Mineral mineral : recipe.getComposition()) {
            if (!mineral.isFakeLiquid()) {
                recipeHasMineral = true;
                break;
            }
        }
    }


    private void updateLiquidInputManager() {
        // increaseRequest is called once per fake-liquid ingredient, so a liquid listed twice is
        // requested twice.
        inputManager.clear();

        for (Mineral mineral : recipe.getComposition()) {
            if (!mineral.isFakeLiquid()) continue;

            int liquidType = LiquidConverter.convertFakeMineralToLiquid(mineral.type);
            inputManager.increaseRequest(liquidType);
        }
    }


    @Override
    public boolean isRecipeLocked() {
        return false;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderMixer;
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
    public boolean isMineralOutputAllowed(WayPoint currentWayPoint, WayPoint nextWayPoint) {
        return false;
    }


    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        // Uses outputFilter from the base class, not outputWayPoint.
        return cell == outputFilter;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        if (!pipeFiltersContains(cell)) return false;
        if (!connectedCells.contains(cell.getAdjacentCell(Direction.rotate(direction, -1)))) return false;

        return true;
    }


    private boolean pipeFiltersContains(Cell p) {
        for (Cell currentCell : inputPipeFilters) {
            if (currentCell == p) return true;
        }
        return false;
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint fromWayPoint, ImpulseWayPoint toWayPoint) {

    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {
        // Impulses are dropped while broken, and also when they have no previous waypoint.
        if (broken) return;
        if (impulse.lastWayPoint == null) return;

        if (!isInputImpulseValid(impulse)) {
            onBroken(impulse);
            return;
        }

        inputManager.onImpulseReceived(impulse);
        // The impulse is killed after its liquid is recorded, so it does not travel on through the
        // pipe network.
        impulse.kill();

        applyReadyToTryProducing();
    }


    private void onBroken(LiquidImpulse impulse) {
        broken = true;
        objectsLayer.indicatorsManager.showBrokenMixer(impulse);
    }


    private boolean isInputImpulseValid(LiquidImpulse impulse) {
        for (Integer liquidType : validLiquidInputTypes) {
            // The Integer unboxes, so liquid types are compared by value, not by reference.
            if (impulse.liquid.type == liquidType) return true;
        }
        return false;
    }


    @Override
    protected boolean isProducingMinerals() {
        return false;
    }


    @Override
    public double getPowerUsage() {
        return 2;
    }


    @Override
    public String getNameKey() {
        return "mixer";
    }


    @Override
    public boolean hasDoubleOutput() {
        return false;
    }


    @Override
    public String toString() {
        return "[" + getUniqueCode() + " Mixer: " + inputManager + "]";
    }
}
