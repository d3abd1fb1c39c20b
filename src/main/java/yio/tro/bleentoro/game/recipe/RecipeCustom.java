package yio.tro.bleentoro.game.recipe;

/**
 * Starts with no inputs and no output, to be filled by setters, copying or loading.
 */
public class RecipeCustom extends Recipe{
    @Override
    protected void initComposition() {

    }


    @Override
    protected void initResult() {

    }


}
