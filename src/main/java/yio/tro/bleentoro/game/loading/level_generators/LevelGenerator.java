/*
 * Template for building a level: generate runs begin, createInternals and end in fixed order, and
 * subclasses must supply createInternals and may override the two empty hooks. The object and
 * building factories are taken from the controller's objects layer at construction and shared with
 * subclasses.
 */
package yio.tro.bleentoro.game.loading.level_generators;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.objects.ObjectFactory;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingFactory;

public abstract class LevelGenerator {

    protected GameController gameController;
    protected ObjectFactory objectFactory;
    protected BuildingFactory buildingFactory;


    public LevelGenerator(GameController gameController) {
        this.gameController = gameController;

        // The factories are cached here, so the controller's objects layer must already exist when
        // any generator is constructed.
        objectFactory = gameController.objectsLayer.objectFactory;
        buildingFactory = gameController.objectsLayer.buildingFactory;
    }


    /**
     * Final, so no subclass can change the begin, internals, end order.
     */
    public final void generate() {
        begin();
        createInternals();
        end();
    }


    protected void begin() {

    }


    protected abstract void createInternals();


    protected void end(){

    }

}
