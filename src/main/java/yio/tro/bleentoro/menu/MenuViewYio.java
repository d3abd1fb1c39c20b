/*
 * Sets up a camera, a sprite batch and a shape renderer in screen pixels, along with a black pixel
 * and one plain-colour texture per background index. It then draws the menu from the controller's
 * element list. Each render call opens and closes the batch itself, so a call must not sit inside
 * another begin on the same batch. The background cross-fades from the previous index to the
 * current one as the controller's background factor rises.
 */
package yio.tro.bleentoro.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Draws the menu in screen pixels. render(false) draws the scene background and the elements that
 * belong under the game view, render(true) the elements drawn over it; the game view goes between
 * the two calls. Each element is drawn by its render, layer by layer, in list order.
 */
public class MenuViewYio {

    public YioGdxGame yioGdxGame;
    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public OrthographicCamera orthoCam;
    MenuControllerYio menuControllerYio;
    private TextureRegion blackPixel;
    private TextureRegion[] backgrounds;


    public MenuViewYio(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        menuControllerYio = yioGdxGame.menuControllerYio;
        orthoCam = new OrthographicCamera(GraphicsYio.width, GraphicsYio.height);
        // Centring the camera on half the screen puts the origin at the lower-left corner, so
        // element coordinates map straight onto pixels.
        orthoCam.position.set(GraphicsYio.width / 2, GraphicsYio.height / 2, 0);
        orthoCam.update();
        batch = new SpriteBatch();
        batch.setProjectionMatrix(orthoCam.combined);
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(orthoCam.combined);
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        createBackgrounds();
        // The render systems get this view once its batch, shape renderer and black pixel are in
        // place.
        MenuRenders.updateRenderSystems(this);
    }


    /**
     * Plain colours, one for each background index that scenes ask for.
     */
    private void createBackgrounds() {
        // The array position is the background index, so valid indices run from 0 to 4.
        backgrounds = new TextureRegion[]{
                createPixel(new Color(0.16f, 0.36f, 0.42f, 1)),
                createPixel(new Color(0.2f, 0.27f, 0.45f, 1)),
                createPixel(new Color(0.22f, 0.38f, 0.25f, 1)),
                createPixel(new Color(0.36f, 0.24f, 0.4f, 1)),
                createPixel(new Color(0.12f, 0.12f, 0.14f, 1)),
        };
    }


    public static TextureRegion createPixel(Color color) {
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fill();
        Texture texture = new Texture(pixmap);
        // The pixmap is freed once its pixels are in the texture; the texture itself stays alive
        // with the returned region.
        pixmap.dispose();
        return new TextureRegion(texture);
    }


    public TextureRegion getBlackPixel() {
        return blackPixel;
    }


    public void render(boolean onTopOfGameView) {
        batch.begin();
        if (!onTopOfGameView) {
            renderBackground();
        }
        ArrayList<InterfaceElement> elements = menuControllerYio.getInterfaceElements();
        for (int i = 0; i < elements.size(); i++) {
            InterfaceElement element = elements.get(i);
            if (!element.isVisible()) continue;
            // Elements of the other pass are skipped, so each element is drawn in exactly one of
            // the two calls.
            if (element.isOnTopOfGameView() != onTopOfGameView) continue;
            RenderInterfaceElement renderSystem = element.getRenderSystem();
            // All three layers of one element are drawn before the next element, so a later
            // element covers every layer of an earlier one.
            renderSystem.renderFirstLayer(element);
            renderSystem.renderSecondLayer(element);
            renderSystem.renderThirdLayer(element);
        }
        batch.end();
    }


    private void renderBackground() {
        float f = menuControllerYio.getBackgroundFactor().get();
        // While the factor is below 1, the old colour is drawn opaque under the new one. At f =
        // 0.25 the new colour shows at a quarter strength over the old; at f = 1 the old one is
        // skipped.
        if (f < 1) {
            GraphicsYio.setBatchAlpha(batch, 1);
            batch.draw(backgrounds[menuControllerYio.getPreviousBackgroundIndex()], 0, 0, GraphicsYio.width, GraphicsYio.height);
        }
        GraphicsYio.setBatchAlpha(batch, f);
        batch.draw(backgrounds[menuControllerYio.getBackgroundIndex()], 0, 0, GraphicsYio.width, GraphicsYio.height);
        // Alpha goes back to 1 so the elements drawn next are not faded.
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
