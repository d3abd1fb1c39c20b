/*
 * Runs a three-by-two production building that turns one recipe into up to two minerals, each sent
 * out through its own output way point manager. The first output uses the inherited output filter
 * and manager. The second filter cell is the cell at offset (2, 2) from the directional starting
 * cell, recomputed in phase one of action mode. Phase two then points each manager at the cell
 * next to its filter. Two OtView markers hold the output mineral types and their screen spots;
 * they are refreshed when a recipe is set and when the building moves in build mode.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.combinators;

import java.util.ArrayList;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.OutputWayPointManager;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.PointYio;

public class DoubleCombinator extends AbstractProductionBuilding{

    public float viewSize;
    public float viewBackSize;
    public ArrayList<OtView> otViews;
    protected OutputWayPointManager secondOutputManager;
    protected Cell secondOutputFilter;
    /**
     * True only when the current recipe has more than one output; it decides whether produce
     * needs, and fills, the second output.
     */
    boolean recipeHasMultiOutput;


    public DoubleCombinator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        secondOutputFilter = null;
        secondOutputManager = new OutputWayPointManager(this);
        recipeHasMultiOutput = false;
        initOtViews();
    }


    private void initOtViews() {
        otViews = new ArrayList<>();
        // Exactly two markers, one per possible output; updateOtViews gives an unused marker the
        // type -1.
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


    private void moveOtViews() {
        PointYio posA = otViews.get(0).position;
        PointYio posB = otViews.get(1).position;
        posA.setBy(viewPosition);
        // posA goes one cell against viewAngle and posB one cell along it, then both shift half a
        // cell sideways, so the markers sit on either side of the centre with the same sideways
        // offset.
        posA.relocateRadial(objectsLayer.getCellField().cellSize, viewAngle + Math.PI);
        posA.relocateRadial(objectsLayer.getCellField().cellSize / 2f, viewAngle + Math.PI / 2);

        posB.setBy(viewPosition);
        posB.relocateRadial(objectsLayer.getCellField().cellSize, viewAngle);
        posB.relocateRadial(objectsLayer.getCellField().cellSize / 2f, viewAngle + Math.PI / 2);
    }


    @Override
    protected void updateSize() {
        super.updateSize();
        // Marker size is 8.25% of viewWidth and its back is 20% larger, e.g. a viewWidth of 100
        // gives 8.25 and 9.9.
        viewSize = 0.0825f * viewWidth;
        viewBackSize = 1.2f * viewSize;
    }


    @Override
    protected void initOutputPosition() {
        outputX = 0;
        outputY = 2;
    }


    @Override
    protected void onRecipeSet() {
        recipeHasMultiOutput = recipe.getOutput().size() > 1;
        updateOtViews();
    }


    private void updateOtViews() {
        for (int i = 0; i < otViews.size(); i++) {
            // A one-output recipe leaves marker 1 at -1; a recipe with more than two outputs shows
            // only the first two.
            otViews.get(i).mineralType = i < recipe.getOutput().size() ? recipe.getOutput().get(i) : -1;
        }
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint thisWP, WayPoint otherWP) {
        // Output goes only toward a way point whose cell is one of the two filter cells, and the
        // input check below refuses exactly those cells, so a filter cell never takes input.
        return outputFilter == otherWP.getCell() || secondOutputFilter == otherWP.getCell();
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint thisWP, WayPoint otherWP) {
        return outputFilter != thisWP.getCell() && secondOutputFilter != thisWP.getCell();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        updateSecondOutputFilter();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        secondOutputManager.updateByConnectedWayPoint(wayPoints);
        // Without a first filter no filter is applied to either manager; both filters use the cell
        // next to them in the direction rotated by one step.
        if (outputFilter == null) return;
        outputWayPointManager.applyFilter(outputFilter.getAdjacentCell(Direction.rotate(direction, 1)));
        if (secondOutputFilter != null) secondOutputManager.applyFilter(secondOutputFilter.getAdjacentCell(Direction.rotate(direction, 1)));
        else secondOutputManager.applyFilter(null);
    }


    protected void updateSecondOutputFilter() {
        secondOutputFilter = null;
        Cell startingCell = getStartingCellForDirectionalMoves();
        // The result replaces the old filter on every phase one, so a rotated or moved building
        // gets a fresh second output cell.
        secondOutputFilter = getDeltaCell(startingCell, 2, 2);
    }


    @Override
    protected void checkToProduce() {
        // With the simplified engine on, the engine's own counts decide when to produce, and
        // canProduce is not consulted.
        if (simplifiedProductionEngine.isEnabled()) {
            simplifiedProductionEngine.checkToProduce();
            return;
        }
        if (!canProduce()) return;
        produce();
    }


    @Override
    public void produce() {
        // Both destinations are found before anything is consumed: with a multi-output recipe
        // whose first output has an empty way point but whose second has none, the method returns
        // and the inputs stay for a later check.
        WayPoint destinationA = outputWayPointManager.getNextEmpty();
        if (destinationA == null) return;
        WayPoint destinationB = null;
        if (recipeHasMultiOutput) {
            destinationB = secondOutputManager.getNextEmpty();
            if (destinationB == null) return;
        }
        consumeMinerals();
        produce(destinationA, 0);
        if (recipeHasMultiOutput) produce(destinationB, 1);
    }


    protected void produce(WayPoint destination, int outputIndex) {
        // outputIndex 0 pairs with the first manager and 1 with the second; the mineral takes that
        // recipe output's type and is placed on the given way point.
        Mineral mineral = makeMineral(recipe.getOutputType(outputIndex));
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(mineral + " was produced in " + this);
        objectsLayer.mineralsManager.placeMineral(mineral, destination);
    }


    @Override
    protected void initMaxInputSize() {
        // Holds up to four input minerals.
        maxInputSize = 4;
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        // Takes only recipes without fake liquids and without a simple output, the opposite output
        // rule from MicroCombinator; the base class check is not applied here.
        return !recipe.containsFakeLiquids() && !recipe.hasSimpleOutput();
    }


    @Override
    protected void initType() {
        type = BuildingType.DOUBLE_COMBINATOR;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 3;
        verticalSizeNumber = 2;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderDoubleCombinator;
    }


    @Override
    public String getNameKey() {
        return "double_combinator";
    }


    @Override
    public double getPowerUsage() {
        return 4;
    }


    @Override
    public boolean hasDoubleOutput() {
        return true;
    }


    @Override
    public boolean isContentViewSupported() {
        return true;
    }


    @Override
    public boolean isRecipeLocked() {
        return false;
    }


    @Override
    public boolean isSimplifiedProductionAllowed() {
        return true;
    }

}
