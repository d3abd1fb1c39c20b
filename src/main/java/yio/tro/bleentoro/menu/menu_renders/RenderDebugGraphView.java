/*
 * The second layer does all the drawing: the frame and the curve at the element's alpha, then the
 * title text. Recorded values are spread evenly across the frame's width and read as fractions of
 * its height.
 */
package yio.tro.bleentoro.menu.menu_renders;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.elements.DebugGraphView;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Draws a debug graph: a frame, the curve through the recorded values and the graph's name above.
 */
public class RenderDebugGraphView extends RenderInterfaceElement {

    private DebugGraphView graphView;
    private RectangleYio frame;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        graphView = (DebugGraphView) element;
        float alpha = graphView.getAlpha();
        if (alpha <= 0) return;
        frame = graphView.getViewPosition();

        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.renderBorder(batch, blackPixel, frame);
        renderCurve();
        // Alpha is reset before the title, because renderTextOptimized receives the alpha itself.
        GraphicsYio.setBatchAlpha(batch, 1);
        GraphicsYio.renderTextOptimized(batch, blackPixel, graphView.title, alpha);
    }


    private void renderCurve() {
        ArrayList<Float> values = graphView.values;
        // At least two values are needed to draw a segment.
        if (values.size() < 2) return;
        // Spreads the points evenly across the frame: with a width of 300 and 4 values, they sit
        // 100 apart. A value of 0 lands on the bottom edge and 1 on the top.
        float step = frame.width / (values.size() - 1);
        for (int i = 1; i < values.size(); i++) {
            GraphicsYio.drawLine(
                    batch,
                    blackPixel,
                    frame.x + (i - 1) * step,
                    frame.y + values.get(i - 1) * frame.height,
                    frame.x + i * step,
                    frame.y + values.get(i) * frame.height,
                    2 * GraphicsYio.borderThickness
            );
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
