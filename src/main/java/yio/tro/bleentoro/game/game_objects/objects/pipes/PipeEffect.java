/*
 * Short swell animation on a pipe, driven by a FactorYio that stays stopped until start() and
 * advances in move().
 */
package yio.tro.bleentoro.game.game_objects.objects.pipes;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class PipeEffect {

    ObjectsLayer objectsLayer;
    public FactorYio effectFactor;


    public PipeEffect(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        effectFactor = new FactorYio();
        effectFactor.stop();
    }


    /**
     * Pipe uses the returned flag to decide whether its metrics need updating.
     */
    public boolean move() {
        return effectFactor.move();
    }


    public float get() {
        return effectFactor.get();
    }


    public void start() {
        // The speed of the animation scales with the objects layer's movement speed, and the
        // factor then starts again from 0.
        effectFactor.appear(7, objectsLayer.movementSpeed * 0.85);
        effectFactor.setValues(0, 0.1);
    }
}
