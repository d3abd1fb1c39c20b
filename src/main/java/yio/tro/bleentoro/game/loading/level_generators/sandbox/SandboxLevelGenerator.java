/*
 * Builds a random sandbox level from loading parameters. begin caches the cell field and shared
 * random; createInternals then shapes the floor from map_type and level_size and afterwards
 * scatters resource fields at the resources intensity. The floor comes first so that resource
 * seeds land only on cells that remain active.
 */
package yio.tro.bleentoro.game.loading.level_generators.sandbox;

import java.util.Random;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.level_generators.LevelGenerator;

public class SandboxLevelGenerator extends LevelGenerator{

    private LoadingParameters loadingParameters;
    private Random random;
    private CellField cellField;


    public SandboxLevelGenerator(GameController gameController, LoadingParameters loadingParameters) {
        super(gameController);

        this.loadingParameters = loadingParameters;
    }


    @Override
    protected void begin() {
        cellField = gameController.cellField;
        random = YioGdxGame.random;
    }


    @Override
    protected void createInternals() {
        createFloor();
        createResourceFields();
    }


    private void createResourceFields() {
        // The value is unboxed from Integer; if the key is absent, getParameter returns null and
        // unboxing throws a NullPointerException.
        int resources = (Integer) loadingParameters.getParameter("resources");

        // zero intensity means no resource fields
        if (resources == 0) return;

        // A new generator is made each time, so its seed rotation and numbers start fresh.
        RandomResFieldGenerator generator = new RandomResFieldGenerator(this);
        generator.perform(resources);
    }


    /**
     * Package-private accessor that the floor and resource generators use to reach the controller.
     */
    GameController getGameController() {
        return gameController;
    }


    private void createFloor() {
        // Both values are unboxed, so a missing key throws here just as with resources.
        int mapType = (Integer) loadingParameters.getParameter("map_type");
        int levelSize = (Integer) loadingParameters.getParameter("level_size");

        // other map types keep the field as it is
        switch (mapType) {
            // 1 carves holes into the existing field, 2 grows a single island, and 3 grows several
            // islands sized by level_size.
            case 1:
                new FloorGeneratorContinent(this).perform(levelSize);
                break;
            case 2:
                new FloorGeneratorIslands(this, true).perform(levelSize);
                break;
            case 3:
                new FloorGeneratorIslands(this, false).perform(levelSize);
                break;
        }
    }


}
