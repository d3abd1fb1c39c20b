/*
 * Renders a logic table info page: text labels, one row item per table row with true, false and
 * arrow icons, column headings, and a colored overlay on the currently highlighted row. Each frame
 * renderSecondLayer caches the page, its fade factor and its highlighted row in fields, then calls
 * the helpers in a fixed order so the highlight overlay lands on top of everything else. The
 * overlay's color comes from whether the game's logic table performer is active.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table.LtRow;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.IpStringView;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.LogicTableInfoPage;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.LtiColumnTag;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.LtiRowItem;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.LtirInternalItem;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderLogicTableInfoPage extends RenderInterfaceElement {

    private float f; // factor
    private LogicTableInfoPage ltPage;
    private TextureRegion arrowTexture, indicatorTrue, indicatorFalse, greenPixel, redPixel;
    float offset = GraphicsYio.width * 0.1f;
    private ArrayList<LtiColumnTag> columnTags;
    private LtRow currentHighlightedRow;


    @Override
    public void loadTextures() {
        arrowTexture = GraphicsYio.loadTextureRegion("game/arrow.png", true);
        indicatorTrue = GraphicsYio.loadTextureRegion("game/logic_table/lt_indicator_true.png", true);
        indicatorFalse = GraphicsYio.loadTextureRegion("game/logic_table/lt_indicator_false.png", true);
        greenPixel = GraphicsYio.loadTextureRegion("pixels/green.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        ltPage = (LogicTableInfoPage) element;
        f = ltPage.getFactor().get();
        // Cached so renderRowItems and renderHighlight compare against the same row within one
        // frame.
        currentHighlightedRow = ltPage.currentHighlightedRow;

        renderStringViews();
        renderRowItems();
        renderColumnTags();
        renderHighlight();
    }


    private void renderHighlight() {
        if (currentHighlightedRow == null) return;

        // Only the first row item whose row matches the highlighted row is tinted; the loop stops
        // there.
        for (LtiRowItem rowItem : ltPage.rowItems) {
            if (rowItem.getLtRow() != currentHighlightedRow) continue;

            // Overlay strength scales with its own animation factor, so a highlightFactor of 0.5
            // gives alpha 0.1 and at most 0.2.
            GraphicsYio.setBatchAlpha(batch, 0.2 * ltPage.highlightFactor.get());
            GraphicsYio.drawByRectangle(batch, getPixelForHighlight(), rowItem.position);
            GraphicsYio.setBatchAlpha(batch, f);
            break;
        }
    }


    private TextureRegion getPixelForHighlight() {
        // Green while the logic table performer is active, red otherwise.
        if (ltPage.menuControllerYio.yioGdxGame.gameController.objectsLayer.logicTableManager.performer.active) {
            return greenPixel;
        } else {
            return redPixel;
        }
    }


    private void renderColumnTags() {
        columnTags = ltPage.columnTags;
        // Early return guards get(0) below, which would throw on an empty list.
        if (columnTags.size() == 0) return;

        // Every tag is drawn with the first tag's font, so all tags are assumed to share one font.
        BitmapFont columnsFont = columnTags.get(0).font;
        GraphicsYio.setFontAlpha(columnsFont, f);

        for (LtiColumnTag columnTag : columnTags) {
            columnsFont.draw(batch, columnTag.text, columnTag.position.x, columnTag.position.y);
        }

        GraphicsYio.setFontAlpha(columnsFont, 1);
    }


    private void renderRowItems() {
        GraphicsYio.setBatchAlpha(batch, f);

        for (LtiRowItem rowItem : ltPage.rowItems) {
            // Rows flagged for a background get a faint black shade, alpha f/20, so 0.05 at full
            // fade; the currently highlighted row is skipped because renderHighlight tints it
            // instead.
            if (rowItem.backgroundHighlighted && rowItem.getLtRow() != currentHighlightedRow) {
                GraphicsYio.setBatchAlpha(batch, f / 20f);
                GraphicsYio.drawByRectangle(batch, blackPixel, rowItem.position);
                GraphicsYio.setBatchAlpha(batch, f);
            }

            renderSingleRow(rowItem);
        }

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    /**
     * Draw order matters where icons overlap: true indicators cover false ones, and arrows cover
     * both.
     */
    private void renderSingleRow(LtiRowItem rowItem) {
        // first, render false values
        for (LtirInternalItem internalItem : rowItem.internalItems) {
            if (!internalItem.isArrow && !internalItem.value) {
                renderSingleItem(internalItem);
            }
        }

        // second, render true values
        for (LtirInternalItem internalItem : rowItem.internalItems) {
            if (!internalItem.isArrow && internalItem.value) {
                renderSingleItem(internalItem);
            }
        }

        // last, render arrows
        for (LtirInternalItem internalItem : rowItem.internalItems) {
            if (!internalItem.isArrow) continue;
            renderSingleItem(internalItem);
        }
    }


    private void renderSingleItem(LtirInternalItem internalItem) {
        // Icon is centered on the item position with the item's radius as size.
        GraphicsYio.drawFromCenter(batch, getItemIcon(internalItem), internalItem.position.x, internalItem.position.y, internalItem.radius);
    }


    private TextureRegion getItemIcon(LtirInternalItem internalItem) {
        // Arrow flag wins over the value, so an arrow item always shows the arrow texture whatever
        // its value.
        if (internalItem.isArrow) return arrowTexture;
        if (internalItem.value) return indicatorTrue;
        return indicatorFalse;
    }


    private void renderStringViews() {
        GraphicsYio.setFontAlpha(ltPage.titleFont, f);
        GraphicsYio.setFontAlpha(ltPage.font, f);

        for (IpStringView stringView : ltPage.stringViews) {
            stringView.font.draw(batch, stringView.string, stringView.position.x, stringView.position.y);
        }

        GraphicsYio.setFontAlpha(ltPage.titleFont, 1);
        GraphicsYio.setFontAlpha(ltPage.font, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
