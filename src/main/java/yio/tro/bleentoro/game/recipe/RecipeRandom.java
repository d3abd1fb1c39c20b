/*
 * Builds a recipe with a random normal-mineral output and two to four random normal-mineral
 * inputs, each input redrawn until it differs from the output type.
 */
package yio.tro.bleentoro.game.recipe;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;

public class RecipeRandom extends Recipe {

    @Override
    protected void initComposition() {
        // nextInt(3) gives 0 to 2, so n is 2, 3 or 4; inputs may repeat each other.
        int n = 2+YioGdxGame.random.nextInt(3);

        for (int i = 0; i < n; i++) {
            addMineral(getRandomMineralTypeExceptOne(getOutputType()));
        }
    }


    @Override
    protected void initResult() {
        int randomMineralType = getRandomMineralType();
        setOutput(randomMineralType);
    }


    /**
     * Loops for as long as the pick equals restrictedType.
     */
    protected int getRandomMineralTypeExceptOne(int restrictedType) {
        int mineralType;

        do {
            mineralType = getRandomMineralType();
        } while (mineralType == restrictedType);

        return mineralType;
    }


    protected int getRandomMineralType() {
        int length = MineralType.normalMinerals.length;
        int n = YioGdxGame.random.nextInt(length);
        return MineralType.normalMinerals[n];
    }
}
