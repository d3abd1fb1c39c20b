package yio.tro.bleentoro.stuff.scroll_engine;

/**
 * A stretch [a, b] on one axis: the slider and the limits of the scroll and tabs engines.
 */
public class SegmentYio {

    public double a;
    public double b;


    public SegmentYio() {
        a = 0;
        b = 0;
    }


    public void set(double a, double b) {
        this.a = a;
        this.b = b;
    }


    public void relocate(double delta) {
        a += delta;
        b += delta;
    }


    public double getLength() {
        return b - a;
    }


    /**
     * For a slider inside the limits: the furthest start that keeps its end within them.
     */
    public double getUpperBound(SegmentYio limits) {
        return Math.max(limits.a, limits.b - getLength());
    }


    public double getOvershoot(SegmentYio limits) {
        if (a < limits.a) return limits.a - a;
        if (a > getUpperBound(limits)) return a - getUpperBound(limits);
        return 0;
    }


    /**
     * Moves the slider, the harder the further it is past the limits, and never past the soft offset.
     */
    public void relocateWithResistance(double delta, SegmentYio limits, double softLimitOffset) {
        if (delta == 0) return;
        double overshoot = getOvershoot(limits);
        boolean outwards = (overshoot > 0 && a > getUpperBound(limits) && delta > 0)
                || (overshoot > 0 && a < limits.a && delta < 0);
        if (outwards) {
            if (softLimitOffset <= 0) return;
            delta *= Math.max(0, 1 - overshoot / softLimitOffset);
        }
        relocate(delta);
        keepInsideSoftLimits(limits, softLimitOffset);
    }


    public void keepInsideSoftLimits(SegmentYio limits, double softLimitOffset) {
        double min = limits.a - softLimitOffset;
        double max = getUpperBound(limits) + softLimitOffset;
        if (a < min) relocate(min - a);
        if (a > max) relocate(max - a);
    }


    @Override
    public String toString() {
        return "[" + a + ", " + b + "]";
    }
}
