/*
 * Draws a single row through renderItem, which its customizable list calls, instead of through the
 * three element layers. Alpha comes from the owning list, not from the row. The row is stored in a
 * field for the separator and selection helpers. When the row is done the batch is left at the
 * list alpha, not at 1.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.bleentoro.menu.elements.customizable_list.AbstractSingleLineItem;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Draws a one-line row: its text, a separator under it and the flash of a tap, faded with the list.
 */
public class RenderSingleListItem extends AbstractRenderCustomListItem {

    private AbstractSingleLineItem singleLineItem;
    private TextureRegion grayPixel;
    private float alpha;


    @Override
    public void loadTextures() {
        grayPixel = GraphicsYio.loadTextureRegion("pixels/gray.png", false);
    }


    @Override
    public void renderItem(AbstractCustomListItem item) {
        singleLineItem = (AbstractSingleLineItem) item;
        alpha = singleLineItem.getCustomizableListYio().getAlpha();

        GraphicsYio.setBatchAlpha(batch, alpha);
        renderSeparator();
        GraphicsYio.renderTextOptimized(batch, blackPixel, singleLineItem.title, alpha);
        renderSelection();
        // renderSelection may leave the batch at its lower shading alpha, so the list alpha is set
        // again here.
        GraphicsYio.setBatchAlpha(batch, alpha);
    }


    private void renderSeparator() {
        RectangleYio p = singleLineItem.viewPosition;
        GraphicsYio.drawLine(batch, grayPixel, p.x, p.y, p.x + p.width, p.y, GraphicsYio.borderThickness);
    }


    private void renderSelection() {
        float selection = singleLineItem.selectionFactor.get();
        if (selection <= 0) return;
        // The shade is 0.2 times selection times list alpha; a selection of 1 and an alpha of 0.5
        // give 0.1. A selection of zero or less returns before anything is drawn.
        GraphicsYio.setBatchAlpha(batch, 0.2 * selection * alpha);
        GraphicsYio.drawByRectangle(batch, blackPixel, singleLineItem.viewPosition);
    }
}
