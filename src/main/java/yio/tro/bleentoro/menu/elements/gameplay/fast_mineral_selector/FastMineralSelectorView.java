/*
 * A scrollable panel that lays out selectable mineral icons in a grid of COLUMNS per row, with a
 * title strip above it. updateItems fills the grid from pooled items, skipping minerals the
 * permission manager does not allow. It computes each item's offset inside the panel, then sets
 * the scroll range from the lowest item. Each frame move() updates the panel and strip, advances
 * the scroll engine and copies its slider into hook, which every item adds to its offset. Touching
 * an item highlights it; a click passes its mineral type to the holder and closes the selector,
 * and closing deselects the game object unless the holder forbids it.
 */
package yio.tro.bleentoro.menu.elements.gameplay.fast_mineral_selector;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.objects.minerals.PermissionMineralsManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;
import yio.tro.bleentoro.stuff.scroll_engine.ScrollEngineYio;

public class FastMineralSelectorView extends InterfaceElement<FastMineralSelectorView> {

    public static final int COLUMNS = 5;
    MineralHolder mineralHolder;
    public BitmapFont font;
    /**
     * Spacing between neighbouring icon centers, equal to four radii.
     */
    float iDelta;
    float leftOffset;
    public ArrayList<FmsItem> items;
    /**
     * Only y is used: the current scroll offset, added to every item's y.
     */
    public PointYio hook;
    float iRadius;
    float textOffset;
    float topOffset;
    ScrollEngineYio scrollEngineYio;
    /**
     * True from a touch-down below the panel's top edge until the next touch-up; while it is set,
     * item highlights do not fade.
     */
    private boolean touched;
    public RectangleYio stripPosition;
    public BitmapFont titleFont;
    public PointYio titlePosition;
    public String titleText;
    float titleWidth;
    float titleHeight;
    ObjectPoolYio<FmsItem> poolItems;


    public FastMineralSelectorView(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        mineralHolder = null;
        font = Fonts.miniFont;
        items = new ArrayList<>();
        hook = new PointYio();
        touched = false;
        stripPosition = new RectangleYio();
        titleFont = Fonts.gameFont;
        titlePosition = new PointYio();
        titleWidth = 0;
        titleHeight = 0;
        titleText = null;

        initMetrics();
        initPools();
        initScrollEngine();
    }


    private void initScrollEngine() {
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setFriction(0.05);
        scrollEngineYio.setSlider(0, GraphicsYio.width);
        updateScrollEngineLimits();
        scrollEngineYio.setSoftLimitOffset(0.05f * GraphicsYio.width);
    }


    private void updateScrollEngineLimits() {
        scrollEngineYio.setLimits(0, getScrollLimit());
    }


    public ScrollEngineYio getScrollEngineYio() {
        return scrollEngineYio;
    }


    public double getScrollLimit() {
        // Example: height 800, iRadius 40, topOffset 80 and a lowest item offset of -200 give 800
        // + 200 + 40 + 80 = 1120. With no items, the limit is just iRadius + topOffset.
        float iconOffset = iRadius;
        float dMax = position.height;
        // Finds the smallest item y offset, which is the lowest icon, starting from the panel
        // height.
        for (FmsItem item : items) {
            if (item.delta.y < dMax) {
                dMax = item.delta.y;
            }
        }
        return position.height - dMax + iconOffset + topOffset;
    }


    private void initPools() {
        poolItems = new ObjectPoolYio<FmsItem>() {
            @Override
            public FmsItem makeNewObject() {
                return new FmsItem(FastMineralSelectorView.this);
            }
        };
    }


    private void initMetrics() {
        iRadius = GraphicsYio.width * 0.04f;
        topOffset = GraphicsYio.width * 0.08f;
        textOffset = GraphicsYio.width * 0.008f;
        iDelta = 4 * iRadius;
        leftOffset = 0.0f;
    }


    @Override
    protected void onSizeChanged() {
        // Centers a row of five: the centers span 4 * iDelta and the outer radii add 2 * iRadius.
        // For a width of 1000 with iRadius 40: iDelta is 160, the span is 720 and leftOffset is
        // 140, so the icons reach from 140 to 860.
        leftOffset = (position.width - (4 * iDelta + 2 * iRadius)) / 2;
        // The slider is resized to the panel height here, replacing the screen width used at
        // construction.
        scrollEngineYio.setSlider(0, position.height);
    }


    @Override
    public void move() {
        updateViewPosition();
        updateStripPosition();
        updateTitlePosition();
        // The scroll engine advances before updateHook, and the items move after it, so they use
        // this frame's offset.
        scrollEngineYio.move();
        updateHook();
        moveItems();
    }


    private void updateTitlePosition() {
        titlePosition.x = stripPosition.x + stripPosition.width / 2 - titleWidth / 2;
        // Adding half the text height centers the title vertically inside the strip.
        titlePosition.y = stripPosition.y + stripPosition.height / 2 + titleHeight / 2;
    }


    private void updateStripPosition() {
        // Recomputed only while the appear factor moves. The strip sits on the panel's top edge,
        // spans the full screen width and is two radii tall.
        if (!factorMoved) return;
        stripPosition.set(0, viewPosition.y + viewPosition.height, GraphicsYio.width, 2 * iRadius);
    }


    private void updateHook() {
        hook.y = (float) scrollEngineYio.getSlider().a;
    }


    private void moveItems() {
        for (FmsItem item : items) {
            item.movePosition();
            // While a finger is down, highlights are held; they resume fading after release.
            if (!touched) {
                item.moveSelection();
            }
        }
    }


    public void updateItems(ArrayList<Integer> data) {
        // Previous items go back to the pool before the new list is built.
        clearItems();
        PermissionMineralsManager permissionMineralsManager = getGameController().objectsLayer.mineralsManager.permissionMineralsManager;
        for (Integer mineralType : data) {
            if (!permissionMineralsManager.isPermitted(mineralType)) continue;
            addItem(mineralType);
        }
        // Deltas must exist before the scroll limit is computed, since that limit reads the lowest
        // item offset. Both depend on leftOffset, which onSizeChanged sets.
        updateDeltas();
        updateScrollEngineLimits();
    }


    private void updateDeltas() {
        // dx and dy walk from the top-left icon center. i counts positions, so a row ends after
        // the item with i = 4, 9, 14 and so on.
        float dx = leftOffset + iRadius;
        float dy = position.height - topOffset - iRadius;
        int i = 0;
        for (FmsItem item : items) {
            if (isJumpMineral(item.mineralType)) {
                // A jump mineral opens a group, and dy drops one row plus 2 * iRadius. If the
                // current row already has items, dx returns to the first column. If a row was just
                // closed, the iDelta it already dropped is given back. Either way the gap between
                // groups is iDelta + 2 * iRadius.
                dy -= iDelta + 2 * iRadius;
                if (dx > leftOffset + iRadius) {
                    dx = leftOffset + iRadius;
                } else {
                    dy += iDelta;
                }
                // Setting i to COLUMNS restarts column counting, so the group's first row ends
                // after five items, at i = 9.
                i = COLUMNS;
            }
            item.delta.set(dx, dy);
            dx += iDelta;
            // Example: items 0 to 4 fill the first row. After item 4, (4 + 1) % 5 is 0, so dy
            // drops by iDelta and dx returns to the first column.
            if (i > 1 && (i + 1) % COLUMNS == 0) {
                dy -= iDelta;
                dx = leftOffset + iRadius;
            }
            i++;
        }
    }


    // these mineral types start a new group of rows
    private boolean isJumpMineral(int mineralType) {
        return mineralType == 9 ||
                mineralType == 13 ||
                mineralType == 36;
    }


    private void addItem(int mineralType) {
        FmsItem item = poolItems.getNext();
        item.setMineralType(mineralType);
        // A value of -1 gives the item no count label.
        item.setValue(-1);
        items.add(item);
    }


    private void clearItems() {
        for (FmsItem item : items) {
            poolItems.add(item);
        }
        items.clear();
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    public void setMineralHolder(MineralHolder mineralHolder) {
        this.mineralHolder = mineralHolder;
    }


    @Override
    public void onDestroy() {
        // With no holder set, closing leaves the game selection untouched.
        if (mineralHolder != null && !mineralHolder.forbidDeselectByDialog()) {
            getGameController().objectsLayer.deselect();
        }
    }


    @Override
    public void onAppear() {
        scrollEngineYio.resetToBottom();
    }


    @Override
    protected FastMineralSelectorView getThis() {
        return this;
    }


    public FastMineralSelectorView setTitleText(String text) {
        titleText = LanguagesManager.getInstance().getString(text);
        titleWidth = GraphicsYio.getTextWidth(titleFont, titleText);
        titleHeight = GraphicsYio.getTextHeight(titleFont, titleText);
        return this;
    }


    @Override
    public boolean touchDown() {
        // A second touch-down while one is active is ignored.
        if (touched) return false;
        // Touches at or above the top edge of the panel's position are not taken.
        touched = currentTouch.y < position.y + position.height;

        if (touched) {
            scrollEngineYio.onTouchDown();
            checkToSelectItems();
        }

        return touched;
    }


    private void checkToSelectItems() {
        for (FmsItem item : items) {
            // Only a visible item can be highlighted, and the first match wins.
            if (item.isVisible() && item.isTouched(currentTouch)) {
                item.select();
                break;
            }
        }
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            // Scroll speed follows the finger's vertical movement since the last event.
            scrollEngineYio.setSpeed(currentTouch.y - lastTouch.y);
        }

        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            scrollEngineYio.onTouchUp();
            if (isClicked()) onClick();
        }

        touched = false;
        // Returns false in every case, even after handling a click.
        return false;
    }


    private void onClick() {
        for (FmsItem item : items) {
            // The first item under the touch is applied, and the selector is closed at once.
            if (item.isTouched(currentTouch)) {
                onItemClicked(item);
                Scenes.fastMineralSelector.destroy();
                break;
            }
        }
    }


    private void onItemClicked(FmsItem item) {
        // mineralHolder must be set before any click, since it is used here without a null check.
        mineralHolder.applyMineralChange(item.mineralType);
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // Only wheel steps of exactly 1 or -1 scroll, yet every wheel event is reported as
        // handled.
        if (amount == 1) {
            scrollEngineYio.giveImpulse(0.02 * GraphicsYio.width);
        } else if (amount == -1) {
            scrollEngineYio.giveImpulse(-0.02 * GraphicsYio.width);
        }
        return true;
    }


    @Override
    public boolean isTagTouched(String tag, PointYio touchPoint) {
        // Tags are mineral type numbers, and a non-numeric tag makes Integer.valueOf throw
        // NumberFormatException. If no item has that type, the base class handles the tag.
        int mineralType = Integer.valueOf(tag);
        for (FmsItem item : items) {
            if (item.mineralType == mineralType) {
                return item.isTouched(touchPoint);
            }
        }
        return super.isTagTouched(tag, touchPoint);
    }


    @Override
    public PointYio getTagPosition(String tag) {
        int mineralType = Integer.valueOf(tag);
        for (FmsItem item : items) {
            if (item.mineralType == mineralType) {
                // The returned point is the shared tempPoint, so a later call overwrites it.
                tempPoint.setBy(item.position);
                return tempPoint;
            }
        }
        return super.getTagPosition(tag);
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderFastMineralSelectorView;
    }


    public void onLevelCreationEnd() {

    }

}
