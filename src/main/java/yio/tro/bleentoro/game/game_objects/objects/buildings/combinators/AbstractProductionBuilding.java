/*
 * Turns minerals arriving on the building's way points into the current recipe's output. The
 * recipe's composition is tallied into three parallel arrays: requests, requestTypes and
 * quantities. Each accepted mineral is held in catchedMinerals and raises its quantity. A flag
 * then makes the next action-mode tick check whether every quantity meets its request; if so, the
 * held minerals are consumed and a new mineral is placed on a free output way point. When the
 * subclass allows it and the simplified engine is enabled, receiving and producing go through
 * SimplifiedProductionEngine instead. An output filter cell, found by walking cells from the
 * connection, fixes where output may leave and which neighbour may not feed input.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.combinators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.OutputWayPointManager;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.recipe.RecipeView;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.RecipeHolder;
import yio.tro.bleentoro.menu.elements.gameplay.storage_content.IContentViewProvider;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public abstract class AbstractProductionBuilding extends Building implements RecipeHolder, IContentViewProvider {

    protected Recipe recipe;
    /**
     * Index i in all three arrays refers to one mineral type: requests[i] minerals of type
     * requestTypes[i] are needed per product, and quantities[i] are currently held. They stay null
     * until a recipe is applied.
     */
    protected int[] requests, requestTypes, quantities;
    protected OutputWayPointManager outputWayPointManager;
    MineralContainer mineralContainer;
    /**
     * maxInputSize caps the recipe composition size. outputX and outputY are the cell steps from
     * the building's starting corner to the output cell, taken along and across the facing
     * direction.
     */
    protected int maxInputSize, outputX, outputY;
    /**
     * Scratch directions shared by getDeltaCell and getStartingCellForDirectionalMoves, so their
     * values are only meaningful inside one call.
     */
    private int dir1, dir2;
    public RecipeView recipeView;
    protected Cell outputFilter;
    public RectangleYio recipePosition;
    /**
     * Set when a mineral is caught or an output way point frees. It is consumed once per
     * moveInActionMode, so at most one production check runs per tick.
     */
    private boolean readyToTryProducing;
    protected ArrayList<Mineral> catchedMinerals;
    public FactorYio recipeFactor;
    private boolean cursed;
    /**
     * Counts every mineral made since the last switch to action mode. It is reset in
     * onApplyActionModePhaseOne and drives the curse cadence.
     */
    int producedMineralsCount;
    SimplifiedProductionEngine simplifiedProductionEngine;


    public AbstractProductionBuilding(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        recipe = null;
        outputWayPointManager = new OutputWayPointManager(this);
        mineralContainer = new MineralContainer();
        maxInputSize = 0;
        outputX = 0;
        outputY = 0;
        recipeView = null;
        outputFilter = null;
        recipePosition = new RectangleYio();
        catchedMinerals = new ArrayList<>();
        recipeFactor = new FactorYio();
        cursed = false;
        producedMineralsCount = 0;
        simplifiedProductionEngine = new SimplifiedProductionEngine(this);
        // These overrides run before the subclass constructor body, so they should only assign the
        // inherited fields.
        initMaxInputSize();
        initOutputPosition();
    }


    protected abstract void initMaxInputSize();


    protected abstract void initOutputPosition();


    private void checkToLaunchRecipeFactor() {
        // Starts the appear animation only from zero, so reapplying a recipe, as on rotation, does
        // not restart it.
        if (recipeFactor.get() > 0) return;
        recipeFactor.setValues(0.01, 0);
        recipeFactor.appear(3, 1);
    }


    @Override
    protected void updateViewPosition() {
        if (viewPosition.equals(position)) return;
        super.updateViewPosition();
    }


    public boolean hasRecipe() {
        return recipe != null;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // With simplified production, the engine alone decides whether the mineral is taken.
        if (isSimplifiedProductionEnabled()) {
            return simplifiedProductionEngine.onReceivedMineral(mineral, wayPoint);
        }

        // A refused mineral is left to the caller. An accepted one is recorded and triggers a
        // production check on the next tick rather than immediately.
        if (!isMineralNeeded(mineral)) return false;
        addCatchedMineral(mineral);
        applyReadyToTryProducing();

        return true;
    }


    private boolean isSimplifiedProductionEnabled() {
        return isSimplifiedProductionAllowed() && simplifiedProductionEngine.isEnabled();
    }


    @Override
    public boolean canMineralResumeMovement(Mineral mineral) {
        // A caught mineral stays held even when the superclass would let it move.
        return super.canMineralResumeMovement(mineral) && !catchedMinerals.contains(mineral);
    }


    protected void applyReadyToTryProducing() {
        readyToTryProducing = true;
    }


    public ArrayList<Mineral> getCatchedMinerals() {
        return catchedMinerals;
    }


    protected boolean isMineralNeeded(Mineral mineral) {
        if (recipe == null) return false;

        return recipe.isNeeded(mineral);
    }


    @Override
    public MineralContainer getMineralContainer() {
        return mineralContainer;
    }


    @Override
    public boolean onClickedInActionMode() {
        // Only subclasses that support the content view open the storage screen, with this
        // building as its provider.
        if (!isContentViewSupported()) return false;
        Scenes.storageContentView.create();
        Scenes.storageContentView.contentView.setProvider(this);
        return true;
    }


    protected void checkToProduce() {
        if (isSimplifiedProductionEnabled()) {
            simplifiedProductionEngine.checkToProduce();
            return;
        }

        if (!canProduce()) return;
        produce();
    }


    public void produce() {
        WayPoint wayPoint = null;

        // Waits for an empty output way point before consuming anything. If none is free, the held
        // minerals stay, and onWayPointBecameFree triggers the next attempt.
        if (isProducingMinerals()) {
            wayPoint = outputWayPointManager.getNextEmpty();
            if (wayPoint == null) return;
        }

        consumeMinerals();

        produce(wayPoint);
    }


    protected void produce(WayPoint wayPoint) {
        Mineral mineral = makeMineral();
        objectsLayer.mineralsManager.placeMineral(mineral, wayPoint);

        if (DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say("" + this + " produced " + mineral);
        }
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        // Default check on composition size only; Combinator replaces it with its own rules.
        int recipeSize = recipe.getComposition().size();
        return recipeSize <= maxInputSize;
    }


    @Override
    public boolean isMineralTypeUsed(int mineralType) {
        if (!hasRecipe()) return false;
        if (recipe.outputContains(mineralType)) return true;
        if (recipe.compositionContains(mineralType)) return true;
        return false;
    }


    protected Mineral makeMineral() {
        return makeMineral(recipe.getOutputType());
    }


    protected Mineral makeMineral(int type) {
        // The counter rises for every product, cursed or not, so with the curse set products 4, 8,
        // 12 and so on are affected, counted from the start of action mode.
        producedMineralsCount++;
        // a cursed building turns every fourth product into mineral type 2
        if (isCursed() && producedMineralsCount % 4 == 0) return objectsLayer.objectFactory.makeMineral(MineralType.JUNK);
        return objectsLayer.objectFactory.makeMineral(type);
    }


    protected void consumeMinerals() {
        // The simplified engine keeps its own stock, so catchedMinerals is not touched here.
        if (isSimplifiedProductionEnabled()) return;

        Mineral mineral;

        // Removes as many held minerals of each type as its request asks. For example, composition
        // [A, A, B] gives requests {2, 1}, so two A and one B go. A missing mineral is logged and
        // skipped rather than ending the loop.
        for (int requestIndex = 0; requestIndex < requests.length; requestIndex++) {
            for (int i = 0; i < requests[requestIndex]; i++) {
                mineral = getCatchedMineral(requestTypes[requestIndex]);
                if (mineral == null) {
                    System.out.println("Detected bug in AbstractMineralProductionBuilding.consumeMinerals(): " + this);
                    continue;
                }

                consumeMineral(mineral);

                removeCatchedMineral(mineral);
            }
        }
    }


    /**
     * Returns the first held mineral of the type, or null.
     */
    private Mineral getCatchedMineral(int mineralType) {
        for (Mineral mineral : catchedMinerals) {
            if (mineral.type == mineralType) return mineral;
        }
        return null;
    }


    protected boolean canProduce() {
        // Without an applied recipe there are no request arrays, so nothing can be produced.
        if (requests == null) return false;
        return compareQuantitiesToRequests();
    }


    protected void consumeMineral(Mineral mineral) {
        // Consumption order: the mineral is eaten, then reported to the scenario's event
        // controller, then dropped from the minerals manager.
        eatMineral(mineral);
        Scenario.getInstance().eventController.onMineralConsumed(mineral);
        objectsLayer.mineralsManager.onMineralKilled(mineral);
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint wayPointNeighbor, WayPoint wayPoint) {
        // Output may go only to the filter cell, and that same cell is refused as an input source
        // below.
        return outputFilter == wayPoint.getCell();
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint wayPointNeighbor, WayPoint wayPoint) {
        return outputFilter != wayPointNeighbor.getCell();
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();
        onConnectedToCellField();
    }


    protected void onConnectedToCellField() {
        // Keeps a recipe that is already set, such as one from loading or copying; only empty
        // buildings draw a random recipe.
        if (hasRecipe()) return;
        takeRandomRecipe();
    }


    public void takeRandomRecipe() {
        setRecipe(objectsLayer.recipeManager.getRandomRecipe(this));
    }


    public int getMaxInputSize() {
        return maxInputSize;
    }


    private void clearCatchedMinerals() {
        // Removing through removeCatchedMineral, rather than clearing the list, keeps quantities
        // and the container in step.
        while (catchedMinerals.size() > 0) {
            removeCatchedMineral(catchedMinerals.get(0));
        }
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        clearCatchedMinerals();
        // Caught minerals were already taken out of the container above; only the simplified
        // engine's contents need this extra clear.
        if (simplifiedProductionEngine.isEnabled()) mineralContainer.clear();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        // Resets per-session state so the curse and product count start fresh. The output filter
        // is recomputed because position or direction may have changed in build mode.
        readyToTryProducing = false;
        cursed = false;
        producedMineralsCount = 0;

        simplifiedProductionEngine.onApplyActionModePhaseOne();

        updateOutputFilter();
        clearQuantities();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        simplifiedProductionEngine.onApplyActionModePhaseTwo();

        outputWayPointManager.updateByConnectedWayPoint(wayPoints);
    }


    @Override
    public void setRecipe(Recipe recipe) {
        // The recipe is cleared first, so a null or oversized recipe leaves the building with
        // none; the request arrays of the previous recipe are not rebuilt.
        this.recipe = null;
        if (recipe == null) return;

        int recipeSize = recipe.getComposition().size();
        if (recipeSize > maxInputSize) {
            System.out.println("Tried to set wrong recipe in AbstractMineralProductionBuilding.setRecipe()");
            return;
        }

        this.recipe = recipe;
        onRecipeSet();
        applyRecipe();
    }


    protected void onRecipeSet() {

    }


    @Override
    public void move() {
        super.move();
        updateRecipePosition();
        recipeFactor.move();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        // The flag is cleared before the check, so a failed check waits for the next caught
        // mineral or freed way point.
        if (readyToTryProducing) {
            readyToTryProducing = false;
            checkToProduce();
        }
    }


    private void updateRecipePosition() {
        if (recipeView == null) return;

        // The recipe icon scales with appearFactor and is centred on viewPosition. For example,
        // width 0.1 at factor 0.5 gives 0.05, with x = view x − 0.025.
        recipePosition.width = appearFactor.get() * recipeView.position.width;
        recipePosition.height = appearFactor.get() * recipeView.position.height;

        recipePosition.x = viewPosition.x - recipePosition.width / 2;
        recipePosition.y = viewPosition.y - recipePosition.height / 2;
    }


    @Override
    public void onWayPointBecameFree(WayPoint wayPoint) {
        super.onWayPointBecameFree(wayPoint);
        applyReadyToTryProducing();
    }


    @Override
    public boolean needsPlusItem() {
        return false;
    }


    public void onRecipeChanged(Recipe recipe) {
        // Ignores edits to recipes other than the current one. An edited recipe that no longer
        // fits is dropped.
        if (this.recipe != recipe) return;
        if (acceptsRecipe(recipe)) {
            onRecipeSet();
            applyRecipe();
        } else {
            setRecipe(null);
        }
    }


    private void applyRecipe() {
        if (!hasRecipe()) return;
        updateRecipeView();
        initRequestsByRecipe(recipe.getComposition());
        checkToLaunchRecipeFactor();
    }


    @Override
    public void onRotated() {
        // Reapplying rebuilds the request arrays, which also zeroes the quantities.
        applyRecipe();
    }


    /**
     * Counts occurrences of each type. For example, composition [3, 3, 5] gives map {3:2, 5:1}, so
     * requestTypes {3, 5} and requests {2, 1}, in HashMap iteration order. The quantities start at
     * zero.
     */
    protected void initRequestsByRecipe(ArrayList<Mineral> composition) {
        HashMap<Integer, Integer> map = new HashMap<>();
        int type;
        for (Mineral mineral : composition) {
            type = mineral.type;
            if (map.containsKey(type)) {
                Integer value = map.get(type);
                map.put(type, value + 1);
            } else {
                map.put(type, 1);
            }
        }

        createRequestArrays(map.keySet().size());

        int index = 0;
        for (Integer key : map.keySet()) {
            requestTypes[index] = key;
            setRequest(index, map.get(key));

            index++;
        }
    }


    public void setRequest(int i, int quantity) {
        requests[i] = quantity;
    }


    private void createRequestArrays(int m) {
        if (m < 0) return;
        requests = new int[m];
        requestTypes = new int[m];
        quantities = new int[m];
        clearQuantities();
    }


    protected void addCatchedMineral(Mineral mineral) {
        catchedMinerals.add(mineral);
        increaseQuantity(mineral);

        if (isContentViewSupported()) {
            mineralContainer.put(mineral);
        }
    }


    protected void increaseQuantity(Mineral mineral) {
        // A mineral whose type is not requested is still kept in the list but changes no quantity.
        int reqIndex = getReqIndexByMineralType(mineral.type);
        if (reqIndex == -1) return;
        quantities[reqIndex]++;
    }


    protected void removeCatchedMineral(Mineral mineral) {
        catchedMinerals.remove(mineral);
        decreaseQuantity(mineral);

        if (isContentViewSupported()) {
            mineralContainer.remove(mineral);
        }
    }


    protected void decreaseQuantity(Mineral mineral) {
        int reqIndex = getReqIndexByMineralType(mineral.type);
        if (reqIndex == -1) return;
        quantities[reqIndex]--;
    }


    public int getReqIndexByMineralType(int mineralType) {
        // Linear search that returns -1 when the type is not requested.
        for (int i = 0; i < requestTypes.length; i++) {
            if (mineralType == requestTypes[i]) return i;
        }

        return -1;
    }


    protected boolean compareQuantitiesToRequests() {
        // Every held quantity must reach its request; surplus is allowed, and empty arrays pass.
        for (int i = 0; i < quantities.length; i++) {
            if (quantities[i] < requests[i]) return false;
        }

        return true;
    }


    protected void clearQuantities() {
        if (quantities == null) return;

        for (int i = 0; i < quantities.length; i++) {
            quantities[i] = 0;
        }
    }


    public void updateRecipeView() {
        recipeView = objectsLayer.recipeManager.getRecipeView(recipe);
    }


    public Recipe getRecipe() {
        return recipe;
    }


    protected void updateOutputFilter() {
        outputFilter = null;

        // The offset is measured from the corner cell found by the directional walk, not from the
        // connection cell.
        Cell cell = getStartingCellForDirectionalMoves();
        outputFilter = getDeltaCell(cell, outputX, outputY);
    }


    protected Cell getDeltaCell(Cell cell, int xDelta, int yDelta) {
        if (cell == null) return null;

        // X steps follow direction for a positive delta, and its opposite (rotated by 2)
        // otherwise. Y steps use rotate −1 for a positive delta, and rotate 1 otherwise.
        // Combinator's (1, 2) means one step forward, then two steps at rotate −1. Leaving the
        // field returns null.
        if (xDelta > 0) dir1 = direction;
        else dir1 = Direction.rotate(direction, 2);

        for (int i = 0; i < Math.abs(xDelta); i++) {
            cell = cell.getAdjacentCell(dir1);
            if (cell == null) return cell;
        }

        if (yDelta > 0) dir2 = Direction.rotate(direction, -1);
        else dir2 = Direction.rotate(direction, 1);

        for (int i = 0; i < Math.abs(yDelta); i++) {
            cell = cell.getAdjacentCell(dir2);
            if (cell == null) return cell;
        }

        return objectsLayer.getCellField().getCell(cell.i, cell.j);
    }


    protected Cell getStartingCellForDirectionalMoves() {
        // From the connection cell, walks verticalSizeNumber steps at rotate 1, then
        // horizontalSizeNumber steps at rotate 2. Each step is taken only onto a cell in
        // connectedCells, so the walk ends at the building's corner.
        Cell cell = getConnection();
        dir1 = Direction.rotate(direction, 1);
        dir2 = Direction.rotate(direction, 2);

        for (int i = 0; i < verticalSizeNumber; i++) {
            cell = getAdjacentCellInside(cell, dir1);
        }

        for (int i = 0; i < horizontalSizeNumber; i++) {
            cell = getAdjacentCellInside(cell, dir2);
        }

        return cell;
    }


    private Cell getAdjacentCellInside(Cell cell, int dir) {
        if (cell == null) return null;

        Cell nextCell = cell.getAdjacentCell(dir);
        // Stays put at the field edge or when the next cell lies outside the building.
        if (nextCell == null) return cell;
        if (connectedCells.contains(nextCell)) return nextCell;

        return cell;
    }


    public Cell getOutputFilter() {
        return outputFilter;
    }


    public abstract boolean hasDoubleOutput();


    private int getRecipeId() {
        if (recipe == null) return -1;
        return recipe.getId();
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        super.saveTo(root);

        // Saves -1 when there is no recipe.
        root.addChild("recipe_id", getRecipeId());
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        super.loadFrom(root);

        setRecipeById(root.getChild("recipe_id").getIntValue());
    }


    @Override
    public String encode() {
        return super.encode() + getRecipeId();
    }


    @Override
    public void decode(String saveString) {
        super.decode(saveString);

        // The recipe id is the sixth space-separated token, matching encode appending it after the
        // superclass fields.
        setRecipeById(Integer.valueOf(saveString.split(" ")[5]));
    }


    private void setRecipeById(int id) {
        setRecipe(objectsLayer.recipeManager.getRecipeById(id));
    }


    @Override
    public GameObject createCopy(Cell renderCell) {
        AbstractProductionBuilding building = (AbstractProductionBuilding) super.createCopy(renderCell);

        // Passes through setRecipe so the copy builds its own request arrays.
        building.setRecipe(recipe);

        return building;
    }


    public void showInConsole() {
        System.out.println();
        System.out.println("AbstractProductionBuilding.showInConsole");
        System.out.println("recipe = " + recipe);
        System.out.println("requests = " + Arrays.toString(requests));
        System.out.println("requestTypes = " + Arrays.toString(requestTypes));
        System.out.println("quantities = " + Arrays.toString(quantities));
    }


    public boolean isCursed() {
        return cursed;
    }


    public void setCursed(boolean cursed) {
        this.cursed = cursed;
    }


    /**
     * Off by default; when on, caught minerals are mirrored into mineralContainer for the storage
     * view.
     */
    public boolean isContentViewSupported() {
        return false;
    }

    /**
     * Subclasses that return false produce without waiting for an output way point.
     */
    protected boolean isProducingMinerals() {
        return true;
    }

    public abstract boolean isRecipeLocked();


    /**
     * Both this and the engine's own enabled flag are required for simplified production.
     */
    public boolean isSimplifiedProductionAllowed() {
        return false;
    }


    @Override
    public String toString() {
        return "[" + getUniqueCode() + ": " + getClass().getSimpleName() + "]";
    }
}
