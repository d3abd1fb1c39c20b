/*
 * Draws a placeholder cross over the element: two diagonal lines from corner to corner of a
 * rectangle inset from the element's view position, with nothing drawn in the other layers.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderBlankInfoPage extends RenderInterfaceElement{


    private RectangleYio pos, viewPosition;
    /**
     * Inset applied on every side, fixed at 10% of screen width when the renderer is created; for
     * a 1000 px wide screen it is 100 px.
     */
    float offset = GraphicsYio.width * 0.1f;


    public RenderBlankInfoPage() {
        pos = new RectangleYio();
    }


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        // The inset rectangle is rebuilt each frame from the live view position, so a 600x400 view
        // with a 100 px inset becomes a 400x200 box starting 100 px in; a view narrower than twice
        // the inset yields a negative width.
        viewPosition = element.getViewPosition();
        pos.x = viewPosition.x + offset;
        pos.y = viewPosition.y + offset;
        pos.width = viewPosition.width - 2 * offset;
        pos.height = viewPosition.height - 2 * offset;
        GraphicsYio.drawLine(batch, blackPixel, pos.x, pos.y, pos.x + pos.width, pos.y + pos.height, GraphicsYio.borderThickness * 4);
        GraphicsYio.drawLine(batch, blackPixel, pos.x, pos.y + pos.height, pos.x + pos.width, pos.y, GraphicsYio.borderThickness * 4);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
