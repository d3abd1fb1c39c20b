/*
 * Lets the game run unattended in action mode and periodically hands each unlocked production
 * building a recipe made from the minerals that actually reach it. begin() resets speed, removes
 * every recipe without fake liquids and starts action mode; move() then ticks repeatCheckToFill
 * only while active. When the countdown fires, checkToFill marks way points fed by other objects,
 * builds a candidate recipe per building, switches to build mode (which clears active through
 * onApplyBuildMode) and relaunches action mode. speedMultiplier grows on every launch, so each
 * round runs faster. The candidate recipe and manager are held in fields shared by the helper
 * calls of one building.
 */
package yio.tro.bleentoro.game.recipe;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.RepeatYio;

public class AutoRecipeCreator implements ActionModeListener{

    /**
     * Base game speed; launchActionMode scales it by speedMultiplier and caps the result at 64.
     */
    public static final int START_SPEED = 16;
    /**
     * Countdown in move() ticks before checkToFill runs, and the base that updateCurrentDelay
     * scales.
     */
    public static final int INITIAL_DELAY = 2400;
    public static final int MIN_DELAY = 600;
    int currentDelay;
    /**
     * Starts at 1 in begin() and is multiplied by 1.6 after every launch, so speeds go 16, 25, 40,
     * 64 (16 * 4.096 = 65.5 is capped).
     */
    double speedMultiplier;
    ObjectsLayer objectsLayer;
    RepeatYio<AutoRecipeCreator> repeatCheckToFill;
    private RecipeManager recipeManager;
    /**
     * Candidate recipe for the building being processed; applyBuilding replaces it for each
     * building and checkToApplyNewRecipe either keeps it or removes it from the manager.
     */
    private Recipe newEmptyRecipe;
    /**
     * Pool of mineral types that random outputs are drawn from with equal chance per entry.
     */
    private int[] outputTypes;
    /**
     * Gates move(); set by launchActionMode and cleared by onApplyBuildMode.
     */
    boolean active;


    public AutoRecipeCreator(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        // Registration lets the build-mode callback stop the countdown.
        objectsLayer.gameController.addModeListener(this);
        initRepeats();
        initOutputTypes();
    }


    private void initOutputTypes() {
        outputTypes = new int[] {0, 1, 3, 4, 12, 26, 27, 28, 13, 29, 30, 31, 32, 33, 34, 35, 6};
    }


    private void initRepeats() {
        repeatCheckToFill = new RepeatYio<AutoRecipeCreator>(this, INITIAL_DELAY) {
            @Override
            public void performAction() {
                parent.checkToFill();
            }
        };
    }


    /**
     * Order matters: the multiplier must be 1 before launchActionMode uses and then grows it.
     */
    void begin() {
        resetSpeedMultiplier();
        clearRecipes();
        launchActionMode();
    }


    private void resetSpeedMultiplier() {
        speedMultiplier = 1;
    }


    private void clearRecipes() {
        RecipeManager recipeManager = objectsLayer.recipeManager;
        ArrayList<Recipe> possibleRecipes = recipeManager.getPossibleRecipes();
        // Walks from the end so that, if removeRecipe shrinks this same list, the indices still to
        // visit do not shift.
        for (int i = possibleRecipes.size() - 1; i >= 0; i--) {
            Recipe recipe = possibleRecipes.get(i);
            // Recipes containing fake liquids survive the reset; every other recipe is removed.
            if (recipe.containsFakeLiquids()) continue;
            recipeManager.removeRecipe(recipe);
        }
    }


    void launchActionMode() {
        active = true;
        objectsLayer.gameController.applyActionMode();

        // Example: a multiplier of 2.56 gives 40.96, which the int cast truncates to 40.
        double res = speedMultiplier * START_SPEED;
        if (res > 64) {
            res = 64;
        }
        objectsLayer.gameController.speedManager.setSpeed((int) res);

        // Grown after the speed is set but before updateCurrentDelay, so the delay already uses
        // the next multiplier.
        speedMultiplier *= 1.6;

        updateCurrentDelay();
        repeatCheckToFill.setCountDown(currentDelay);
    }


    /**
     * Stays at INITIAL_DELAY unless some production building already has a recipe; then it becomes
     * speedMultiplier * INITIAL_DELAY, e.g. 1.6 * 2400 = 3840. Any result below 600 is raised to
     * MIN_DELAY.
     */
    private void updateCurrentDelay() {
        currentDelay = INITIAL_DELAY;
        for (Building building : objectsLayer.buildings) {
            if (!(building instanceof AbstractProductionBuilding)) continue;
            AbstractProductionBuilding productionBuilding = (AbstractProductionBuilding) building;
            if (!productionBuilding.hasRecipe()) continue;
            currentDelay = (int) (speedMultiplier * INITIAL_DELAY);
        }

        if (currentDelay < MIN_DELAY) {
            currentDelay = MIN_DELAY;
        }
    }


    /**
     * Way-point flags must be set before performSearch reads them.
     */
    private void checkToFill() {
        prepareWayPoints();
        performSearch();
        applyChanges();
    }


    /**
     * First clears the flag on every production building's way point, then sets it on each way
     * point that is a successor of any object's way point, so only inputs fed from a neighbour
     * stay flagged.
     */
    private void prepareWayPoints() {
        for (Building building : objectsLayer.buildings) {
            if (!(building instanceof AbstractProductionBuilding)) continue;
            for (WayPoint wayPoint : building.getWayPoints()) {
                wayPoint.flag = false;
            }
        }

        CellField cellField = objectsLayer.getCellField();
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                Cell cell = cellField.matrix[i][j];
                if (!cell.hasObject()) continue;

                for (WayPoint wayPoint : cell.getObject().getWayPoints()) {
                    for (WayPoint w : wayPoint.getNextWayPoints()) {
                        w.flag = true;
                    }
                }
            }
        }
    }


    /**
     * Build mode ends the current round (active becomes false); launchActionMode starts the next
     * one faster.
     */
    private void applyChanges() {
        objectsLayer.gameController.applyBuildMode();
        launchActionMode();
    }


    private void performSearch() {
        for (Building building : objectsLayer.buildings) {
            if (!(building instanceof AbstractProductionBuilding)) continue;
            AbstractProductionBuilding productionBuilding = (AbstractProductionBuilding) building;
            if (productionBuilding.isRecipeLocked()) continue;
            applyBuilding(productionBuilding);
        }
    }


    /**
     * createNewEmptyRecipe registers a fresh candidate with the manager; the following steps fill
     * it and decide whether it replaces the building's recipe.
     */
    private void applyBuilding(AbstractProductionBuilding productionBuilding) {
        recipeManager = objectsLayer.recipeManager;

        newEmptyRecipe = recipeManager.createNewEmptyRecipe();
        updateNewRecipeComposition(productionBuilding);
        updateNewRecipeOutput(productionBuilding);
        checkToApplyNewRecipe(productionBuilding);
    }


    /**
     * Rejected candidates are removed from the manager. Accepted ones are copied into an existing
     * recipe (and then discarded), or attached directly when the building has none.
     */
    private void checkToApplyNewRecipe(AbstractProductionBuilding productionBuilding) {
        if (!isNewRecipeBetter(productionBuilding)) {
            recipeManager.removeRecipe(newEmptyRecipe);
            return;
        }

        if (productionBuilding.hasRecipe()) {
            Recipe recipe = productionBuilding.getRecipe();
            recipe.copyFrom(newEmptyRecipe);
            recipeManager.onRecipeChanged(recipe);
            recipeManager.removeRecipe(newEmptyRecipe);
        } else {
            recipeManager.onRecipeChanged(newEmptyRecipe);
            productionBuilding.setRecipe(newEmptyRecipe);
        }
    }


    /**
     * Rejects a candidate with no inputs or no output, one with fewer inputs than the current
     * recipe, or one equal to it by type sets. If the building refuses it, the last input is added
     * once more and acceptance retried, so [3, 4] becomes [3, 4, 4]; this change stays in the
     * candidate.
     */
    private boolean isNewRecipeBetter(AbstractProductionBuilding productionBuilding) {
        if (newEmptyRecipe.composition.size() == 0) return false;
        if (newEmptyRecipe.getOutput().size() == 0) return false;
        if (productionBuilding.hasRecipe()) {
            if (newEmptyRecipe.composition.size() < productionBuilding.getRecipe().composition.size()) {
                return false;
            }
        }
        if (!productionBuilding.acceptsRecipe(newEmptyRecipe)) {
            int lastIndex = newEmptyRecipe.getComposition().size() - 1;
            Mineral mineral = newEmptyRecipe.getComposition().get(lastIndex);
            newEmptyRecipe.addInputType(mineral.type);
            if (!productionBuilding.acceptsRecipe(newEmptyRecipe)) {
                return false;
            }
        }
        if (productionBuilding.hasRecipe()) {
            if (productionBuilding.getRecipe().equals(newEmptyRecipe)) {
                return false;
            }
        }

        return true;
    }


    /**
     * An existing recipe keeps its output so only inputs change; otherwise one or two random
     * outputs are drawn.
     */
    private void updateNewRecipeOutput(AbstractProductionBuilding productionBuilding) {
        if (productionBuilding.hasRecipe()) {
            newEmptyRecipe.setOutput(productionBuilding.getRecipe().getOutput());
        } else if (productionBuilding.hasDoubleOutput()) {
            fillRecipeWithDoubleOutput(newEmptyRecipe);
        } else {
            fillRecipeWithOutput(newEmptyRecipe);
        }
    }


    /**
     * Adds one input per distinct mineral type waiting on a flagged, non-empty way point, skipping
     * types the current recipe already outputs so a building's own product is not taken as its
     * input.
     */
    private void updateNewRecipeComposition(AbstractProductionBuilding productionBuilding) {
        for (WayPoint wayPoint : productionBuilding.getWayPoints()) {
            if (!wayPoint.flag) continue;
            if (wayPoint.isEmpty()) continue;
            Mineral mineral = wayPoint.getLinkedMineral();
            if (newEmptyRecipe.compositionContains(mineral.type)) continue;
            if (!(productionBuilding.hasRecipe() && productionBuilding.getRecipe().outputContains(mineral.type))) {
                newEmptyRecipe.addInputType(mineral.type);
            }
        }
        // Resizes the match flags to the new composition length.
        newEmptyRecipe.onCompositionChanged();
    }


    /**
     * The second output is redrawn until it differs from every input and from the first output.
     */
    private void fillRecipeWithDoubleOutput(Recipe recipe) {
        fillRecipeWithOutput(recipe);
        int type;
        do {
            type = getRandomOutputType();
        } while (recipe.compositionContains(type) || recipe.outputContains(type));
        recipe.addOutputType(type);
    }


    /**
     * Redraws until the output is not one of the recipe's inputs; setOutput replaces any earlier
     * output.
     */
    private void fillRecipeWithOutput(Recipe recipe) {
        int type;
        do {
            type = getRandomOutputType();
        } while (recipe.compositionContains(type));
        recipe.setOutput(type);
    }


    private int getRandomOutputType() {
        int index = YioGdxGame.random.nextInt(outputTypes.length);
        return outputTypes[index];
    }


    void move() {
        if (!active) return;
        repeatCheckToFill.move();
    }


    /**
     * Action-mode phases need no work here; only the switch to build mode matters.
     */
    @Override
    public void onApplyActionModePhaseOne() {

    }


    @Override
    public void onApplyActionModePhaseTwo() {

    }


    @Override
    public void onApplyActionModePhaseThree() {

    }


    /**
     * Stops the countdown until the next launchActionMode.
     */
    @Override
    public void onApplyBuildMode() {
        active = false;
    }
}
