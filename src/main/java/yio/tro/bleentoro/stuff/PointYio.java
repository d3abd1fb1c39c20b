/*
 * A mutable point in floats that is changed in place. set and setBy overwrite it, and reset, which
 * ReusableYio requires, zeroes it, so one instance can serve many times.
 */
package yio.tro.bleentoro.stuff;

import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class PointYio implements ReusableYio {

    public float x, y;


    public PointYio() {
        reset();
    }


    public PointYio(double x, double y) {
        set(x, y);
    }


    @Override
    public void reset() {
        x = 0;
        y = 0;
    }


    public void set(double x, double y) {
        // The doubles are cut to float, so coordinates beyond float precision lose digits.
        this.x = (float) x;
        this.y = (float) y;
    }


    public void setBy(PointYio pointYio) {
        x = pointYio.x;
        y = pointYio.y;
    }


    public float distanceTo(PointYio pointYio) {
        return distanceTo(pointYio.x, pointYio.y);
    }


    public float distanceTo(double px, double py) {
        double dx = px - x;
        double dy = py - y;
        // Worked in double and returned as a float: from (0, 0) to (3, 4) it gives 5.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }


    public float fastDistanceTo(PointYio pointYio) {
        // manhattan distance: cheap, good enough for comparisons and rough checks
        return Math.abs(pointYio.x - x) + Math.abs(pointYio.y - y);
    }


    public double angleTo(PointYio pointYio) {
        return angleTo(pointYio.x, pointYio.y);
    }


    public double angleTo(double px, double py) {
        // atan2 gives radians from -PI to PI, counter-clockwise from the positive x axis. From the
        // origin toward (0, 1) it is PI / 2.
        return Math.atan2(py - y, px - x);
    }


    public void relocateRadial(double distance, double angle) {
        // The counterpart of angleTo: from (0, 0), distance 2 at angle PI / 2 lands at about (0,
        // 2).
        x += distance * Math.cos(angle);
        y += distance * Math.sin(angle);
    }


    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
