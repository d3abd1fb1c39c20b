package yio.tro.bleentoro.stuff;

/**
 * Calls onLongTapDetected() once when a finger stays down for DELAY milliseconds without
 * leaving touchRadius around the point where it went down. move() must run every frame
 * while the finger is down.
 */
public abstract class LongTapDetector {

    public static final long DELAY = 500;
    private final PointYio initialTouch;
    private float touchRadius;
    private long touchDownTime;
    private boolean tracking;


    public LongTapDetector() {
        initialTouch = new PointYio();
        touchRadius = 0.03f * GraphicsYio.width;
        tracking = false;
    }


    public abstract void onLongTapDetected();


    public void onTouchDown(PointYio touchPoint) {
        initialTouch.setBy(touchPoint);
        touchDownTime = System.currentTimeMillis();
        tracking = true;
    }


    public void onTouchDrag(PointYio touchPoint) {
        if (!tracking) return;
        if (initialTouch.distanceTo(touchPoint) > touchRadius) {
            tracking = false;
        }
    }


    public void onTouchUp(PointYio touchPoint) {
        tracking = false;
    }


    public void move() {
        if (!tracking) return;
        if (System.currentTimeMillis() - touchDownTime < DELAY) return;
        tracking = false;
        onLongTapDetected();
    }


    public void setTouchRadius(float touchRadius) {
        this.touchRadius = touchRadius;
    }
}
