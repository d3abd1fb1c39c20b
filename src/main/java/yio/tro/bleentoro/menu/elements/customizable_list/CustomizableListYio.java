/*
 * Keeps a list of rows, stacks them from the top and scrolls them with a scroll engine whose
 * slider covers the visible height and whose limits cover the summed row heights. Each frame, move
 * copies the view rectangle into the mask, advances the engine and the long-tap detector, then
 * hands every row a hook point to place itself by. Touch handlers only record which row was tapped
 * or long-tapped. checkToPerformAction later calls that row once, and a pending click is handled
 * before a pending long tap.
 */
package yio.tro.bleentoro.menu.elements.customizable_list;

import java.util.ArrayList;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.LongTapDetector;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.scroll_engine.ScrollEngineYio;

/**
 * Vertical list of rows of any kind (AbstractCustomListItem), stacked from the top, that scrolls
 * by dragging. A tap calls the row's onClicked and a long tap its onLongTapped. The rows are drawn
 * clipped to maskPosition, the list's own rectangle.
 */
public class CustomizableListYio extends InterfaceElement<CustomizableListYio> {

    public ArrayList<AbstractCustomListItem> items;
    public RectangleYio maskPosition;
    ScrollEngineYio scrollEngineYio;
    LongTapDetector longTapDetector;
    /**
     * True only between a touchDown inside the list and the touchUp that ends it; drag, release
     * and the long-tap callback ignore input while it is false.
     */
    boolean touched;
    /**
     * Set when a long tap lands on a row, so the touchUp ending the same touch does not also count
     * as a click.
     */
    boolean longTapped;
    /**
     * Rows waiting for checkToPerformAction; each is cleared before its row is called.
     */
    AbstractCustomListItem clickedItem;
    AbstractCustomListItem longTappedItem;


    public CustomizableListYio(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        items = new ArrayList<>();
        maskPosition = new RectangleYio();
        touched = false;
        longTapped = false;
        clickedItem = null;
        longTappedItem = null;
        initScrollEngine();
        initLongTapDetector();
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setFriction(0.05);
        scrollEngineYio.setSoftLimitOffset(0.05f * GraphicsYio.height);
        updateScrollEngine();
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                CustomizableListYio.this.onLongTapDetected();
            }
        };
    }


    @Override
    protected CustomizableListYio getThis() {
        return this;
    }


    public void addItem(AbstractCustomListItem item) {
        item.setCustomizableListYio(this);
        items.add(item);
        updateItemOffsets();
    }


    public void removeItem(AbstractCustomListItem item) {
        items.remove(item);
        updateItemOffsets();
        // Removing a row can leave the slider past the new, shorter limits, so the engine is
        // corrected right after they are recomputed.
        scrollEngineYio.hardCorrection();
    }


    public void clearItems() {
        items.clear();
        updateItemOffsets();
        scrollEngineYio.resetToBottom();
    }


    private void updateItemOffsets() {
        // Each row's top offset is the sum of the heights above it: heights 50, 80 and 50 give
        // offsets 0, 50 and 130, and getContentHeight then returns 180.
        float offset = 0;
        for (AbstractCustomListItem item : items) {
            item.updateTopOffset(offset);
            offset += item.getHeight();
        }
        updateScrollEngine();
    }


    private float getContentHeight() {
        float height = 0;
        for (AbstractCustomListItem item : items) {
            height += item.getHeight();
        }
        return height;
    }


    private void updateScrollEngine() {
        scrollEngineYio.setSlider(0, position.height);
        // The upper limit is never below the view height. A 500 high list with 300 of rows gets
        // limits 0 to 500, the same as its slider, so there is no room to scroll; with 800 of rows
        // the limits become 0 to 800.
        scrollEngineYio.setLimits(0, Math.max(position.height, getContentHeight()));
    }


    @Override
    protected void onSizeChanged() {
        // rows take the list's width, so their layout is made again
        updateItemOffsets();
    }


    @Override
    public void move() {
        updateViewPosition();
        maskPosition.setBy(viewPosition);
        scrollEngineYio.move();
        longTapDetector.move();
        moveItems();
    }


    private void moveItems() {
        // The hook is the list's top edge raised by the slider's start: with the view at y 100,
        // height 500 and the slider at 200, the hook is 800, which is 200 above the visible top.
        float hookY = viewPosition.y + viewPosition.height + (float) scrollEngineYio.getSlider().a;
        for (AbstractCustomListItem item : items) {
            item.move(hookY);
        }
    }


    @Override
    public void onAppear() {
        // Clears anything left pending from an earlier showing, so a stale tap cannot fire when
        // the list appears again.
        touched = false;
        longTapped = false;
        clickedItem = null;
        longTappedItem = null;
        scrollEngineYio.resetToBottom();
    }


    @Override
    public void onDestroy() {
        touched = false;
    }


    @Override
    public boolean touchDown() {
        // A touch outside the list is refused and leaves touched false, so the rest of that
        // gesture is ignored here too.
        touched = isTouchInsideRectangle(currentTouch, viewPosition);
        if (!touched) return false;
        longTapped = false;
        scrollEngineYio.onTouchDown();
        longTapDetector.onTouchDown(currentTouch);
        return true;
    }


    @Override
    public boolean touchDrag() {
        if (!touched) return false;
        scrollEngineYio.setSpeed(currentTouch.y - lastTouch.y);
        longTapDetector.onTouchDrag(currentTouch);
        return true;
    }


    @Override
    public boolean touchUp() {
        if (!touched) return false;
        touched = false;
        scrollEngineYio.onTouchUp();
        longTapDetector.onTouchUp(currentTouch);
        // A touch that already became a long tap is not also a click. Here the row is only
        // flashed; it is called later, in checkToPerformAction.
        if (!longTapped && isClicked()) {
            clickedItem = getTouchedItem();
            if (clickedItem != null) {
                SoundManager.playSound(SoundManager.button);
                clickedItem.flash();
            }
        }
        return true;
    }


    private void onLongTapDetected() {
        // Only counts while a touch that began on the list is still held.
        if (!touched) return;
        longTappedItem = getTouchedItem();
        if (longTappedItem == null) return;
        longTapped = true;
        longTappedItem.flash();
    }


    private AbstractCustomListItem getTouchedItem() {
        // A touch outside the list finds no row, even where a row scrolled past the edge still
        // lies under the finger. Otherwise the first row whose view holds the touch is chosen.
        if (!isTouchInsideRectangle(currentTouch, viewPosition)) return null;
        for (AbstractCustomListItem item : items) {
            if (item.viewPosition.isPointInside(currentTouch)) return item;
        }
        return null;
    }


    /**
     * Rows react here rather than in touchUp, because a row may close this list's scene.
     */
    @Override
    public boolean checkToPerformAction() {
        if (clickedItem != null) {
            // The field is cleared before the call, so the row runs once even if onClicked changes
            // this list.
            AbstractCustomListItem item = clickedItem;
            clickedItem = null;
            item.onClicked();
            return true;
        }
        if (longTappedItem != null) {
            AbstractCustomListItem item = longTappedItem;
            longTappedItem = null;
            item.onLongTapped();
            return true;
        }
        return false;
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // Each wheel step pushes the engine by 2% of the screen height: three steps on a 1000
        // pixel high screen give an impulse of 60.
        scrollEngineYio.giveImpulse(0.02 * amount * GraphicsYio.height);
        return true;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderCustomizableList;
    }


    @Override
    public String toString() {
        return super.toString() + " items: " + items.size();
    }
}
