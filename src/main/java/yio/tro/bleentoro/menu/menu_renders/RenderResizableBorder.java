/*
 * Draws in the second layer only and loads no textures; fill, frame and handles all use the black
 * pixel from the base class. The fill goes down at a tenth of the element alpha, then the frame
 * and handles at full element alpha, and the batch ends opaque. The view rectangle is kept in a
 * field so renderHandles can read it in the same call.
 */
package yio.tro.bleentoro.menu.menu_renders;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.ResizableBorder;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Draws the frame of a resizable border, a faint fill and a handle at each corner.
 */
public class RenderResizableBorder extends RenderInterfaceElement {

    private ResizableBorder resizableBorder;
    private RectangleYio frame;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        resizableBorder = (ResizableBorder) element;
        float alpha = resizableBorder.getAlpha();
        if (alpha <= 0) return;
        frame = resizableBorder.getViewPosition();

        // With an element alpha of 0.5 the fill is drawn at 0.05.
        GraphicsYio.setBatchAlpha(batch, 0.1 * alpha);
        GraphicsYio.drawByRectangle(batch, blackPixel, frame);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.renderBorder(batch, blackPixel, frame, 2 * GraphicsYio.borderThickness);
        renderHandles();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderHandles() {
        // Handle size is a quarter of the grab distance, centred on each corner of the frame; a
        // grab distance of 40 passes 10 to drawFromCenter.
        float r = 0.25f * resizableBorder.getGrabDistance();
        GraphicsYio.drawFromCenter(batch, blackPixel, frame.x, frame.y, r);
        GraphicsYio.drawFromCenter(batch, blackPixel, frame.x + frame.width, frame.y, r);
        GraphicsYio.drawFromCenter(batch, blackPixel, frame.x, frame.y + frame.height, r);
        GraphicsYio.drawFromCenter(batch, blackPixel, frame.x + frame.width, frame.y + frame.height, r);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
