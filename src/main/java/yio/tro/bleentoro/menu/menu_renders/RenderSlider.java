/*
 * Only the second layer draws. The line, the marks and the runner go out in that order under the
 * slider alpha, so the runner covers both. The batch is then reset to opaque and both texts are
 * drawn with alpha passed in. The slider and its alpha are held in fields for the helpers during
 * that call.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Draws a slider: the line, the marks of its positions when they are shown, the runner, and the
 * name and value above the line.
 */
public class RenderSlider extends RenderInterfaceElement {

    private SliderYio slider;
    private TextureRegion grayPixel;
    private float alpha;


    @Override
    public void loadTextures() {
        grayPixel = GraphicsYio.loadTextureRegion("pixels/gray.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        slider = (SliderYio) element;
        alpha = slider.getAlpha();
        // An alpha of zero or less draws nothing and leaves the batch alpha unchanged.
        if (alpha <= 0) return;

        GraphicsYio.setBatchAlpha(batch, alpha);
        renderLine();
        renderSegments();
        renderRunner();
        GraphicsYio.setBatchAlpha(batch, 1);
        renderTexts();
    }


    private void renderLine() {
        // The full gray line goes under the black one; both are three border thicknesses thick.
        GraphicsYio.drawLine(batch, grayPixel, slider.lineStart, slider.lineEnd, 3 * GraphicsYio.borderThickness);
        // the part left of the runner is filled
        GraphicsYio.drawLine(batch, blackPixel, slider.lineStart, slider.runnerPosition, 3 * GraphicsYio.borderThickness);
    }


    private void renderSegments() {
        if (!slider.isSegmentsVisible()) return;
        // Each mark uses half the runner radius as its size and sits at the y of lineStart.
        float size = 0.5f * slider.getRunnerRadius();
        // Marks are drawn for indices 0 to getMaxIndex() minus 1, so a max index of 4 gives four
        // marks, 0 to 3.
        for (int i = 0; i < slider.getMaxIndex(); i++) {
            GraphicsYio.drawFromCenter(batch, blackPixel, slider.getSegmentX(i), slider.lineStart.y, size);
        }
    }


    private void renderRunner() {
        GraphicsYio.drawFromCenter(
                batch,
                blackPixel,
                slider.runnerPosition.x,
                slider.runnerPosition.y,
                slider.getRunnerRadius()
        );
    }


    private void renderTexts() {
        GraphicsYio.renderTextOptimized(batch, blackPixel, slider.title, alpha);
        GraphicsYio.renderTextOptimized(batch, blackPixel, slider.valueText, alpha);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
