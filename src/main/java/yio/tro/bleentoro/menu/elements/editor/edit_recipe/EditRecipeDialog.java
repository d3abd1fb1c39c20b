/*
 * Editor dialog that shows one recipe as a row of seven items: four input slots, a fixed item of
 * type 15, and two result slots, with type 16 meaning empty. setRecipe loads a recipe, or a new
 * empty one, into the slots. A click on a selected slot opens the mineral chooser scene with this
 * dialog as holder, and applyMineralChange writes the picked type back. On destroy, the slots are
 * written into the recipe and reported to the recipe manager if anything changed; if no input is
 * left, the recipe is removed instead.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_recipe;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.recipe.RecipeManager;
import yio.tro.bleentoro.menu.ClickDetector;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.RecipeHolder;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.gameplay.AbstractChooseMineralScene;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class EditRecipeDialog extends InterfaceElement<EditRecipeDialog> implements RecipeHolder, MineralHolder {

    public ArrayList<ErdItem> items;
    ClickDetector clickDetector;
    boolean touched;
    public Recipe recipe;
    /**
     * Slot that applyMineralChange will write to; set in onClick and null until the first click.
     */
    ErdItem focusedItem;
    ArrayList<Integer> possibleInputTypes;
    ArrayList<Integer> possibleResultTypes;
    ArrayList<Integer> analyzedOutput;
    /**
     * Set only when a chosen type differs from the old one; cleared on appear and on removal, and
     * gates applyRecipe in onDestroy.
     */
    boolean changedRecipe;


    public EditRecipeDialog(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        clickDetector = new ClickDetector();
        analyzedOutput = new ArrayList<>();
        createItems();
        createPossibleTypes();
        focusedItem = null;
    }


    private void createPossibleTypes() {
        possibleInputTypes = new ArrayList<>();
        possibleResultTypes = new ArrayList<>();

        // 16 marks an empty slot
        possibleInputTypes.add(16);
        possibleResultTypes.add(16);

        for (int i = 0; i < MineralType.normalMinerals.length; i++) {
            possibleInputTypes.add(MineralType.normalMinerals[i]);
            possibleResultTypes.add(MineralType.normalMinerals[i]);
        }

        for (int i = 0; i < MineralType.fakeLiquids.length; i++) {
            possibleInputTypes.add(MineralType.fakeLiquids[i]);
            possibleResultTypes.add(MineralType.fakeLiquids[i]);
        }
    }


    private void createItems() {
        items = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            items.add(new ErdItem(this));
        }

        // fixed item between inputs and results
        ErdItem erdItem = new ErdItem(this);
        erdItem.mineralType = 15;
        items.add(erdItem);

        // add result items
        for (int i = 0; i < 2; i++) {
            erdItem = new ErdItem(this);
            items.add(erdItem);
        }
    }


    @Override
    public void move() {
        updateViewPosition();
        for (ErdItem item : items) {
            item.move();
        }
    }


    /**
     * Looks only at the four input slots, indices 0 to 3.
     */
    boolean hasAtLeastOneInput() {
        for (int i = 0; i < 4; i++) {
            if (items.get(i).mineralType != 16) return true;
        }

        return false;
    }


    @Override
    public void onDestroy() {
        // Removes the recipe and returns before the items' destroy animation starts, so an
        // input-less recipe is dropped even if nothing changed.
        if (!hasAtLeastOneInput()) {
            removeRecipe();
            return;
        }

        if (changedRecipe) applyRecipe();
        for (ErdItem item : items) {
            item.destroy();
        }
    }


    private void applyRecipe() {
        // Rebuilds the recipe from the slots: non-empty input slots in slot order, so slots
        // 3,16,5,16 give inputs 3 and 5, then the non-empty result slots as output.
        recipe.clear();
        for (int i = 0; i < 4; i++) {
            int mineralType = items.get(i).mineralType;
            if (mineralType == 16) continue;
            recipe.addInputType(mineralType);
        }
        updateAnalyzedOutput();
        recipe.setOutput(analyzedOutput);
        // Runs only after both inputs and output are set, and the manager is notified last.
        recipe.onCompositionChanged();

        RecipeManager recipeManager = getRecipeManager();
        recipeManager.onRecipeChanged(recipe);
    }


    private void updateAnalyzedOutput() {
        analyzedOutput.clear();

        for (int i = 0; i < 2; i++) {
            // items.size() - 2 + i picks indices 5 and 6, the two result slots.
            int mineralType = items.get(items.size() - 2 + i).mineralType;
            if (mineralType == 16) continue;
            analyzedOutput.add(mineralType);
        }

    }


    public void onDeleteButtonPressed() {
        removeRecipe();
    }


    private void removeRecipe() {
        changedRecipe = false;
        RecipeManager recipeManager = getRecipeManager();
        recipeManager.removeRecipe(recipe);
    }


    @Override
    public void onAppear() {
        for (ErdItem item : items) {
            item.appear();
        }

        changedRecipe = false;
    }


    @Override
    public boolean touchDown() {
        // Reset first so a touch outside the dialog leaves the following drag and up events
        // unhandled.
        touched = false;

        if (isTouchInsideRectangle()) {
            touched = true;
            clickDetector.touchDown(currentTouch);
            checkToSelectItem();
            // The selection factor is not advanced by ErdItem.move for the rest of the press, so
            // the item just selected keeps the value select() gave it until touchUp.
            for (ErdItem item : items) {
                item.setCanMoveSelection(false);
            }
        }

        return touched;
    }


    private void checkToSelectItem() {
        for (ErdItem item : items) {
            if (item.isTouched(currentTouch)) {
                // Only the first item hit in list order is selected.
                item.select();
                return;
            }
        }
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            clickDetector.touchDrag(currentTouch);
        }
        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {

            touched = false;
            clickDetector.touchUp(currentTouch);

            for (ErdItem item : items) {
                item.setCanMoveSelection(true);
            }

            // Selection motion is released before the click is handled; onClick still needs the
            // touched item to report isSelected.
            if (clickDetector.isClicked()) {
                onClick();
            }

            return true;
        }

        return false;
    }


    private void onClick() {
        for (ErdItem item : items) {
            // Needs both a hit at the release point and a selection from touchDown. The first such
            // item ends the loop even when it is the fixed type 15 item, which opens nothing.
            if (!item.isTouched(currentTouch) || !item.isSelected()) continue;

            if (item.mineralType != 15) {
                focusedItem = item;
                AbstractChooseMineralScene currentScene = AbstractChooseMineralScene.getCurrentScene();
                currentScene.create();
                currentScene.setMineralHolder(this);
                currentScene.updateDialog(getPossibleTypes(item));
            }

            return;
        }
    }


    private ArrayList<Integer> getPossibleTypes(ErdItem erdItem) {
        // Only the last item, index 6, gets possibleResultTypes; every other slot, index 5
        // included, gets possibleInputTypes.
        if (items.indexOf(erdItem) == items.size() - 1) return possibleResultTypes; // special case, node is from output
        return possibleInputTypes;
    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();
        updateItemMetrics();
    }


    private void updateItemMetrics() {
        // Radius is 4.2% of screen width and gaps are 0.8 radius, so seven items span 14r + 4.8r =
        // 18.8r. With screen width 1000, r = 42 and the length is 789.6; in a 900 wide dialog the
        // first center sits at 55.2 + 42 = 97.2 and each next one is 117.6 further right. Deltas
        // are relative to the dialog's view position and all share y = 2r.
        float radius = 0.042f * GraphicsYio.width;
        float dx = radius * 0.8f;
        float length = items.size() * 2 * radius + (items.size() - 1) * dx;
        float startX = (position.width - length) / 2 + radius;
        for (ErdItem item : items) {
            item.setRadius(radius);
            item.setDelta(startX, 2 * radius);
            startX += 2 * radius + dx;
        }
    }



    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderEditRecipeDialog;
    }


    @Override
    public void setRecipe(Recipe recipe) {
        if (recipe == null) {
            // A null recipe means a new one: the manager creates an empty recipe, which
            // onRecipeSet then loads as all-empty slots.
            this.recipe = createNewRecipe();
        } else {
            this.recipe = recipe;
        }
        onRecipeSet();
    }


    private void onRecipeSet() {
        // Clears every slot except the fixed one to 16 before filling, so slots past the recipe's
        // size stay empty. Inputs fill from index 0 and outputs from index 5, so the recipe is
        // expected to hold at most four inputs and two outputs.
        resetItemTypes();

        for (int i = 0; i < recipe.getComposition().size(); i++) {
            Mineral mineral = recipe.getComposition().get(i);
            items.get(i).mineralType = mineral.type;
        }

        int outputSize = recipe.getOutput().size();
        for (int i = 0; i < outputSize; i++) {
            items.get(items.size() - 2 + i).mineralType = recipe.getOutputType(i);
        }
    }


    private Recipe createNewRecipe() {
        RecipeManager recipeManager = getRecipeManager();
        return recipeManager.createNewEmptyRecipe();
    }


    private RecipeManager getRecipeManager() {
        return getGameController().objectsLayer.recipeManager;
    }


    private void resetItemTypes() {
        for (ErdItem item : items) {
            if (item.mineralType == 15) continue;
            item.mineralType = 16;
        }
    }


    @Override
    public void applyMineralChange(int mineralType) {
        // focusedItem must have been set by onClick before the chooser calls back. Picking the
        // same type leaves changedRecipe as it was.
        if (focusedItem.mineralType != mineralType) {
            changedRecipe = true;
        }
        focusedItem.mineralType = mineralType;
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        // Returns the input list whichever slot is focused; onClick passes the per-slot list to
        // the scene separately.
        return possibleInputTypes;
    }


    @Override
    public boolean needsPlusItem() {
        return true;
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        return true;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    protected EditRecipeDialog getThis() {
        return this;
    }
}
