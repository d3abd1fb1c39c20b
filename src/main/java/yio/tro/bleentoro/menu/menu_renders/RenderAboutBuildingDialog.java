/*
 * Draws an about-building dialog in its second layer: a shadow, a background texture stretched to
 * the dialog's view position, then the name and text lines, all faded by the dialog's appearance
 * factor f. The protected fields hold the dialog being drawn for the helper methods, and
 * renderInternals is the hook a subclass extends to add content.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.about_building.AboutBuildingDialog;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderAboutBuildingDialog extends RenderInterfaceElement{

    protected AboutBuildingDialog dialog;
    protected TextureRegion background;
    protected RectangleYio viewPosition;
    protected float f;
    protected float currentY;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("game/def_ui_background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        dialog = (AboutBuildingDialog) element;
        viewPosition = dialog.getViewPosition();
        f = dialog.getFactor().get();

        renderShadow();
        GraphicsYio.setBatchAlpha(batch, f);
        renderBackground();
        renderInternals();
        // Batch alpha goes back to 1 so renderers drawn after this one are not faded.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    protected void renderInternals() {
        renderName();
        renderText();
    }


    private void renderText() {
        // Name and text stay hidden below 0.75, then fade in with alpha f*f; for example, f = 0.8
        // gives 0.64 and f = 1 gives full opacity.
        if (f < 0.75) return;
        BitmapFont textFont = dialog.textFont;
        GraphicsYio.setFontAlpha(textFont, f * f);

        currentY = dialog.textPosition.y;
        for (String string : dialog.text) {
            dialog.textFont.draw(batch, string, dialog.textPosition.x, currentY);
            // Lines go downward from textPosition.y, one lineHeight apart: with y = 500 and
            // lineHeight 30, three lines land at 500, 470 and 440.
            currentY -= dialog.lineHeight;
        }

        // The alpha is set on the font object itself, so it is restored to 1 for whatever draws
        // with that font next.
        GraphicsYio.setFontAlpha(dialog.textFont, 1);
    }


    private void renderName() {
        if (f < 0.75) return;
        BitmapFont nameFont = dialog.nameFont;
        GraphicsYio.setFontAlpha(nameFont, f * f);
        dialog.nameFont.draw(batch, dialog.nameString, dialog.namePosition.x, dialog.namePosition.y);
        GraphicsYio.setFontAlpha(dialog.nameFont, 1);
    }


    private void renderBorder() {
        if (f < 0.5) return;
        GraphicsYio.renderBorder(batch, blackPixel, viewPosition);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, viewPosition);
    }


    private void renderShadow() {
        if (f < 0.5) return;
        renderShadow(viewPosition, f * f);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
