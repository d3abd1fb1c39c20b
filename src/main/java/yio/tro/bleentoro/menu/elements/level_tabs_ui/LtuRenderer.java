/*
 * Turns each LtuTab into a static texture by drawing it offscreen. renderTab runs three steps in a
 * fixed order: beginRender binds a screen-sized frame buffer, sets a pixel projection and paints
 * the background; renderInternals draws titles, button images and captions; endRender copies the
 * tab-sized corner of the buffer into a new texture stored on the tab and releases the buffer. The
 * tab's previous texture is disposed each time, so the tab holds one current snapshot.
 */
package yio.tro.bleentoro.menu.elements.level_tabs_ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ScreenUtils;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.stuff.FrameBufferYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class LtuRenderer {

    LevelTabsUI levelTabsUI;
    private SpriteBatch batch;
    private FrameBufferYio frameBuffer;
    TextureRegion background;
    /**
     * Reloaded from the owner on every render, so a changed default tab position applies to the
     * next snapshot.
     */
    RectangleYio tabPosition;


    public LtuRenderer(LevelTabsUI levelTabsUI) {
        this.levelTabsUI = levelTabsUI;
        batch = new SpriteBatch();
        background = GraphicsYio.loadTextureRegion("menu/campaign/background.png", false);
    }


    public void renderAllTabs() {
        for (LtuTab tab : levelTabsUI.tabs) {
            renderTab(tab);
        }
    }


    public void renderTab(LtuTab tab) {
        if (tab == null) return;

        beginRender();
        renderInternals(tab);
        endRender(tab);
    }


    private void renderInternals(LtuTab tab) {
        batch.begin();

        for (LtuLabel ltuLabel : tab.labels) {
            levelTabsUI.titleFont.draw(batch, ltuLabel.text, ltuLabel.position.x, ltuLabel.position.y);
        }

        BitmapFont font = levelTabsUI.iconFont;
        for (LtuButton ltuButton : tab.buttons) {
            GraphicsYio.drawByRectangle(batch, ltuButton.textureRegion, ltuButton.position);
            // Captions are skipped for buttons with hidden text, such as the turn-page arrows, and
            // for locked levels, whose icon is shown without a number.
            if (!ltuButton.textVisible) continue;
            AbstractCampaignLevel ltuButtonLevel = ltuButton.getLevel();
            if (ltuButtonLevel != null && ltuButtonLevel.isLocked()) continue;
            String text = ltuButton.getText();
            float bw = GraphicsYio.getTextWidth(font, text);
            float bh = GraphicsYio.getTextHeight(font, text);
            // Centres the caption horizontally within the button.
            float x = 1 * (ltuButton.position.x + (ltuButton.position.width - bw) / 2);

            // BitmapFont draws downward from y, so y at 30% of the button height plus the text
            // height puts the caption's bottom about 30% up the button; for example, height 120
            // and text height 20 give y = bottom + 56.
            float y = 1 * (ltuButton.position.y + (0.3f * ltuButton.position.height + bh));
            font.draw(batch, text, x, y);
        }

        batch.end();
    }


    private void beginRender() {
        tabPosition = levelTabsUI.defaultTabPosition;
        // The buffer matches the full screen, while endRender reads back only the tab-sized corner
        // starting at the origin.
        frameBuffer = FrameBufferYio.getInstance(Pixmap.Format.RGB565, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        frameBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        frameBuffer.begin();
        Matrix4 matrix = new Matrix4();

        int width = Gdx.graphics.getWidth();
        // Integer division of the width by itself gives 1, so height equals the screen height.
        int height = width / Gdx.graphics.getWidth() * Gdx.graphics.getHeight();
        matrix.setToOrtho2D(0, 0, width, height);

        batch.setProjectionMatrix(matrix);

        batch.begin();
        // The background is stretched over the whole buffer, so each snapshot starts from it
        // rather than from earlier pixels.
        batch.draw(background, 0, 0, width, height);
        batch.end();
    }


    private void endRender(LtuTab tab) {
        // Frees the previous snapshot's texture before replacing it, so repeated renders do not
        // pile up textures.
        if (tab.textureRegion != null) tab.textureRegion.getTexture().dispose();
        // The read happens while the frame buffer is still bound, before frameBuffer.end(), so the
        // pixels come from the offscreen drawing and not from the screen.
        Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(0, 0, (int) tabPosition.width, (int) tabPosition.height);
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion textureRegion = new TextureRegion(texture, (int) tabPosition.width, (int) tabPosition.height);
        tab.setTextureRegion(textureRegion);
        // Flipped vertically so that the pixels read back from the buffer display upright.
        textureRegion.flip(false, true);
        frameBuffer.end();
        frameBuffer.dispose();
    }

}
