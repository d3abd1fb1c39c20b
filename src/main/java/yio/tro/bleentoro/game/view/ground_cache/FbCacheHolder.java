/*
 * Pairs a frame buffer with the quality it was made for and whether it is currently handed out.
 */
package yio.tro.bleentoro.game.view.ground_cache;

import yio.tro.bleentoro.stuff.FrameBufferYio;

public class FbCacheHolder {

    FrameBufferYio frameBuffer = null;
    boolean free = true;
    int quality = 0;


    boolean canBeUsed(int targetQuality) {
        return free && quality == targetQuality;
    }
}
