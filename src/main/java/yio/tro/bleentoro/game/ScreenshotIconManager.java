/*
 * Captures the rendered game view as a 64-pixel square icon, writes it to local storage in libGDX
 * CIM format, and reads it back as a texture region. takeSmallScreenshot renders into a
 * screen-sized framebuffer, cuts a centered square from it, and draws that square shrunk into the
 * corner of a second framebuffer. saveLastImage then reads those 64x64 pixels from the second
 * buffer. Both framebuffers and the sprite batch are created once per instance and reused by every
 * capture, and setYioGdxGame must be called before any capture.
 */
package yio.tro.bleentoro.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import java.nio.ByteBuffer;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class ScreenshotIconManager {

    /**
     * Shared instance, built lazily by getInstance; initialize clears it so the next call builds
     * new buffers at the current screen size.
     */
    private static ScreenshotIconManager instance;
    /**
     * Edge length in pixels of every saved icon, and also the size of the block read back in
     * saveLastImage.
     */
    public static final int ICON_SIZE = 64;
    /**
     * Receives the full game view render and is sized to the whole screen.
     */
    FrameBuffer screenshotBuffer;
    YioGdxGame yioGdxGame;
    SpriteBatch batch;
    /**
     * Holds the shrunk icon in its bottom-left ICON_SIZE square; saveLastImage reads from here, so
     * it gets whatever the last capture drew.
     */
    FrameBuffer iconBuffer;

    public static ScreenshotIconManager getInstance() {
        if (instance == null) {
            instance = new ScreenshotIconManager();
        }

        return instance;
    }


    public static void initialize() {
        instance = null;
    }


    public ScreenshotIconManager() {
        batch = new SpriteBatch();

        createFrameBuffers();
    }


    private void createFrameBuffers() {
        // Both buffers are sized from GraphicsYio when the instance is built, and nothing in this
        // class resizes them afterwards.
        screenshotBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, (int) GraphicsYio.width, (int) GraphicsYio.height, true);
        screenshotBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        iconBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, (int) GraphicsYio.width, (int) GraphicsYio.height, true);
        iconBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }


    /**
     * Captures and writes in one step; the order matters because saveLastImage reads the buffer
     * that takeSmallScreenshot fills.
     */
    public void saveImage(String name) {
        takeSmallScreenshot();
        saveLastImage(name);
    }


    public void saveLastImage(String name) {
        // Writes to the local storage path plus name plus .cim, e.g. save_icons/abc_icon becomes
        // save_icons/abc_icon.cim; loadImage reads the same relative name through Gdx.files.local.
        FileHandle fileHandle = new FileHandle(Gdx.files.getLocalStoragePath() + name + ".cim");
        if (DebugFlags.logEnabled) System.out.println("save image: " + name);

        // The framebuffer must stay bound during glReadPixels so the read comes from its pixels
        // and not the screen; unbind then restores the default target.
        iconBuffer.bind();
        Pixmap pixmap1 = new Pixmap(ICON_SIZE, ICON_SIZE, Pixmap.Format.RGBA8888);
        ByteBuffer pixels = pixmap1.getPixels();
        // Reads the bottom-left 64x64 block, where makeSmallIconFromMainScreenshot drew the icon,
        // as RGBA bytes straight into the pixmap's own buffer.
        Gdx.gl.glReadPixels(0, 0, ICON_SIZE, ICON_SIZE, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);
        FrameBuffer.unbind();
        if (DebugFlags.logEnabled) showPixmapDebugScore(pixmap1);
        // A write failure is only printed, and the pixmap is still disposed below.
        try {
            PixmapIO.writeCIM(fileHandle, pixmap1);
        } catch (Exception e) {
            System.out.println("Problem in ScreenshotIconManager.saveLastImage()");
        }

        pixmap1.dispose();
    }


    /**
     * Prints the sum of the packed RGBA values of the top-left 50x50 pixels as a rough fingerprint
     * of the image; the int sum may wrap around.
     */
    private void showPixmapDebugScore(Pixmap pixmap) {
        int score = 0;

        for (int i = 0; i < 50; i++) {
            for (int j = 0; j < 50; j++) {
                int pixel = pixmap.getPixel(i, j);
                score += pixel;
            }
        }

        System.out.println("pixmapDebugScore = " + score);
    }


    /**
     * Any exception, such as a missing or unreadable file, yields null. The region is flipped
     * vertically, as the captured regions are.
     */
    public TextureRegion loadImage(String fileName) {
        try {
            Pixmap pixmap = PixmapIO.readCIM(Gdx.files.local(fileName + ".cim"));
            Texture texture = new Texture(pixmap);
            pixmap.dispose();
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            TextureRegion textureRegion = new TextureRegion(texture);
            textureRegion.flip(false, true);
            return textureRegion;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Builds the name used for an icon file, e.g. key abc gives save_icons/abc_icon; returns null
     * when the item has no key.
     */
    public String convertSlyItemIntoIconKey(SlyItem slyItem) {
        String key = slyItem.getKey();
        if (key == null) return null;
        return "save_icons/" + key + "_icon";
    }


    /**
     * The returned region points into iconBuffer's texture, so the next capture overwrites what it
     * shows.
     */
    public TextureRegion takeSmallScreenshot() {
        TextureRegion mainScreenshot = makeMainScreenshot();
        TextureRegion smallIcon = makeSmallIconFromMainScreenshot(mainScreenshot);
        return smallIcon;
    }


    private TextureRegion makeSmallIconFromMainScreenshot(TextureRegion mainScreenshot) {
        iconBuffer.begin();
        batch.begin();
        // Draws the whole square screenshot scaled to ICON_SIZE at the origin of iconBuffer; the
        // rest of that buffer keeps whatever it held before.
        batch.draw(mainScreenshot, 0, 0, ICON_SIZE, ICON_SIZE);
        batch.end();

        Texture colorBufferTexture = iconBuffer.getColorBufferTexture();
        TextureRegion iconTextureRegion = new TextureRegion(colorBufferTexture, 0, 0, ICON_SIZE, ICON_SIZE);
        // Framebuffer textures are stored bottom-up, so the region is flipped to draw upright.
        iconTextureRegion.flip(false, true);

        iconBuffer.end();

        return iconTextureRegion;
    }


    private TextureRegion makeMainScreenshot() {
        screenshotBuffer.begin();
        // Requires setYioGdxGame to have been called first, because yioGdxGame is null until then.
        yioGdxGame.gameView.renderInternals();

        Texture colorBufferTexture = screenshotBuffer.getColorBufferTexture();
        // Takes a centered square whose side equals the screen width; e.g. a 1080x1920 screen
        // gives a y offset of (1920-1080)/2 = 420 and a 1080x1080 region.
        TextureRegion textureRegion = new TextureRegion(
                colorBufferTexture,
                0, (int) (GraphicsYio.height - GraphicsYio.width) / 2,
                (int) GraphicsYio.width, (int) GraphicsYio.width
        );
        textureRegion.flip(false, true);
        screenshotBuffer.end();

        return textureRegion;
    }


    public void setYioGdxGame(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
    }
}
