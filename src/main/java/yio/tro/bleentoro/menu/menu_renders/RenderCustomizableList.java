/*
 * Draws a customizable list: shadow and background at the list's alpha, then each visible item
 * through that item's own renderer, inside a mask set up with Masking and a rectangle at
 * maskPosition.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.bleentoro.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Masking;

public class RenderCustomizableList extends RenderInterfaceElement{

    private CustomizableListYio customizableListYio;
    private ShapeRenderer shapeRenderer;
    private TextureRegion backgroundTexture;


    @Override
    public void loadTextures() {
        backgroundTexture = GraphicsYio.loadTextureRegion("pixels/save_slot_bg.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        customizableListYio = (CustomizableListYio) element;

        // Below a factor of 0.01 the list counts as hidden and nothing is drawn, not even the
        // shadow.
        if (customizableListYio.getFactor().get() < 0.01) return;

        GraphicsYio.setBatchAlpha(batch, customizableListYio.getAlpha());
        renderShadow(customizableListYio.getViewPosition(), customizableListYio.getAlpha());
        GraphicsYio.drawByRectangle(batch, backgroundTexture, customizableListYio.getViewPosition());
        renderItems();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderItems() {
        // The batch is ended so the mask shape can be drawn with the shape renderer between
        // Masking.begin and continueAfterBatchBegin. The projection is set to the menu camera so
        // maskPosition lines up with batch coordinates.
        batch.end();

        Masking.begin();

        shapeRenderer = menuViewYio.shapeRenderer;
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setProjectionMatrix(menuViewYio.orthoCam.combined);
        shapeRenderer.rect(customizableListYio.maskPosition.x, customizableListYio.maskPosition.y,
                customizableListYio.maskPosition.width, customizableListYio.maskPosition.height);
        shapeRenderer.end();

        batch.begin();

        Masking.continueAfterBatchBegin();

        for (AbstractCustomListItem item : customizableListYio.items) {
            // Each item reports its own visibility and hidden ones are skipped; each item also
            // supplies the render that draws it.
            if (!item.isCurrentlyVisible()) continue;
            item.getRender().renderItem(item);
        }

        Masking.end(batch);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }

}
