/*
 * Packs item pictures top to bottom into screen-sized framebuffers and gives each item a
 * TextureRegion of its own slice. Each renderItem call opens the current buffer, filling it with
 * the background when it is fresh, then draws the icon and name shifted to the packing cursor. It
 * then cuts the region and advances the cursor, so items must be rendered one after another with
 * none interleaved.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_mineral;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class CmdRenderer {

    ChooseMineralDialog chooseMineralDialog;
    /**
     * The item currently being rendered; beginRender, renderInternals and endRender all read it,
     * so renderItem must run them together.
     */
    private CmdItem cmdItem;
    private FrameBufferYio frameBuffer;
    private final ArrayList<FrameBufferYio> filledBuffers = new ArrayList<>();
    private SpriteBatch batch;
    /**
     * Vertical packing cursor inside the current buffer; it grows by each region height plus one
     * pixel.
     */
    int currentRenderPos;
    TextureRegion background;


    public CmdRenderer(ChooseMineralDialog chooseMineralDialog) {
        this.chooseMineralDialog = chooseMineralDialog;
        batch = new SpriteBatch();
        currentRenderPos = 0;
        background = GraphicsYio.loadTextureRegion("game/choose_mineral/item_background.png", false);
    }


    public void renderItem(CmdItem cmdItem) {
        this.cmdItem = cmdItem;
        beginRender();
        renderInternals();
        endRender();
    }


    /**
     * Subtracting renderDelta turns item-local coordinates into strip coordinates. With
     * renderDelta.x 75 and iconOffset 100, the icon centre lands at x 25, and both parts are
     * centred vertically within the strip at the cursor.
     */
    private void renderInternals() {
        batch.begin();

        // icon
        GraphicsYio.drawFromCenter(
                batch,
                GameRendersList.getInstance().renderMinerals.getMineralTexture(
                        cmdItem.mineralType,
                        2
                ),
                cmdItem.iconOffset - cmdItem.renderDelta.x,
                cmdItem.position.height / 2 + currentRenderPos - cmdItem.renderDelta.y,
                cmdItem.iconSize);

        // text
        chooseMineralDialog.itemFont.draw(
                batch,
                cmdItem.mineralName,
                cmdItem.namePosition.x - cmdItem.renderDelta.x,
                cmdItem.namePosition.y + currentRenderPos - cmdItem.renderDelta.y
        );

        batch.end();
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
        // When the next item would pass the screen height, packing restarts at 0 in a new buffer.
        // The filled buffer is kept, since earlier items still hold regions of it.
        if (currentRenderPos + cmdItem.renderPosition.height > GraphicsYio.height) {
            filledBuffers.add(frameBuffer);
            currentRenderPos = 0;
        }

        if (currentRenderPos == 0) {
            // A fresh buffer is created whenever the cursor is at zero, which happens on the first
            // render and after each overflow.
            frameBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        }

        frameBuffer.begin();

        Matrix4 matrix4 = new Matrix4();
        int width = Gdx.graphics.getWidth();
        // The integer division of the width by itself gives 1, so this evaluates to the screen
        // height.
        int height = width / Gdx.graphics.getWidth() * Gdx.graphics.getHeight();
        matrix4.setToOrtho2D(0, 0, width, height);
        batch.setProjectionMatrix(matrix4);

        // The background covers the whole buffer once, so later items packed into it sit on the
        // same backdrop.
        if (currentRenderPos == 0) {
            batch.begin();
            batch.draw(background, 0, 0, width, height);
            batch.end();
        }
    }


    private void endRender() {
        // The region is cut at the cursor with the strip's size, then flipped vertically so it
        // draws upright, since framebuffer textures are stored upside down.
        Texture finalTexture = frameBuffer.getColorBufferTexture();
        TextureRegion textureRegion = new TextureRegion(
                finalTexture,
                0,
                currentRenderPos,
                (int) cmdItem.renderPosition.width,
                (int) cmdItem.renderPosition.height
        );
        cmdItem.setTextureRegion(textureRegion);
        textureRegion.flip(false, true);
        // The one-pixel gap keeps neighbouring regions from sharing an edge row.
        currentRenderPos += textureRegion.getRegionHeight() + 1;
        frameBuffer.end();
    }
}
