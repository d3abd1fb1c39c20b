/*
 * Subclasses put the work in performAction; the owner calls move() once per tick.
 */
package yio.tro.bleentoro.stuff;

/**
 * Calls performAction() once every 'frequency' calls of move().
 */
public abstract class RepeatYio<T> {

    protected T parent;
    int frequency;
    int countDown;


    public RepeatYio(T parent, int frequency) {
        this(parent, frequency, frequency);
    }


    public RepeatYio(T parent, int frequency, int countDown) {
        this.parent = parent;
        this.frequency = frequency;
        this.countDown = countDown;
    }


    public void move() {
        // The count drops before the test, so with countDown 3 the action runs on the third call,
        // and a countDown of 1 or less fires on the next call.
        countDown--;
        if (countDown > 0) return;
        countDown = frequency;
        performAction();
    }


    public abstract void performAction();


    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }


    public void resetCountDown() {
        countDown = frequency;
    }
}
