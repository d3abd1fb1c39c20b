package yio.tro.bleentoro.stuff.factor_yio;

/**
 * A value from 0 to 1 that is animated by move(), once per frame.
 * appear() sends it to 1, destroy() sends it to 0, with one of the curves of MovementType.
 * It always lands exactly on its target, so callers may compare get() with 0 or 1.
 */
public class FactorYio {

    private static final int STATE_STOPPED = 0;
    private static final int STATE_APPEAR = 1;
    private static final int STATE_DESTROY = 2;

    private static final double LINEAR_STEP = 1.0 / 16;
    private static final double SNAP_DISTANCE = 0.005;

    double value;
    double dy; // velocity, positive toward the target (for pulse: upward)
    double speed;
    int movementType;
    int state;
    boolean finished;


    public FactorYio() {
        reset();
    }


    public void reset() {
        value = 0;
        dy = 0;
        speed = 1;
        movementType = MovementType.simple;
        state = STATE_STOPPED;
        finished = true;
    }


    public void appear(int movementType, double speed) {
        launch(STATE_APPEAR, movementType, speed);
    }


    public void destroy(int movementType, double speed) {
        launch(STATE_DESTROY, movementType, speed);
    }


    private void launch(int newState, int movementType, double speed) {
        // re-issuing the same command keeps the current velocity, so only the speed changes
        if (state != newState || this.movementType != movementType) {
            dy = 0;
        }
        state = newState;
        this.movementType = movementType;
        this.speed = speed;
        finished = false;
    }


    /**
     * Sets the value and the velocity without touching the current command.
     */
    public void setValues(double value, double dy) {
        this.value = value;
        this.dy = dy;
        if (state != STATE_STOPPED) {
            finished = false;
        }
    }


    public void stop() {
        state = STATE_STOPPED;
        dy = 0;
        finished = true;
    }


    /**
     * @return true if the value changed in this call
     */
    public boolean move() {
        if (state == STATE_STOPPED || finished) return false;
        double previous = value;
        if (movementType == MovementType.pulse) {
            movePulse();
        } else {
            moveToTarget(getTarget());
        }
        return value != previous;
    }


    private double getTarget() {
        if (state == STATE_APPEAR) return 1;
        return 0;
    }


    private void moveToTarget(double target) {
        double distance = Math.abs(target - value);
        if (distance == 0) {
            finish(target);
            return;
        }
        double step;
        switch (movementType) {
            default:
            case MovementType.simple:
                step = LINEAR_STEP * speed;
                break;
            case MovementType.lighty:
                step = speed * (0.1 * distance + 0.01);
                break;
            case MovementType.material:
                step = getMaterialStep(distance);
                break;
            case MovementType.inertia:
                step = getInertiaStep(distance);
                break;
            case MovementType.gravity:
                dy += 0.004 * speed * speed;
                step = dy;
                break;
        }
        if (step >= distance || (movementType == MovementType.inertia && distance < SNAP_DISTANCE)) {
            finish(target);
            return;
        }
        if (target > value) {
            value += step;
        } else {
            value -= step;
        }
    }


    private double getMaterialStep(double distance) {
        // accelerate while there is room to brake, then brake so the speed fades at the target
        double acceleration = 0.0045 * speed * speed;
        double brakingDistance = dy * dy / (2 * acceleration);
        if (distance - dy > brakingDistance) {
            dy += acceleration;
        } else {
            dy = Math.max(dy - acceleration, acceleration);
        }
        return dy;
    }


    private double getInertiaStep(double distance) {
        double w = Math.min(0.5, 0.2 * speed);
        dy += w * w * distance - 2 * w * dy;
        return Math.max(dy, 0.0001);
    }


    private void movePulse() {
        value += dy;
        if (value > 1) {
            value = 1;
            dy = 0;
        }
        dy -= 0.006 * speed;
        if (value <= 0 && dy < 0) {
            value = 0;
            dy = 0;
            finished = true;
        }
    }


    private void finish(double target) {
        value = target;
        dy = 0;
        finished = true;
    }


    public float get() {
        return (float) value;
    }


    public double getValue() {
        return value;
    }


    public boolean isInAppearState() {
        return state == STATE_APPEAR;
    }


    public boolean isInDestroyState() {
        return state == STATE_DESTROY;
    }


    @Override
    public String toString() {
        String stateName = "stopped";
        if (state == STATE_APPEAR) stateName = "appear";
        if (state == STATE_DESTROY) stateName = "destroy";
        return "[Factor: " + stateName + ", " + MovementType.getName(movementType) + ", speed " + speed +
                ", value " + value + ", dy " + dy + "]";
    }
}
