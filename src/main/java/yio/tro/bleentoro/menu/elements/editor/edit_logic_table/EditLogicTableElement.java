/*
 * Shows the game's logic table as an editable grid: a stack of row items, each with one circle per
 * input, an arrow and an output circle, plus text tags over the input columns.
 * `syncRowItemsWithLogicTable` rebuilds the rows from the manager's rows when the element appears,
 * then lays out rows and tags. `move` repositions everything each frame from the element's view
 * position. `touchDown` passes taps to the rows, which flip values in the real table. Rows and
 * tags are recycled through pools, so a rebuild reuses earlier objects instead of allocating new
 * ones.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_logic_table;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LogicTableManager;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LtRow;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class EditLogicTableElement extends InterfaceElement<EditLogicTableElement> {

    private float leftOffset, topOffset, titleOffset, rowHeight;
    public BitmapFont font, titleFont;
    public ArrayList<EltRowItem> rowItems;
    public ArrayList<EltColumnTag> columnTags;
    ObjectPoolYio<EltRowItem> poolRowItems;
    ObjectPoolYio<EltColumnTag> poolColumnTags;


    public EditLogicTableElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        font = Fonts.gameFont;
        titleFont = Fonts.titleFont;
        rowItems = new ArrayList<>();
        columnTags = new ArrayList<>();
        initMetrics();
        initPools();
    }


    /**
     * Every current row goes back to the pool, then one row is taken per `LtRow`. Backgrounds
     * alternate starting with highlighted, so rows 0, 2, 4 are shaded. `setLtRow` already builds
     * each row's internal items, and the tag layout later counts those items.
     */
    public void syncRowItemsWithLogicTable() {
        clearRowItems();
        boolean highlighted = true;
        for (LtRow ltRow : getLogicTableManager().rows) {
            EltRowItem next = poolRowItems.getNext();
            next.setLtRow(ltRow);
            next.setBackgroundHighlighted(highlighted);
            highlighted = !highlighted;
            rowItems.add(next);
        }
        updateRowItemMetrics();
        updateColumnTagMetrics();
    }


    /**
     * Tags use the same spacing as `EltRowItem.updateInternalItemMetrics`, so each tag sits over
     * its column. For example, width 1000, `leftOffset` 80, `rowHeight` 100 and three inputs give
     * `rawCount` 5, `margin` 50 and `gap` (1000-160-500)/4 = 85, so tags land at x 130, 315 and
     * 500.
     */
    private void updateColumnTagMetrics() {
        clearColumnTags();

        // With no rows there is no column count to read, so the tag list stays empty.
        if (rowItems.size() == 0) return;
        EltRowItem firstItem = rowItems.get(0);
        int rawCount = firstItem.internalItems.size();
        float margin = rowHeight / 2;
        float gap = (position.width - 2 * leftOffset - 2 * margin * rawCount) / (rawCount - 1);
        float x = leftOffset + margin;
        // This is the vertical center of the header band, one row height above the first row.
        float y = position.height - topOffset - titleOffset - rowHeight + margin;

        LogicTableManager logicTableManager = getGameController().objectsLayer.logicTableManager;
        // the last two columns (arrow and output) get no tag
        for(int i = 0; i < rawCount - 2; i++) {
            EltColumnTag next = poolColumnTags.getNext();
            next.setText(logicTableManager.getTag(i));
            next.setDelta(x, y);
            columnTags.add(next);
            x += margin + gap + margin;
        }
    }


    private void clearColumnTags() {
        for (EltColumnTag columnTag : columnTags) {
            poolColumnTags.add(columnTag);
        }
        columnTags.clear();
    }


    /**
     * Rows stack downward, each as wide as the element minus both side offsets. Item spacing
     * depends on that width, so the internal items are laid out again. `delta` is relative to the
     * view position and is applied in `EltRowItem.move`.
     */
    private void updateRowItemMetrics() {
        float x = leftOffset;
        // The first row starts two row heights below the title area, leaving one row height for
        // the column tags.
        float y = position.height - topOffset - titleOffset - rowHeight * 2;
        for (EltRowItem item : rowItems) {
            item.delta.set(x, y);
            item.position.width = position.width - 2 * leftOffset;
            item.position.height = rowHeight;
            item.updateInternalItemMetrics();
            y -= rowHeight;
        }
    }


    private void clearRowItems() {
        for (EltRowItem rowItem : rowItems) {
            poolRowItems.add(rowItem);
        }
        rowItems.clear();
    }


    LogicTableManager getLogicTableManager() {
        return getGameController().objectsLayer.logicTableManager;
    }


    /**
     * The factories bind each new object to this element so it can read the element's view
     * position.
     */
    private void initPools() {
        poolRowItems = new ObjectPoolYio<EltRowItem>() {
            @Override
            public EltRowItem makeNewObject() {
                return new EltRowItem(EditLogicTableElement.this);
            }
        };
        poolColumnTags = new ObjectPoolYio<EltColumnTag>() {
            @Override
            public EltColumnTag makeNewObject() {
                return new EltColumnTag(EditLogicTableElement.this);
            }
        };
    }


    /**
     * Sizes scale with the screen: side offset 8% of width, top offset half of that, title band
     * 6.5% of height, row height 10% of width.
     */
    private void initMetrics() {
        leftOffset = GraphicsYio.width * 0.08f;
        topOffset = leftOffset / 2;
        titleOffset = GraphicsYio.height * 0.065f;
        rowHeight = GraphicsYio.width * 0.1f;
    }


    @Override
    protected void onSizeChanged() {
        // Only rows are laid out again here; tags keep their offsets until the next sync.
        updateRowItemMetrics();
    }


    @Override
    public void move() {
        // The view position must be current before rows and tags derive their absolute positions
        // from it.
        updateViewPosition();
        moveRowItems();
        moveColumnTags();
    }


    private void moveColumnTags() {
        for (EltColumnTag columnTag : columnTags) {
            columnTag.move();
        }
    }


    private void moveRowItems() {
        for (EltRowItem rowItem : rowItems) {
            rowItem.move();
        }
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderEditLogicTableElement;
    }


    @Override
    public void onAppear() {
        syncRowItemsWithLogicTable();
    }


    @Override
    public void onDestroy() {

    }


    /**
     * The first row whose item claims the touch consumes it, and later rows are not checked.
     */
    @Override
    public boolean touchDown() {
        for (EltRowItem rowItem : rowItems) {
            if (rowItem.touchDown(currentTouch)) return true;
        }
        return false;
    }


    @Override
    public boolean touchDrag() {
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
    protected EditLogicTableElement getThis() {
        return this;
    }


}
