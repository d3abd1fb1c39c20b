/*
 * Lets a recipe chooser ask a target whether it takes a recipe, then set it.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_recipe;

import yio.tro.bleentoro.game.recipe.Recipe;

public interface RecipeHolder {


    boolean acceptsRecipe(Recipe recipe);


    boolean needsPlusItem();


    void setRecipe(Recipe recipe);

}
