/*
 * Draws a tutorial pointer whose target is set by one of the setTarget overloads; each overload
 * records a target kind and the points that kind needs. Every frame, move recomputes the screen
 * target for element and field kinds, advances the swipe animation and places the finger, which
 * either bounces on the target or slides along the swipe. It returns false from every touch
 * handler. When a touch lands on the target, or the target element stops being visible, it
 * destroys the forefinger scene.
 */
package yio.tro.bleentoro.menu.elements.gameplay.forefinger;

import com.badlogic.gdx.graphics.OrthographicCamera;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Tutorial pointer: a finger that points at a spot on the screen, an interface element (or a tagged
 * part of one), a cell or an object on the field, or that shows a swipe from one spot to another.
 * Targets on the field are followed as the camera moves. Touches are never taken; the pointer
 * goes away when its target is touched (for a swipe, the spot where it starts).
 */
public class ForefingerElement extends InterfaceElement<ForefingerElement> {

    /**
     * Target kinds stored in targetType. TARGET_POINT has no case of its own and is handled by the
     * default branches.
     */
    static final int TARGET_POINT = 0;
    static final int TARGET_ELEMENT = 1;
    static final int TARGET_FIELD = 2;
    static final int TARGET_SWIPE = 3;
    public PointYio pointerPosition;
    public float size;
    int targetType;
    /**
     * Where the finger points, in screen pixels; for element and field targets it is recomputed
     * each frame.
     */
    PointYio screenTarget;
    /**
     * Held in field coordinates and converted every frame, so the finger follows its target as the
     * camera pans or zooms.
     */
    PointYio fieldTarget;
    PointYio swipeStart;
    PointYio swipeEnd;
    InterfaceElement targetElement;
    String tag;
    FactorYio swipeFactor;
    /**
     * A touch closer than this to the target point counts as touching it.
     */
    float touchRadius;
    int frameCounter;


    public ForefingerElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        pointerPosition = new PointYio();
        size = 0.08f * GraphicsYio.width;
        targetType = TARGET_POINT;
        screenTarget = new PointYio();
        fieldTarget = new PointYio();
        swipeStart = new PointYio();
        swipeEnd = new PointYio();
        targetElement = null;
        tag = null;
        swipeFactor = new FactorYio();
        touchRadius = 0.1f * GraphicsYio.width;
        frameCounter = 0;
        setPosition(0, 0, 1, 1);
        setAnimation(AnimationYio.none);
    }


    @Override
    protected ForefingerElement getThis() {
        return this;
    }


    public void setTarget(double x, double y) {
        targetType = TARGET_POINT;
        screenTarget.set(x, y);
    }


    /**
     * A swipe from (x1, y1) to (x2, y2), in pixels.
     */
    public void setTarget(double x1, double y1, double x2, double y2) {
        targetType = TARGET_SWIPE;
        swipeStart.set(x1, y1);
        swipeEnd.set(x2, y2);
        screenTarget.setBy(swipeStart);
        restartSwipe();
    }


    public void setTarget(InterfaceElement element) {
        setTarget(element, null);
    }


    public void setTarget(InterfaceElement element, String tag) {
        targetType = TARGET_ELEMENT;
        targetElement = element;
        this.tag = tag;
        updateScreenTarget();
    }


    public void setTarget(Cell cell) {
        setFieldTarget(cell.viewPosition.center);
    }


    public void setTarget(GameObject gameObject) {
        setFieldTarget(gameObject.viewPosition);
    }


    private void setFieldTarget(PointYio pointYio) {
        targetType = TARGET_FIELD;
        fieldTarget.setBy(pointYio);
        updateScreenTarget();
    }


    private void restartSwipe() {
        swipeFactor.reset();
        swipeFactor.appear(3, 0.7);
    }


    @Override
    public void move() {
        updateViewPosition();
        frameCounter++;
        checkTargetElement();
        updateScreenTarget();
        moveSwipe();
        updatePointerPosition();
    }


    private void checkTargetElement() {
        if (targetType != TARGET_ELEMENT) return;
        // Once the pointer is being destroyed the check stops, so destroy is not requested again
        // on the frames that follow.
        if (appearFactor.isInDestroyState()) return;
        if (targetElement != null && targetElement.isVisible()) return;
        // the element is gone, so there is nothing left to point at
        Scenes.forefinger.destroy();
    }


    private void updateScreenTarget() {
        switch (targetType) {
            default:
                break;
            case TARGET_ELEMENT:
                // With no element, the previous screen target is kept.
                if (targetElement == null) return;
                if (tag != null) {
                    screenTarget.setBy(targetElement.getTagPosition(tag));
                    break;
                }
                RectangleYio view = targetElement.getViewPosition();
                screenTarget.set(view.x + view.width / 2, view.y + view.height / 2);
                break;
            case TARGET_FIELD:
                convertFieldToScreen(fieldTarget, screenTarget);
                break;
        }
    }


    /**
     * The reverse of GameController.updateTouchPoints.
     */
    private void convertFieldToScreen(PointYio fieldPoint, PointYio result) {
        OrthographicCamera orthoCam = getGameController().cameraController.orthoCam;
        // Camera at (500, 300) with zoom 2 on an 800 by 600 screen: field point (600, 300) maps to
        // (100 / 2 + 400, 0 + 300) = (450, 300).
        result.x = (fieldPoint.x - orthoCam.position.x) / orthoCam.zoom + GraphicsYio.width / 2;
        result.y = (fieldPoint.y - orthoCam.position.y) / orthoCam.zoom + GraphicsYio.height / 2;
    }


    private void moveSwipe() {
        if (targetType != TARGET_SWIPE) return;
        swipeFactor.move();
        // after a short rest at the end the finger starts again
        if (swipeFactor.get() == 1 && frameCounter % 90 == 0) {
            // The swipe restarts only when the factor equals exactly 1 on a frame count divisible
            // by 90, so the finger waits at the end for up to 90 frames.
            restartSwipe();
        }
    }


    private void updatePointerPosition() {
        if (targetType == TARGET_SWIPE) {
            float f = swipeFactor.get();
            // The path is a straight line: from (100, 200) to (300, 200) at factor 0.5 the finger
            // is at (200, 200).
            pointerPosition.x = swipeStart.x + f * (swipeEnd.x - swipeStart.x);
            pointerPosition.y = swipeStart.y + f * (swipeEnd.y - swipeStart.y);
            return;
        }
        // the finger taps at the target again and again
        double bounce = 0.15 * size * (1 + Math.sin(0.1 * frameCounter));
        // The bounce runs from 0 to 0.3 of the finger size below the target and repeats about
        // every 63 frames. At a size of 80 pixels it swings between 0 and 24 pixels.
        pointerPosition.x = screenTarget.x;
        pointerPosition.y = (float) (screenTarget.y - bounce);
    }


    @Override
    public void onAppear() {
        // Restarting from frame 0 also restarts the bounce phase and the swipe timing.
        frameCounter = 0;
        restartSwipe();
    }


    @Override
    public void onDestroy() {
        targetElement = null;
    }


    @Override
    public boolean touchDown() {
        // While the pointer is being destroyed, touches are ignored.
        if (appearFactor.isInDestroyState()) return false;
        if (isTargetTouched()) {
            Scenes.forefinger.destroy();
        }
        // Always false, so the touch still reaches whatever lies under the finger.
        return false;
    }


    private boolean isTargetTouched() {
        switch (targetType) {
            default:
                // Point and field targets count as touched within touchRadius of screenTarget.
                return currentTouch.distanceTo(screenTarget) < touchRadius;
            case TARGET_ELEMENT:
                if (targetElement == null) return false;
                // A tagged target asks its element whether the tag was hit; without a tag, the
                // element's whole view rectangle counts.
                if (tag != null) return targetElement.isTagTouched(tag, currentTouch);
                return isTouchInsideRectangle(currentTouch, targetElement.getViewPosition());
            case TARGET_SWIPE:
                // A swipe is dismissed by touching where it starts, not where it ends.
                return currentTouch.distanceTo(swipeStart) < touchRadius;
        }
    }


    @Override
    public boolean touchDrag() {
        // The pointer never takes drags, releases or actions.
        return false;
    }


    @Override
    public boolean touchUp() {
        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderForefinger;
    }
}
