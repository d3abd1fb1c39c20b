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


    @Override
    public String toString() {
        return "[" + a + ", " + b + "]";
    }
}
