/*
 * Base for sandbox floor shapers: perform stores the level size, takes the game-wide random and
 * the controller's cell field, then calls the subclass's makeFloor to switch cells on or off.
 */
package yio.tro.bleentoro.game.loading.level_generators.sandbox;

import java.util.Random;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;

public abstract class AbstractFloorGenerator {

    SandboxLevelGenerator sandboxLevelGenerator;
    protected CellField cellField;
    protected Random random;
    protected int levelSize;


    public AbstractFloorGenerator(SandboxLevelGenerator sandboxLevelGenerator) {
        this.sandboxLevelGenerator = sandboxLevelGenerator;
    }


    /**
     * The fields are filled here, so makeFloor must be reached only through perform.
     */
    void perform(int levelSize) {
        this.levelSize = levelSize;
        random = YioGdxGame.random;
        cellField = sandboxLevelGenerator.getGameController().cellField;

        makeFloor();
    }


    abstract void makeFloor();
}
