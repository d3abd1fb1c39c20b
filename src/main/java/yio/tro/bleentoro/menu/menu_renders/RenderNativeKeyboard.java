/*
 * Only the second layer draws. Shadow, gray panel, white field and both bordered buttons go out
 * under the element alpha. The batch is then reset, and the field text, cursor and field border
 * are drawn, then the two captions. The element and its alpha are kept in fields so renderField
 * and renderCursor can reach them during that call. The field text is clipped with the GL scissor
 * test, which needs the batch flushed both before it is enabled and before it is disabled.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.native_keyboard.NativeKeyboardElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Draws the text entry panel: background with shadow, the framed field with the text and a
 * blinking cursor, and the two buttons with their captions.
 */
public class RenderNativeKeyboard extends RenderInterfaceElement {

    private NativeKeyboardElement keyboard;
    private TextureRegion whitePixel;
    private TextureRegion grayPixel;
    /**
     * Copied from the element in renderSecondLayer and reused by renderField and renderCursor,
     * both for text alpha and for batch alpha.
     */
    private float alpha;


    @Override
    public void loadTextures() {
        whitePixel = GraphicsYio.loadTextureRegion("pixels/white.png", false);
        grayPixel = GraphicsYio.loadTextureRegion("pixels/gray.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        keyboard = (NativeKeyboardElement) element;
        alpha = keyboard.getAlpha();
        if (alpha <= 0) return;

        // The shadow goes first so the panel covers it; renderShadow leaves the batch opaque,
        // which is why alpha is set again on the next line.
        renderShadow(keyboard.getViewPosition(), alpha);
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, grayPixel, keyboard.getViewPosition());
        GraphicsYio.drawByRectangle(batch, whitePixel, keyboard.fieldPosition);
        renderButton(keyboard.cancelPosition);
        renderButton(keyboard.okPosition);
        GraphicsYio.setBatchAlpha(batch, 1);
        renderField();
        GraphicsYio.renderTextOptimized(batch, blackPixel, keyboard.okText, alpha);
        GraphicsYio.renderTextOptimized(batch, blackPixel, keyboard.cancelText, alpha);
    }


    private void renderButton(RectangleYio position) {
        GraphicsYio.drawByRectangle(batch, whitePixel, position);
        GraphicsYio.renderBorder(batch, blackPixel, position);
    }


    private void renderField() {
        RectangleYio field = keyboard.fieldPosition;
        // the text may be longer than the field, so it is clipped by scissors to the field
        batch.flush();
        Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
        // glScissor takes integers, so the field bounds are truncated; an x of 10.7 becomes 10.
        Gdx.gl.glScissor((int) field.x, (int) field.y, (int) field.width, (int) field.height);
        GraphicsYio.renderTextOptimized(batch, blackPixel, keyboard.valueText, alpha);
        renderCursor();
        // This flush draws the queued text and cursor while the scissor is still on; disabling
        // first would let them draw unclipped.
        batch.flush();
        Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);

        GraphicsYio.setBatchAlpha(batch, alpha);
        // The border is drawn after the scissor is off, so its edges are not trimmed by the field
        // rectangle.
        GraphicsYio.renderBorder(batch, blackPixel, field);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderCursor() {
        if (!keyboard.isCursorVisible()) return;
        RectangleYio field = keyboard.fieldPosition;
        // The cursor sits just past the text: text x plus text width plus two border thicknesses.
        // Text at x 100 with width 50 and thickness 1 gives 152. The line spans 20 to 80 percent
        // of the field height.
        float x = keyboard.valueText.position.x + keyboard.valueText.width + 2 * GraphicsYio.borderThickness;
        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawLine(
                batch,
                blackPixel,
                x,
                field.y + 0.2f * field.height,
                x,
                field.y + 0.8f * field.height,
                2 * GraphicsYio.borderThickness
        );
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
