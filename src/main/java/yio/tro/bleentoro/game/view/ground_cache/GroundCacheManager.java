/*
 * Splits the level's bounded area into screen-sized ground blocks and has the GroundCacheRenderer
 * draw textures for them. onLevelSizeSet must run first, since until then the block list is empty
 * and the update calls draw nothing.
 */
package yio.tro.bleentoro.game.view.ground_cache;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.view.GameView;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class GroundCacheManager {

    GameView gameView;

    GroundCacheRenderer groundCacheRenderer;

    public ArrayList<GroundBlock> groundBlocks;


    public GroundCacheManager(GameView gameView) {
        this.gameView = gameView;

        groundCacheRenderer = new GroundCacheRenderer(this);
        groundBlocks = new ArrayList<>();
    }


    public void onLevelSizeSet(int levelSize) {
        groundCacheRenderer.initBackgroundPositions(levelSize);

        // Old blocks are dropped so a new level size never keeps tiles from the previous one.
        groundBlocks.clear();
        double w = GraphicsYio.width;
        double h = GraphicsYio.height;
        GameController gc = gameView.gameController;
        // Blocks are laid row by row from the origin, and the last row and column are trimmed to
        // the bound; a bound width of 2.5 screen widths gives block widths w, w and 0.5w, and a
        // zero bound gives no blocks.
        for (double y = 0; y < gc.boundHeight; y += h) {
            for (double x = 0; x < gc.boundWidth; x += w) {
                GroundBlock groundBlock = new GroundBlock();
                groundBlocks.add(groundBlock);
                double blockW = Math.min(w, gc.boundWidth - x);
                double blockH = Math.min(h, gc.boundHeight - y);
                groundBlock.position.set(x, y, blockW, blockH);
            }
        }
    }


    public void updateTextures(int quality) {
        groundCacheRenderer.renderArrayOfBlocks(groundBlocks, quality);
    }


    public void renderAllBlocks() {
        // Passes the same block list to the renderer once for every quality level from 0 to 4 in
        // turn.
        for (int q = 0; q < 5; q++) {
            groundCacheRenderer.renderArrayOfBlocks(groundBlocks, q);
        }
    }


}
