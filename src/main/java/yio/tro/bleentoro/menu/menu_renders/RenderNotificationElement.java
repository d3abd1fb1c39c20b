/*
 * Only the second layer draws. After the hidden check come the shadow, then the white strip under
 * the element alpha, then the text with the batch opaque and alpha passed in. The shadow is drawn
 * before the strip so the strip lies on top of it, and the batch is left opaque for the text and
 * for later renders.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.NotificationElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Draws the notification strip with its shadow and the message in the middle.
 */
public class RenderNotificationElement extends RenderInterfaceElement {

    private NotificationElement notificationElement;
    private TextureRegion whitePixel;


    @Override
    public void loadTextures() {
        whitePixel = GraphicsYio.loadTextureRegion("pixels/white.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        notificationElement = (NotificationElement) element;
        float alpha = notificationElement.getAlpha();
        // An alpha of zero or less skips everything, the shadow included.
        if (alpha <= 0) return;

        renderShadow(notificationElement.getViewPosition(), alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, whitePixel, notificationElement.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
        GraphicsYio.renderTextOptimized(batch, blackPixel, notificationElement.text, alpha);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
