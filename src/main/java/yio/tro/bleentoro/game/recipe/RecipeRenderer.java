/*
 * Draws recipe views into horizontal bands of one screen-sized framebuffer and hands each view a
 * TextureRegion of its band. renderRecipeView copies the view's triple-scale metrics into fields.
 * beginRender then picks the band and sets the projection, renderInternals draws inputs, arrow and
 * outputs, and endRender cuts out the region and moves currentRenderPos past it. Bands stack from
 * y 0 upward and restart at 0 when the next would pass the screen height.
 */
package yio.tro.bleentoro.game.recipe;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RecipeRenderer {

    private SpriteBatch batch = new SpriteBatch();
    /**
     * Y offset of the next band in the framebuffer; it grows by each band's height plus one.
     */
    int currentRenderPos = 0;
    TextureRegion background = GraphicsYio.loadTextureRegion("game/choose_mineral/item_background.png", false);
    private FrameBufferYio frameBuffer;
    private RecipeView recipeView;
    private float offset;
    private float itemSize;
    private RectangleYio position;
    private int index;
    private TextureRegion arrow = GraphicsYio.loadTextureRegion("game/choose_mineral/arrow.png", true);


    public RecipeRenderer() {
    }


    public void renderRecipeView(RecipeView recipeView) {
        this.recipeView = recipeView;

        offset = recipeView.renderOffset;
        itemSize = recipeView.renderItemSize;
        position = recipeView.renderPosition;

        beginRender();
        renderInternals();
        endRender();
    }


    private void renderInternals() {
        batch.begin();
        int inputSize = recipeView.recipe.getComposition().size();

        float itemX = offset;
        // Inputs fill a two-column grid from the top row down: with three inputs the first two sit
        // on the top row and the third starts the next row at the left.
        float itemY = position.height - offset - itemSize;

        // Two outputs make the view two rows tall, so a single row of inputs is centred vertically
        // instead of left at the top.
        if (inputSize <= 2 && recipeView.recipe.getOutput().size() == 2) {
            itemY = position.height / 2 - itemSize / 2;
        }

        // index counts draws in order so getIconTexture can tell inputs, arrow and outputs apart;
        // renderItem must be called in exactly this order.
        index = 0;
        for (int i = 0; i < inputSize; i++) { // render input
            renderItem(itemX, itemY);
            itemX += itemSize;

            if (i % 2 == 1) {
                itemX = offset;
                itemY -= itemSize;
            }
        }

        // The arrow sits after at most two input columns, centred vertically; with one input it
        // follows the single column.
        itemX = offset + Math.min(inputSize, 2) * itemSize;
        itemY = position.height / 2 - itemSize / 2;
        renderItem(itemX, itemY); // render arrow

        itemX += itemSize;
        if (recipeView.recipe.getOutput().size() == 1) {
            renderItem(itemX, itemY); // render single output
        } else if (recipeView.recipe.getOutput().size() == 2) { // we have to render two items in output column
            // Two outputs stack in the column after the arrow, top row then bottom row.
            itemY = position.height - offset - itemSize;
            renderItem(itemX, itemY);
            itemY -= itemSize;
            renderItem(itemX, itemY);
        }

        batch.end();
    }


    private void renderItem(float x, float y) {
        TextureRegion iconTexture = getIconTexture(index);
        // Coordinates are local to the band, so currentRenderPos shifts them into this view's
        // band; drawFromCenter receives the centre and half the item size.
        GraphicsYio.drawFromCenter(
                batch,
                iconTexture,
                x + itemSize / 2,
                y + itemSize / 2 + currentRenderPos, // because of fbo
                itemSize / 2
        );
        index++;
    }


    /**
     * With two inputs, index 0 and 1 are inputs, 2 is the arrow, and 3 and 4 are the first and
     * second outputs.
     */
    private TextureRegion getIconTexture(int index) {
        Recipe recipe = recipeView.recipe;
        int n = recipe.getComposition().size();

        if (index < n) {
            int type = recipe.getComposition().get(index).type;
            return GameRendersList.getInstance().renderMinerals.getMineralTexture(type, 2);
        }

        if (index == n) return arrow;

        int j = index - n - 1;
        int type = recipe.getOutputType(j);
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(type, 2);
    }


    private void beginRender() {
        // Restarts at the bottom when the band would pass the screen height, drawing over rows
        // used by earlier bands.
        if (currentRenderPos + position.height > GraphicsYio.height) {
            currentRenderPos = 0;
        }

        // The buffer is fetched only when starting from 0, so bands stacked above keep the content
        // already in it.
        if (currentRenderPos == 0) {
            frameBuffer = FrameBufferYio.getInstance(
                    Pixmap.Format.RGB565,
                    Gdx.graphics.getWidth(),
                    Gdx.graphics.getHeight(),
                    false
            );
        }

        frameBuffer.begin();

        // set correct projection
        Matrix4 projectionMatrix = new Matrix4();
        int width = Gdx.graphics.getWidth();
        // width / width is 1 in integer division, so height is the screen height.
        int height = width / Gdx.graphics.getWidth() * Gdx.graphics.getHeight();
        projectionMatrix.setToOrtho2D(
                0,
                0,
                width,
                height
        );
        batch.setProjectionMatrix(projectionMatrix);

        // The background covers the whole buffer once, giving every band drawn until the next
        // restart the same backdrop.
        if (currentRenderPos == 0) {
            batch.begin();
            batch.draw(background, 0, 0, width, height);
            batch.end();
        }
    }


    private void endRender() {
        Texture buffer = frameBuffer.getColorBufferTexture();
        // Cut from this band's origin; the float width and height are truncated, so 132.9 becomes
        // 132.
        TextureRegion textureRegion = new TextureRegion(
                buffer,
                0,
                currentRenderPos,
                (int) position.width,
                (int) position.height
        );
        // Flipped vertically so the band reads upright when drawn from the framebuffer texture.
        textureRegion.flip(false, true);
        this.recipeView.textureRegion = textureRegion;
        // Leaves one spare pixel row before the next band.
        currentRenderPos += textureRegion.getRegionHeight() + 1;
        frameBuffer.end();
    }

}
