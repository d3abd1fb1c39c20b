/*
 * Only the second layer draws. It skips lists whose alpha is under 0.01, then draws the shadow and
 * background. renderItems then masks the list rectangle and draws every visible row inside it, and
 * the batch is finally reset. The list, its alpha and its view rectangle are held in fields so the
 * row helpers can use them during that call. Rows restore the list alpha themselves because the
 * selection shading lowers it.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Masking;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Draws a scrollable list: shadow and background, then the rows clipped to the list, each with a
 * separator, its icon (or an empty frame) and its two lines of text.
 */
public class RenderScrollableListYio extends RenderInterfaceElement {

    private ScrollableListYio list;
    private TextureRegion backgroundTexture;
    private TextureRegion grayPixel;
    private RectangleYio viewPosition;
    private float alpha;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("pixels/save_slot_bg.png", false);
        grayPixel = GraphicsYio.loadTextureRegion("pixels/gray.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        list = (ScrollableListYio) element;
        alpha = list.getAlpha();
        // Lists with an alpha below 0.01 draw nothing at all, not even the shadow.
        if (alpha < 0.01) return;
        viewPosition = list.getViewPosition();

        renderShadow(viewPosition, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, viewPosition);
        renderItems();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderItems() {
        // The sprite batch is ended while the shape renderer draws the filled list rectangle, then
        // begun again. Masking.begin, that rectangle and Masking.continueAfterBatchBegin set up
        // the clip in that order.
        batch.end();
        Masking.begin();
        ShapeRenderer shapeRenderer = menuViewYio.shapeRenderer;
        // The rectangle is given in viewPosition coordinates and projected through the menu
        // camera's combined matrix.
        shapeRenderer.setProjectionMatrix(menuViewYio.orthoCam.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.rect(viewPosition.x, viewPosition.y, viewPosition.width, viewPosition.height);
        shapeRenderer.end();
        batch.begin();
        Masking.continueAfterBatchBegin();

        for (SlyItem item : list.getItems()) {
            // Rows for which isVisibleInside is false are not drawn at all; the rest are still
            // clipped by the mask.
            if (!item.isVisibleInside(viewPosition)) continue;
            renderItem(item);
        }

        // Masking.end takes the batch and closes the clip before renderSecondLayer resets the
        // batch to opaque.
        Masking.end(batch);
    }


    private void renderItem(SlyItem item) {
        // Each row starts at the list alpha; renderSelection sets its own lower alpha and then
        // restores this value.
        GraphicsYio.setBatchAlpha(batch, alpha);
        renderSeparator(item);
        if (list.hasIcons()) {
            renderIcon(item);
        }
        GraphicsYio.renderTextOptimized(batch, blackPixel, item.title, alpha);
        GraphicsYio.renderTextOptimized(batch, blackPixel, item.description, alpha);
        renderSelection(item);
    }


    private void renderSeparator(SlyItem item) {
        RectangleYio p = item.position;
        GraphicsYio.drawLine(batch, grayPixel, p.x, p.y, p.x + p.width, p.y, GraphicsYio.borderThickness);
    }


    private void renderIcon(SlyItem item) {
        // A null icon leaves only the gray frame, so the icon slot is still outlined.
        if (item.icon != null) {
            GraphicsYio.drawByRectangle(batch, item.icon, item.iconPosition);
        }
        GraphicsYio.renderBorder(batch, grayPixel, item.iconPosition);
    }


    private void renderSelection(SlyItem item) {
        float selectionAlpha = item.getSelectionAlpha();
        if (selectionAlpha <= 0) return;
        // The shade is 0.2 times selection times list alpha; a selection of 0.5 and an alpha of
        // 0.8 give 0.08.
        GraphicsYio.setBatchAlpha(batch, 0.2 * selectionAlpha * alpha);
        GraphicsYio.drawByRectangle(batch, blackPixel, item.position);
        GraphicsYio.setBatchAlpha(batch, alpha);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
