/*
 * Only the second and third layers draw. renderSecondLayer stores the element in a field, which
 * renderName and renderBox then read to draw the name and then the box. The third layer adds a
 * faint black overlay scaled by the selection factor and the button's alpha.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.elements.CheckButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Draws a CheckButtonYio: the name on the left, an outlined box on the right that fills as the
 * button gets checked, and a light highlight while it is pressed.
 */
public class RenderCheckButton extends RenderInterfaceElement {

    private CheckButtonYio checkButtonYio;
    private final RectangleYio fillPosition = new RectangleYio();
    private final Color previousFontColor = new Color();


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        // Stored in a field so renderName and renderBox can read it during this call.
        checkButtonYio = (CheckButtonYio) element;
        float alpha = checkButtonYio.getAlpha();
        if (alpha <= 0) return;
        renderName(alpha);
        renderBox(alpha);
    }


    private void renderName(float alpha) {
        // The name stays hidden below half alpha, then fades in over the second half; for example,
        // alpha 0.75 draws it at 0.5.
        if (alpha < 0.5) return;
        BitmapFont font = Fonts.buttonFont;
        RectangleYio viewPosition = checkButtonYio.getViewPosition();
        previousFontColor.set(font.getColor());
        font.setColor(0, 0, 0, (alpha - 0.5f) * 2);
        font.draw(
                batch,
                checkButtonYio.name,
                viewPosition.x + checkButtonYio.getSideOffset(),
                viewPosition.y + (viewPosition.height + font.getCapHeight()) / 2
        );
        font.setColor(previousFontColor);
    }


    private void renderBox(float alpha) {
        RectangleYio box = checkButtonYio.boxPosition;
        GraphicsYio.setBatchAlpha(batch, alpha);
        // The box outline is drawn at twice the usual border thickness.
        GraphicsYio.renderBorder(batch, blackPixel, box, 2 * GraphicsYio.borderThickness);
        float f = checkButtonYio.getCheckFactor().get();
        if (f > 0) {
            // The fill is a square of up to 60% of the box width, grown by the check factor; for
            // example, with a box 40 wide and f = 0.5, it is 12 wide and inset by 14 on each side.
            float inner = 0.6f * f * box.width;
            fillPosition.set(
                    box.x + (box.width - inner) / 2,
                    box.y + (box.height - inner) / 2,
                    inner,
                    inner
            );
            GraphicsYio.drawByRectangle(batch, blackPixel, fillPosition);
        }
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        checkButtonYio = (CheckButtonYio) element;
        float selection = checkButtonYio.getSelectionFactor().get();
        if (selection <= 0) return;
        // A black overlay at 15% of the selection strength, also faded by the button's alpha.
        GraphicsYio.setBatchAlpha(batch, 0.15 * selection * checkButtonYio.getAlpha());
        GraphicsYio.drawByRectangle(batch, blackPixel, checkButtonYio.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
