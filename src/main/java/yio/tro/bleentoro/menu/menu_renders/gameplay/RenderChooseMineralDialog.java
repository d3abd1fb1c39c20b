/*
 * Draws the mineral-choosing dialog, all of it in the second layer. The shadow is drawn first with
 * its own strength. Everything after it is faded by the dialog's appearance factor: the item
 * background, the items clipped to the dialog's view rectangle, and the shortcut pane with its
 * icons. Selection overlays briefly lower the batch alpha and then set it back to the dialog
 * factor, so the draws that follow stay faded. The batch alpha is reset to 1 at the end so later
 * renders are not left translucent.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.ChooseMineralDialog;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.CmdItem;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.CmdShortcut;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Masking;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderChooseMineralDialog extends RenderInterfaceElement{


    private TextureRegion background;
    private TextureRegion itemBackgroundTexture;
    /**
     * Holds the view rectangle from the last item pass and is overwritten on every frame.
     */
    private RectangleYio pos;
    /**
     * Set from the element passed to renderSecondLayer and read by every helper, so the helpers
     * are only meaningful during that call.
     */
    private ChooseMineralDialog cmDialog;
    ShapeRenderer shapeRenderer;
    private TextureRegion shortcutIcon;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("game/choose_mineral/background.png", false);
        itemBackgroundTexture = GraphicsYio.loadTextureRegion("game/choose_mineral/item_background.png", false);
        shortcutIcon = GraphicsYio.loadTextureRegion("game/choose_mineral/shortcut.png", true);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        cmDialog = (ChooseMineralDialog) element;
        shapeRenderer = menuViewYio.shapeRenderer;

        renderShadow();
        // The alpha is set after the shadow so the shadow keeps its own squared strength while
        // every later draw inherits the dialog factor.
        GraphicsYio.setBatchAlpha(batch, cmDialog.getFactor().get());
        renderItemBackground();
        renderItems();
        renderShortcuts();
        // Restoring full opacity keeps the faded alpha from leaking into whatever the shared batch
        // draws next.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderShortcuts() {
        // The shortcut pane reuses the item background texture as its backdrop, drawn under the
        // shortcut icons.
        GraphicsYio.drawByRectangle(batch, itemBackgroundTexture, cmDialog.shortcutPane);

        for (CmdShortcut shortcut : cmDialog.shortcuts) {
            GraphicsYio.drawFromCenter(batch, shortcutIcon, shortcut.position.x, shortcut.position.y, shortcut.radius);

            if (shortcut.isSelected()) {
                // The highlight is the same icon redrawn at the larger selection radius at 0.2 of
                // the selection factor, so a selection factor of 0.5 gives alpha 0.1.
                GraphicsYio.setBatchAlpha(batch, 0.2 * shortcut.selectionFactor.get());
                GraphicsYio.drawFromCenter(batch, shortcutIcon, shortcut.position.x, shortcut.position.y, shortcut.selectionRadius);
                // Alpha returns to the dialog factor, not to 1, because the remaining shortcuts
                // must still fade with the dialog.
                GraphicsYio.setBatchAlpha(batch, cmDialog.getFactor().get());
            }
        }
    }


    private void renderItems() {
        // clip items to the dialog area
        batch.end();
        // The batch is ended so the shape renderer can draw the mask rectangle, and it is begun
        // again before masking continues, so items outside the dialog's view rectangle are cut
        // off.
        Masking.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        pos = cmDialog.getViewPosition();
        shapeRenderer.rect(pos.x, pos.y, pos.width, pos.height);
        shapeRenderer.end();
        batch.begin();
        Masking.continueAfterBatchBegin();

        for (CmdItem item : cmDialog.getCmdItems()) {
            // Hidden items are skipped entirely, including their selection overlay.
            if (!item.isVisible()) continue;

            GraphicsYio.drawByRectangle(batch, item.getTextureRegion(), item.getRenderPosition());
            // The overlay is drawn only while the selection fade is above zero, so it also fades
            // out after deselection.
            if (item.selectionFactor.get() > 0) {
                renderItemSelection(item);
            }
        }

        // The mask is ended here so the shortcut pane and later elements are drawn without
        // clipping.
        Masking.end(batch);
    }


    private void renderItemSelection(CmdItem item) {
        // Darkens the item's touch rectangle with the black pixel at 0.2 of its selection factor,
        // then restores the dialog factor.
        GraphicsYio.setBatchAlpha(batch, 0.2 * item.selectionFactor.get());
        GraphicsYio.drawByRectangle(batch, getGameView().blackPixel, item.getPosition());
        GraphicsYio.setBatchAlpha(batch, cmDialog.getFactor().get());
    }


    private void renderItemBackground() {
        GraphicsYio.drawByRectangle(batch, itemBackgroundTexture, cmDialog.getViewPosition());
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, cmDialog.getViewPosition());
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, getGameView().blackPixel, cmDialog.getViewPosition());
    }


    private void renderShadow() {
        // The shadow strength is the factor squared, so it fades faster than the dialog; factor
        // 0.5 gives 0.25. It uses the separate shadowPosition rather than the view rectangle.
        renderShadow(cmDialog.shadowPosition, cmDialog.getFactor().get() * cmDialog.getFactor().get());
    }


    /**
     * Nothing is drawn in the first or third layer; the whole dialog lives in the second.
     */
    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


}
