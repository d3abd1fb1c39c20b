/*
 * Hosts a ChooseRecipeDialog with a close button. setRecipeHolder binds a holder and refreshes the
 * items from it; at level end the textures are prepared and the items are refreshed with a null
 * holder. Closing the scene clears the selection on the field.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.ChooseRecipeDialog;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.RecipeHolder;

public class SceneChooseRecipe extends ModalSceneYio {

    public ChooseRecipeDialog chooseRecipeDialog;


    /**
     * The dialog is null until initialize runs; only onRecipeRemoved guards against that, and the
     * other methods assume initialize has already happened.
     */
    public SceneChooseRecipe() {
        chooseRecipeDialog = null;
    }


    @Override
    protected void initialize() {
        createDefaultCloseButton();

        chooseRecipeDialog = uiFactory.getChooseRecipeDialog()
                .setPosition(0, 0.08, 0.8, 0.6)
                .centerHorizontal()
                .setAnimation(AnimationYio.down_short)
                .setAppearParameters(3, 2)
                .setDestroyParameters(1, 4);
    }


    @Override
    public void makeExpensiveLoadingStep(int step) {

    }


    @Override
    public void onLevelCreationEnd() {
        // Textures are prepared before the first refresh, since updateDialog rebuilds item
        // textures.
        chooseRecipeDialog.prepareTextures();
        updateDialog();
    }


    public void onRecipeRemoved(Recipe recipe) {
        if (chooseRecipeDialog == null) return;

        chooseRecipeDialog.onRecipeRemoved(recipe);
    }


    public void updateDialog() {
        // Passes a null holder straight through to updateItems.
        updateDialog(null);
    }


    public void updateDialog(RecipeHolder recipeHolder) {
        chooseRecipeDialog.updateItems(recipeHolder)
                .updateMetrics()
                .updateItemTextures()
                .resetScrollPosition();
    }


    public void setRecipeHolder(RecipeHolder recipeHolder) {
        chooseRecipeDialog.setRecipeHolder(recipeHolder);
        // The holder is given to the dialog before the items are rebuilt from it.
        updateDialog(recipeHolder);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Parent cleanup runs first, then the selected object on the field is deselected.
        yioGdxGame.gameController.objectsLayer.deselect();
    }
}
