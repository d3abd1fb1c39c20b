/*
 * An axis-aligned rectangle in floats, with (x, y) as the corner of smallest coordinates and width
 * and height reaching toward larger x and y. drawByRectangle and renderBorder in GraphicsYio read
 * it this way. It is changed in place through set, setBy and increase.
 */
package yio.tro.bleentoro.stuff;

public class RectangleYio {

    public float x, y, width, height;


    public RectangleYio() {
        reset();
    }


    public RectangleYio(double x, double y, double width, double height) {
        set(x, y, width, height);
    }


    public void reset() {
        set(0, 0, 0, 0);
    }


    public void set(double x, double y, double width, double height) {
        this.x = (float) x;
        this.y = (float) y;
        this.width = (float) width;
        this.height = (float) height;
    }


    public void setBy(RectangleYio rectangleYio) {
        x = rectangleYio.x;
        y = rectangleYio.y;
        width = rectangleYio.width;
        height = rectangleYio.height;
    }


    public void setBy(CircleYio circleYio) {
        // the square that the circle fits in
        x = circleYio.center.x - circleYio.radius;
        y = circleYio.center.y - circleYio.radius;
        // A circle of radius 5 centered at (10, 10) gives [5, 5, 10, 10].
        width = 2 * circleYio.radius;
        height = 2 * circleYio.radius;
    }


    /**
     * Grows the rectangle by delta on every side, keeping its centre.
     */
    public void increase(double delta) {
        // Delta 2 turns [0, 0, 10, 4] into [-2, -2, 14, 8]. A negative delta shrinks the rectangle
        // instead.
        x -= delta;
        y -= delta;
        width += 2 * delta;
        height += 2 * delta;
    }


    public boolean isPointInside(PointYio pointYio) {
        // The comparisons are inclusive, so points on the edges count as inside; (x + width, y) is
        // inside.
        return pointYio.x >= x
                && pointYio.x <= x + width
                && pointYio.y >= y
                && pointYio.y <= y + height;
    }


    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + width + ", " + height + "]";
    }
}
