package yio.tro.bleentoro.game.recipe;

/**
 * Starts with no inputs and a single output of type 0.
 */
public class RecipeEmpty extends Recipe{
    @Override
    protected void initResult() {
        setOutput(0);
    }


    @Override
    protected void initComposition() {

    }
}
