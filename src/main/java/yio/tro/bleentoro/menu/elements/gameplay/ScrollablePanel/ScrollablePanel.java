/*
 * Horizontally scrolling menu panel that arranges items in columns, scrolls them with a scroll
 * engine, and turns taps into item or option-button clicks handed to an SpBehavior. Each frame,
 * move refreshes the title, the option buttons, the scroll engine, the hook offset derived from it
 * and finally every item, which reads the hook for its x. On touchDown the item under the finger
 * is selected, drags set the scroll speed, and on touchUp a click on a still-selected item sets a
 * flag that checkToPerformAction later consumes to call the behavior. setBehavior must be called
 * before the panel appears or is destroyed.
 */
package yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.scroll_engine.ScrollEngineYio;

public class ScrollablePanel extends InterfaceElement<ScrollablePanel> {

    public String title;
    public PointYio titlePosition;
    public BitmapFont titleFont;
    public ArrayList<AbstractSpItem> spItems;
    float titleOffset;
    float itemOffset;
    float topOffset;
    PointYio hook; // bg elements move together with items
    SpBehavior behavior;
    /**
     * True from a touchDown inside the panel until the following touchUp; while it is set, item
     * selection factors do not advance.
     */
    boolean touched;
    ScrollEngineYio scrollEngineYio;
    public BitmapFont textFont; // text under item's image
    float textOffset; // from bottom line to text
    public SpOptionButton optionButton;
    public SpOptionButton secondaryOption;


    public ScrollablePanel(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        title = null;
        titlePosition = new PointYio();
        titleFont = Fonts.titleFont;
        spItems = new ArrayList<>();
        hook = new PointYio();
        behavior = null;
        textFont = Fonts.miniFont;
        readyToPerformAction = false;
        actionItem = null;

        initMetrics();
        initScrollEngine();
        createOptionsButtons();
    }


    private void createOptionsButtons() {
        optionButton = new SpOptionButton(this);
        optionButton.setAction(SpOptionButton.ACTION_PRIMARY);
        secondaryOption = new SpOptionButton(this);
        secondaryOption.setAction(SpOptionButton.ACTION_SECONDARY);
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setFriction(0.05);
        scrollEngineYio.setSlider(0, GraphicsYio.width);
        updateScrollEngineLimits();
        scrollEngineYio.setSoftLimitOffset(0.05f * GraphicsYio.width);
    }


    private void updateScrollEngineLimits() {
        scrollEngineYio.setLimits(0, getRightLimit());
    }


    /**
     * Right scroll limit is the largest item x offset plus one item size and one gap. With a
     * 1000-wide screen, 100-wide items and the last column at x 160, that is 160 + 100 + 30 = 290;
     * with no items it is just the gap.
     */
    private float getRightLimit() {
        float result = 0;
        for (AbstractSpItem item : spItems) {
            if (item.delta.x > result) {
                result = item.delta.x;
            }
        }
        result += getItemSize();
        result += itemOffset;
        return result;
    }


    /**
     * Uses the first item's size as the size of every item.
     */
    private float getItemSize() {
        if (spItems.size() > 0) {
            return spItems.get(0).size;
        }
        return 0;
    }


    /**
     * Defaults are fractions of the screen width; the setters below also take fractions and scale
     * them the same way.
     */
    private void initMetrics() {
        titleOffset = 0.03f * GraphicsYio.width;
        itemOffset = 0.03f * GraphicsYio.width;
        topOffset = 0.12f * GraphicsYio.width;
        textOffset = -0.02f * GraphicsYio.width;
    }


    protected boolean hasFactorMoved() {
        return factorMoved;
    }


    public ScrollablePanel setTitleOffset(float titleOffset) {
        this.titleOffset = titleOffset * GraphicsYio.width;
        return this;
    }


    public ScrollablePanel setItemOffset(float itemOffset) {
        this.itemOffset = GraphicsYio.width * itemOffset;
        return this;
    }


    public ScrollablePanel setTopOffset(float topOffset) {
        this.topOffset = GraphicsYio.width * topOffset;
        return this;
    }


    public ScrollablePanel setTextOffset(float textOffset) {
        this.textOffset = GraphicsYio.width * textOffset;
        return this;
    }


    /**
     * Fills each column top to bottom and starts a new column when the next item would end below
     * itemOffset, so position.height must be set before items are added. With width 1000, height
     * 500 and size 100, the first item goes to (30, 280) and the second to (30, 150). The third
     * would land at y 20, which is below 30, so it goes to (160, 280).
     */
    public ScrollablePanel addItem(AbstractSpItem spItem) {
        float newItemX, newItemY;
        if (spItems.size() == 0) {
            newItemX = itemOffset;
            newItemY = position.height - topOffset - spItem.size;
        } else {
            AbstractSpItem lastItem = spItems.get(spItems.size() - 1);
            newItemX = lastItem.delta.x;
            newItemY = lastItem.delta.y - (itemOffset + spItem.size);
            if (newItemY < itemOffset) {
                newItemX += lastItem.size + itemOffset;
                newItemY = position.height - topOffset - spItem.size;
            }
        }
        // A jump item starts a fresh column one and a half item widths plus two gaps after the
        // last item's x, e.g. 160 + 150 + 60 = 370. The flag is ignored for the first item.
        if (spItem.jumpFlag && spItems.size() > 0) {
            AbstractSpItem lastItem = spItems.get(spItems.size() - 1);
            newItemX = lastItem.delta.x + 1.5f * lastItem.size + 2 * itemOffset;
            newItemY = position.height - topOffset - spItem.size;
        }
        spItem.setDelta(newItemX, newItemY);
        // The hit radius reaches halfway into the gap around the item.
        spItem.setTouchOffset(spItem.size / 2 + itemOffset / 2);

        Yio.addToEndByIterator(spItems, spItem);
        updateScrollEngineLimits();
        return this;
    }


    public void clearItems() {
        spItems.clear();
    }


    @Override
    public void move() {
        updateViewPosition();
        updateTitlePosition();
        moveOptionButtons();
        // The engine must move before updateHook, and items read the hook afterwards, so they use
        // this frame's scroll offset.
        scrollEngineYio.move();
        updateHook();
        moveItems();
    }


    private void moveOptionButtons() {
        // Button positions only change while the panel's factor moves, but their selection
        // animation runs every frame.
        if (factorMoved) {
            optionButton.updatePosition();
            secondaryOption.updatePosition();
        }
        optionButton.move();
        secondaryOption.move();
    }


    private void updateHook() {
        // The slider start is negated, so content shifts left as the slider moves right.
        hook.x = -(float) scrollEngineYio.getSlider().a;
    }


    private void moveItems() {
        for (AbstractSpItem spItem : spItems) {
            spItem.move();

            // Selection is frozen while a finger is down, so the touched item stays selected until
            // release.
            if (!touched) {
                spItem.moveSelection();
            }
        }
    }


    private void updateTitlePosition() {
        if (!factorMoved) return;
        if (title == null) return;

        titlePosition.x = viewPosition.x + titleOffset;
        titlePosition.y = viewPosition.y + viewPosition.height - titleOffset;
    }


    public ScrollablePanel setTitle(String title) {
        this.title = LanguagesManager.getInstance().getString(title);
        return this;
    }


    @Override
    public void onDestroy() {
        behavior.onDestroy();
    }


    @Override
    public void onAppear() {
        // Each appearance resets the scroll engine to its start before the behavior is notified.
        scrollEngineYio.resetToBottom();
        behavior.onAppear();
        updateOptionsButtonDeltas();
    }


    /**
     * Offsets are measured from the panel's bottom-left. The primary button sits one title offset
     * in from the top-right corner and the secondary four title offsets in. With titleOffset 30
     * and radius 15, their x offsets are width - 37.5 and width - 127.5.
     */
    private void updateOptionsButtonDeltas() {
        optionButton.setDelta(
                position.width - titleOffset - optionButton.radius / 2,
                position.height - titleOffset - optionButton.radius / 2
        );
        secondaryOption.setDelta(
                position.width - 4 * titleOffset - secondaryOption.radius / 2,
                position.height - titleOffset - secondaryOption.radius / 2
        );
    }


    /**
     * Set by a click on an item and cleared by checkToPerformAction, which then hands actionItem
     * to the behavior.
     */
    boolean readyToPerformAction = false;
    AbstractSpItem actionItem = null;


    @Override
    public boolean checkToPerformAction() {
        if (readyToPerformAction) {
            readyToPerformAction = false;
            behavior.onItemClicked(actionItem);
            return true;
        }
        return false;
    }


    @Override
    public boolean touchDown() {
        if (touched) return false; // only one touch to process

        // Only touches below the panel's top edge are taken; any other touch returns false.
        touched = currentTouch.y < position.y + position.height;

        if (touched) {
            scrollEngineYio.onTouchDown();
            checkToSelectItems();
        }

        return touched;
    }


    private void checkToSelectItems() {
        for (AbstractSpItem spItem : spItems) {
            if (!spItem.isVisible()) continue;
            if (spItem.isTouched(currentTouch)) {
                spItem.select();
                return;
            }
        }
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            // Dragging left gives a positive speed, which raises the slider and moves content left
            // with the finger.
            scrollEngineYio.setSpeed(lastTouch.x - currentTouch.x);
        }
        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            scrollEngineYio.onTouchUp();

            if (isClicked()) {
                onClick();
            }
        }
        touched = false;
        return false;
    }


    private void onClick() {
        for (AbstractSpItem spItem : spItems) {
            // An item counts only if it was selected on touchDown and the release point is still
            // within its hit radius.
            if (spItem.isSelected() && spItem.isTouched(currentTouch)) {
                onItemClicked(spItem);
                return;
            }
        }
        if (optionButton.isTouched(currentTouch)) {
            optionButton.select();
            behavior.onOptionButtonClicked(optionButton.action);
            return;
        }
        if (secondaryOption.isTouched(currentTouch)) {
            secondaryOption.select();
            behavior.onOptionButtonClicked(secondaryOption.action);
            return;
        }
    }


    private void onItemClicked(AbstractSpItem item) {
        // Stops scrolling and defers the behavior call to checkToPerformAction.
        scrollEngineYio.setSpeed(0);
        readyToPerformAction = true;
        actionItem = item;
    }


    @Override
    protected ScrollablePanel getThis() {
        return this;
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // One wheel step gives an impulse of 2% of the screen width; other amounts are ignored but
        // still reported as handled.
        if (amount == 1) {
            scrollEngineYio.giveImpulse(-GraphicsYio.width * 0.02);
        } else if (amount == -1) {
            scrollEngineYio.giveImpulse(GraphicsYio.width * 0.02);
        }

        return true;
    }
    

    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderScrollablePanel;
    }


    public void setBehavior(SpBehavior behavior) {
        this.behavior = behavior;
        behavior.scrollablePanel = this;
    }
}
