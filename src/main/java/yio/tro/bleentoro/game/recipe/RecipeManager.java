/*
 * Owns the list of recipes available in a level and one cached image view per recipe. Recipes
 * enter the list from a fixed table, from random generation, by loading or by direct adds.
 * Randomly built ones first pass through createNewEmptyRecipe, which appends a placeholder, gives
 * it an unrendered view and tells the recipe dialog. They then pass through onRecipeChanged, which
 * sizes and renders the view with the shared RecipeRenderer and notifies the dialog and the
 * objects layer. Random mineral picks honour the permitted-minerals set whenever at least one
 * normal mineral is permitted, and the list is saved as child nodes and rebuilt as RecipeCustom
 * objects on load.
 */
package yio.tro.bleentoro.game.recipe;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.ChooseRecipeDialog;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class RecipeManager implements SavableYio {

    ObjectsLayer objectsLayer;
    /**
     * Views are looked up by recipe identity; a recipe added through addRecipe or loadFrom has no
     * view until renderAllRecipes rebuilds this list.
     */
    ArrayList<RecipeView> recipeViews;
    /**
     * Public and also returned by getPossibleRecipes, so callers share and can change this exact
     * list.
     */
    public ArrayList<Recipe> possibleRecipes;
    RecipeRenderer recipeRenderer;
    /**
     * Each new view uses 0.3 of this as its item size, so a cell size of 100 gives items of 30.
     */
    private float cellSize;
    private AutoRecipeCreator autoRecipeCreator;


    public RecipeManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        recipeViews = new ArrayList<>();
        possibleRecipes = new ArrayList<>();
        recipeRenderer = new RecipeRenderer();
        autoRecipeCreator = new AutoRecipeCreator(objectsLayer);
        initialize();
        // Set after initialize runs, so initialize cannot rely on cellSize; here initialize has an
        // empty body.
        cellSize = objectsLayer.getCellField().cellSize;
    }


    /**
     * Drops every existing view and builds one per recipe in list order, rendering each at once.
     */
    public void renderAllRecipes() {
        recipeViews.clear();
        for (Recipe recipe : possibleRecipes) {
            addRecipeView(recipe, true);
        }
    }


    /**
     * Each new recipe copies the input and output counts of a recipe picked at random from the
     * current list, which by then may include recipes made earlier in this call. Only an empty
     * list falls back to two inputs and one output, and after the first pass the list is never
     * empty.
     */
    public void addRandomRecipes(int n) {
        int inputTypesCount = 2;
        int outputTypesCount = 1;
        for (int i = 0; i < n; i++) {
            // new recipe copies the sizes of a random existing one
            Recipe randomRecipe = getRandomRecipe();
            if (randomRecipe != null) {
                inputTypesCount = randomRecipe.composition.size();
                outputTypesCount = randomRecipe.getOutput().size();
            }
            createRandomRecipe(inputTypesCount, outputTypesCount);
        }
    }


    /**
     * Compares with equals, unlike getRecipeView, which matches by identity.
     */
    public boolean contains(Recipe recipe) {
        for (Recipe existingRecipe : possibleRecipes) {
            if (existingRecipe.equals(recipe)) return true;
        }
        return false;
    }


    /**
     * Adds 120 recipes: 100 of normal minerals with one to three inputs and a one in ten chance of
     * two outputs, then 20 of fake liquids with two inputs and a one in four chance of two
     * outputs.
     */
    public void addRandomRecipesForSandbox() {
        for (int i = 0; i < 100; i++) {
            int inputTypes = 1 + YioGdxGame.random.nextInt(3);
            int outputTypes = 1;
            if (YioGdxGame.random.nextDouble() < 0.1) {
                outputTypes = 2;
            }
            createRandomRecipe(inputTypes, outputTypes);
        }

        for (int i = 0; i < 20; i++) {
            int inputTypes = 2;
            int outputTypes;
            if (YioGdxGame.random.nextDouble() < 0.75) {
                outputTypes = 1;
            } else {
                outputTypes = 2;
            }
            createRandomLiquidRecipe(inputTypes, outputTypes);
        }
    }


    /**
     * Unlike createRandomRecipe, inputs are not kept apart from the outputs, so a liquid may
     * appear on both sides.
     */
    private Recipe createRandomLiquidRecipe(int inputTypesCount, int outputTypesCount) {
        Recipe recipe = createNewEmptyRecipe();
        recipe.clear();

        for (int i = 0; i < outputTypesCount; i++) {
            recipe.addOutputType(getRandomFakeLiquidType());
        }

        for (int i = 0; i < inputTypesCount; i++) {
            recipe.addInputType(getRandomFakeLiquidType());
        }

        onRecipeChanged(recipe);

        return recipe;
    }


    public int getRandomFakeLiquidType() {
        int index = YioGdxGame.random.nextInt(MineralType.fakeLiquids.length);
        return MineralType.fakeLiquids[index];
    }


    /**
     * Outputs are picked first so every later pick can skip them; with two outputs the second is
     * also drawn apart from the first.
     */
    private Recipe createRandomRecipe(int inputTypesCount, int outputTypesCount) {
        Recipe recipe = createNewEmptyRecipe();
        recipe.clear();

        for (int i = 0; i < outputTypesCount; i++) {
            recipe.addOutputType(getRandomMineralTypeExceptOutput(recipe));
        }

        for (int i = 0; i < inputTypesCount; i++) {
            recipe.addInputType(getRandomMineralTypeExceptOutput(recipe));
        }

        // Renders the view that createNewEmptyRecipe left unrendered and tells the dialog and
        // objects layer about the finished composition.
        onRecipeChanged(recipe);

        return recipe;
    }


    /**
     * Redraws until the type is not among the recipe's outputs; inputs already added are not
     * excluded, so inputs can repeat each other.
     */
    protected int getRandomMineralTypeExceptOutput(Recipe recipe) {
        int mineralType;

        do {
            mineralType = getRandomAllowedMineralType();
        } while (recipe.outputContains(mineralType));

        return mineralType;
    }


    protected int getRandomAllowedMineralType() {
        // Without this check the loop below could not end when no type is permitted; in that case
        // any normal mineral is returned.
        if (!isAtLeastOneMineralTypeAllowed()) return getRandomMineralType();

        int mineralType;
        do {
            mineralType = getRandomMineralType();
        } while (!isAllowed(mineralType));

        return mineralType;
    }


    /**
     * Only normal minerals are checked, matching the pool that getRandomMineralType draws from.
     */
    private boolean isAtLeastOneMineralTypeAllowed() {
        for (int i = 0; i < MineralType.normalMinerals.length; i++) {
            if (isAllowed(MineralType.normalMinerals[i])) return true;
        }
        return false;
    }


    private boolean isAllowed(int type) {
        return objectsLayer.mineralsManager.permissionMineralsManager.isPermitted(type);
    }


    protected int getRandomMineralType() {
        int length = MineralType.normalMinerals.length;
        int n = YioGdxGame.random.nextInt(length);
        return MineralType.normalMinerals[n];
    }


    private Recipe getRandomRecipe() {
        int size = possibleRecipes.size();
        if (size == 0) return null;

        return possibleRecipes.get(YioGdxGame.random.nextInt(size));
    }


    /**
     * Empties the list and refills it by repeatedly taking a random remaining entry out of a copy.
     */
    public void randomizeOrder() {
        ArrayList<Recipe> recipes1 = new ArrayList<>();
        for (Recipe recipe : possibleRecipes) {
            recipes1.add(recipe);
        }
        possibleRecipes.clear();
        Recipe recipe;
        while (recipes1.size() > 0) {
            recipe = recipes1.get(YioGdxGame.random.nextInt(recipes1.size()));
            recipes1.remove(recipe);
            possibleRecipes.add(recipe);
        }
    }


    /**
     * Sizes the view from its recipe and scales the metrics to render size; when render is false
     * the view has no texture until onRecipeChanged draws it.
     */
    private void addRecipeView(Recipe recipe, boolean render) {
        RecipeView recipeView = new RecipeView(recipe, cellSize * 0.3f);
        recipeView.updatePositionByRecipe();
        recipeView.updateRenderMetrics();
        if (render) recipeRenderer.renderRecipeView(recipeView);
        recipeViews.add(recipeView);
    }


    /**
     * Returns at once for a recipe without a view, so recipes added through addRecipe or loadFrom
     * cause no rendering or notifications here until renderAllRecipes has built their views.
     */
    public void onRecipeChanged(Recipe targetRecipe) {
        RecipeView recipeView = getRecipeView(targetRecipe);
        if (recipeView == null) return;

        recipeView.updatePositionByRecipe();
        recipeView.updateRenderMetrics();
        recipeRenderer.renderRecipeView(recipeView);

        // next, commands to other guys

        ChooseRecipeDialog chooseRecipeDialog = Scenes.chooseRecipe.chooseRecipeDialog;
        // The dialog may not be built yet, in which case only the objects layer is told.
        if (chooseRecipeDialog != null) {
            chooseRecipeDialog.onRecipeChanged(targetRecipe);
        }

        objectsLayer.onRecipeChanged(targetRecipe);
    }


    /**
     * The view goes first and the recipe leaves possibleRecipes last, so the objects layer and the
     * recipe scene are told while the recipe is still listed.
     */
    public void removeRecipe(Recipe recipe) {
        Yio.removeByIterator(recipeViews, getRecipeView(recipe));
        objectsLayer.onRecipeRemoved(recipe);
        Scenes.chooseRecipe.onRecipeRemoved(recipe);
        Yio.removeByIterator(possibleRecipes, recipe);
    }


    /**
     * Replaces every recipe with the fixed table; views are not touched here.
     */
    public void createPossibleRecipes() {
        possibleRecipes.clear();
        addDefaultRecipes();
    }


    /**
     * The placeholder is appended and given a view before any composition exists; callers fill it
     * and then call onRecipeChanged to draw it.
     */
    public Recipe createNewEmptyRecipe() {
        RecipeEmpty recipe = new RecipeEmpty();
        Yio.addToEndByIterator(possibleRecipes, recipe);
        addRecipeView(recipe, false);

        // commands to other guys
        ChooseRecipeDialog chooseRecipeDialog = Scenes.chooseRecipe.chooseRecipeDialog;
        if (chooseRecipeDialog != null) {
            chooseRecipeDialog.onRecipeCreated(recipe);
        }

        return recipe;
    }


    /**
     * Uses equals for both the check and the removal, so the first equal entry is the one moved to
     * index 0.
     */
    public void moveRecipeToStartOfTheList(Recipe recipe) {
        if (!possibleRecipes.contains(recipe)) return;
        possibleRecipes.remove(recipe);
        possibleRecipes.add(0, recipe);
    }


    public void showAllRecipesInConsole() {
        Yio.safeSay("All possible recipes:");
        for (Recipe recipe : possibleRecipes) {
            Yio.safeSay("- " + recipe);
        }
        Yio.safeSay(" ");
    }


    /**
     * Each call lists input mineral type ids, which may repeat, followed by one or two output ids.
     */
    private void addDefaultRecipes() {
        addRecipe(new int[]{36, 37}, 0);
        addRecipe(new int[]{36, 38}, 1);
        addRecipe(new int[]{37, 38}, 3);
        addRecipe(new int[]{39, 40}, 4);
        addRecipe(new int[]{39, 41}, 0);
        addRecipe(new int[]{40, 41}, 12);
        addRecipe(new int[]{36, 41}, 26);
        addRecipe(new int[]{3, 41}, 28);
        addRecipe(new int[]{13, 38}, 6);
        addRecipe(new int[]{0, 1}, 26);
        addRecipe(new int[]{1, 3}, 27);
        addRecipe(new int[]{3, 4}, 0);
        addRecipe(new int[]{4, 0}, 12);
        addRecipe(new int[]{4, 0, 12}, 26);
        addRecipe(new int[]{12, 26, 28}, 31);
        addRecipe(new int[]{26, 28}, 27);
        addRecipe(new int[]{26, 28, 3}, 30);
        addRecipe(new int[]{3, 0, 28}, 12, 31);
        addRecipe(new int[]{0, 28}, 34, 31);
        addRecipe(new int[]{28, 1}, 30, 32);
        addRecipe(new int[]{26, 27}, 28);
        addRecipe(new int[]{27, 0, 12}, 32);
        addRecipe(new int[]{12, 26, 31}, 30);
        addRecipe(new int[]{12, 31, 27}, 33);
        addRecipe(new int[]{27, 27, 3}, 29);
        addRecipe(new int[]{27, 30, 3}, 13);
        addRecipe(new int[]{3, 12, 31, 34}, 35, 11);
        addRecipe(new int[]{31, 30, 32}, 34, 22);
        addRecipe(new int[]{28, 27, 32}, 33, 34);
        addRecipe(new int[]{32, 30, 30}, 33);
        addRecipe(new int[]{32, 30, 33}, 31);
        addRecipe(new int[]{30, 33, 29}, 35);
        addRecipe(new int[]{29, 13, 13}, 35);
        addRecipe(new int[]{29, 13, 35, 11}, 34, 6);
        addRecipe(new int[]{11, 34}, 35);
        addRecipe(new int[]{22, 34, 32}, 30);

        // fake liquids
        addRecipe(new int[]{7, 19}, 18);
        addRecipe(new int[]{21, 7}, 8);
        addRecipe(new int[]{7, 18}, 20);
        addRecipe(new int[]{7, 20}, 19, 8);
        addRecipe(new int[]{8, 19}, 18);
        addRecipe(new int[]{21, 20}, 7, 7);
        addRecipe(new int[]{18, 7}, 20, 21);
        addRecipe(new int[]{19, 8}, 7);
    }


    /**
     * Adds each array entry as an input in order, then sets the output and calls
     * onCompositionChanged last; the recipe is appended with no view.
     */
    public void addRecipe(int[] array, int output) {
        RecipeCustom recipe = new RecipeCustom();
        for (int i = 0; i < array.length; i++) {
            recipe.addInputType(array[i]);
        }
        recipe.setOutput(output);
        recipe.onCompositionChanged();
        addRecipe(recipe);
    }


    /**
     * Same as the single-output form, with two output types passed to setOutput.
     */
    public void addRecipe(int[] array, int output1, int output2) {
        RecipeCustom recipe = new RecipeCustom();
        for (int i = 0; i < array.length; i++) {
            recipe.addInputType(array[i]);
        }
        recipe.setOutput(output1, output2);
        recipe.onCompositionChanged();
        addRecipe(recipe);
    }


    /**
     * Appends without creating a view or notifying anyone.
     */
    public void addRecipe(Recipe recipe) {
        possibleRecipes.add(recipe);
    }


    /**
     * Makes 150 random picks with replacement and returns the first recipe the building accepts;
     * null means the list was empty or no pick was accepted, which can happen even when an
     * acceptable recipe is listed.
     */
    public Recipe getRandomRecipe(AbstractProductionBuilding building) {
        int length = possibleRecipes.size();
        if (length == 0) return null;

        Recipe recipe;

        for (int i = 0; i < 150; i++) {
            int index = YioGdxGame.random.nextInt(length);

            recipe = possibleRecipes.get(index);
            if (building.acceptsRecipe(recipe)) {
                return recipe;
            }
        }

        return null;
    }


    /**
     * Matches by reference, so an equal but separate recipe object finds no view.
     */
    public RecipeView getRecipeView(Recipe targetRecipe) {
        for (RecipeView recipeView : recipeViews) {
            Recipe recipe = recipeView.recipe;
            if (recipe == targetRecipe) {
                return recipeView;
            }
        }

        return null;
    }


    public ArrayList<Recipe> getPossibleRecipes() {
        return possibleRecipes;
    }


    /**
     * Returns the first recipe with the id, or null when none has it.
     */
    public Recipe getRecipeById(int id) {
        for (Recipe recipe : possibleRecipes) {
            if (recipe.getId() == id) return recipe;
        }

        return null;
    }


    public void initialize() {

    }


    /**
     * Starts the AutoRecipeCreator; moveInActionMode advances it on each call.
     */
    public void applyAutoRecipes() {
        autoRecipeCreator.begin();
    }


    public void moveInActionMode() {
        autoRecipeCreator.move();
    }


    /**
     * Writes each recipe, in list order, under its own child node named recipe.
     */
    @Override
    public void saveTo(NodeYio<String, String> stringStringNode) {
        for (Recipe recipe : possibleRecipes) {
            recipe.saveTo(stringStringNode.addChild("recipe"));
        }
    }


    /**
     * Every child node is read as a RecipeCustom whatever its name and replaces the whole list;
     * views are left as they were, so renderAllRecipes is needed to show the loaded recipes.
     */
    @Override
    public void loadFrom(NodeYio<String, String> stringStringNode) {
        possibleRecipes.clear();
        RecipeCustom recipe;
        for (NodeYio<String, String> recipeNode : stringStringNode.getListOfChildren()) {
            recipe = new RecipeCustom();
            recipe.loadFrom(recipeNode);
            possibleRecipes.add(recipe);
        }
    }


}
