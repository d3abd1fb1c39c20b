/*
 * Draws a scrollable panel in the second layer: a background, a top border line, the title, each
 * visible item with its selection highlight and text, and then the two option buttons. The panel's
 * appearance factor is the base batch alpha. resetBatchAlpha restores it after each step that
 * changes alpha for a single draw, and alpha is set back to 1 at the end so other renderers are
 * unaffected. The panel and its view rectangle are cached in fields at the start of
 * renderSecondLayer, so the helper methods rely on that call running first.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay.render_scrollable_panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.AbstractSpItem;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.ScrollablePanel;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.SpOptionButton;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderScrollablePanel extends RenderInterfaceElement {

    /**
     * Set from the element passed to renderSecondLayer and read by every helper, so it is only
     * meaningful during that call.
     */
    private ScrollablePanel sPanel;
    private RectangleYio viewPosition;
    private TextureRegion background;
    private TextureRegion selectEffectTexture;
    private TextureRegion optionButtonTexture;
    private TextureRegion secondaryActionTexture;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("game/build_menu/background.png", false);
        selectEffectTexture = GraphicsYio.loadTextureRegion("menu/selection.png", true);
        optionButtonTexture = GraphicsYio.loadTextureRegion("game/editor/scr_panel_option_button.png", true);
        secondaryActionTexture = GraphicsYio.loadTextureRegion("game/editor/action_secondary.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        sPanel = (ScrollablePanel) element;
        viewPosition = sPanel.getViewPosition();

        // Starts with the panel's fade factor as alpha, so everything drawn below fades in and out
        // with the panel.
        resetBatchAlpha();
        renderBackground();
        renderTopBorder();
        renderTitle();
        renderItems();
        renderOptionButton(sPanel.optionButton);
        renderOptionButton(sPanel.secondaryOption);
        // Restores full opacity so the shared batch does not carry this panel's fade into other
        // elements.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void resetBatchAlpha() {
        GraphicsYio.setBatchAlpha(batch, sPanel.getFactor().get());
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    /**
     * Draws the button at its radius. While selectionFactor is above zero it adds an overlay whose
     * alpha equals the factor and whose radius shrinks as the factor grows: at 0.5 the radius is
     * (3 - 1) = 2 times button.radius, and at 1 it is exactly button.radius. The overlay uses
     * optionButtonTexture whatever the button's action is.
     */
    private void renderOptionButton(SpOptionButton button) {
        GraphicsYio.drawFromCenter(
                batch,
                getOptionButtonTexture(button),
                button.position.x, button.position.y,
                button.radius
        );
        if (button.selectionFactor.get() > 0) {
            GraphicsYio.setBatchAlpha(batch, button.selectionFactor.get());
            GraphicsYio.drawFromCenter(
                    batch,
                    optionButtonTexture,
                    button.position.x, button.position.y,
                    button.radius * (3 - 2 * button.selectionFactor.get())
            );
            // Brings alpha back to the panel factor after the overlay.
            resetBatchAlpha();
        }
    }


    /**
     * Action 0 maps to the primary option texture and action 1 to the secondary one; any other
     * value yields null.
     */
    private TextureRegion getOptionButtonTexture(SpOptionButton button) {
        if (button.action == 0) return optionButtonTexture;
        if (button.action == 1) return secondaryActionTexture;

        return null;
    }


    /**
     * Items flagged invisible are skipped. Alpha is restored once after the loop because
     * renderSingleItem leaves it at the last item's value.
     */
    private void renderItems() {
        for (AbstractSpItem spItem : sPanel.spItems) {
            if (!spItem.isVisible()) continue;
            renderSingleItem(spItem);
        }
        resetBatchAlpha();
    }


    private void renderSingleItem(AbstractSpItem spItem) {
        // render selection effect
        if (spItem.isSelected() && sPanel.getFactor().get() > 0.5) {
            GraphicsYio.setBatchAlpha(batch, 0.5 * spItem.selectionFactor.get());
            GraphicsYio.drawFromCenter(batch, selectEffectTexture, spItem.viewCenter.x, spItem.viewCenter.y, spItem.size);
        }

        // render item texture
        GraphicsYio.setBatchAlpha(batch, Math.min(sPanel.getFactor().get(), spItem.getTransparency()));
        // The alpha set just above is the lower of the panel factor and the item's transparency,
        // e.g. factor 0.7 and transparency 0.4 give 0.4.
        GraphicsYio.drawFromCenter(batch, spItem.getTextureRegion(), spItem.viewCenter.x, spItem.viewCenter.y, spItem.viewRadius);

        // Text fades with the panel factor alone. The font belongs to the panel and is used for
        // every item, so its alpha goes back to 1 right after drawing.
        if (spItem.hasText()) {
            GraphicsYio.setFontAlpha(sPanel.textFont, sPanel.getFactor().get());
            sPanel.textFont.draw(batch, spItem.text, spItem.textPosition.x, spItem.textPosition.y);
            GraphicsYio.setFontAlpha(sPanel.textFont, 1);
        }
    }


    private void renderTitle() {
        // Nothing is drawn without a title. The title also stays hidden until the panel factor
        // reaches 0.5, so it first appears at alpha 0.5 instead of fading up from zero.
        if (sPanel.title == null) return;
        if (sPanel.getFactor().get() < 0.5) return;

        GraphicsYio.setFontAlpha(sPanel.titleFont, sPanel.getFactor().get());
        sPanel.titleFont.draw(batch, sPanel.title, sPanel.titlePosition.x, sPanel.titlePosition.y);
        GraphicsYio.setFontAlpha(sPanel.titleFont, 1);
    }


    /**
     * Runs along the upper edge of the view rectangle, at y + height, across its full width.
     */
    private void renderTopBorder() {
        GraphicsYio.drawLine(
                batch,
                blackPixel,
                viewPosition.x, viewPosition.y + viewPosition.height,
                viewPosition.x + viewPosition.width, viewPosition.y + viewPosition.height,
                GraphicsYio.borderThickness
        );
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, viewPosition);
    }

}
