/*
 * Draws a description panel: shadow, then a background texture stretched over the bounds, then the
 * title and each description line, all faded by the element's alpha. Batch alpha goes back to 1
 * before the text is drawn, since the text calls take the alpha as an argument.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.SoftDescriptionElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

public class RenderSoftDescriptionElement extends RenderInterfaceElement{

    private SoftDescriptionElement sdElement;
    private TextureRegion backgroundTexture;
    private float alpha;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("game/def_ui_background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        sdElement = (SoftDescriptionElement) element;
        alpha = sdElement.getAlpha();
        // The shadow is drawn first so the background covers its inner part.
        renderShadow(sdElement.bounds, alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, sdElement.bounds);
        GraphicsYio.setBatchAlpha(batch, 1);
        GraphicsYio.renderTextOptimized(batch, blackPixel, sdElement.title, alpha);
        for (RenderableTextYio description : sdElement.description) {
            GraphicsYio.renderTextOptimized(batch, blackPixel, description, alpha);
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
