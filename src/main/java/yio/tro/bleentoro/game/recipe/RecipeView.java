package yio.tro.bleentoro.game.recipe;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * position is the size used on screen. renderPosition and the render metrics are three times as
 * large and are used when drawing into the frame buffer.
 */
public class RecipeView {

    public float renderOffset;
    public float renderItemSize;
    public Recipe recipe;
    public RectangleYio position;
    public RectangleYio renderPosition;
    public TextureRegion textureRegion;
    public float itemSize;
    public float offset;


    public RecipeView(Recipe recipe, float itemSize) {
        this.recipe = recipe;
        position = new RectangleYio();
        renderPosition = new RectangleYio();
        textureRegion = null;
        this.itemSize = itemSize;
        offset = itemSize / 5;
    }


    /**
     * With itemSize 10 the offset is 2. Two inputs and one output give 2 * 2 + 4 * 10 = 44 by 14.
     * Larger recipes get a 44 by 44 grid: two input columns, the arrow and the output column.
     */
    public void updatePositionByRecipe() {
        int inputSize = recipe.getComposition().size();

        if (inputSize <= 2 && recipe.getOutput().size() == 1) {
            position.width = offset *2 + (inputSize + 2) * itemSize;
            position.height = offset*2 + itemSize;
        } else {
            position.width = offset *2 + 4 * itemSize;
            position.height = offset*2 + 2 * itemSize;
        }
    }


    /**
     * Drawn at triple scale, so a 44 by 14 view renders into 132 by 42 pixels.
     */
    public void updateRenderMetrics() {
        renderPosition.width = position.width * 3;
        renderPosition.height = position.height * 3;
        renderItemSize = itemSize * 3;
        renderOffset = offset * 3;
    }

}
