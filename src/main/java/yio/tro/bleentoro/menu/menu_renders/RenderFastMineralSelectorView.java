/*
 * Draws the fast mineral selector in the second layer, in this order: a shadow above the strip, a
 * background over the view area, each visible mineral item, the strip and the title. Everything
 * fades with the element's factor, read once per call into a field that the private helpers share.
 * The shadow and title use the factor squared, so at factor 0.5 they sit at 0.25 while the rest is
 * at 0.5. Each item draws its mineral texture, then an optional label, then a selection glow if it
 * is selected.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.fast_mineral_selector.FastMineralSelectorView;
import yio.tro.bleentoro.menu.elements.gameplay.fast_mineral_selector.FmsItem;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderFastMineralSelectorView extends RenderInterfaceElement{

    private FastMineralSelectorView view;
    private TextureRegion background;
    private RectangleYio pos;
    /**
     * Element factor cached by renderSecondLayer for the current frame; helpers rely on it being
     * set before they run.
     */
    private float factor;
    private TextureRegion selectEffectTexture;
    private ShapeRenderer shapeRenderer;

    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("game/choose_mineral/background.png", false);
        selectEffectTexture = GraphicsYio.loadTextureRegion("menu/selection.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }

    @Override
    public void renderSecondLayer(InterfaceElement element) {
        // The view, shape renderer and factor are refreshed on every call, so one renderer
        // instance can serve whichever selector is passed in.
        view = (FastMineralSelectorView) element;
        shapeRenderer = menuViewYio.shapeRenderer;
        factor = view.getFactor().get();

        // The shadow is drawn before the batch alpha changes, because it is given its own alpha
        // directly.
        renderShadow();
        GraphicsYio.setBatchAlpha(batch, factor);
        renderBackground();
        renderInternals();
        // The strip uses the same background texture and is drawn after the items, so it covers
        // any item that overlaps the strip area.
        renderStrip();
        renderTitle();

        // Resetting to 1 keeps later renders that share the batch from inheriting this fade.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderTitle() {
        // The font alpha is restored to 1 right after drawing, because the font object is shared
        // through the view.
        GraphicsYio.setFontAlpha(view.titleFont, factor * factor);
        view.titleFont.draw(batch, view.titleText, view.titlePosition.x, view.titlePosition.y);
        GraphicsYio.setFontAlpha(view.titleFont, 1);
    }


    private void renderShadow() {
        MenuRenders.renderShadow.renderTopSideShadow(view.stripPosition, factor * factor);
    }


    private void renderStrip() {
        GraphicsYio.drawByRectangle(batch, background, view.stripPosition);
    }


    private void renderBottom() {
        // The line sits at the element's top edge minus the scroll limit, shifted by the hook's
        // vertical offset.
        double y = view.getPosition().y + view.getPosition().height - view.getScrollLimit() + view.hook.y;
        GraphicsYio.drawLine(batch, blackPixel, 0, y, GraphicsYio.width, y, GraphicsYio.borderThickness * 4);
    }


    private void renderBorder() {
        GraphicsYio.drawLine(batch, blackPixel, 0, view.getViewPosition().y + view.getViewPosition().height, GraphicsYio.width, view.getViewPosition().y + view.getViewPosition().height, GraphicsYio.borderThickness);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void renderInternals() {
        renderItems();
    }


    private void renderItems() {
        for (FmsItem item : view.items) {
            if (!item.isVisible()) continue;
            renderSingleItem(item);
        }
    }


    private void renderSingleItem(FmsItem item) {
        // The texture is centred on the item position and sized by the item radius; the mineral
        // texture comes from the game's mineral renderer.
        GraphicsYio.drawFromCenter(batch, getMineralTexture(item), item.position.x, item.position.y, item.radius);
        renderItemText(item);
        renderItemSelection(item);
    }


    private TextureRegion getMineralTexture(FmsItem item) {
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(item.mineralType, 2);
    }


    private void renderItemText(FmsItem item) {
        // Items without a string draw only the icon and the selection.
        if (item.string == null) return;
        GraphicsYio.setFontAlpha(view.font, factor);
        view.font.draw(batch, item.string, item.textPosition.x, item.textPosition.y);
        GraphicsYio.setFontAlpha(view.font, 1);
    }


    private void renderItemSelection(FmsItem item) {
        if (!item.isSelected()) return;

        GraphicsYio.setBatchAlpha(batch, item.getSelectionAlpha());
        GraphicsYio.drawFromCenter(batch, selectEffectTexture, item.position.x, item.position.y, item.selectionRadius);
        // The alpha goes back to the element factor rather than 1, because the remaining items and
        // the strip are still drawn under that fade.
        GraphicsYio.setBatchAlpha(batch, factor);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, view.getViewPosition());
    }
}
