package yio.tro.bleentoro.stuff.scroll_engine;

/**
 * Scrolls a window (the slider) over content (the limits) on one axis. Drags set the speed,
 * which moves the slider; after release the speed fades by the friction. The slider may pass the
 * limits by softLimitOffset, against growing resistance, and is pulled back softly once the
 * finger is up.
 */
public class ScrollEngineYio {

    private static final double MIN_SPEED = 0.01;
    private static final double CORRECTION_STEP = 0.2;
    private static final double TOUCHED_SPEED_FADE = 0.5;
    private final SegmentYio slider;
    private final SegmentYio limits;
    private double speed;
    private double friction;
    private double softLimitOffset;
    private boolean touched;
    private boolean speedUpdated;
    private boolean canSoftCorrect;
    private boolean targetActive;
    private double target;


    public ScrollEngineYio() {
        slider = new SegmentYio();
        limits = new SegmentYio();
        speed = 0;
        friction = 0.05;
        softLimitOffset = 0;
        touched = false;
        speedUpdated = false;
        canSoftCorrect = true;
        targetActive = false;
        target = 0;
    }


    public void move() {
        if (targetActive) {
            moveToTarget();
            return;
        }

        if (touched && !speedUpdated) {
            // the finger rests: nothing moves, and the speed kept for a release fades
            speed *= TOUCHED_SPEED_FADE;
        } else {
            slider.relocateWithResistance(speed, limits, softLimitOffset);
        }
        speedUpdated = false;

        if (touched) return;
        applyFriction();
        applySoftCorrection();
    }


    private void moveToTarget() {
        double delta = target - slider.a;
        if (Math.abs(delta) < 1) {
            slider.relocate(delta);
            targetActive = false;
            return;
        }
        slider.relocate(CORRECTION_STEP * delta);
    }


    private void applyFriction() {
        speed *= 1 - friction;
        if (Math.abs(speed) < MIN_SPEED) speed = 0;
    }


    private void applySoftCorrection() {
        if (!canSoftCorrect) return;
        double bound;
        if (slider.a < getLowerBound()) {
            bound = getLowerBound();
            if (speed < 0) speed = 0;
        } else if (slider.a > getUpperBound()) {
            bound = getUpperBound();
            if (speed > 0) speed = 0;
        } else {
            return;
        }

        double delta = bound - slider.a;
        if (Math.abs(delta) < 1) {
            slider.relocate(delta);
        } else {
            slider.relocate(CORRECTION_STEP * delta);
        }
    }


    /**
     * How far the slider start lies outside the range it may rest in; 0 inside it.
     */

    private double getLowerBound() {
        return limits.a;
    }


    /**
     * Content shorter than the slider can't scroll: then the slider rests at the lower limit.
     */
    private double getUpperBound() {
        return slider.getUpperBound(limits);
    }


    public void hardCorrection() {
        if (slider.a < getLowerBound()) slider.relocate(getLowerBound() - slider.a);
        if (slider.a > getUpperBound()) slider.relocate(getUpperBound() - slider.a);
    }


    public void onTouchDown() {
        touched = true;
        speed = 0;
        speedUpdated = false;
    }


    public void onTouchUp() {
        touched = false;
    }


    public void updateCanSoftCorrect(boolean canSoftCorrect) {
        this.canSoftCorrect = canSoftCorrect;
    }


    public void setSpeed(double speed) {
        this.speed = speed;
        speedUpdated = true;
    }


    public void giveImpulse(double impulse) {
        speed += impulse;
    }


    public void setTarget(double targetValue) {
        target = Math.min(getUpperBound(), Math.max(getLowerBound(), targetValue));
        targetActive = true;
        speed = 0;
    }


    public void cancelTarget() {
        targetActive = false;
    }


    public void resetToBottom() {
        slider.relocate(limits.a - slider.a);
        speed = 0;
        targetActive = false;
    }


    public void setSlider(double a, double b) {
        slider.set(a, b);
    }


    public void setLimits(double a, double b) {
        limits.set(a, b);
    }


    public void setFriction(double friction) {
        this.friction = friction;
    }


    public void setSoftLimitOffset(double softLimitOffset) {
        this.softLimitOffset = softLimitOffset;
    }


    public SegmentYio getSlider() {
        return slider;
    }
}
