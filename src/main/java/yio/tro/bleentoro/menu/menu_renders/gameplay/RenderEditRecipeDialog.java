/*
 * Draws the recipe-editing dialog in the second layer. The shadow is drawn at the dialog factor.
 * Between begin and end, the background, the mineral items and a black border are drawn at that
 * same factor, and the batch alpha is then reset to 1. Item icons come from the game's mineral
 * renderer, so they look like the minerals in the game.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.editor.edit_recipe.EditRecipeDialog;
import yio.tro.bleentoro.menu.elements.editor.edit_recipe.ErdItem;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderEditRecipeDialog extends RenderInterfaceElement{


    private RectangleYio viewPosition;
    private EditRecipeDialog editRecipeDialog;
    private TextureRegion background;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("game/choose_mineral/background.png", false);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        editRecipeDialog = (EditRecipeDialog) element;
        // The view rectangle is cached for the shadow, background and border.
        viewPosition = editRecipeDialog.getViewPosition();

        renderShadow();
        // begin and end bracket the faded part; the border is drawn last so it covers the edges of
        // the background and items.
        begin();
        renderBackground();
        renderItems();
        renderBorder();
        end();
    }


    private void renderItems() {
        for (ErdItem item : editRecipeDialog.items) {
            renderSingleItem(item);
        }
    }


    private void renderSingleItem(ErdItem item) {
        // A selected item first gets a black overlay over its touch radius at 0.4 of its selection
        // factor. The icon is then drawn on top, and the alpha goes back to the dialog factor.
        if (item.isSelected()) {
            GraphicsYio.setBatchAlpha(batch, 0.4 * item.selectionFactor.get());
            GraphicsYio.drawFromCenter(batch, blackPixel, item.position.x, item.position.y, item.touchRadius);
            GraphicsYio.setBatchAlpha(batch, editRecipeDialog.getFactor().get());
        }

        // The icon uses the smaller view radius, while the overlay above uses the touch radius.
        GraphicsYio.drawFromCenter(
                batch, getItemTexture(item),
                item.position.x, item.position.y, item.viewRadius
        );
    }


    private TextureRegion getItemTexture(ErdItem item) {
        // Textures are asked for by the item's mineral type, using the same second argument for
        // every item.
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(item.mineralType, 2);
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, blackPixel, viewPosition);
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, viewPosition);
    }


    private void end() {
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void begin() {
        GraphicsYio.setBatchAlpha(batch, editRecipeDialog.getFactor().get());
    }


    private void renderShadow() {
        // The shadow strength is the factor itself, not squared, so factor 0.5 gives 0.5.
        renderShadow(viewPosition, editRecipeDialog.getFactor().get());
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
