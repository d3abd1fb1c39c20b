package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.view.GameView;
import yio.tro.bleentoro.menu.MenuViewYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Base of the renders that draw interface elements. One instance serves every element of its kind.
 * Each render registers itself in MenuRenders.list when built; update() hands it the menu view and
 * loads its textures. MenuViewYio calls the three layers of an element in order, inside batch.begin().
 */
public abstract class RenderInterfaceElement {

    protected MenuViewYio menuViewYio;
    protected SpriteBatch batch;
    protected TextureRegion blackPixel;


    public RenderInterfaceElement() {
        MenuRenders.list.add(this);
    }


    public void update(MenuViewYio menuViewYio) {
        this.menuViewYio = menuViewYio;
        batch = menuViewYio.batch;
        blackPixel = menuViewYio.getBlackPixel();
        loadTextures();
    }


    public abstract void loadTextures();


    public abstract void renderFirstLayer(InterfaceElement element);


    public abstract void renderSecondLayer(InterfaceElement element);


    public abstract void renderThirdLayer(InterfaceElement element);


    protected GameView getGameView() {
        return menuViewYio.yioGdxGame.gameView;
    }


    /**
     * Drop shadow around the rectangle, faded by alpha. The batch is left fully opaque.
     */
    protected void renderShadow(RectangleYio rectangleYio, double alpha) {
        GraphicsYio.setBatchAlpha(batch, alpha);
        MenuRenders.renderShadow.renderShadow(rectangleYio);
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
