package yio.tro.bleentoro.game.recipe;

/**
 * Fixed recipe of two type-3 minerals plus one type-4 mineral, producing type 0.
 */
public class RecipeDefault extends Recipe{
    @Override
    protected void initComposition() {
        addMineral(3, 2);
        addMineral(4);
    }


    @Override
    protected void initResult() {
        setOutput(0);
    }


}
