/*
 * Builds rows (SlyItem) from save slots or from a title, description and key, and stacks them from
 * the top at a fixed height. A scroll engine's limits cover the row count times that height. Each
 * move advances the engine and the long-tap detector, recomputes every row's rectangles from the
 * slider and asks only the rows inside the view to load icons. A tap stores its row index, and
 * checkToPerformAction later calls the behaviour's reaction with it. In an editable list, a long
 * tap that the behaviour accepts turns on hold mode, which makes touchDown refuse touches until
 * the mode is left.
 */
package yio.tro.bleentoro.menu.elements.scrollable_list;

import java.util.ArrayList;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.LongTapDetector;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.scroll_engine.ScrollEngineYio;

/**
 * Vertical list of rows that scrolls by dragging. A tap on a row calls the behaviour's reaction
 * with the row's index. In an editable list a long tap hands the row to the behaviour, and the row
 * stays highlighted (held) until setHoldSelectionMode(false).
 * Touches count only inside the active area, given in screen fractions.
 */
public class ScrollableListYio extends InterfaceElement<ScrollableListYio> {

    ArrayList<SlyItem> items;
    ScListBehavior behavior;
    /**
     * Stored in pixels, with setActiveArea converting from screen fractions; it covers the whole
     * screen until set.
     */
    RectangleYio activeArea;
    boolean editable;
    /**
     * While true, touchDown ignores the list. setHoldSelectionMode(false) ends it, and so does
     * appearing.
     */
    boolean holdSelectionMode;
    ScrollEngineYio scrollEngineYio;
    LongTapDetector longTapDetector;
    /**
     * Every row is 10% of the screen height. Both the scroll limits and the row positions depend
     * on this one value.
     */
    float itemHeight;
    float textOffset;
    boolean touched;
    boolean longTapped;
    /**
     * Index of the tapped row, valid only while readyToPerformAction is set.
     */
    int clickedIndex;
    boolean readyToPerformAction;


    public ScrollableListYio(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        items = new ArrayList<>();
        behavior = null;
        activeArea = new RectangleYio(0, 0, GraphicsYio.width, GraphicsYio.height);
        editable = false;
        holdSelectionMode = false;
        itemHeight = 0.1f * GraphicsYio.height;
        textOffset = 0.03f * GraphicsYio.width;
        touched = false;
        longTapped = false;
        clickedIndex = -1;
        readyToPerformAction = false;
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
                ScrollableListYio.this.onLongTapDetected();
            }
        };
    }


    @Override
    protected ScrollableListYio getThis() {
        return this;
    }


    @Override
    protected void onSizeChanged() {
        updateScrollEngine();
    }


    private void updateScrollEngine() {
        scrollEngineYio.setSlider(0, position.height);
        // On a 1000 pixel high screen the rows are 100 high. With a 600 high view, 12 rows give
        // content 1200 and limits 0 to 1200, while 4 rows give 400 and the limits stay at the view
        // height of 600.
        scrollEngineYio.setLimits(0, Math.max(position.height, items.size() * itemHeight));
    }


    public ScrollableListYio setBehavior(ScListBehavior behavior) {
        this.behavior = behavior;
        return this;
    }


    public ScrollableListYio setActiveArea(double x, double y, double width, double height) {
        // For example, (0, 0.1, 1, 0.8) on a 1000 by 2000 screen gives x 0, y 200, width 1000 and
        // height 1600.
        activeArea.set(
                x * GraphicsYio.width,
                y * GraphicsYio.height,
                width * GraphicsYio.width,
                height * GraphicsYio.height
        );
        return this;
    }


    public ScrollableListYio setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }


    /**
     * Leaving the mode releases the held rows.
     */
    public void setHoldSelectionMode(boolean holdSelectionMode) {
        this.holdSelectionMode = holdSelectionMode;
        if (holdSelectionMode) return;
        for (SlyItem item : items) {
            if (item.isSelected()) item.release();
        }
    }


    public void initItemsBySaveSystem(SaveSystem saveSystem, String prefsKey) {
        // The old rows and their icons go first. Then one row is made per slot key, in the order
        // getSlotKeys returns them.
        clearItems();
        for (String key : saveSystem.getSlotKeys(prefsKey)) {
            SlyItem item = createItem();
            item.set(saveSystem.getSlotInfo(key, prefsKey));
            items.add(item);
        }
        onItemsChanged();
    }


    public SlyItem addListItem(SaveSystem.SaveSlotInfo saveSlotInfo, int index) {
        SlyItem item = createItem();
        item.set(saveSlotInfo);
        // index must lie from 0 to the row count, or ArrayList throws IndexOutOfBoundsException.
        items.add(index, item);
        onItemsChanged();
        return item;
    }


    public SlyItem addListItem(String title, String description, String key) {
        SlyItem item = createItem();
        item.setTexts(title, description);
        item.setKey(key);
        items.add(item);
        onItemsChanged();
        return item;
    }


    private SlyItem createItem() {
        return new SlyItem(this);
    }


    public void clearItems() {
        for (SlyItem item : items) {
            // Icons are disposed before the rows are dropped.
            item.disposeIcon();
        }
        items.clear();
        onItemsChanged();
    }


    /**
     * Takes the held rows out, as after their slots were deleted.
     */
    public void removeSelectedItemsFromList() {
        // Walks backwards so that removing row i does not shift the rows not yet visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            SlyItem item = items.get(i);
            if (!item.isSelected()) continue;
            item.disposeIcon();
            items.remove(i);
        }
        onItemsChanged();
    }


    private void onItemsChanged() {
        updateScrollEngine();
        // The limits may have shrunk, so the engine is corrected at once instead of being left
        // past them.
        scrollEngineYio.hardCorrection();
    }


    public SlyItem getListItem(int index) {
        // Out-of-range indices give null instead of an exception.
        if (index < 0 || index >= items.size()) return null;
        return items.get(index);
    }


    public ArrayList<SlyItem> getItems() {
        // Returns the live list. Changes made through it skip onItemsChanged and its scroll
        // update.
        return items;
    }


    public boolean hasIcons() {
        return behavior != null && behavior.hasIcons();
    }


    @Override
    public void move() {
        updateViewPosition();
        scrollEngineYio.move();
        longTapDetector.move();
        updateItemPositions();
        moveItems();
    }


    /**
     * The first row is at the top; scrolling moves the rows up by the slider's start.
     */
    private void updateItemPositions() {
        float top = viewPosition.y + viewPosition.height + (float) scrollEngineYio.getSlider().a;
        float iconSize = 0.8f * itemHeight;
        for (int i = 0; i < items.size(); i++) {
            SlyItem item = items.get(i);
            // Row i's bottom lies i + 1 row heights below the top: with the top at 800 and a
            // height of 100, row 0 spans 700 to 800 and row 1 spans 600 to 700.
            item.position.set(viewPosition.x, top - (i + 1) * itemHeight, viewPosition.width, itemHeight);

            float textX = item.position.x + textOffset;
            if (hasIcons()) {
                // The icon is 80% of the row, centred with a 10% margin on each side, and the text
                // then starts after the icon plus textOffset.
                item.iconPosition.set(
                        item.position.x + (itemHeight - iconSize) / 2,
                        item.position.y + (itemHeight - iconSize) / 2,
                        iconSize,
                        iconSize
                );
                textX = item.iconPosition.x + iconSize + textOffset;
            }
            // The title and description are placed at 80% and 40% of the row height above its
            // bottom.
            item.title.position.set(textX, item.position.y + 0.8f * itemHeight);
            item.title.updateBounds();
            item.description.position.set(textX, item.position.y + 0.4f * itemHeight);
            item.description.updateBounds();
        }
    }


    private void moveItems() {
        for (SlyItem item : items) {
            item.move();
            // Only rows inside the view are asked to load their icon.
            if (item.isVisibleInside(viewPosition)) {
                item.checkToLoadIcon(behavior);
            }
        }
    }


    @Override
    public void onAppear() {
        touched = false;
        longTapped = false;
        readyToPerformAction = false;
        // Appearing releases any held rows and leaves hold mode.
        setHoldSelectionMode(false);
        scrollEngineYio.resetToBottom();
    }


    @Override
    public void onDestroy() {
        touched = false;
    }


    @Override
    public boolean touchDown() {
        // The active area is checked first, so a touch outside it is never taken, even one that
        // falls on the list.
        if (!activeArea.isPointInside(currentTouch)) return false;
        // while a row is held its context menu is in charge
        if (holdSelectionMode) return false;

        touched = isTouchInsideRectangle(currentTouch, viewPosition);
        if (!touched) return false;

        longTapped = false;
        scrollEngineYio.onTouchDown();
        // Only an editable list starts the long-tap detector.
        if (editable) {
            longTapDetector.onTouchDown(currentTouch);
        }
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
        // A touch that became a long tap is not also a click.
        if (!longTapped && isClicked()) {
            onClick();
        }
        return true;
    }


    private void onClick() {
        int index = getIndexOfTouchedItem();
        // A tap between rows or below the last row finds no index and does nothing.
        if (index == -1) return;
        SoundManager.playSound(SoundManager.button);
        items.get(index).flash();
        clickedIndex = index;
        readyToPerformAction = true;
    }


    private void onLongTapDetected() {
        if (!touched) return;
        int index = getIndexOfTouchedItem();
        if (index == -1) return;
        SlyItem item = items.get(index);
        // Hold mode starts only if a behaviour exists and reports the long tap as handled.
        if (behavior == null || !behavior.onLongTapped(item)) return;

        longTapped = true;
        // From here on, touchDown refuses touches until the hold is released.
        holdSelectionMode = true;
        item.hold();
    }


    private int getIndexOfTouchedItem() {
        if (!isTouchInsideRectangle(currentTouch, viewPosition)) return -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).position.isPointInside(currentTouch)) return i;
        }
        return -1;
    }


    @Override
    public boolean checkToPerformAction() {
        if (!readyToPerformAction) return false;
        // The request is consumed even without a behaviour, in which case the tap is dropped.
        readyToPerformAction = false;
        if (behavior == null) return false;
        behavior.reaction(this, clickedIndex);
        return true;
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // Each wheel step pushes the engine by 2% of the screen height.
        scrollEngineYio.giveImpulse(0.02 * amount * GraphicsYio.height);
        return true;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderScrollableListYio;
    }


    @Override
    public String toString() {
        return super.toString() + " items: " + items.size();
    }
}
