/*
 * Draws the light bottom panel in the second layer. It first draws an optional dimming overlay
 * over the panel's dark area, then the light background at the render position, then every
 * prepared text line from the panel's text container on top.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.LightBottomPanelElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

public class RenderLightBottomPanel extends RenderInterfaceElement {

    private TextureRegion backgroundTexture;
    private LightBottomPanelElement lbpElement;


    public RenderLightBottomPanel() {

    }


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("menu/light.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        lbpElement = (LightBottomPanelElement) element;

        renderDarkArea();
        renderBackground();
        renderTextLines();
    }


    private void renderDarkArea() {
        // The dim overlay appears only when the element's darken flag is set.
        if (!lbpElement.darken) return;
        // The overlay strength is a fifth of the element alpha, so at full alpha the black covers
        // at 0.2.
        GraphicsYio.setBatchAlpha(batch, 0.2f * lbpElement.getAlpha());
        GraphicsYio.drawByRectangle(batch, blackPixel, lbpElement.darkArea);
        // The alpha is reset before the background, so the panel texture itself is always drawn
        // opaque.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderTextLines() {
        // Each line is rendered through its own prepared text object, after the background so it
        // appears on top.
        for (RenderableTextYio renderableText : lbpElement.visualTextContainer.viewList) {
            GraphicsYio.renderText(batch, renderableText);
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }

    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, backgroundTexture, lbpElement.renderPosition);
    }
}
