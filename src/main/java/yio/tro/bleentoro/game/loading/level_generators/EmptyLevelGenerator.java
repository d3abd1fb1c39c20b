/*
 * Generator whose build step adds nothing, leaving the controller's field and objects as they
 * already are.
 */
package yio.tro.bleentoro.game.loading.level_generators;

import yio.tro.bleentoro.game.GameController;

public class EmptyLevelGenerator extends LevelGenerator{

    public EmptyLevelGenerator(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void createInternals() {

    }
}
