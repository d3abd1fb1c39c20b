/*
 * Draws each build-menu tab offscreen into a texture. renderTab opens a screen-sized frame buffer
 * and fills it with the background. It then draws the tab's labels and button icons on top. Last,
 * it copies an area the size of defaultTabPosition from the buffer into a new texture and stores
 * it on the tab. The batch keeps the projection set in beginRender, so labels and buttons are
 * drawn in screen pixel coordinates.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ScreenUtils;

import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class BmRenderer {

    private FrameBufferYio frameBuffer;
    RectangleYio tabPosition;
    ConstructionMenu constructionMenu;
    private SpriteBatch batch;
    TextureRegion background;


    public BmRenderer(ConstructionMenu constructionMenu) {
        this.constructionMenu = constructionMenu;
        batch = new SpriteBatch();
        background = GraphicsYio.loadTextureRegion("game/build_menu/background.png", false);
    }


    public void renderAllTabs() {
        for (BmTab tab : constructionMenu.tabs) {
            renderTab(tab);
        }
    }


    public void renderTab(BmTab tab) {
        beginRender();
        renderInternals(tab);
        endRender(tab);
    }


    private void renderInternals(BmTab tab) {
        batch.begin();
        for (BmLabel label : tab.labels) {
            constructionMenu.titleFont.draw(
                    batch,
                    label.text,
                    label.position.x,
                    label.position.y
            );
        }
        for (BmButton button : tab.buttons) {
            GraphicsYio.drawByRectangle(batch, button.textureRegion, button.position);
        }
        batch.end();
    }


    private void beginRender() {
        // Only the width and height of this rectangle are used, to size the captured image.
        tabPosition = constructionMenu.defaultTabPosition;
        frameBuffer = FrameBufferYio.getInstance(
                Pixmap.Format.RGB565,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                false
        );
        frameBuffer.getColorBufferTexture().setFilter(
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear
        );
        frameBuffer.begin();

        Matrix4 matrix4 = new Matrix4();
        int w = Gdx.graphics.getWidth();
        // In integer arithmetic w / w is 1 for any nonzero width, so h ends up equal to the screen
        // height.
        int h = Gdx.graphics.getWidth() / Gdx.graphics.getWidth() * Gdx.graphics.getHeight();
        matrix4.setToOrtho2D(0, 0, w, h);
        batch.setProjectionMatrix(matrix4);
        batch.begin();

        batch.draw(background, 0, 0, w, h);

        batch.end();
    }


    private void endRender(BmTab tab) {
        // Frees the texture from the previous render of this tab before a new one replaces it.
        if (tab.textureRegion != null) tab.textureRegion.getTexture().dispose();
        // Read while the frame buffer is still bound, so the pixels come from the offscreen
        // drawing; the buffer is only ended afterwards.
        Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(0, 0, (int) tabPosition.width, (int) tabPosition.height);
        Texture tex = new Texture(pixmap);
        pixmap.dispose();
        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion textureRegion = new TextureRegion(tex, (int) tabPosition.width, (int) tabPosition.height);
        tab.setTextureRegion(textureRegion);
        // Read pixels come back with rows bottom-up, so the region is flipped vertically. The tab
        // holds this same region object, so the flip still applies after setTextureRegion.
        textureRegion.flip(false, true);
        frameBuffer.end();
        frameBuffer.dispose();
    }
}
