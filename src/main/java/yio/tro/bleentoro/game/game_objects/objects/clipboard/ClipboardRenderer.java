/*
 * Renders the clipboard selection into an offscreen frame buffer and gives the clipboard manager a
 * texture region from it as a preview. render takes the manager's selection and the game view's
 * movable batch, then runs begin, renderInternals and end in that order. begin binds the buffer
 * and gives the batch an orthographic projection whose origin is the selection's corner. end cuts
 * the region out, sets the batch's projection back to the matrix object read in begin, and unbinds
 * the buffer.
 */
package yio.tro.bleentoro.game.game_objects.objects.clipboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class ClipboardRenderer {


    private FrameBufferYio frameBuffer;
    private Matrix4 defMatrix;
    private int orthoHeight;
    private int orthoWidth;
    GameClipboardManager clipboardManager;
    private SpriteBatch batch;
    private RectangleYio selection;


    public ClipboardRenderer(GameClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
        // The buffer matches the screen size, so a selection larger than the screen is cut off at
        // the buffer's edge.
        frameBuffer = FrameBufferYio.getInstance(
                Pixmap.Format.RGB565,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                false
        );
    }


    public void render() {
        selection = clipboardManager.selection;
        batch = clipboardManager.objectsLayer.gameController.yioGdxGame.gameView.batchMovable;

        begin();
        renderInternals();
        end();
    }


    private void begin() {
        frameBuffer.begin();
        defMatrix = batch.getProjectionMatrix();

        Matrix4 matrix = new Matrix4();
        orthoWidth = (int) GraphicsYio.width;
        orthoHeight = (int) GraphicsYio.height;
        // Putting the projection origin at the selection corner maps that corner to buffer pixel
        // (0, 0); the visible area is one screen wide and high.
        matrix.setToOrtho2D(selection.x, selection.y, orthoWidth, orthoHeight);
        batch.setProjectionMatrix(matrix);
    }


    private void renderInternals() {
        clipboardManager.objectsLayer.gameController.yioGdxGame.gameView.renderForClipboard();
    }


    private void end() {
        Texture texture = frameBuffer.getColorBufferTexture();
        // Only the part of the buffer from its origin up to the selection's width and height is
        // kept, which is the area mapped by the projection set in begin.
        TextureRegion textureRegion = new TextureRegion(texture, 0, 0, (int) selection.width, (int) selection.height);
        clipboardManager.setPreview(textureRegion);
        // The manager holds this same region object, so the flip made after the hand-over also
        // applies to its preview.
        textureRegion.flip(false, true);
        batch.setProjectionMatrix(defMatrix);
        frameBuffer.end();
    }
}
