/*
 * Animates one round indicator mark whose drawn radius grows and shrinks with its appear factor.
 * An item counts as visible from appear() until the factor has fallen back to zero, and its type
 * tells which of the three marks it is.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device;

import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class LidViewItem {

    public final static int TYPE_CIRCLE = 0;
    public final static int TYPE_FAIL = 1;
    public final static int TYPE_SUCCESS = 2;

    public float viewRadius;
    float radius;
    public FactorYio appearFactor;
    String id;
    public boolean visible;
    public int type;


    public LidViewItem() {
        viewRadius = 0;
        radius = 0;
        appearFactor = new FactorYio();
        id = null;
        visible = false;
        // -1 matches none of the TYPE constants until setType is called.
        type = -1;
    }


    public void appear() {
        appearFactor.appear(2, 2);
        visible = true;
    }


    public void destroy() {
        appearFactor.destroy(2, 2);
    }


    public void move() {
        if (!visible) return;

        // Radius and visibility are recomputed only on frames where the factor's move() returns
        // true. destroy() leaves visible true, so the item keeps shrinking here until its factor
        // reaches zero.
        if (appearFactor.move()) {
            checkToDisableVisibility();
            updateViewRadius();
        }
    }


    private void updateViewRadius() {
        viewRadius = appearFactor.get() * radius;
    }


    private void checkToDisableVisibility() {
        if (appearFactor.get() > 0) return;
        visible = false;
    }


    public void setRadius(float radius) {
        this.radius = radius;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setType(int type) {
        this.type = type;
    }
}
