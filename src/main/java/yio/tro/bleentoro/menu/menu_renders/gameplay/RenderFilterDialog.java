/*
 * Draws a filter dialog in its second layer, from back to front: shadow, background, touch
 * highlights on selected items, name, main icon, arrows and item icons. At the start of each pass
 * the dialog is stored and animationPhase is set when its factor is below 1. Only in that phase
 * are the batch and font alpha changed, so a fully shown dialog is drawn at alpha 1 with no extra
 * state changes. Item icons come from the shared mineral renderer, with a generic item texture
 * used when it returns none.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.filter_dialog.FdArrow;
import yio.tro.bleentoro.menu.elements.gameplay.filter_dialog.FdItem;
import yio.tro.bleentoro.menu.elements.gameplay.filter_dialog.FilterDialog;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderFilterDialog extends RenderInterfaceElement{

    private FilterDialog filterDialog;
    private TextureRegion mainIcon;
    private TextureRegion background;
    private TextureRegion arrowIcon;
    private TextureRegion itemIcon;
    private TextureRegion touchCircleTexture;
    private TextureRegion mineralTexture;
    /**
     * True while the dialog's factor is below 1; recomputed at the start of each second-layer pass
     * and read by the alpha helpers and by renderName.
     */
    boolean animationPhase;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("game/def_ui_background.png", true);
        mainIcon = GraphicsYio.loadTextureRegion("atlas/splitter.png", true);
        arrowIcon = GraphicsYio.loadTextureRegion("game/arrow.png", true);
        itemIcon = GraphicsYio.loadTextureRegion("game/filter_dialog/item.png", true);
        touchCircleTexture = GraphicsYio.loadTextureRegion("game/filter_dialog/touch_circle.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        filterDialog = (FilterDialog) element;
        animationPhase = filterDialog.getFactor().get() < 1;

        // The shadow takes the factor directly and is drawn before the batch alpha is changed.
        renderShadow();
        updateBatchAlpha();
        renderBackground();
        // Highlights are drawn before the name and icons, so the touch circles lie underneath the
        // items.
        renderSelection();
        renderName();
        renderMainIcon();
        renderFdArrows();
        renderItems();
        resetBatchAlpha();
    }


    private void renderSelection() {
        for (FdItem fdItem : filterDialog.fdItems) {
            if (!fdItem.isSelected()) continue;

            // Each selected item's circle uses its own selection factor as alpha; afterwards the
            // alpha goes back to the dialog factor.
            GraphicsYio.setBatchAlpha(batch, fdItem.selectionFactor.get());
            GraphicsYio.drawFromCenter(batch, touchCircleTexture, fdItem.position.x, fdItem.position.y, filterDialog.touchCircleRadius);
            GraphicsYio.setBatchAlpha(batch, filterDialog.getFactor().get());
        }
    }


    private void renderItems() {
        for (FdItem fdItem : filterDialog.fdItems) {
            GraphicsYio.drawFromCenter(batch, getItemTexture(fdItem),
                    fdItem.position.x, fdItem.position.y, filterDialog.itemSize);
        }
    }


    private TextureRegion getItemTexture(FdItem fdItem) {
        // Asks for the texture of the item's mineral type with argument 2 and keeps it in the
        // mineralTexture field; a null result falls back to itemIcon.
        mineralTexture = GameRendersList.getInstance().renderMinerals.getMineralTexture(fdItem.mineralType, 2);
        if (mineralTexture == null) return itemIcon;
        return mineralTexture;
    }


    private void renderFdArrows() {
        for (FdArrow fdArrow : filterDialog.fdArrows) {
            // All arrows share one size and are each rotated by their own angle.
            GraphicsYio.drawFromCenterRotated(batch, arrowIcon, fdArrow.position.x, fdArrow.position.y, filterDialog.arrowSize, fdArrow.angle);
        }
    }


    private void renderMainIcon() {
        GraphicsYio.drawFromCenter(batch, mainIcon, filterDialog.mainIconPosition.x, filterDialog.mainIconPosition.y, filterDialog.mainIconSize);
    }


    private void renderName() {
        // Font alpha is changed only while animating, in step with the batch alpha helpers.
        if (animationPhase) {
            GraphicsYio.setFontAlpha(filterDialog.font, filterDialog.getFactor().get());
        }
        filterDialog.font.draw(batch, filterDialog.name, filterDialog.namePosition.x, filterDialog.namePosition.y);
        if (animationPhase) {
            GraphicsYio.setFontAlpha(filterDialog.font, 1);
        }
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, filterDialog.getViewPosition());
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, blackPixel, filterDialog.getViewPosition());
    }


    private void resetBatchAlpha() {
        // Skipped when not animating, because updateBatchAlpha then left the alpha unchanged.
        if (!animationPhase) return;
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void updateBatchAlpha() {
        if (!animationPhase) return;
        GraphicsYio.setBatchAlpha(batch, filterDialog.getFactor().get());
    }


    private void renderShadow() {
        renderShadow(filterDialog.getViewPosition(), filterDialog.getFactor().get());
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
