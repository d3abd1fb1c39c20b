/*
 * Draws a color indicator as a filled rectangle in the indicator's color over its view position,
 * using the view's shape renderer instead of the sprite batch for that one shape. Batch alpha is
 * set from the indicator's factor before the draw and reset to 1 after it.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.color.ColorIndicator;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderColorIndicator extends RenderInterfaceElement{

    private ColorIndicator colorIndicator;
    private RectangleYio pos;
    ShapeRenderer shapeRenderer;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {
        // The first layer only stores the element; all drawing happens in the second layer.
        colorIndicator = (ColorIndicator) element;
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        colorIndicator = (ColorIndicator) element;
        shapeRenderer = menuViewYio.shapeRenderer;

        updateBatchAlpha();
        renderBackground();
        resetBatchAlpha();
    }


    private void renderSelection() {
        if (!colorIndicator.isSelected()) return;
        GraphicsYio.setBatchAlpha(batch, 0.3);
        GraphicsYio.drawByRectangle(batch, getGameView().blackPixel, colorIndicator.selectionRectangle);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderShadow() {
        renderShadow(colorIndicator.getViewPosition(), colorIndicator.getFactor().get());
    }


    private void renderBackground() {
        // The sprite batch is ended first so its queued draws reach the screen before the
        // rectangle, keeping the draw order. It is begun again afterwards so later renderers can
        // keep drawing through it.
        batch.end();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        pos = colorIndicator.getViewPosition();
        shapeRenderer.setColor(colorIndicator.color);
        shapeRenderer.rect(pos.x, pos.y, pos.width, pos.height);
        shapeRenderer.end();
        batch.begin();
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, getGameView().blackPixel, colorIndicator.getViewPosition());
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void resetBatchAlpha() {
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void updateBatchAlpha() {
        GraphicsYio.setBatchAlpha(batch, colorIndicator.getFactor().get());
    }

}
