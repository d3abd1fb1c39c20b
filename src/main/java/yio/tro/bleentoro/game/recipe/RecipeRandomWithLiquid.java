/*
 * Variant of RecipeRandom whose output is a fake liquid and whose inputs are one or two fake
 * liquids, sometimes preceded by one normal mineral.
 */
package yio.tro.bleentoro.game.recipe;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;

public class RecipeRandomWithLiquid extends RecipeRandom {




    @Override
    protected void initComposition() {
        // Taken in about 35 percent of builds; this mineral is not checked against the output.
        if (YioGdxGame.random.nextDouble() < 0.35) { // adding regular mineral
            addMineral(getRandomMineralType());
        }

        int n = 1+YioGdxGame.random.nextInt(2); // 1..2

        // Liquids are not kept apart from the output, so an input may match it.
        for (int i = 0; i < n; i++) {
            addMineral(getRandomFakeLiquid());
        }
    }


    @Override
    protected void initResult() {
        int randomFakeLiquid = getRandomFakeLiquid();
        setOutput(randomFakeLiquid);
    }


    /**
     * nextInt(6) yields 0 to 5, one case per liquid, so each is equally likely; default shares
     * case 0 so that every path returns.
     */
    protected int getRandomFakeLiquid() {
        switch (YioGdxGame.random.nextInt(6)) {
            default:
            case 0:
                return MineralType.FAKE_WATER;
            case 1:
                return MineralType.FAKE_JUICE;
            case 2:
                return MineralType.FAKE_KISSEL;
            case 3:
                return MineralType.FAKE_LEMONADE;
            case 4:
                return MineralType.FAKE_POISON;
            case 5:
                return MineralType.FAKE_LIQUID_FUEL;
        }
    }
}
