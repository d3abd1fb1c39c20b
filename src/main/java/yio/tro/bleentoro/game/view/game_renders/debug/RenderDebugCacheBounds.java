/*
 * Draws debug outlines of every ground cache block and of the level's rectangular bounds, only
 * while the ground-cache debug toggle is on. Each outline is drawn twice, first a thick black pass
 * and then a thinner white pass on top, so borders show as white lines edged in black on any
 * background.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.ground_cache.GroundBlock;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderDebugCacheBounds extends GameRender{

    @Override
    protected void loadTextures() {

    }


    @Override
    public void render() {
        if (!SceneDebugModalMenu.groundCache) return;

        // All black borders are drawn before any white ones, so a neighbouring block's black pass
        // can never cover a white line that was already drawn.
        for (GroundBlock groundBlock : gameView.groundCacheManager.groundBlocks) {
            GraphicsYio.renderBorder(batchMovable, gameView.blackPixel, groundBlock.position, 10 * GraphicsYio.borderThickness);
        }
        for (GroundBlock groundBlock : gameView.groundCacheManager.groundBlocks) {
            GraphicsYio.renderBorder(batchMovable, gameView.whitePixel, groundBlock.position, 5 * GraphicsYio.borderThickness);
        }
        renderLevelBorder(gameView.blackPixel, 10 * GraphicsYio.borderThickness);
        renderLevelBorder(gameView.whitePixel, 5 * GraphicsYio.borderThickness);
    }


    /**
     * Traces the four edges of the rectangle from (0,0) to (boundWidth, boundHeight) in world
     * coordinates on the movable batch, with the given texture and thickness.
     */
    private void renderLevelBorder(TextureRegion region, float thickness) {
        GraphicsYio.drawLine(batchMovable, region, 0, 0, gameController.boundWidth, 0, thickness);
        GraphicsYio.drawLine(batchMovable, region, 0, 0, 0, gameController.boundHeight, thickness);
        GraphicsYio.drawLine(batchMovable, region, gameController.boundWidth, gameController.boundHeight, gameController.boundWidth, 0, thickness);
        GraphicsYio.drawLine(batchMovable, region, gameController.boundWidth, gameController.boundHeight, 0, gameController.boundHeight, thickness);
    }


    @Override
    protected void disposeTextures() {

    }
}
