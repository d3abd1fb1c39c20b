/*
 * Callbacks TwoFingerTouchManager makes as fingers go down, turn, move and lift.
 */
package yio.tro.bleentoro.menu.two_finger_touch;

public interface TwoFingerListener {

    void onReachedTwoFingerState();


    void onSecondFingerDragged();


    void onExitedTwoFingerState();


    void onTwoFingerRotated(double delta);

}
