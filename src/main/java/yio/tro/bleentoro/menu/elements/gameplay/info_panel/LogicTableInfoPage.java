/*
 * Shows the logic table as an info page: a title, one row item per table row with alternating
 * backgrounds, and column tags above the input columns. All of these are laid out as offsets from
 * the panel's top and turned into absolute positions in move(). String views, row items and column
 * tags come from object pools and go back to them before each rebuild, so the lists hold only the
 * current items. Rows are rebuilt from the table manager each time the page appears, and the row
 * the table's performer is on is highlighted with an animated factor. The page takes no touches
 * and performs no action.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.Iterator;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LogicTableManager;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LtRow;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class LogicTableInfoPage extends AbstractInfoPage {

    public BitmapFont font, titleFont;
    public ArrayList<IpStringView> stringViews;
    /**
     * Layout sizes, set once from the screen size in initMetrics.
     */
    private float rowHeight, leftOffset, topOffset, titleOffset;
    public ArrayList<LtiRowItem> rowItems;
    ObjectPoolYio<IpStringView> poolStringViews;
    ObjectPoolYio<LtiRowItem> poolRowItems;
    ObjectPoolYio<LtiColumnTag> poolColumnTags;
    public FactorYio highlightFactor;
    /**
     * Row being highlighted; highlightFactor restarts from zero whenever it is set.
     */
    public LtRow currentHighlightedRow;
    public ArrayList<LtiColumnTag> columnTags;


    public LogicTableInfoPage(InfoPanel infoPanel) {
        super(infoPanel);
        font = Fonts.gameFont;
        titleFont = Fonts.titleFont;
        stringViews = new ArrayList<>();
        rowItems = new ArrayList<>();
        columnTags = new ArrayList<>();
        resetHighlight();
        highlightFactor = new FactorYio();
        initMetrics();
        initPools();
    }


    private void resetHighlight() {
        currentHighlightedRow = null;
    }



    public void syncRowItemsWithLogicTable() {
        clearRowItems();
        LtRow ltRow;
        // Starts true, so rows 0, 2, 4 and so on get the highlighted background and rows 1, 3 and
        // so on do not.
        boolean backgroundHighlighted = true;
        for (Iterator<LtRow> iterator = getLogicTableManager().rows.iterator(); iterator.hasNext();) {
            ltRow = iterator.next();
            LtiRowItem rowItem = poolRowItems.getNext();
            rowItem.setLtRow(ltRow);
            rowItem.setBackgroundHighlighted(backgroundHighlighted);
            backgroundHighlighted = !backgroundHighlighted;
            rowItems.add(rowItem);
        }
        // Metrics are updated only after all rows are filled, because the row layout spreads each
        // row's internal items, which exist only after setLtRow. The column tags then copy the
        // first row's item count.
        updateRowItemMetrics();
        updateColumnTagMetrics();
    }


    private void updateColumnTagMetrics() {
        clearColumnTags();
        // With an empty table there is no row to count columns from, so no tags are shown.
        if (rowItems.size() == 0) return;
        LtiRowItem ltiRowItem = rowItems.get(0);
        int n = ltiRowItem.internalItems.size();
        float radius = rowHeight / 2;
        float x, y;
        // Uses the same radius and start as LtiRowItem.updateInternalItemMetrics, whose rows start
        // at leftOffset and are rowHeight tall, so each tag lines up above its column.
        x = leftOffset + radius;
        // The tag center sits 0.35 titleOffset plus half a row above the first row's circle
        // centers, which lie at height - topOffset - titleOffset - rowHeight.
        y = infoPanel.getPosition().height - topOffset - titleOffset * 0.65f - rowHeight + radius;
        // Gap between neighbouring circles when n circles of diameter rowHeight fill the row
        // width. For example, width 400, radius 20 and n 5 give (400 - 200) / 4 = 50, so centers
        // step by 90.
        float interval = (infoPanel.getPosition().width - 2 * leftOffset - 2 * radius * n) / (n - 1);
        LtiColumnTag columnTag;
        LogicTableManager logicTableManager = getGameController().objectsLayer.logicTableManager;
        // the last two internal items are the arrow and the output, they get no tag
        for (int i = 0; i < n - 2; i++) {
            columnTag = poolColumnTags.getNext();
            columnTag.setText(logicTableManager.getTag(i));
            columnTag.setDelta(x, y);
            columnTags.add(columnTag);
            x += (radius + interval + radius);
        }
    }


    private void clearColumnTags() {
        for (Iterator<LtiColumnTag> iterator = columnTags.iterator(); iterator.hasNext();) {
            LtiColumnTag columnTag = iterator.next();
            poolColumnTags.add(columnTag);
        }
        columnTags.clear();
    }


    public void setCurrentHighlightedRow(LtRow currentHighlightedRow) {
        this.currentHighlightedRow = currentHighlightedRow;
        // Restarts the appear animation from zero on each call, even when the same row is set
        // again.
        highlightFactor.setValues(0, 0);
        highlightFactor.appear(3, 0.5);
    }


    private void updateRowItemMetrics() {
        float x = leftOffset;
        // Row items are placed from the top down below the title. The first row's bottom edge is
        // one and a half rows under the title area, and each later row sits rowHeight lower.
        float y = infoPanel.getPosition().height - topOffset - titleOffset - rowHeight * 1.5f;
        LtiRowItem rowItem;
        for (Iterator<LtiRowItem> iterator = rowItems.iterator(); iterator.hasNext();) {
            rowItem = iterator.next();
            rowItem.delta.set(x, y);
            rowItem.position.width = infoPanel.getPosition().width - 2 * leftOffset;
            rowItem.position.height = rowHeight;
            rowItem.updateInternalItemMetrics();
            y -= rowHeight;
        }
    }


    private void clearRowItems() {
        // Items go back to the pool before the list is cleared, so the next sync can reuse them.
        for (Iterator<LtiRowItem> iterator = rowItems.iterator(); iterator.hasNext();) {
            LtiRowItem rowItem = iterator.next();
            poolRowItems.add(rowItem);
        }
        rowItems.clear();
    }


    private LogicTableManager getLogicTableManager() {
        return getGameController().objectsLayer.logicTableManager;
    }


    private void initPools() {
        poolStringViews = new ObjectPoolYio<IpStringView>() {
            @Override
            public IpStringView makeNewObject() {
                return new IpStringView(LogicTableInfoPage.this);
            }
        };

        poolRowItems = new ObjectPoolYio<LtiRowItem>() {
            @Override
            public LtiRowItem makeNewObject() {
                return new LtiRowItem(LogicTableInfoPage.this);
            }
        };

        poolColumnTags = new ObjectPoolYio<LtiColumnTag>() {
            @Override
            public LtiColumnTag makeNewObject() {
                return new LtiColumnTag(LogicTableInfoPage.this);
            }
        };
    }


    private void initMetrics() {
        // Example: with a screen width and height of 1000, leftOffset is 80, topOffset 40,
        // titleOffset 65 and rowHeight 60.
        leftOffset = GraphicsYio.width * 0.08f;
        topOffset = leftOffset / 2;
        titleOffset = GraphicsYio.height * 0.065f;
        rowHeight = GraphicsYio.height * 0.06f;
    }


    @Override
    protected void onSizeChanged() {
        // The title position and the row layout depend on the panel's height and width, so both
        // are redone when the size changes.
        initStringViews();
        updateRowItemMetrics();
    }


    private void initStringViews() {
        // Previous views go back to the pool first, so repeated size changes do not keep adding
        // titles.
        for (Iterator<IpStringView> iterator = stringViews.iterator(); iterator.hasNext();) {
            IpStringView oldView = iterator.next();
            poolStringViews.add(oldView);
        }
        stringViews.clear();
        float x = leftOffset;
        float y = infoPanel.getPosition().height - topOffset;
        IpStringView stringView = addStringView("title");
        stringView.setDelta(x, y);
        stringView.setFont(titleFont);
        stringView.setString(LanguagesManager.getInstance().getString("signal_table"));
        y -= titleOffset;
    }


    private IpStringView addStringView(String id) {
        IpStringView stringView = poolStringViews.getNext();
        stringView.setId(id);
        stringViews.add(stringView);
        return stringView;
    }


    @Override
    public void move() {
        // The base move runs first; each child then recomputes its absolute position from
        // getViewPosition().
        super.move();
        moveStringViews();
        moveRowItems();
        moveColumnTags();
        highlightFactor.move();
    }


    private void moveColumnTags() {
        for (Iterator<LtiColumnTag> iterator = columnTags.iterator(); iterator.hasNext();) {
            LtiColumnTag columnTag = iterator.next();
            columnTag.move();
        }
    }


    private void moveRowItems() {
        for (Iterator<LtiRowItem> iterator = rowItems.iterator(); iterator.hasNext();) {
            LtiRowItem rowItem = iterator.next();
            rowItem.move();
        }
    }


    private void moveStringViews() {
        for (Iterator<IpStringView> iterator = stringViews.iterator(); iterator.hasNext();) {
            IpStringView stringView = iterator.next();
            stringView.updatePosition();
        }
    }


    @Override
    public void onAppear() {
        // Rows are rebuilt on every appearance, so the page shows the table as it is now.
        syncRowItemsWithLogicTable();
        checkToHighlight();
    }


    private void checkToHighlight() {
        LogicTableManager logicTableManager = getGameController().objectsLayer.logicTableManager;
        LtRow currentRow = logicTableManager.performer.getCurrentRow();
        // Without a current row, the previous highlight is kept unchanged.
        if (currentRow == null) return;
        setCurrentHighlightedRow(currentRow);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    void clear() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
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
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderLogicTableInfoPage;
    }
}
