/*
 * Scrolls its child elements vertically. Each move refreshes the view position, works out the
 * content height from the lowest descendant, sets the engine's visible window and limits, steps
 * ScrollEngineYio and places the scroll bar. The start of the engine's slider is the scroll
 * offset, and transformChildView adds it to every child's view y. Drags set the engine speed from
 * the finger's vertical movement, and the mouse wheel gives impulses; the touched flag links
 * touchDown, touchDrag and touchUp into one drag.
 */
package yio.tro.bleentoro.menu.elements;

import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.scroll_engine.ScrollEngineYio;

/**
 * A parent for elements that do not fit on the screen. Dragging the area shifts every element
 * inside it (and theirs) up or down; the content reaches from the area's top down to its lowest
 * element.
 */
public class ScrollableAreaYio extends InterfaceElement<ScrollableAreaYio> {

    ScrollEngineYio scrollEngineYio;
    boolean touched;
    /**
     * Extra space added below the lowest child in the content height.
     */
    float bottomMargin;
    public RectangleYio scrollBarPosition;


    public ScrollableAreaYio(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        touched = false;
        bottomMargin = 0.05f * GraphicsYio.height;
        scrollBarPosition = new RectangleYio();
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setFriction(0.05);
        scrollEngineYio.setSoftLimitOffset(0.05f * GraphicsYio.height);
    }


    @Override
    protected ScrollableAreaYio getThis() {
        return this;
    }


    /**
     * The shift of the content, 0 when its top is at the area's top.
     */
    public float getScrollOffset() {
        return (float) scrollEngineYio.getSlider().a;
    }


    @Override
    protected void transformChildView(RectangleYio childView) {
        super.transformChildView(childView);
        // A larger offset lifts every child view: at offset 200 each child is drawn 200 pixels
        // higher, bringing lower children into the area.
        childView.y += getScrollOffset();
    }


    private void updateLimits() {
        float contentHeight = getContentHeight();
        // The slider always spans the visible window, from the offset to the offset plus the area
        // height, so its length equals position.height.
        scrollEngineYio.setSlider(getScrollOffset(), getScrollOffset() + position.height);
        // The upper limit is never below the area height. Example: height 500 and content 300 give
        // limits 0 to 500, the same as the slider, leaving no room to scroll.
        scrollEngineYio.setLimits(0, Math.max(position.height, contentHeight));
    }


    /**
     * Walks all descendants depth-first, carrying the running minimum. It reads position rather
     * than the view, so the scroll offset does not change the result.
     */
    private float getLowestY(InterfaceElement element, float lowest) {
        for (Object object : element.childElements) {
            InterfaceElement child = (InterfaceElement) object;
            lowest = Math.min(lowest, child.position.y);
            lowest = getLowestY(child, lowest);
        }
        return lowest;
    }


    public boolean canScroll() {
        // The slider length is the area height, so scrolling is possible only when the content is
        // taller than the area.
        return scrollEngineYio.getSlider().getLength() < getContentHeight();
    }


    public float getContentHeight() {
        float lowest = getLowestY(this, position.y + position.height);
        // Example: area top at 1000, lowest child at 200 and a margin of 50 give content 1000 -
        // 200 + 50 = 850.
        return position.y + position.height - lowest + bottomMargin;
    }


    @Override
    public void move() {
        updateViewPosition();
        updateLimits();
        scrollEngineYio.move();
        updateScrollBarPosition();
    }


    private void updateScrollBarPosition() {
        float contentHeight = Math.max(getContentHeight(), position.height);
        // The bar's share of the height is the visible share of the content: a 500 view over 1000
        // of content gives a 250 bar.
        float barHeight = viewPosition.height * viewPosition.height / contentHeight;
        float barWidth = 0.01f * GraphicsYio.width;
        // The bar's top drops by the same share as the offset: an offset of 250 out of 1000 moves
        // it 125 below the area's top.
        float top = viewPosition.y + viewPosition.height - viewPosition.height * getScrollOffset() / contentHeight;
        scrollBarPosition.set(
                viewPosition.x + viewPosition.width - 2 * barWidth,
                top - barHeight,
                barWidth,
                barHeight
        );
    }


    @Override
    public void onAppear() {
        touched = false;
        scrollEngineYio.resetToBottom();
    }


    @Override
    public void onDestroy() {
        touched = false;
    }


    @Override
    public boolean touchDown() {
        touched = isTouchInsideRectangle(currentTouch, viewPosition);
        if (touched) {
            scrollEngineYio.onTouchDown();
        }
        return touched;
    }


    @Override
    public boolean touchDrag() {
        if (!touched) return false;
        // The speed is the finger's movement in pixels since the last event, so the content
        // follows the finger.
        scrollEngineYio.setSpeed(currentTouch.y - lastTouch.y);
        return true;
    }


    @Override
    public boolean touchUp() {
        if (!touched) return false;
        touched = false;
        scrollEngineYio.onTouchUp();
        return true;
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // When the content fits, wheel input is not claimed. Otherwise one wheel step gives an
        // impulse of 2% of the screen height.
        if (!canScroll()) return false;
        scrollEngineYio.giveImpulse(0.02 * amount * GraphicsYio.height);
        return true;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderScrollableArea;
    }
}
