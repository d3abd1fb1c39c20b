/*
 * The second layer draws the button's icon at its alpha, and the third lays the shared round
 * selection texture over it at half the selection strength. The first layer draws nothing.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Draws a CircleButtonYio: its icon, then a round highlight while it is pressed.
 */
public class RenderCircleButton extends RenderInterfaceElement {

    private TextureRegion selectionTexture;
    private CircleButtonYio circleButtonYio;


    @Override
    public void loadTextures() {
        // Loaded once and shared by every circle button this renderer draws.
        selectionTexture = GraphicsYio.loadTextureRegion("menu/selection.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        circleButtonYio = (CircleButtonYio) element;
        TextureRegion textureRegion = circleButtonYio.getTextureRegion();
        // A button without an icon draws nothing here, though its highlight can still appear in
        // the third layer.
        if (textureRegion == null) return;
        GraphicsYio.setBatchAlpha(batch, circleButtonYio.getAlpha());
        GraphicsYio.drawByRectangle(batch, textureRegion, circleButtonYio.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        circleButtonYio = (CircleButtonYio) element;
        float selection = circleButtonYio.getSelectionFactor().get();
        if (selection <= 0) return;
        // Half the selection strength times the button's alpha.
        GraphicsYio.setBatchAlpha(batch, 0.5 * selection * circleButtonYio.getAlpha());
        GraphicsYio.drawByRectangle(batch, selectionTexture, circleButtonYio.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
