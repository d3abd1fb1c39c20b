/*
 * Draws each item's icons into a shared screen-sized frame buffer and gives the item a texture
 * region cut from it, so rows are later drawn as single images. Items are packed upward as strips:
 * currentRenderPos is the next free y, each strip is followed by a 1-pixel gap, and a new buffer
 * with the background starts when a strip would not fit. renderItem runs beginRender, the icon
 * drawing and endRender in that order, because the open buffer and the batch matrix are set up
 * between them.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_recipe;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class CrdRenderer {

    private SpriteBatch batch;
    private FrameBufferYio frameBuffer;
    /**
     * Full buffers stay alive because items keep regions of them; disposeBuffers frees them.
     */
    private final ArrayList<FrameBufferYio> filledBuffers = new ArrayList<>();
    ChooseRecipeDialog chooseRecipeDialog;
    int currentRenderPos;
    TextureRegion background;
    private final TextureRegion arrow;
    /**
     * The item being rendered, shared by the helper methods during one renderItem call.
     */
    CrdItem crdItem;


    public CrdRenderer(ChooseRecipeDialog chooseRecipeDialog) {
        this.chooseRecipeDialog = chooseRecipeDialog;
        batch = new SpriteBatch();
        currentRenderPos = 0;
        frameBuffer = null;
        background = GraphicsYio.loadTextureRegion("game/choose_mineral/item_background.png", false);

        arrow = GraphicsYio.loadTextureRegion("game/choose_mineral/arrow.png", true);
    }


    public void renderItem(CrdItem crdItem) {
        this.crdItem = crdItem;
        beginRender();
        renderInternals();
        endRender();
    }


    private void renderInternals() {
        batch.begin();

        for (int i = 0; i < crdItem.viewPoints.size(); i++) {
            PointYio point = crdItem.viewPoints.get(i);
            TextureRegion textureRegion = getIconTexture(i, crdItem);
            // Icon centers are row-local, so subtracting renderDelta makes them local to the icon
            // box, and currentRenderPos lifts them into this item's strip.
            GraphicsYio.drawFromCenter(
                    batch,
                    textureRegion,
                    point.x - crdItem.renderDelta.x,
                    point.y + currentRenderPos - crdItem.renderDelta.y,
                    crdItem.iconSize
            );
        }

        batch.end();
    }


    /**
     * Maps an index to an icon. Below the input count it is an input mineral, at the count it is
     * the arrow, and after that it is output number i - count - 1; with 2 inputs, i = 3 is output
     * 0.
     */
    private TextureRegion getIconTexture(int i, CrdItem crdItem) {
        Recipe recipe = crdItem.getRecipe();
        int size = recipe.getComposition().size();
        if (i < size) {
            Mineral mineral = recipe.getComposition().get(i);
            return GameRendersList.getInstance().renderMinerals.getMineralTexture(mineral.type, 2);
        }
        if (i == size) {
            return arrow;
        }
        int characterIndex = i - size - 1;
        int type = recipe.getOutputType(characterIndex);
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(type, 2);
    }


    /**
     * Frees the buffers before all samples are rendered again; no item keeps a region of them then.
     */
    void disposeBuffers() {
        for (FrameBufferYio buffer : filledBuffers) buffer.dispose();
        filledBuffers.clear();
        if (frameBuffer != null) frameBuffer.dispose();
        frameBuffer = null;
        currentRenderPos = 0;
    }


    private void beginRender() {
        // When the next strip would pass the top of the buffer, packing restarts at 0 in a new
        // buffer. The filled buffer is kept, since earlier items still hold regions of it.
        if (currentRenderPos + crdItem.renderPosition.height > GraphicsYio.height) {
            currentRenderPos = 0;
            filledBuffers.add(frameBuffer);
        }

        // A fresh buffer starts whenever packing is at 0, including for the first item.
        if (currentRenderPos == 0) {
            frameBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        }
        frameBuffer.begin();

        Matrix4 batchMatrix = new Matrix4();
        int w = Gdx.graphics.getWidth();
        // w divided by the screen width is 1 in integer arithmetic, so h is the screen height and
        // the projection maps one unit to one pixel.
        int h = w / Gdx.graphics.getWidth() * Gdx.graphics.getHeight();
        batchMatrix.setToOrtho2D(0, 0, w, h);
        batch.setProjectionMatrix(batchMatrix);

        // The background is drawn once per buffer, beneath all the strips that follow.
        if (currentRenderPos == 0) {
            batch.begin();
            batch.draw(background, 0, 0, w, h);
            batch.end();
        }
    }


    private void endRender() {
        Texture texture = frameBuffer.getColorBufferTexture();
        // Cuts this item's strip from the left edge at the current height, at the size of its icon
        // box. The item holds this same region object, so the flip below still reaches it.
        TextureRegion reg = new TextureRegion(
                texture,
                0,
                currentRenderPos,
                (int) crdItem.renderPosition.width,
                (int) crdItem.renderPosition.height
        );
        crdItem.setTextureRegion(reg);
        // Frame buffer textures are stored upside down, so the region is flipped vertically.
        reg.flip(false, true);

        currentRenderPos += reg.getRegionHeight() + 1;
        frameBuffer.end();
    }
}
