/*
 * Test element that forwards every touch down, drag and up to a TwoFingerTouchManager and
 * registers itself as that manager's listener. It accumulates the reported rotation into angle.
 * Each move call updates the view position and then advances the manager, and onAppear resets the
 * angle to pi/2 radians. All three touch handlers return true, so the element consumes every touch
 * it receives.
 */
package yio.tro.bleentoro.menu.elements;

import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.two_finger_touch.TwoFingerListener;
import yio.tro.bleentoro.menu.two_finger_touch.TwoFingerTouchManager;

public class TfTestElement extends InterfaceElement<TfTestElement> implements TwoFingerListener {


    /**
     * Public, and changed only by resetAngle and onTwoFingerRotated.
     */
    public double angle;
    public TwoFingerTouchManager twoFingerTouchManager;


    public TfTestElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        twoFingerTouchManager = new TwoFingerTouchManager();
        // Registering this element makes the manager's callbacks, rotation included, arrive here.
        twoFingerTouchManager.setListener(this);
    }


    @Override
    public void move() {
        updateViewPosition();
        twoFingerTouchManager.move();
    }


    @Override
    public void onAppear() {
        resetAngle();
    }


    @Override
    public boolean touchDown() {
        twoFingerTouchManager.touchDown(currentTouch);
        return true;
    }


    private void resetAngle() {
        // Resets the angle to pi/2 radians, about 1.571.
        angle = Math.PI / 2;
    }


    @Override
    public boolean touchDrag() {
        twoFingerTouchManager.touchDrag(currentTouch);
        return true;
    }


    @Override
    public boolean touchUp() {
        twoFingerTouchManager.touchUp(currentTouch);
        return true;
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderTfTestElement;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    protected TfTestElement getThis() {
        return this;
    }


    @Override
    public void onReachedTwoFingerState() {

    }


    @Override
    public void onSecondFingerDragged() {

    }


    @Override
    public void onExitedTwoFingerState() {

    }


    @Override
    public void onTwoFingerRotated(double delta) {
        // Rotation is doubled: a reported delta of 0.1 raises angle by 0.2, for example from about
        // 1.571 to 1.771.
        angle += 2 * delta;
    }
}
