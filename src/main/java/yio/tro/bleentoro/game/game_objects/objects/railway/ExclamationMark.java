/*
 * Animated marker drawn over a game object. As appearFactor grows, the marker rises above its
 * parent and its radius grows, slightly shifted right. For a screen width of 1000, horOffset is 9,
 * the full rise is 30 and the full radius is 10.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class ExclamationMark {

    GameObject parent;
    public FactorYio appearFactor;
    float radius, offset, horOffset;
    public PointYio position;
    float viewRadius;


    public ExclamationMark(GameObject parent) {
        this.parent = parent;
        appearFactor = new FactorYio();
        position = new PointYio();
        offset = GraphicsYio.width * 0.03f;
        horOffset = offset * 0.3f;
        radius = GraphicsYio.width * 0.01f;
        viewRadius = 0;
    }


    public void move() {
        appearFactor.move();

        updatePosition();
        viewRadius = appearFactor.get() * radius;
    }


    private void updatePosition() {
        position.setBy(parent.position);
        position.x += horOffset;
        position.y += appearFactor.get() * offset;
    }


    public float getViewRadius() {
        return viewRadius;
    }


    /**
     * Each call restarts the animation from zero.
     */
    public void appear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 1);
    }
}
