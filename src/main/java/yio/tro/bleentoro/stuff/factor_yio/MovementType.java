package yio.tro.bleentoro.stuff.factor_yio;

/**
 * Easing curves of FactorYio. Callers pass either these names or the same numbers.
 */
public class MovementType {

    // constant speed
    public static final int simple = 0;

    // starts fast, slows down as it nears the target
    public static final int lighty = 1;

    // speeds up in the first half, brakes in the second
    public static final int material = 2;

    // gathers speed gently and creeps into the target (critically damped spring)
    public static final int inertia = 3;

    // starts at rest and keeps speeding up until it hits the target
    public static final int gravity = 6;

    // thrown up from the current value with the given dy, falls back to 0
    public static final int pulse = 7;


    public static final int[] ALL = new int[]{simple, lighty, material, inertia, gravity, pulse};


    public static String getName(int type) {
        switch (type) {
            default:
                return "unknown(" + type + ")";
            case simple:
                return "simple";
            case lighty:
                return "lighty";
            case material:
                return "material";
            case inertia:
                return "inertia";
            case gravity:
                return "gravity";
            case pulse:
                return "pulse";
        }
    }
}
