/*
 * Center, radius and turn angle of a round object, read by RectangleYio.setBy and
 * GraphicsYio.drawByCircle.
 */
package yio.tro.bleentoro.stuff;

public class CircleYio {

    public PointYio center;
    public float radius;
    public double angle;


    public CircleYio() {
        center = new PointYio();
        reset();
    }


    public void reset() {
        center.reset();
        radius = 0;
        angle = 0;
    }


    public void setBy(CircleYio circleYio) {
        // Copies the coordinates into this circle's own center, so the two circles never share one
        // point.
        center.setBy(circleYio.center);
        radius = circleYio.radius;
        angle = circleYio.angle;
    }


    public void setRadius(double radius) {
        // Stored as a float, like the point coordinates, so the double passed in loses precision.
        this.radius = (float) radius;
    }


    public void setAngle(double angle) {
        this.angle = angle;
    }


    @Override
    public String toString() {
        return "[center: " + center + ", radius: " + radius + ", angle: " + angle + "]";
    }
}
