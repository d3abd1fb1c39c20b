/*
 * Lets a frame be sized by hand on screen. touchDown decides which sides are grabbed from how near
 * the touch is to each edge. touchDrag then either moves the whole frame or moves the grabbed
 * sides by the touch delta, never letting width or height drop below minSize. touchUp prints the
 * result through getFractionsString. The touched flag shared by the three handlers means a drag
 * counts only if it began on the frame.
 */
package yio.tro.bleentoro.menu.elements;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Layout helper: a frame whose sides can be dragged to resize it and whose inside can be dragged
 * to move it. When a drag ends, the frame is printed in screen fractions, in the form setPosition
 * takes.
 */
public class ResizableBorder extends InterfaceElement<ResizableBorder> {

    boolean touched;
    boolean leftGrabbed;
    boolean rightGrabbed;
    boolean bottomGrabbed;
    boolean topGrabbed;
    /**
     * Tolerance in pixels around each side, 4% of the screen width.
     */
    float grabDistance;
    /**
     * Twice the grab distance, so the grab zones of opposite sides never overlap: even at the
     * minimum width, a point in the middle is not nearer than grabDistance to either side.
     */
    float minSize;


    public ResizableBorder(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        touched = false;
        grabDistance = 0.04f * GraphicsYio.width;
        minSize = 2 * grabDistance;
        // The frame starts 10% from the left and 30% from the bottom, 80% of the screen wide and
        // 40% high.
        setPosition(0.1, 0.3, 0.8, 0.4);
    }


    @Override
    protected ResizableBorder getThis() {
        return this;
    }


    public float getGrabDistance() {
        return grabDistance;
    }


    @Override
    public void move() {
        updateViewPosition();
    }


    @Override
    public void onAppear() {
        touched = false;
    }


    @Override
    public void onDestroy() {
        touched = false;
    }


    @Override
    public boolean touchDown() {
        // The grabDistance arguments widen the hit area, so an edge can also be grabbed from just
        // outside the frame.
        touched = isTouchInsideRectangle(currentTouch.x, currentTouch.y, position, grabDistance, grabDistance);
        if (!touched) return false;
        // A touch near a corner sets two flags, for example left and bottom, so dragging a corner
        // resizes in both directions.
        leftGrabbed = Math.abs(currentTouch.x - position.x) < grabDistance;
        rightGrabbed = Math.abs(currentTouch.x - (position.x + position.width)) < grabDistance;
        bottomGrabbed = Math.abs(currentTouch.y - position.y) < grabDistance;
        topGrabbed = Math.abs(currentTouch.y - (position.y + position.height)) < grabDistance;
        return true;
    }


    @Override
    public boolean touchDrag() {
        if (!touched) return false;
        float dx = currentTouch.x - lastTouch.x;
        float dy = currentTouch.y - lastTouch.y;
        // With no side grabbed, the touch was in the inner part, so the frame moves by the drag
        // delta and keeps its size.
        if (!leftGrabbed && !rightGrabbed && !bottomGrabbed && !topGrabbed) {
            applyPosition(position.x + dx, position.y + dy);
            return true;
        }

        float x1 = position.x;
        float y1 = position.y;
        float x2 = position.x + position.width;
        float y2 = position.y + position.height;
        // Each grabbed side moves by the delta but stays at least minSize from the opposite side.
        // Example: x2 - x1 = 100, minSize 60, dx +50 gives x1 = min(x1 + 50, x2 - 60) = x1 + 40,
        // so the width becomes 60.
        if (leftGrabbed) x1 = Math.min(x1 + dx, x2 - minSize);
        if (rightGrabbed) x2 = Math.max(x2 + dx, x1 + minSize);
        if (bottomGrabbed) y1 = Math.min(y1 + dy, y2 - minSize);
        if (topGrabbed) y2 = Math.max(y2 + dy, y1 + minSize);
        // x1 and y1 form the new bottom-left corner, so moving the left or bottom side changes
        // both size and position while the opposite side stays put.
        applySize(x2 - x1, y2 - y1);
        applyPosition(x1, y1);
        return true;
    }


    @Override
    public boolean touchUp() {
        if (!touched) return false;
        touched = false;
        // The output has the same argument order as the setPosition call in the constructor.
        System.out.println("ResizableBorder: " + getFractionsString());
        return true;
    }


    /**
     * x, y, width, height as fractions of the screen, e.g. "0.1, 0.3, 0.8, 0.4".
     */
    public String getFractionsString() {
        // Pixel values are divided by the screen size and rounded to three places with
        // Yio.roundUp; for example, x = 108 on a 1080-pixel-wide screen gives 0.1.
        return Yio.roundUp(position.x / GraphicsYio.width, 3) + ", " +
                Yio.roundUp(position.y / GraphicsYio.height, 3) + ", " +
                Yio.roundUp(position.width / GraphicsYio.width, 3) + ", " +
                Yio.roundUp(position.height / GraphicsYio.height, 3);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderResizableBorder;
    }


    @Override
    public String toString() {
        return super.toString() + " " + getFractionsString();
    }
}
