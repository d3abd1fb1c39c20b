/*
 * Draws a single shadowed rectangle at the test element's view position in the second layer, faded
 * by the element's factor. The rectangle shows the element's texture region, or the game view's
 * white pixel when that region is null, and the batch alpha is then reset to 1.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.SaveImageTestElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderSaveImageTestElement extends RenderInterfaceElement {

    private SaveImageTestElement testElement;
    private RectangleYio pos;
    private float f;

    @Override
    public void loadTextures() {

    }

    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }

    @Override
    public void renderSecondLayer(InterfaceElement element) {
        testElement = (SaveImageTestElement) element;

        f = testElement.getFactor().get();

        pos = testElement.getViewPosition();

        // The shadow is drawn before the batch alpha is set, because it takes the factor directly.
        renderShadow(pos, f);

        GraphicsYio.setBatchAlpha(batch, f);
        GraphicsYio.drawByRectangle(batch, getBackgroundTexture(), pos);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private TextureRegion getBackgroundTexture() {
        // A null texture region falls back to a plain white fill, so the rectangle is still
        // visible.
        if (testElement.textureRegion != null) return testElement.textureRegion;
        return getGameView().whitePixel;
    }

    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
