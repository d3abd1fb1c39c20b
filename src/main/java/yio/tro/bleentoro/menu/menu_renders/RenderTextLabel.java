/*
 * Draws a text label's title, fading both its font and the rendered text by the element's alpha.
 */
package yio.tro.bleentoro.menu.menu_renders;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.TextLabelElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

public class RenderTextLabel extends RenderInterfaceElement {

    private TextLabelElement textLabelElement;
    private RenderableTextYio title;


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        textLabelElement = (TextLabelElement) element;
        title = textLabelElement.title;
        renderText();
    }


    private void renderText() {
        // Font alpha is changed on the title's font object and reset to 1 afterwards. Otherwise
        // any later text drawn with that font would keep this label's fade.
        GraphicsYio.setFontAlpha(title.font, textLabelElement.getAlpha());
        GraphicsYio.renderTextOptimized(batch, blackPixel, title, textLabelElement.getAlpha());
        GraphicsYio.setFontAlpha(title.font, 1);
    }

    /**
     * Outlines the label's view position at the label's alpha and then restores batch alpha to 1.
     */
    private void renderBorder() {
        GraphicsYio.setBatchAlpha(batch, textLabelElement.getAlpha());
        GraphicsYio.renderBorder(batch, blackPixel, textLabelElement.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
