package yio.tro.bleentoro.menu;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

/**
 * Tells a tap from a drag or a long hold. A touch counts as a click when the finger never strayed
 * far from where it went down and was lifted soon enough.
 */
public class ClickDetector {

    public static final long MAX_CLICK_TIME = 500;
    private final PointYio touchDownPoint;
    private long touchDownTime;
    private double maxDistance;
    private boolean clicked;


    public ClickDetector() {
        touchDownPoint = new PointYio();
        touchDownTime = 0;
        maxDistance = 0;
        clicked = false;
    }


    public void touchDown(PointYio touchPoint) {
        touchDownPoint.setBy(touchPoint);
        touchDownTime = System.currentTimeMillis();
        maxDistance = 0;
        clicked = false;
    }


    public void touchDrag(PointYio touchPoint) {
        updateMaxDistance(touchPoint);
    }


    public void touchUp(PointYio touchPoint) {
        updateMaxDistance(touchPoint);
        clicked = maxDistance < getDistanceLimit() && System.currentTimeMillis() - touchDownTime < MAX_CLICK_TIME;
    }


    private void updateMaxDistance(PointYio touchPoint) {
        double distance = touchDownPoint.distanceTo(touchPoint);
        if (distance > maxDistance) {
            maxDistance = distance;
        }
    }


    private double getDistanceLimit() {
        // a finger wobbles a few pixels even on a tap, more on big screens
        return Math.max(8, 0.03 * GraphicsYio.width);
    }


    /**
     * Valid after touchUp, until the next touchDown.
     */
    public boolean isClicked() {
        return clicked;
    }
}
