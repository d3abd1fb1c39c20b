package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Clips drawing to a shape through the stencil buffer. The order is:
 * batch.end(); begin(); draw the mask with a ShapeRenderer; batch.begin();
 * continueAfterBatchBegin(); draw what is clipped; end(batch).
 * Needs a surface with stencil bits (AndroidApplicationConfiguration.stencil).
 */
public class Masking {


    /**
     * Whatever is drawn from here to continueAfterBatchBegin() only marks the stencil.
     */
    public static void begin() {
        Gdx.gl.glStencilMask(0xFF);
        Gdx.gl.glClearStencil(0);
        Gdx.gl.glClear(GL20.GL_STENCIL_BUFFER_BIT);
        Gdx.gl.glEnable(GL20.GL_STENCIL_TEST);
        Gdx.gl.glColorMask(false, false, false, false);
        Gdx.gl.glStencilFunc(GL20.GL_ALWAYS, 1, 0xFF);
        Gdx.gl.glStencilOp(GL20.GL_REPLACE, GL20.GL_REPLACE, GL20.GL_REPLACE);
    }


    /**
     * From here on only pixels inside the marked shape are drawn.
     */
    public static void continueAfterBatchBegin() {
        Gdx.gl.glColorMask(true, true, true, true);
        Gdx.gl.glStencilMask(0x00);
        Gdx.gl.glStencilFunc(GL20.GL_EQUAL, 1, 0xFF);
        Gdx.gl.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_KEEP);
    }


    /**
     * The batch is flushed first, so its pending sprites are still clipped.
     */
    public static void end(Batch batch) {
        batch.flush();
        Gdx.gl.glStencilMask(0xFF);
        Gdx.gl.glDisable(GL20.GL_STENCIL_TEST);
    }
}
