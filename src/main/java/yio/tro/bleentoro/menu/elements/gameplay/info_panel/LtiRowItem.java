/*
 * One row of the logic table page: a rectangle placed by offset from the page's view position,
 * holding a pooled list of circle items. The list has one item per input value, then an arrow,
 * then the output value. setLtRow rebuilds the items from the row, and the page then calls
 * updateInternalItemMetrics to spread them across the row width. move positions the rectangle
 * before the items, which are offset from it.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import java.util.ArrayList;
import java.util.Iterator;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LtRow;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class LtiRowItem implements ReusableYio {

    LogicTableInfoPage logicTableInfoPage;
    public RectangleYio position;
    PointYio delta;
    public ArrayList<LtirInternalItem> internalItems;
    ObjectPoolYio<LtirInternalItem> poolItems;
    LtRow ltRow;
    /**
     * Set by the page to alternate row backgrounds.
     */
    public boolean backgroundHighlighted;


    public LtiRowItem(LogicTableInfoPage logicTableInfoPage) {
        this.logicTableInfoPage = logicTableInfoPage;
        position = new RectangleYio();
        delta = new PointYio();
        internalItems = new ArrayList<>();
        initPools();
    }


    private void initPools() {
        poolItems = new ObjectPoolYio<LtirInternalItem>() {
            @Override
            public LtirInternalItem makeNewObject() {
                return new LtirInternalItem(LtiRowItem.this);
            }
        };
    }


    void clearInternalItems() {
        // Items go back to this row's own pool rather than a shared one.
        for (Iterator<LtirInternalItem> iterator = internalItems.iterator(); iterator.hasNext();) {
            LtirInternalItem ltirInternalItem = iterator.next();
            poolItems.add(ltirInternalItem);
        }
        internalItems.clear();
    }


    public void updateInternalItemMetrics() {
        int n = internalItems.size();
        // The layout radius is half the row height, separate from the drawn radius set in
        // syncWithRow.
        float radius = position.height / 2;
        float x = radius;
        float y = radius;
        // Spaces n centers evenly, so the first is radius from the left edge and the last radius
        // from the right. For example, width 400, height 40 and n 5 give interval 50 and centers
        // at 20, 110, 200, 290, 380. syncWithRow always adds at least two items, so n - 1 is not
        // zero after a sync.
        float interval = (position.width - 2 * radius * n) / (n - 1);
        for (LtirInternalItem item : internalItems) {
            item.delta.set(x, y);
            x += radius + interval + radius;
        }
    }


    public void syncWithRow() {
        clearInternalItems();
        for (Boolean curValue : ltRow.input) {
            LtirInternalItem item = poolItems.getNext();
            item.setValue(curValue);
            internalItems.add(item);
        }
        // The arrow item separates the inputs from the output; no value is set for it here.
        LtirInternalItem item = poolItems.getNext();
        item.setArrow(true);
        internalItems.add(item);
        item = poolItems.getNext();
        item.setValue(ltRow.output);
        internalItems.add(item);
        for (LtirInternalItem internalItem : internalItems) {
            internalItem.setRadius(GraphicsYio.width * 0.025f);
        }
    }


    public void move() {
        // The rectangle is updated first, because the items add their deltas to it.
        updatePosition();
        moveInternalItems();
    }


    private void moveInternalItems() {
        for (LtirInternalItem item : internalItems) {
            item.move();
        }
    }


    private void updatePosition() {
        position.x = logicTableInfoPage.getViewPosition().x + delta.x;
        position.y = logicTableInfoPage.getViewPosition().y + delta.y;
    }


    public void setLtRow(LtRow ltRow) {
        this.ltRow = ltRow;
        // Rebuilding here replaces any items left over from a previous row.
        syncWithRow();
    }


    public LtRow getLtRow() {
        return ltRow;
    }


    public void setBackgroundHighlighted(boolean backgroundHighlighted) {
        this.backgroundHighlighted = backgroundHighlighted;
    }


    @Override
    public void reset() {
        ltRow = null;
        position.reset();
        delta.reset();
        backgroundHighlighted = false;
    }
}
