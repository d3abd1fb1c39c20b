/*
 * Draws the logic-table editor in the second layer, and only once its appearance factor reaches
 * 0.3. Rows come first. Each row can get a faint highlight, then its false indicators, true
 * indicators, arrows and selection glows. The column header texts are drawn last so they sit above
 * the rows. The factor and view rectangle are cached per call. Batch and font alpha are reset to 1
 * afterwards.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.editor.edit_logic_table.EditLogicTableElement;
import yio.tro.bleentoro.menu.elements.editor.edit_logic_table.EltColumnTag;
import yio.tro.bleentoro.menu.elements.editor.edit_logic_table.EltInternalItem;
import yio.tro.bleentoro.menu.elements.editor.edit_logic_table.EltRowItem;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderEditLogicTableElement extends RenderInterfaceElement{


    /**
     * Refreshed from the element on each column-tag pass.
     */
    private ArrayList<EltColumnTag> columnTags;
    private EditLogicTableElement elt;
    private float factor;
    float offset = GraphicsYio.width * 0.1f;
    private TextureRegion arrowTexture;
    private TextureRegion indicatorTrue;
    private TextureRegion indicatorFalse;
    private TextureRegion selectEffectTexture;
    private RectangleYio pos;


    @Override
    public void loadTextures() {
        arrowTexture = GraphicsYio.loadTextureRegion("game/arrow.png", true);
        indicatorTrue = GraphicsYio.loadTextureRegion("game/logic_table/lt_indicator_true.png", true);
        indicatorFalse = GraphicsYio.loadTextureRegion("game/logic_table/lt_indicator_false.png", true);
        selectEffectTexture = GraphicsYio.loadTextureRegion("menu/selection.png", true);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        elt = (EditLogicTableElement) element;
        // Factor and view rectangle are cached here for the helpers below.
        factor = elt.getFactor().get();
        pos = elt.getViewPosition();

        GraphicsYio.setBatchAlpha(batch, factor);
        renderInternals();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        // Below factor 0.3 neither rows nor column tags are drawn, so the contents pop in partway
        // through the appearance.
        if (factor < 0.3) return;
        renderRowItems();
        // Column tags are drawn after the rows so their labels are not covered.
        renderColumnTags();
    }


    private void renderColumnTags() {
        columnTags = elt.columnTags;
        // An empty list returns early, which also avoids reading the font of a first tag that does
        // not exist.
        if (columnTags.size() == 0) return;

        // Every tag is drawn with the first tag's font, faded to the factor and reset to 1 after
        // the loop.
        BitmapFont font = columnTags.get(0).font;
        GraphicsYio.setFontAlpha(font, factor);
        for (EltColumnTag columnTag : columnTags) {
            font.draw(batch, columnTag.text, columnTag.position.x, columnTag.position.y);
        }
        GraphicsYio.setFontAlpha(font, 1);
    }


    private void renderRowItems() {
        GraphicsYio.setBatchAlpha(batch, factor);

        for (EltRowItem rowItem : elt.rowItems) {
            if (rowItem.backgroundHighlighted) {
                // The highlight is black at a twentieth of the factor, so factor 1 gives 0.05 and
                // the row is only slightly darkened.
                GraphicsYio.setBatchAlpha(batch, factor / 20);
                GraphicsYio.drawByRectangle(batch, blackPixel, rowItem.position);
                GraphicsYio.setBatchAlpha(batch, factor);
            }
            renderSingleRow(rowItem);
        }

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderSingleRow(EltRowItem rowItem) {
        // false indicators first, then true ones, then arrows, then selections on top
        ArrayList<EltInternalItem> internalItems = rowItem.internalItems;
        for (EltInternalItem item : internalItems) {
            if (!item.isArrow && !item.value) {
                renderSingleItem(item);
            }
        }
        for (EltInternalItem item : internalItems) {
            if (!item.isArrow && item.value) {
                renderSingleItem(item);
            }
        }
        for (EltInternalItem item : internalItems) {
            if (item.isArrow) {
                renderSingleItem(item);
            }
        }
        for (EltInternalItem item : internalItems) {
            if (!item.isSelected()) continue;
            renderSelection(item);
        }
    }


    private void renderSelection(EltInternalItem item) {
        // The glow uses half the selection factor and spans three times the item radius, so it
        // reaches past the icon; alpha then returns to the factor.
        GraphicsYio.setBatchAlpha(batch, 0.5 * item.selectionFactor.get());
        GraphicsYio.drawFromCenter(batch, selectEffectTexture, item.position.x, item.position.y, item.radius * 3);
        GraphicsYio.setBatchAlpha(batch, factor);
    }


    private void renderSingleItem(EltInternalItem item) {
        GraphicsYio.drawFromCenter(batch, getItemIcon(item), item.position.x, item.position.y, item.radius);
    }


    private TextureRegion getItemIcon(EltInternalItem item) {
        // An arrow takes precedence over the item's value; only non-arrows pick the true or false
        // indicator.
        if (item.isArrow) return arrowTexture;
        if (item.value) return indicatorTrue;
        return indicatorFalse;
    }


    private void renderBorder() {
        if (factor < 0.3) return;
        GraphicsYio.renderBorder(batch, blackPixel, pos);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


}
