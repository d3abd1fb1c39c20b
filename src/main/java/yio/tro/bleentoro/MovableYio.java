/*
 * Declares three methods: a validity check, a move step, a start hook.
 */
package yio.tro.bleentoro;

public interface MovableYio {
    boolean isValid();
    void move();
    void onStart();
}
