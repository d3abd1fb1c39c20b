/*
 * Runs a 2x2 production building that turns liquid impulses into one or two output impulses by a
 * recipe made only of liquid ingredients. Setting a recipe fills the LiquidInputManager's requests
 * and the output markers. Action-mode phase one rebuilds the input cells, the valid liquid types
 * and the second output cell, and resets the counts, silencers and broken flag. Phase two then
 * resolves the output way points. Each arriving impulse is checked against the valid types: a
 * wrong liquid breaks the mixer, and a right one is counted and killed before production is tried.
 * Production consumes the requested amounts and emits impulses through silencers.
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
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OtView;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidConverter;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.PointYio;

public class DoubleMixer extends AbstractProductionBuilding implements LiquidParsingObject {


    /**
     * Set in updateSize to 0.132 of viewWidth; viewBackSize is 1.2 times this.
     */
    public float viewSize;
    /**
     * Exactly two output markers: their positions come from moveOtViews and their mineral types
     * from updateOtViews.
     */
    public ArrayList<OtView> otViews;
    public float viewBackSize;
    /**
     * Resolved only in phase two; while it is null, canProduce returns false.
     */
    ImpulseWayPoint outputWayPoint;
    ImpulseWayPoint secondOutputWayPoint;
    /**
     * The two cells below the building, in its rotated frame, that liquid may enter through; they
     * are compared by identity.
     */
    ArrayList<Cell> inputPipeFilters;
    LiquidInputManager inputManager;
    /**
     * There is one silencer per output, so the visibility of each output's impulses is throttled
     * separately.
     */
    private final ImpulseSilencer leftSilencer;
    private final ImpulseSilencer rightSilencer;
    /**
     * Liquid types from the recipe composition; an impulse of any other type breaks the mixer.
     */
    ArrayList<Integer> validLiquidInputTypes;
    boolean recipeHasMultiOutput;
    /**
     * Set by onBroken; while true every impulse is ignored. It is cleared on entering action mode
     * or build mode.
     */
    boolean broken;
    /**
     * Offset of the second output from the starting cell, counterpart of outputX/outputY.
     */
    int secondOutputX, secondOutputY;
    Cell secondOutputFilter;


    public DoubleMixer(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        outputWayPoint = null;
        secondOutputWayPoint = null;
        inputPipeFilters = new ArrayList<>();
        inputManager = new LiquidInputManager();
        leftSilencer = new ImpulseSilencer();
        rightSilencer = new ImpulseSilencer();
        validLiquidInputTypes = new ArrayList<>();
        recipeHasMultiOutput = false;
        secondOutputFilter = null;

        initOtViews();
    }


    private void initOtViews() {
        otViews = new ArrayList<>();

        for (int i = 0; i < 2; i++) {
            OtView otView = new OtView();
            otViews.add(otView);
        }
    }


    @Override
    public void moveInBuildMode() {
        super.moveInBuildMode();

        moveOtViews();
    }


    @Override
    protected void updateSize() {
        super.updateSize();

        // For example, a viewWidth of 100 gives a viewSize of about 13.2 and a viewBackSize of
        // about 15.84.
        viewSize = 0.13200001f * viewWidth;
        viewBackSize = 1.2f * viewSize;
    }


    /**
     * A marker without a matching recipe output gets -1 and is not drawn.
     */
    private void updateOtViews() {
        for (int i = 0; i < otViews.size(); i++) {
            // With a one-output recipe, marker 0 gets that output's type and marker 1 gets -1.
            otViews.get(i).mineralType = i < recipe.getOutput().size() ? recipe.getOutput().get(i) : -1;
        }
    }


    /**
     * Each marker sits one cell along the view axis, the left one backwards (angle + PI) and the
     * right one forwards, and both are shifted half a cell to the same side (angle + PI/2). With
     * cellSize 40, that is 40 along the axis and 20 across.
     */
    private void moveOtViews() {
        OtView otViewOne = otViews.get(0);
        OtView otViewTwo = otViews.get(1);
        PointYio leftPos = otViewOne.position;
        PointYio rightPos = otViewTwo.position;

        leftPos.setBy(viewPosition);
        leftPos.relocateRadial(objectsLayer.getCellField().cellSize, viewAngle + Math.PI);
        leftPos.relocateRadial(objectsLayer.getCellField().cellSize / 2, viewAngle + Math.PI / 2);

        rightPos.setBy(viewPosition);
        rightPos.relocateRadial(objectsLayer.getCellField().cellSize, viewAngle);
        rightPos.relocateRadial(objectsLayer.getCellField().cellSize / 2, viewAngle + Math.PI / 2);
    }


    @Override
    protected void onRecipeSet() {
        // This decides whether the right impulse is emitted and whether canProduce needs the
        // second way point.
        recipeHasMultiOutput = recipe.getOutput().size() > 1;

        updateOtViews();
    }


    @Override
    protected void initOutputPosition() {
        // The outputs sit in row 1, one column left of the building (-1) and one column right of
        // its two columns (2), so they are on opposite sides.
        outputX = -1;
        outputY = 1;
        secondOutputX = 2;
        secondOutputY = 1;
    }


    /**
     * The cell is matched by identity in isLiquidOutputAllowed, next to outputFilter.
     */
    protected void updateSecondOutputFilter() {
        secondOutputFilter = null;
        Cell startingCellForDirectionalMoves = getStartingCellForDirectionalMoves();
        secondOutputFilter = getDeltaCell(startingCellForDirectionalMoves, secondOutputX, secondOutputY);
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        // Only the quantities are cleared here, not the requests, so liquid counted in an earlier
        // run does not carry over.
        updateInputPipeFilters();
        inputManager.onApplyActionMode();
        leftSilencer.reset();
        rightSilencer.reset();
        resetBrokenStatus();
        updateValidLiquidInputTypes();
        updateSecondOutputFilter();
    }


    private void resetBrokenStatus() {
        broken = false;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        // Output way points are looked up only here, so a neighbour placed later is not seen until
        // the next switch to action mode.
        updateOutputWayPoint();
        updateSecondOutputWayPoint();
    }


    /**
     * A liquid that appears twice in the composition is added twice; this is harmless for the
     * membership check in isInputImpulseValid.
     */
    private void updateValidLiquidInputTypes() {
        validLiquidInputTypes.clear();

        if (!hasRecipe()) return;

        for (Mineral mineral : recipe.getComposition()) {
            if (mineral.isFakeLiquid()) {
                int liquidType = LiquidConverter.convertFakeMineralToLiquid(mineral.type);
                validLiquidInputTypes.add(liquidType);
            }
        }
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        // A mixer broken in the last run is repaired when returning to build mode.
        resetBrokenStatus();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        // Each action-mode tick counts both silencers one step closer to showing an impulse again.
        leftSilencer.move();
        rightSilencer.move();
    }


    /**
     * Liquids are consumed in produce through inputManager instead.
     */
    @Override
    protected void consumeMinerals() {
        // do nothing
    }


    @Override
    protected void produce(WayPoint wayPoint) {
        // The wayPoint argument is not used. Inputs are consumed first, then the left impulse is
        // made, and the right impulse only for a multi-output recipe.
        inputManager.consume();
        makeLeftImpulse();
        if (recipeHasMultiOutput) makeRightImpulse();
    }


    private void makeLeftImpulse() {
        // No impulse is created without a resolved way point.
        if (outputWayPoint == null) return;

        LiquidImpulse impulse = objectsLayer.pipeManager.createImpulse(outputWayPoint, getLiquidType(0));
        // The silencer may hide the impulse if another left impulse was shown within the last 30
        // ticks.
        leftSilencer.execute(impulse);
    }


    private void makeRightImpulse() {
        if (secondOutputWayPoint == null) return;

        LiquidImpulse impulse = objectsLayer.pipeManager.createImpulse(secondOutputWayPoint, getLiquidType(1));
        rightSilencer.execute(impulse);
    }


    /**
     * Index 0 feeds the left output and index 1 the right; the recipe's fake-mineral output type
     * is converted to its liquid type.
     */
    private int getLiquidType(int componentIndex) {
        return LiquidConverter.convertFakeMineralToLiquid(recipe.getOutputType(componentIndex));
    }


    @Override
    protected boolean canProduce() {
        if (!inputManager.hasEnough()) return false;
        if (outputWayPoint == null) return false;
        if (recipeHasMultiOutput && secondOutputWayPoint == null) return false;

        return true;
    }


    @Override
    protected boolean isProducingMinerals() {
        return false;
    }


    private void updateInputPipeFilters() {
        inputPipeFilters.clear();

        Cell startingCell = getStartingCellForDirectionalMoves();
        // Offsets (0,-1) and (1,-1) are the cells beneath the building's two columns.
        inputPipeFilters.add(getDeltaCell(startingCell, 0, -1));
        inputPipeFilters.add(getDeltaCell(startingCell, 1, -1));
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint wayPoint, WayPoint wayPoint1) {
        return false;
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint impulseWayPoint, ImpulseWayPoint impulseWayPoint1) {

    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse liquidImpulse) {
        return null;
    }


    @Override
    public int getLastAskedDirection() {
        return 0;
    }


    /**
     * The neighbour at the output offset must hold a LiquidParsingObject. The way point is taken
     * at the cell next to it in this building's direction, but only if that object accepts liquid
     * there; otherwise it stays null.
     */
    private void updateOutputWayPoint() {
        outputWayPoint = null;

        Cell startingCellForDirectionalMoves = getStartingCellForDirectionalMoves();
        Cell neighbourCell = getDeltaCell(startingCellForDirectionalMoves, outputX, outputY);
        if (neighbourCell == null) return;
        if (!neighbourCell.hasObject()) {
            return;
        }
        GameObject object = neighbourCell.getObject();
        if (!(object instanceof LiquidParsingObject)) {
            return;
        }

        Cell outputCell = neighbourCell.getAdjacentCell(direction);
        if (((LiquidParsingObject) object).isLiquidInputAllowed(outputCell)) {
            outputWayPoint = objectsLayer.pipeManager.getImpulseWayPoint(outputCell);
        }
    }


    private void updateSecondOutputWayPoint() {
        secondOutputWayPoint = null;

        Cell startingCellForDirectionalMoves = getStartingCellForDirectionalMoves();
        Cell neighbourCell = getDeltaCell(startingCellForDirectionalMoves, secondOutputX, secondOutputY);
        if (neighbourCell == null) return;
        if (!neighbourCell.hasObject()) {
            return;
        }
        GameObject object = neighbourCell.getObject();
        if (!(object instanceof LiquidParsingObject)) {
            return;
        }

        // Unlike the first output, the adjacent cell is taken in the direction rotated by two
        // steps instead of in direction itself.
        Cell outputCell = neighbourCell.getAdjacentCell(Direction.rotate(direction, 2));
        if (((LiquidParsingObject) object).isLiquidInputAllowed(outputCell)) {
            secondOutputWayPoint = objectsLayer.pipeManager.getImpulseWayPoint(outputCell);
        }
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        // Only recipes made purely of liquids (fake liquid minerals, no normal minerals) and
        // without simple output are accepted.
        if (!recipe.containsFakeLiquids()) return false;
        if (recipe.containsNormalsMinerals()) return false;
        if (recipe.hasSimpleOutput()) return false;

        return true;
    }


    @Override
    public boolean hasDoubleOutput() {
        // This is true even for a one-output recipe; emission itself follows recipeHasMultiOutput.
        return true;
    }


    @Override
    public void setRecipe(Recipe recipe) {
        super.setRecipe(recipe);

        // Requests are rebuilt after super stores the recipe, because hasRecipe is checked there.
        updateLiquidInputManager();
    }


    /**
     * For example, a composition of liquids A, A, B gives the requests {A: 2, B: 1}.
     */
    private void updateLiquidInputManager() {
        inputManager.clear();
        if (!hasRecipe()) return;

        for (Mineral mineral : recipe.getComposition()) {
            if (mineral.isFakeLiquid()) {
                int liquidType = LiquidConverter.convertFakeMineralToLiquid(mineral.type);
                inputManager.increaseRequest(liquidType);
            }
        }
    }


    @Override
    protected void initMaxInputSize() {
        maxInputSize = 3;
    }


    @Override
    protected void initType() {
        type = BuildingType.DOUBLE_MIXER;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderDoubleMixer;
    }


    @Override
    public String getNameKey() {
        return "double_mixer";
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 2;
    }


    @Override
    public double getPowerUsage() {
        return 3;
    }


    @Override
    public boolean tellsWhereToGo() {
        return false;
    }


    @Override
    public boolean isLiquidOutputAllowed(Cell outputCell) {
        // Both filters are compared by identity; outputFilter comes from the superclass.
        if (outputCell == outputFilter) return true;
        if (outputCell == secondOutputFilter) return true;

        return false;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint fromWp, WayPoint toWp) {
        return false;
    }


    /**
     * An input cell must be one of the two filters, and its neighbour in the direction rotated by
     * -1 must be one of this building's connected cells.
     */
    @Override
    public boolean isLiquidInputAllowed(Cell inputCell) {
        // must be one of the input pipe cells
        if (!pipeFiltersContains(inputCell)) return false;

        // the neighbouring cell must belong to this building
        Cell adjacentCell = inputCell.getAdjacentCell(Direction.rotate(direction, -1));
        if (!connectedCells.contains(adjacentCell)) return false;

        return true;
    }


    private boolean pipeFiltersContains(Cell inputCell) {
        for (Cell pipeFilter : inputPipeFilters) {
            if (pipeFilter == inputCell) return true;
        }

        return false;
    }


    @Override
    public boolean isRecipeLocked() {
        return false;
    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {
        // A broken mixer ignores impulses without killing them.
        if (broken) return;
        if (impulse.lastWayPoint == null) return;
        // A wrong liquid marks the mixer broken and shows the indicator; the impulse is left
        // alive.
        if (!isInputImpulseValid(impulse)) {
            onBroken(impulse);
            return;
        }

        inputManager.onImpulseReceived(impulse);
        // The impulse is killed only after it is counted, so it never travels past the mixer.
        impulse.kill();

        // After each accepted impulse, the building is flagged as ready to try producing.
        applyReadyToTryProducing();
    }


    private void onBroken(LiquidImpulse impulse) {
        broken = true;
        objectsLayer.indicatorsManager.showBrokenMixer(impulse);
    }


    private boolean isInputImpulseValid(LiquidImpulse impulse) {
        // This is a linear scan of the valid types; an empty list rejects every impulse.
        for (int liquidType : validLiquidInputTypes) {
            if (impulse.liquid.type == liquidType) return true;
        }

        return false;
    }

}
