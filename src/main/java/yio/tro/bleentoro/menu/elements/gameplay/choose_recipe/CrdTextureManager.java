/*
 * Keeps one sample row per possible recipe; the dialog's rows borrow each sample's rendered
 * region, matched by recipe identity. prepare renders every sample from scratch at the dialog's
 * current width, so the dialog must be sized first. The recipe callbacks keep the samples in step
 * afterwards.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_recipe;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.recipe.Recipe;

public class CrdTextureManager {

    ChooseRecipeDialog chooseRecipeDialog;
    ArrayList<CrdItem> sampleItems;


    public CrdTextureManager(ChooseRecipeDialog chooseRecipeDialog) {
        this.chooseRecipeDialog = chooseRecipeDialog;
        sampleItems = new ArrayList<>();
    }


    public void prepare() {
        chooseRecipeDialog.crdRenderer.disposeBuffers();
        sampleItems.clear();

        for (Recipe recipe : chooseRecipeDialog.getGameController().objectsLayer.recipeManager.possibleRecipes) {
            CrdItem item = new CrdItem(chooseRecipeDialog);
            item.setRecipe(recipe);
            sampleItems.add(item);
        }

        // Layout must finish before rendering, because the renderer reads each item's icon points
        // and box size.
        for (CrdItem sampleItem : sampleItems) {
            setItemSize(sampleItem);
            sampleItem.updateMetrics();
        }

        for (CrdItem sampleItem : sampleItems) {
            sampleItem.renderTexture();
        }
    }


    private void showDebugInfoInConsole() {
        Yio.safeSay("CrdTextureManager.prepare");
        for (CrdItem sampleItem : sampleItems) {
            Yio.safeSay("sampleItem.recipe = " + sampleItem.recipe);
        }
        Yio.safeSay(" ");
    }


    private void setItemSize(CrdItem crdItem) {
        crdItem.setSize(chooseRecipeDialog.getPosition().width, 0.97f * chooseRecipeDialog.itemHeight);
    }


    /**
     * Re-renders the first sample for this recipe; its new strip is packed after the others, and
     * the old strip stays in the buffer.
     */
    public void onRecipeChanged(Recipe recipe) {
        for (CrdItem sampleItem : sampleItems) {
            if (sampleItem.recipe != recipe) continue;
            sampleItem.updateMetrics();
            sampleItem.renderTexture();
            break;
        }
    }


    /**
     * Only the first sample with this recipe is removed.
     */
    public void onRecipeRemoved(Recipe recipe) {
        for (int i = 0; i < sampleItems.size(); i++) {
            CrdItem sampleItem = sampleItems.get(i);

            if (sampleItem.recipe != recipe) continue;

            Yio.removeByIterator(sampleItems, sampleItem);
            break;
        }
    }


    /**
     * The new sample gets a size and a layout but no render, so its region stays null until
     * renderTexture runs on it, for example through onRecipeChanged.
     */
    public void onRecipeCreated(Recipe recipe) {
        CrdItem crdItem = new CrdItem(chooseRecipeDialog);
        crdItem.setRecipe(recipe);
        sampleItems.add(crdItem);
        setItemSize(crdItem);
        crdItem.updateMetrics();
    }


    /**
     * Returns the region of the first sample whose recipe is this same object, or null.
     */
    public TextureRegion getTexture(Recipe recipe) {
        for (CrdItem sampleItem : sampleItems) {
            if (sampleItem.recipe != recipe) continue;

            return sampleItem.getTextureRegion();
        }

        return null;
    }
}
