/*
 * Every layer method first calls prepare, which caches the button, its view rectangle and its
 * alpha in fields, so those fields hold valid data only during that one call. The first layer
 * draws the shadow, the second draws the texture or the coloured background with its text and
 * border, and the third darkens or highlights a pressed button. Each path that changes the batch
 * alpha sets it back to 1 before returning.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.MenuViewYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Draws a ButtonYio: shadow first, then its texture or its coloured background with the text
 * lines, then the highlight of a press.
 */
public class RenderButton extends RenderInterfaceElement {

    private TextureRegion[] backgrounds;
    private ButtonYio buttonYio;
    private RectangleYio viewPosition;
    private float alpha;
    /**
     * A reusable holder for the shared button font's colour, which renderText changes and then
     * restores.
     */
    private final Color previousFontColor = new Color();


    @Override
    public void loadTextures() {
        // Indexed by BackgroundYio ordinal, so getBackgroundTexture is a direct array lookup.
        backgrounds = new TextureRegion[BackgroundYio.values().length];
        backgrounds[BackgroundYio.gray.ordinal()] = MenuViewYio.createPixel(new Color(0.78f, 0.78f, 0.78f, 1));
        backgrounds[BackgroundYio.yellow.ordinal()] = MenuViewYio.createPixel(new Color(0.98f, 0.93f, 0.55f, 1));
        backgrounds[BackgroundYio.blue.ordinal()] = MenuViewYio.createPixel(new Color(0.62f, 0.76f, 0.96f, 1));
        backgrounds[BackgroundYio.green.ordinal()] = MenuViewYio.createPixel(new Color(0.66f, 0.9f, 0.6f, 1));
        backgrounds[BackgroundYio.red.ordinal()] = MenuViewYio.createPixel(new Color(0.96f, 0.62f, 0.6f, 1));
        backgrounds[BackgroundYio.white.ordinal()] = MenuViewYio.createPixel(new Color(0.97f, 0.97f, 0.97f, 1));
        backgrounds[BackgroundYio.orange.ordinal()] = MenuViewYio.createPixel(new Color(0.98f, 0.78f, 0.5f, 1));
    }


    public TextureRegion getBackgroundTexture(BackgroundYio backgroundYio) {
        return backgrounds[backgroundYio.ordinal()];
    }


    private boolean prepare(InterfaceElement element) {
        buttonYio = (ButtonYio) element;
        if (!buttonYio.isRenderable()) return false;
        viewPosition = buttonYio.getViewPosition();
        alpha = buttonYio.getAlpha();
        // Buttons that are not renderable or fully faded out skip all three layers.
        return alpha > 0;
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {
        if (!prepare(element)) return;
        if (!buttonYio.needsShadow()) return;
        renderShadow(viewPosition, alpha);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        if (!prepare(element)) return;
        TextureRegion textureRegion = buttonYio.getTextureRegion();
        GraphicsYio.setBatchAlpha(batch, alpha);
        // A texture takes priority: textured buttons draw neither background colour nor text.
        if (textureRegion != null) {
            GraphicsYio.drawByRectangle(batch, textureRegion, viewPosition);
        } else if (buttonYio.hasText()) {
            GraphicsYio.drawByRectangle(batch, getBackgroundTexture(buttonYio.background), viewPosition);
            renderText();
        } else {
            // nothing to show: an anchor or a touch area
            GraphicsYio.setBatchAlpha(batch, 1);
            return;
        }
        if (buttonYio.hasBorder()) {
            GraphicsYio.renderBorder(batch, blackPixel, viewPosition);
        }
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderText() {
        // half grown text would stick out of the background
        if (alpha < 0.5) return;
        BitmapFont font = Fonts.buttonFont;
        previousFontColor.set(font.getColor());
        // Maps alpha from 0.5–1 to a text opacity of 0–1; for example, alpha 0.75 gives 0.5.
        font.setColor(0, 0, 0, (alpha - 0.5f) * 2);
        ArrayList<String> lines = buttonYio.visualLines;
        // A single line with no fixed line count is centred both ways; since the draw y is the top
        // of the caps, adding capHeight before halving centres the caps vertically.
        if (lines.size() == 1 && buttonYio.getFixedLinesNumber() == 0) {
            String line = lines.get(0);
            float x = viewPosition.x + (viewPosition.width - GraphicsYio.getTextWidth(font, line)) / 2;
            float y = viewPosition.y + (viewPosition.height + font.getCapHeight()) / 2;
            font.draw(batch, line, x, y);
        } else {
            // Otherwise the lines run down from the top-left corner inset by textOffset, one
            // lineHeight apart.
            float x = viewPosition.x + buttonYio.textOffset;
            float y = viewPosition.y + viewPosition.height - buttonYio.textOffset;
            for (String line : lines) {
                font.draw(batch, line, x, y);
                y -= buttonYio.lineHeight;
            }
        }
        font.setColor(previousFontColor);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        if (!prepare(element)) return;
        float selection = buttonYio.getSelectionFactor().get();
        if (selection <= 0) return;
        TextureRegion selectionTexture = buttonYio.getSelectionTexture();
        if (selectionTexture != null) {
            GraphicsYio.setBatchAlpha(batch, selection * alpha);
            GraphicsYio.drawByRectangle(batch, selectionTexture, viewPosition);
        } else {
            // Without a selection texture, a black overlay at a quarter of the selection strength
            // dims the button.
            GraphicsYio.setBatchAlpha(batch, 0.25 * selection * alpha);
            GraphicsYio.drawByRectangle(batch, blackPixel, viewPosition);
        }
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
