/*
 * A route marker tied to a rail. Its view position eases toward the rail position, it has an
 * animated selection radius, and it plays an expanding ring effect. onSet must run after railway
 * is assigned, and move must be called every frame to advance the animations.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class RoutePoint {

    public Railway railway;
    PointYio position; // it has to be a hard copy of railway position
    public PointYio viewPosition;
    FactorYio selectionFactor;
    float defaultRadius;
    float selectionRadius;
    /**
     * Runs from 0 when the effect starts to selectionRadius as effectFactor falls to 0.
     */
    float effectRadius; // grows as the effect factor fades
    FactorYio effectFactor;


    public RoutePoint() {
        railway = null;
        position = new PointYio();
        viewPosition = new PointYio();
        selectionFactor = new FactorYio();
        // One percent of screen width; the selection radius is five times that. For example, a
        // width of 1000 gives 10 and 50.
        defaultRadius = GraphicsYio.width * 0.01f;
        selectionRadius = 5 * defaultRadius;
        effectFactor = new FactorYio();
    }


    void onSet() {
        // The view moves to the previous target and the target becomes the rail position, so the
        // marker glides from its old spot. railway must be non-null.
        viewPosition.setBy(position); // save pre-existing view position
        position.setBy(railway.position);
    }


    public void select() {
        selectionFactor.setValues(0.5, 0);
        // The selection starts at 0.5 and then grows toward 1.
        selectionFactor.appear(3, 2);
    }


    public void deselect() {
        selectionFactor.destroy(1, 3);
    }


    public float getRadius() {
        return defaultRadius;
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    public float getSelectionRadius() {
        return selectionRadius * selectionFactor.get();
    }


    public void startEffect() {
        effectFactor.setValues(1, 0);
        effectFactor.destroy(3, 2);
        updateEffectRadius();
    }


    public boolean isEffectActive() {
        return effectFactor.get() > 0;
    }


    void move() {
        selectionFactor.move();
        moveEffect();
        // Each step closes a quarter of the remaining gap. For example, a gap of 100 shrinks to
        // 75, then 56.25.
        viewPosition.x += 0.25 * (position.x - viewPosition.x);
        viewPosition.y += 0.25 * (position.y - viewPosition.y);
    }


    private void moveEffect() {
        if (!effectFactor.move()) return;
        updateEffectRadius();
    }


    private void updateEffectRadius() {
        // For example, with effectFactor at 0.4 the radius is 0.6 times selectionRadius.
        effectRadius = selectionRadius * (1 - effectFactor.get());
    }


    public Railway getRailway() {
        return railway;
    }


    public FactorYio getSelectionFactor() {
        return selectionFactor;
    }


    public float getEffectRadius() {
        return effectRadius;
    }


    public FactorYio getEffectFactor() {
        return effectFactor;
    }


    boolean isValid() {
        return railway != null;
    }
}
