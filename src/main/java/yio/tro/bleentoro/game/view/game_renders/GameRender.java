package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.view.GameView;
import yio.tro.bleentoro.stuff.AtlasLoader;

/**
 * Base of every game render. A render registers itself in GameRendersList when built and gets its
 * view, batch and atlas in update(), which also loads its textures.
 */
public abstract class GameRender {

    protected GameView gameView;
    protected GameController gameController;
    protected SpriteBatch batchMovable;
    protected AtlasLoader atlasLoader;
    private boolean texturesLoaded;


    public GameRender() {
        gameView = null;
        texturesLoaded = false;
        // Inside GameRendersList.createAllRenders this returns the instance being filled.
        GameRendersList.getInstance().gameRenders.add(this);
    }


    public void update(GameView gameView) {
        this.gameView = gameView;
        gameController = gameView.gameController;
        batchMovable = gameView.batchMovable;
        atlasLoader = gameView.atlasLoader;

        // A new game view brings its own atlas, so textures from the previous one are let go.
        if (texturesLoaded) {
            disposeTextures();
        }
        loadTextures();
        texturesLoaded = true;
    }


    public static void disposeAllTextures() {
        for (GameRender gameRender : GameRendersList.getInstance().gameRenders) {
            if (!gameRender.texturesLoaded) continue;
            gameRender.disposeTextures();
            gameRender.texturesLoaded = false;
        }
    }


    public static void updateAllTextures() {
        for (GameRender gameRender : GameRendersList.getInstance().gameRenders) {
            // Renders that never saw a game view have no atlas to load from yet.
            if (gameRender.gameView == null) continue;
            if (gameRender.texturesLoaded) continue;
            gameRender.atlasLoader = gameRender.gameView.atlasLoader;
            gameRender.loadTextures();
            gameRender.texturesLoaded = true;
        }
    }


    protected int getCurrentZoomQuality() {
        return gameView.currentZoomQuality;
    }


    protected TextureRegion getBlackPixel() {
        return gameView.blackPixel;
    }


    protected abstract void loadTextures();


    public abstract void render();


    protected abstract void disposeTextures();

}
