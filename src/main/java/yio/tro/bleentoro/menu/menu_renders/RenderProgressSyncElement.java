/*
 * Draws the progress sync panel in the second layer. It draws a shadow, then the background at the
 * element's alpha, then the buttons, the display and the title. Each button draws its title and,
 * while selected, a black highlight over its touch area. The display draws a border at half the
 * element alpha plus its own title. The batch alpha ends at 1.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.progress_sync.ProgressSyncElement;
import yio.tro.bleentoro.menu.elements.progress_sync.PseButton;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderProgressSyncElement extends RenderInterfaceElement {

    private TextureRegion backgroundTexture;
    private ProgressSyncElement psElement;
    private float alpha;
    private RectangleYio viewPosition;

    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("game/build_menu/background.png", false);
    }

    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }

    @Override
    public void renderSecondLayer(InterfaceElement element) {
        psElement = (ProgressSyncElement) element;
        alpha = psElement.getAlpha();
        // The alpha and view position are cached in fields so the helper methods use the same
        // values for the whole frame.
        viewPosition = psElement.getViewPosition();

        renderShadow(viewPosition, alpha);

        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, backgroundTexture, viewPosition);

        renderInternals();

        GraphicsYio.setBatchAlpha(batch, alpha);
        // Ending at 1 stops later elements from inheriting this panel's fade.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        renderButtons();
        renderDisplay();
        renderTitle();
    }


    private void renderTitle() {
        GraphicsYio.renderTextOptimized(batch, blackPixel, psElement.title, alpha);
    }


    private void renderDisplay() {
        // The border is drawn at half the element alpha, which makes it lighter than the
        // surrounding text.
        GraphicsYio.setBatchAlpha(batch, 0.5f * alpha);
        GraphicsYio.renderBorder(batch, blackPixel, psElement.display.position);
        GraphicsYio.renderTextOptimized(batch, blackPixel, psElement.display.title, alpha);
    }


    private void renderButtons() {
        for (PseButton button : psElement.buttons) {
            // The title is drawn before the highlight, so a selected button's black rectangle lies
            // over its text.
            GraphicsYio.renderTextOptimized(batch, blackPixel, button.title, alpha);
            if (button.selectionEngineYio.isSelected()) {
                // The highlight alpha is the selection alpha times the element alpha; for example,
                // 0.4 and 0.5 give 0.2. Afterwards the alpha is restored to the element alpha for
                // the next button.
                GraphicsYio.setBatchAlpha(batch, button.selectionEngineYio.getAlpha() * alpha);
                GraphicsYio.drawByRectangle(batch, blackPixel, button.touchPosition);
                GraphicsYio.setBatchAlpha(batch, alpha);
            }
        }
    }

    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
