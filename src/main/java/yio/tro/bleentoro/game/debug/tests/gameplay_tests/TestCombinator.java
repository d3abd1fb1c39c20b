/*
 * Deliver test of a DoubleCombinator. It adds one recipe, builds belts and three spawners around a
 * building of type 4, and a building of type 1 at (22,30). It passes after only 3 deliveries but
 * allows 60 seconds instead of the defaults.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.DoubleCombinator;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.recipe.RecipeManager;

public class TestCombinator extends AbstractDeliverTest {

    @Override
    protected void spawnObjects() {
        objectFactory.makeBelt(18, 32, 0);
        objectFactory.makeBelt(18, 33, 0, 1);

        objectFactory.makeBelt(20, 32, 0);

        objectFactory.makeBelt(19, 33, 1);
        objectFactory.makeBelt(20, 33, 1);
        objectFactory.makeBelt(21, 33, 1);
        objectFactory.makeBelt(22, 33, 1, 2);
        objectFactory.makeBelt(22, 32, 2);
        objectFactory.makeBelt(22, 31, 2);

        objectFactory.makeBelt(18, 28, 0);
        objectFactory.makeBelt(18, 29, 0);

        objectFactory.makeBelt(20, 29, 0);

        objectFactory.makeBelt(18, 26, 0);
        objectFactory.makeBelt(18, 27, 0);

        // recipe
        RecipeManager recipeManager = objectsLayer.recipeManager;
        // The recipe is added before the combinator is created, so it is already in the manager
        // when buildings are placed.
        recipeManager.addRecipe(new int[]{4, 3, 3}, 0, 26);
        recipeManager.renderAllRecipes();

        // combinator
        DoubleCombinator combinator = (DoubleCombinator) buildingFactory.createBuilding(4, 18, 30);

        buildingFactory.createBuilding(1, 22, 30);

        buildingFactory.makeSpawner(20, 28, 4, 0);
        buildingFactory.makeSpawner(17, 26, 3, 1);
        buildingFactory.makeSpawner(19, 26, 3, 3);
    }


    private Recipe getRecipe() {
        return objectsLayer.recipeManager.getPossibleRecipes().get(0);
    }


    @Override
    protected int getDeliverLimit() {
        // With 3 deliveries and 60 seconds, the limit at speed 10 is 60 * 60 / 10 = 360 ticks.
        return 3;
    }


    @Override
    protected int getTimeLimit() {
        return 60;
    }
}
