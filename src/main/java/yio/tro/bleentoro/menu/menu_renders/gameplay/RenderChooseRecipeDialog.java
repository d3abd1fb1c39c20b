/*
 * Draws the recipe-choosing dialog in the second layer. First comes a shadow over the view
 * rectangle, then, at the dialog's appearance factor, the item background and the items. The items
 * are clipped to the view rectangle through a mask drawn with the shape renderer. The batch alpha
 * is reset to 1 afterwards.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.ChooseRecipeDialog;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.CrdItem;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Masking;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderChooseRecipeDialog extends RenderInterfaceElement{


    private TextureRegion itemBackgroundTexture;
    private RectangleYio pos;
    /**
     * Set on each renderSecondLayer call and shared with the helpers below.
     */
    private ChooseRecipeDialog chooseRecipeDialog;
    ShapeRenderer shapeRenderer;


    @Override
    public void loadTextures() {
        itemBackgroundTexture = GraphicsYio.loadTextureRegion("game/choose_mineral/item_background.png", false);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        chooseRecipeDialog = (ChooseRecipeDialog) element;
        shapeRenderer = menuViewYio.shapeRenderer;

        renderShadow();
        // Set after the shadow so only the dialog's own contents take the dialog factor.
        GraphicsYio.setBatchAlpha(batch, chooseRecipeDialog.getFactor().get());
        renderItemBackground();
        renderItems();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderItems() {
        // clip items to the dialog area
        batch.end();
        // The batch must be ended while the shape renderer draws the mask rectangle, then begun
        // again before masking resumes; without the mask, scrolled items would spill outside the
        // dialog.
        Masking.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        pos = chooseRecipeDialog.getViewPosition();
        shapeRenderer.rect(pos.x, pos.y, pos.width, pos.height);
        shapeRenderer.end();
        batch.begin();
        Masking.continueAfterBatchBegin();

        for (CrdItem item : chooseRecipeDialog.getCrdItems()) {
            // Invisible items are skipped, and so is their selection overlay.
            if (!item.isVisible()) continue;

            GraphicsYio.drawByRectangle(batch, item.getTextureRegion(), item.getRenderPosition());
            // Selection is drawn while its fade is above zero, so it keeps showing as it fades
            // out.
            if (item.selectionFactor.get() > 0) {
                renderItemSelection(item);
            }
        }

        Masking.end(batch);
    }


    private void renderItemSelection(CrdItem item) {
        // Overlay alpha is 0.2 of the selection factor, so a full selection gives 0.2. Afterwards
        // the alpha goes back to the dialog factor for the remaining items.
        GraphicsYio.setBatchAlpha(batch, 0.2 * item.selectionFactor.get());
        GraphicsYio.drawByRectangle(batch, getGameView().blackPixel, item.getPosition());
        GraphicsYio.setBatchAlpha(batch, chooseRecipeDialog.getFactor().get());
    }


    private void renderItemBackground() {
        GraphicsYio.drawByRectangle(batch, itemBackgroundTexture, chooseRecipeDialog.getViewPosition());
    }


    private void renderShadow() {
        // The shadow follows the view rectangle and is squared, so factor 0.8 gives 0.64.
        renderShadow(chooseRecipeDialog.getViewPosition(), chooseRecipeDialog.getFactor().get() * chooseRecipeDialog.getFactor().get());
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


}
