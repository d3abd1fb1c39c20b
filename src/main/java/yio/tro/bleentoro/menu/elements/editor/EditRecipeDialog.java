/*
 * Edits one recipe as a row of seven round items: four input slots, a fixed arrow and two output
 * slots. setRecipe copies the recipe's composition and outputs into the items. A click on a
 * selected slot opens the current mineral-choosing scene with this dialog as holder, and
 * applyMineralChange writes the picked type into that focused slot. On destroy, the slots are
 * written back into the recipe through the recipe manager only if something changed. If every
 * input slot is empty, the recipe is removed instead.
 */
package yio.tro.bleentoro.menu.elements.editor;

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

    public Recipe recipe;
    public ArrayList<ErdItem> items;
    boolean touched;
    ClickDetector clickDetector;
    /**
     * Output types rebuilt from the two output slots before each write-back; the same list is
     * cleared and refilled each time.
     */
    ArrayList<Integer> analyzedOutput;
    /**
     * The slot the open mineral chooser will fill; onClick sets it and applyMineralChange reads
     * it.
     */
    ErdItem focusedItem;
    ArrayList<Integer> possibleInputTypes;
    ArrayList<Integer> possibleResultTypes;
    /**
     * True once a chosen type differs from the slot's current one. It is reset on appear and on
     * removal, so only real edits are written back.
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

        // Both lists hold the same types in the same order: the empty marker first, then normal
        // minerals, then fake liquids.
        for (int i = 0; i < MineralType.normalMinerals.length; i++) {
            possibleInputTypes.add(MineralType.normalMinerals[i]);
            possibleResultTypes.add(MineralType.normalMinerals[i]);
        }

        for (int i = 0; i < MineralType.fakeLiquids.length; i++) {
            possibleInputTypes.add(MineralType.fakeLiquids[i]);
            possibleResultTypes.add(MineralType.fakeLiquids[i]);
        }
    }


    /**
     * Item order is the layout contract: indices 0 to 3 are inputs, 4 is the arrow, and 5 and 6
     * are outputs. Other methods find slots by these positions.
     */
    private void createItems() {
        items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(new ErdItem(this));
        }
        // 15 marks the arrow between inputs and outputs
        ErdItem arrowItem = new ErdItem(this);
        arrowItem.mineralType = 15;
        items.add(arrowItem);
        for (int i = 0; i < 2; i++) {
            ErdItem outputItem = new ErdItem(this);
            items.add(outputItem);
        }
    }


    @Override
    protected EditRecipeDialog getThis() {
        return this;
    }


    @Override
    public void move() {
        updateViewPosition();
        for (ErdItem item : items) {
            item.move();
        }
    }


    /**
     * Looks only at the first four items, the input slots.
     */
    boolean hasAtLeastOneInput() {
        for (int i = 0; i < 4; i++) {
            ErdItem erdItem = items.get(i);
            if (erdItem.mineralType != 16) return true;
        }
        return false;
    }


    @Override
    public void onDestroy() {
        // With no inputs the recipe is dropped rather than saved, and the items get no destroy
        // call.
        if (!hasAtLeastOneInput()) {
            removeRecipe();
        } else {
            if (changedRecipe) applyRecipe();
            for (ErdItem item : items) {
                item.destroy();
            }
        }
    }


    /**
     * Rebuilds the recipe from scratch: non-empty inputs in slot order, then the outputs. Both the
     * recipe and the recipe manager are then told of the change.
     */
    private void applyRecipe() {
        recipe.clear();
        for (int i = 0; i < 4; i++) {
            ErdItem erdItem = items.get(i);
            int mineralType = erdItem.mineralType;
            if (mineralType == 16) continue;
            recipe.addInputType(mineralType);
        }

        updateAnalyzedOutput();
        recipe.setOutput(analyzedOutput);

        recipe.onCompositionChanged();
        getRecipeManager().onRecipeChanged(recipe);
    }


    private void updateAnalyzedOutput() {
        analyzedOutput.clear();
        for (int i = 0; i < 2; i++) {
            // size - 2 + i picks items 5 and 6. For example, an empty slot 5 and a filled slot 6
            // give an output list of one type.
            ErdItem erdItem = items.get(items.size() - 2 + i);
            int mineralType = erdItem.mineralType;
            if (mineralType == 16) continue;
            analyzedOutput.add(mineralType);
        }
    }


    public void onDeleteButtonPressed() {
        removeRecipe();
    }


    private void removeRecipe() {
        // Cleared first, so a later onDestroy cannot write edits into a recipe that has already
        // been removed.
        changedRecipe = false;
        getRecipeManager().removeRecipe(recipe);
    }


    @Override
    public void onAppear() {
        for (ErdItem item : items) {
            item.appear();
        }

        changedRecipe = false;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean touchDown() {
        // Only touches inside the dialog's rectangle are taken.
        touched = false;

        if (isTouchInsideRectangle()) {
            touched = true;

            clickDetector.touchDown(currentTouch);

            checkToSelectItem();
            // Selection is frozen on all items while the finger is down. ErdItem.move advances
            // selectionFactor only when canMoveSelection is true, so the item picked here stays
            // selected until touch up.
            for (ErdItem item : items) {
                item.setCanMoveSelection(false);
            }
        }

        return touched;
    }


    private void checkToSelectItem() {
        for (ErdItem item : items) {
            if (item.isTouched(currentTouch)) {
                item.select();
                break;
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
            // Re-enabled before onClick, but no move runs in between. The selection set on touch
            // down is therefore still above zero when onClick checks it.
            for (ErdItem item : items) {
                item.setCanMoveSelection(true);
            }
            if (clickDetector.isClicked()) {
                onClick();
            }

            return true;
        }
        return false;
    }


    /**
     * A slot opens the chooser only if the touch lands on it and it was selected on touch down.
     * Hitting the arrow ends the search with no action.
     */
    private void onClick() {
        for (ErdItem item : items) {
            if (!item.isTouched(currentTouch)) continue;
            if (!item.isSelected()) continue;
            if (item.mineralType == 15) break;
            focusedItem = item;
            AbstractChooseMineralScene currentScene = AbstractChooseMineralScene.getCurrentScene();
            currentScene.create();
            currentScene.setMineralHolder(this);
            currentScene.updateDialog(getPossibleTypes(item));

            break;
        }
    }


    private ArrayList<Integer> getPossibleTypes(ErdItem erdItem) {
        // Only the last item, index 6, gets the result list. Every other slot, output slot 5
        // included, gets the input list.
        return items.indexOf(erdItem) == items.size() - 1 ? possibleResultTypes : possibleInputTypes;
    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();
        updateItemMetrics();
    }


    private void updateItemMetrics() {
        // With a screen width of 1000: r = 42, margin = 33.6, and total width w = 7 * 84 + 6 *
        // 33.6 = 789.6. On a 1000-wide dialog the first centre is at x = 105.2 + 42 = 147.2, each
        // next centre is 117.6 further right, and all sit at y = 84.
        float r = 0.042f * GraphicsYio.width;
        float margin = 0.8f * r;
        float w = items.size() * 2 * r + (items.size() - 1) * margin;
        float x = (position.width - w) / 2 + r;
        float y = 2 * r;
        for (ErdItem item : items) {
            item.setRadius(r);
            item.setDelta(x, y);
            x += 2 * r + margin;
        }
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderEditRecipeDialog;
    }


    @Override
    public void setRecipe(Recipe recipe) {
        // A null recipe means a new one: the manager supplies an empty recipe for this dialog to
        // fill.
        if (recipe == null) {
            this.recipe = createNewRecipe();
        } else {
            this.recipe = recipe;
        }

        onRecipeSet();
    }


    private void onRecipeSet() {
        // Every slot except the arrow is cleared first, so nothing from a previous recipe is left
        // behind.
        resetItemTypes();

        // Assumes at most four composition entries and two outputs. Inputs fill from slot 0 and
        // outputs from slot 5, so a single output lands in slot 5 and slot 6 stays empty.
        for (int i = 0; i < recipe.getComposition().size(); i++) {
            Mineral mineral = (Mineral) recipe.getComposition().get(i);
            ErdItem erdItem = items.get(i);
            erdItem.mineralType = mineral.type;
        }
        int outputSize = recipe.getOutput().size();
        for (int i = 0; i < outputSize; i++) {
            items.get(items.size() - 2 + i).mineralType = recipe.getOutputType(i);
        }
    }


    private Recipe createNewRecipe() {
        return getRecipeManager().createNewEmptyRecipe();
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
    public boolean recipeFilter(Recipe recipe) {
        return true;
    }


    @Override
    public boolean needsPlusItem() {
        return true;
    }


    @Override
    public void applyMineralChange(int type) {
        // A change is marked only when the type differs, so picking the slot's current type leaves
        // changedRecipe as it is.
        if (focusedItem.mineralType != type) {
            changedRecipe = true;
        }
        focusedItem.mineralType = type;
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        return possibleInputTypes;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }
}
