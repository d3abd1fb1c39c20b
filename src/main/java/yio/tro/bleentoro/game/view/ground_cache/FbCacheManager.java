/*
 * Hands out frame buffers per quality level, reusing a free holder of that quality before making a
 * new screen-sized RGB565 one. Buffers are never released here: clear only marks every holder
 * free, so later getFrameBuffer calls reuse them, and the list grows only when more buffers of one
 * quality are in use at the same time.
 */
package yio.tro.bleentoro.game.view.ground_cache;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.FrameBufferYio;

public class FbCacheManager {

    ArrayList<FbCacheHolder> holders;


    public FbCacheManager() {
        holders = new ArrayList<>();
    }


    void clear() {
        for (FbCacheHolder holder : holders) {
            holder.free = true;
        }
    }


    FrameBufferYio getFrameBuffer(int quality) {
        for (FbCacheHolder holder : holders) {
            if (holder.canBeUsed(quality)) {
                holder.free = false;
                return holder.frameBuffer;
            }
        }

        // no free fbs available, need to create one

        FbCacheHolder gcHolder = new FbCacheHolder();
        gcHolder.frameBuffer = FrameBufferYio.getInstance(
                Pixmap.Format.RGB565,
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(),
                false
        );
        gcHolder.free = false;
        gcHolder.quality = quality;
        Yio.addToEndByIterator(holders, gcHolder);

        return gcHolder.frameBuffer;
    }
}
