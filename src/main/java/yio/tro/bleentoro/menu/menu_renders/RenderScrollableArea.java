package yio.tro.bleentoro.menu.menu_renders;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.ScrollableAreaYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * The area itself is clear; while its content is longer than the area, a thin bar at the right
 * edge shows which part is in view.
 */
public class RenderScrollableArea extends RenderInterfaceElement {

    private ScrollableAreaYio scrollableAreaYio;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        scrollableAreaYio = (ScrollableAreaYio) element;
        if (!scrollableAreaYio.canScroll()) return;
        GraphicsYio.setBatchAlpha(batch, 0.3 * scrollableAreaYio.getAlpha());
        GraphicsYio.drawByRectangle(batch, blackPixel, scrollableAreaYio.scrollBarPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
