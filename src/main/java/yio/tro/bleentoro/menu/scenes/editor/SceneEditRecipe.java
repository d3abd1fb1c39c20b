/*
 * Modal for editing one recipe that also acts as the RecipeHolder for the recipe chooser. The
 * chooser hands a picked recipe to setRecipe, which creates this scene and loads the recipe into
 * the EditRecipeDialog. Closing goes back to the chooser and registers this scene as its holder
 * again. Delete lets the dialog handle the removal before the scene closes.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.editor.edit_recipe.EditRecipeDialog;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.RecipeHolder;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditRecipe extends ModalSceneYio implements RecipeHolder{

    private EditRecipeDialog editRecipeDialog;

    @Override
    protected void initialize() {
        createDefaultCloseButton();
        closeButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                // Going back opens the chooser, so closing steps back one level instead of leaving
                // the editor.
                destroy();
                Scenes.chooseRecipe.create();
                // The holder is set after the chooser is created, so the next picked recipe comes
                // back to setRecipe here.
                Scenes.chooseRecipe.setRecipeHolder(Scenes.editRecipe);
            }
        });

        editRecipeDialog = uiFactory.getEditRecipeDialog()
                .setSize(0.9, 0.2)
                .setPosition(0, 0.2)
                .centerHorizontal()
                .setAnimation(AnimationYio.down_short);

        // # delete button
        uiFactory.getButton()
                .setParent(editRecipeDialog)
                .setSize(0.4, 0.05)
                .alignRight()
                .alignTop()
                .setTouchOffset(0.05)
                .renderText("delete", BackgroundYio.red)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // The dialog acts on its current recipe before the scene that contains it
                        // is destroyed.
                        editRecipeDialog.onDeleteButtonPressed();
                        destroy();
                    }
                });
    }


    @Override
    public void setRecipe(Recipe recipe) {
        // The scene is created first so the dialog is shown before it receives the recipe to edit.
        create();
        editRecipeDialog.setRecipe(recipe);
    }


    @Override
    public boolean acceptsRecipe(Recipe recipe) {
        // Any recipe can be picked for editing.
        return true;
    }


    @Override
    public boolean needsPlusItem() {
        // Tells the chooser to show its extra "plus" entry as well.
        return true;
    }
}
