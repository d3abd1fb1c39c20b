/*
 * One smoke puff or liquid drop, pooled by PollutionManager. Each move() shifts it by its speed,
 * slows the speed, scales its radius by a factor and counts down its life; when the life runs out
 * the factor is destroyed, and the particle is ready to die once that factor reaches zero.
 */
package yio.tro.bleentoro.game.game_objects.objects.pollution;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.factor_yio.MovementType;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

/**
 * A puff of smoke (view type 0) or a drop of spilled liquid (view type 1). It drifts while its
 * speed fades, swells, lives for a while and then shrinks away.
 */
public class PollutionParticle implements ReusableYio {

    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_LIQUID = 1;
    /**
     * Speed is multiplied by this every frame: after 10 frames about 0.48 of the start speed is
     * left.
     */
    static final float FRICTION = 0.93f;

    public PointYio viewPosition;
    public float viewRadius;
    public int viewType;
    public int liquidType;
    PointYio speed;
    float maxRadius;
    FactorYio radiusFactor;
    int lifeCountDown;


    public PollutionParticle() {
        viewPosition = new PointYio();
        speed = new PointYio();
        radiusFactor = new FactorYio();
        reset();
    }


    @Override
    public void reset() {
        viewPosition.reset();
        speed.reset();
        viewRadius = 0;
        maxRadius = 0;
        viewType = VIEW_TYPE_DEFAULT;
        liquidType = -1;
        lifeCountDown = 0;
        radiusFactor.reset();
        // A pooled particle starts its appear animation again on reuse, so it swells from the
        // start each time.
        radiusFactor.appear(MovementType.lighty, 2);
    }


    void move() {
        viewPosition.x += speed.x;
        viewPosition.y += speed.y;
        speed.x *= FRICTION;
        speed.y *= FRICTION;

        radiusFactor.move();
        // The drawn radius follows the factor, scaled to this particle's own maximum.
        viewRadius = radiusFactor.get() * maxRadius;

        moveLife();
    }


    private void moveLife() {
        if (lifeCountDown > 0) {
            lifeCountDown--;
            return;
        }
        // Destroy is started only once; without this check it would restart each frame once the
        // life has run out.
        if (radiusFactor.isInDestroyState()) return;
        radiusFactor.destroy(MovementType.simple, 0.5);
    }


    boolean isReadyToDie() {
        // Both checks are needed: a fresh particle may also have a factor of zero, but it is
        // appearing, not in destroy state, so it is kept.
        return radiusFactor.isInDestroyState() && radiusFactor.get() == 0;
    }


    void setPosition(PointYio position) {
        viewPosition.setBy(position);
    }


    void setSpeed(double value, double angle) {
        speed.reset();
        speed.relocateRadial(value, angle);
    }


    void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
    }


    void setLifeDuration(int lifeDuration) {
        lifeCountDown = lifeDuration;
    }


    /**
     * Only the liquids that have a texture (0 to 5) are drawn as liquid; anything else shows as
     * smoke.
     */
    void setLiquidType(int liquidType) {
        this.liquidType = liquidType;
        if (liquidType >= 0 && liquidType <= 5) {
            viewType = VIEW_TYPE_LIQUID;
        } else {
            viewType = VIEW_TYPE_DEFAULT;
        }
    }
}
