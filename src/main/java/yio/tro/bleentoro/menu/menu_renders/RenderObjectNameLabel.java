/*
 * Draws an object's name label in the second layer. A white box fills the outer bounds at a third
 * of the label's alpha, and then the title text is drawn with its font alpha equal to the label's
 * alpha. Both the batch alpha and the font alpha are restored to 1 afterwards.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.ObjectNameLabel;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

public class RenderObjectNameLabel extends RenderInterfaceElement {

    private TextureRegion whitePixel;
    private ObjectNameLabel objectNameLabel;
    private BitmapFont font;
    private RenderableTextYio title;

    @Override
    public void loadTextures() {
        whitePixel = GraphicsYio.loadTextureRegion("pixels/white.png", false);
    }

    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }

    @Override
    public void renderSecondLayer(InterfaceElement element) {
        objectNameLabel = (ObjectNameLabel) element;

        title = objectNameLabel.title;
        // The font belongs to the title text, so any alpha set on it affects every other use of
        // that font until it is reset.
        font = title.font;

        renderBackground();
        renderTitle();
    }


    private void renderBackground() {
        // For example, at label alpha 0.5 the white box is drawn at 0.165.
        GraphicsYio.setBatchAlpha(batch, 0.33 * objectNameLabel.getAlpha());
        GraphicsYio.drawByRectangle(batch, whitePixel, objectNameLabel.outerBounds);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderTitle() {
        GraphicsYio.setFontAlpha(font, objectNameLabel.getAlpha());
        GraphicsYio.renderText(batch, title);
        GraphicsYio.setFontAlpha(font, 1);
    }

    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
