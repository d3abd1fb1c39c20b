/*
 * A row that shows a plus image instead of a recipe. It loads a fixed texture once rather than
 * rendering icons, and it refuses null regions, so a lookup of its null recipe never clears that
 * image. Its box is a square.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_recipe;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.stuff.GraphicsYio;

public class CrdPlusItem extends CrdItem {


    public CrdPlusItem(ChooseRecipeDialog chooseRecipeDialog) {
        super(chooseRecipeDialog);
        textureRegion = null;
    }


    @Override
    public void renderTexture() {
        if (textureRegion != null) return;

        textureRegion = GraphicsYio.loadTextureRegion("game/minerals/plus.png", true);
    }


    @Override
    public void setTextureRegion(TextureRegion textureRegion) {
        if (textureRegion == null) return;

        super.setTextureRegion(textureRegion);
    }


    @Override
    public void updateMetrics() {
        float p = GraphicsYio.width * 0.01f;
        // The square box is 3 icon sizes plus padding, centered like a recipe row; no icon points
        // are laid out.
        renderPosition.height = 3 * iconSize + p;
        renderPosition.width = renderPosition.height;
        renderDelta.x = position.width/2 - renderPosition.width/2 - p/2;
        renderDelta.y = position.height/2 - renderPosition.height/2;
    }
}
