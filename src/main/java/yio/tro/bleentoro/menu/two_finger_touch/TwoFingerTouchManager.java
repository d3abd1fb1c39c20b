package yio.tro.bleentoro.menu.two_finger_touch;

import java.util.ArrayList;

import yio.tro.bleentoro.stuff.PointYio;

/**
 * Follows up to two fingers from plain touch points (no pointer index): a drag or release is
 * matched to the nearest finger held. While two fingers are down, move() reports how far the line
 * between them has turned since the previous frame.
 */
public class TwoFingerTouchManager {

    public static final int MAX_POINTS = 2;
    public ArrayList<TfPoint> tfPoints;
    public int counter;
    TwoFingerListener listener;
    double lastAngle;


    public TwoFingerTouchManager() {
        tfPoints = new ArrayList<>();
        counter = 0;
        listener = null;
        lastAngle = 0;
    }


    public void move() {
        if (counter < 2) return;

        double currentAngle = getAngleBetweenFingers();
        double delta = currentAngle - lastAngle;
        // keep the turn within (-PI, PI], so crossing the angle seam is not seen as a full turn
        while (delta > Math.PI) delta -= 2 * Math.PI;
        while (delta <= -Math.PI) delta += 2 * Math.PI;
        lastAngle = currentAngle;
        if (delta == 0) return;

        listener.onTwoFingerRotated(delta);
    }


    private double getAngleBetweenFingers() {
        return getPoint(1).position.angleTo(getPoint(2).position);
    }


    public void touchDown(PointYio touchPoint) {
        if (counter >= MAX_POINTS) return;

        counter++;
        TfPoint tfPoint = new TfPoint(counter);
        tfPoint.position.setBy(touchPoint);
        tfPoints.add(tfPoint);

        if (counter == 2) {
            lastAngle = getAngleBetweenFingers();
            listener.onReachedTwoFingerState();
        }
    }


    public void touchDrag(PointYio touchPoint) {
        TfPoint tfPoint = getNearestPoint(touchPoint);
        if (tfPoint == null) return;

        tfPoint.position.setBy(touchPoint);
        if (tfPoint.id == 2) {
            listener.onSecondFingerDragged();
        }
    }


    public void touchUp(PointYio touchPoint) {
        TfPoint tfPoint = getNearestPoint(touchPoint);
        if (tfPoint == null) return;

        boolean wasInTwoFingerState = counter == 2;
        tfPoints.remove(tfPoint);
        counter = tfPoints.size();
        // the fingers left are renumbered, so getPoint(1) is always the main finger while any is down
        for (int i = 0; i < tfPoints.size(); i++) {
            tfPoints.get(i).id = i + 1;
        }

        if (wasInTwoFingerState) {
            listener.onExitedTwoFingerState();
        }
    }


    private TfPoint getNearestPoint(PointYio touchPoint) {
        TfPoint nearest = null;
        double minDistance = 0;
        for (TfPoint tfPoint : tfPoints) {
            double distance = tfPoint.position.distanceTo(touchPoint);
            if (nearest == null || distance < minDistance) {
                nearest = tfPoint;
                minDistance = distance;
            }
        }
        return nearest;
    }


    /**
     * Returns null when no finger with this id is down.
     */
    public TfPoint getPoint(int id) {
        for (TfPoint tfPoint : tfPoints) {
            if (tfPoint.id == id) return tfPoint;
        }
        return null;
    }


    public void resetCounter() {
        tfPoints.clear();
        counter = 0;
    }


    public int getCounter() {
        return counter;
    }


    public void setListener(TwoFingerListener listener) {
        this.listener = listener;
    }

}
