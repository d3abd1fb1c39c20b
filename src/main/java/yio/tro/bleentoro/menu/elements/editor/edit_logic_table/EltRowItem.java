/*
 * One editable row tied to an `LtRow`. `syncWithRow` builds one item per input value, then an
 * arrow, then the output item, all from this row's pool. The owner sets the offset and size, then
 * `updateInternalItemMetrics` spreads the items across the row; `move` makes the position absolute
 * and passes it down to the items. A tap flips an item's value and writes it straight back to the
 * `LtRow`.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_logic_table;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LtRow;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class EltRowItem implements ReusableYio {

    EditLogicTableElement editLogicTableElement;
    public RectangleYio position;
    PointYio delta;
    public boolean backgroundHighlighted;
    LtRow ltRow;
    public ArrayList<EltInternalItem> internalItems;
    ObjectPoolYio<EltInternalItem> poolItems;


    public EltRowItem(EditLogicTableElement editLogicTableElement) {
        this.editLogicTableElement = editLogicTableElement;
        position = new RectangleYio();
        delta = new PointYio();
        internalItems = new ArrayList<>();
        initPools();
    }


    private void initPools() {
        poolItems = new ObjectPoolYio<EltInternalItem>() {
            @Override
            public EltInternalItem makeNewObject() {
                return new EltInternalItem(EltRowItem.this);
            }
        };
    }


    void clearInternalItems() {
        for (EltInternalItem internalItem : internalItems) {
            poolItems.add(internalItem);
        }
        internalItems.clear();
    }


    /**
     * Item centers sit `margin` in from each end, and `margin` is half the row height, so centers
     * lie on the row's midline. For example, width 840, height 100 and five items give gap
     * (840-500)/4 = 85 and x at 50, 235, 420, 605 and 790.
     */
    public void updateInternalItemMetrics() {
        int rawCount = internalItems.size();
        float margin = position.height / 2;
        float gap = (position.width - 2 * margin * rawCount) / (rawCount - 1);
        float x = margin;
        float y = margin;
        for (EltInternalItem item : internalItems) {
            item.delta.set(x, y);
            x += margin + gap + margin;
        }
    }


    /**
     * Earlier items return to the pool first. Inputs take indexes 0..n-1 in `LtRow.input` order,
     * so the list index doubles as the input index; the arrow and output follow.
     */
    public void syncWithRow() {
        clearInternalItems();
        for (boolean i : ltRow.input) {
            EltInternalItem item = poolItems.getNext();
            item.setValue(i);
            internalItems.add(item);
        }
        EltInternalItem item = poolItems.getNext();
        item.setArrow(true);
        internalItems.add(item);
        item = poolItems.getNext();
        item.setValue(ltRow.output);
        item.setOutput(true);
        internalItems.add(item);
        for (EltInternalItem internalItem : internalItems) {
            // Every item gets the same radius, 2.5% of screen width.
            internalItem.setRadius(GraphicsYio.width * 0.025f);
        }
    }


    /**
     * The first item hit is selected, flipped and consumes the touch.
     */
    public boolean touchDown(PointYio touchPoint) {
        for (EltInternalItem internalItem : internalItems) {
            if (internalItem.isTouched(touchPoint)) {
                internalItem.select();
                changeItemValue(internalItem, !internalItem.value);
                return true;
            }
        }
        return false;
    }


    public void changeItemValue(EltInternalItem item, boolean value) {
        item.setValue(value);
        applyItemChangeToRealTable(item);
    }


    /**
     * The item's list index is used as the input index, which matches because `syncWithRow` adds
     * inputs first in `LtRow` order. Arrows never reach here, since `isTouched` rejects them.
     */
    private void applyItemChangeToRealTable(EltInternalItem item) {
        LtRow row = item.rowItem.ltRow;
        if (item.isOutput) {
            row.setOutput(item.value);
        } else {
            row.setInputValue(internalItems.indexOf(item), item.value);
        }
    }


    public void move() {
        updatePosition();
        moveInternalItems();
    }


    private void moveInternalItems() {
        for (EltInternalItem item : internalItems) {
            item.move();
        }
    }


    private void updatePosition() {
        position.x = editLogicTableElement.getViewPosition().x + delta.x;
        position.y = editLogicTableElement.getViewPosition().y + delta.y;
    }


    public void setLtRow(LtRow ltRow) {
        this.ltRow = ltRow;
        syncWithRow();
    }


    public void setBackgroundHighlighted(boolean backgroundHighlighted) {
        this.backgroundHighlighted = backgroundHighlighted;
    }


    /**
     * Internal items are left in place here; the next `setLtRow` replaces them through
     * `syncWithRow`.
     */
    @Override
    public void reset() {
        ltRow = null;
        position.reset();
        delta.reset();
        backgroundHighlighted = false;
    }
}
