/*
 * Draws a popup of storage contents. It shows a white background with a double-thickness border, a
 * small triangle below it, and one mineral icon with a text label for each item. When the list has
 * no items, it shows an empty-state string instead. Batch and font alpha are both set to the
 * view's factor for the whole second-layer pass and reset to 1 at the end.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.storage_content.InternalContentView;
import yio.tro.bleentoro.menu.elements.gameplay.storage_content.ScvItem;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderStorageContentView extends RenderInterfaceElement{

    private InternalContentView view;
    private float factor;
    private RectangleYio viewPosition;
    private TextureRegion triangle;


    @Override
    public void loadTextures() {
        triangle = GraphicsYio.loadTextureRegion("game/storage_content_view/scv_triangle.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        view = (InternalContentView) element;
        factor = view.getFactor().get();
        viewPosition = view.getViewPosition();
        GraphicsYio.setBatchAlpha(batch, factor);
        GraphicsYio.setFontAlpha(view.font, factor);

        renderBackground();
        renderTriangle();
        renderItems();
        renderEmptySign();

        GraphicsYio.setFontAlpha(view.font, 1);
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderTriangle() {
        // The triangle is centered horizontally, 0.0095 screen widths below the bottom edge, with
        // size 0.02 screen widths; on a 1000-pixel-wide screen it sits 9.5 pixels below and has
        // size 20.
        GraphicsYio.drawFromCenter(batch, triangle, viewPosition.x + viewPosition.width / 2, viewPosition.y - GraphicsYio.width * 0.0095f,
                GraphicsYio.width * 0.02f);
    }


    private void renderEmptySign() {
        // Only drawn when items is empty.
        if (view.items.size() > 0) return;

        // Centered by taking half the text width from the center x and adding half the text height
        // to the center y, because libGDX fonts draw from the top-left corner of the text.
        view.font.draw(batch, view.emptyString,
                viewPosition.x + viewPosition.width / 2 - GraphicsYio.getTextWidth(view.font, view.emptyString) / 2,
                viewPosition.y + viewPosition.height / 2 + GraphicsYio.getTextHeight(view.font, view.emptyString) / 2);
    }


    private void renderDebugStuff() {
        GraphicsYio.drawFromCenter(batch, blackPixel, view.hookPoint.x, view.hookPoint.y, GraphicsYio.width * 0.01f);
    }


    private void renderBackground() {
        // Fills the view with the game view's white pixel, then outlines it at twice the standard
        // border thickness.
        GraphicsYio.drawByRectangle(batch, getGameView().whitePixel, view.getViewPosition());
        GraphicsYio.renderBorder(batch, blackPixel, view.getViewPosition(), GraphicsYio.borderThickness * 2);
    }


    private void renderItems() {
        for (ScvItem item : view.items) {
            // Each item draws its mineral icon, requested with argument 2, at its own radius, and
            // its label at a separate text position.
            GraphicsYio.drawFromCenter(batch,
                    GameRendersList.getInstance().renderMinerals.getMineralTexture(item.mineralType, 2),
                    item.position.x, item.position.y, item.radius);

            view.font.draw(batch, item.string, item.textPosition.x, item.textPosition.y);
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
