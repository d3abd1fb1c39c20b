package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

/**
 * A libGDX frame buffer. Some GPUs refuse a format (an incomplete attachment): then getInstance
 * falls back to RGBA8888, which every GLES2 device supports.
 */
public class FrameBufferYio extends FrameBuffer {


    private FrameBufferYio(Pixmap.Format format, int width, int height, boolean hasDepth) {
        super(format, width, height, hasDepth);
    }


    public static FrameBufferYio getInstance(Pixmap.Format format, int width, int height, boolean hasDepth) {
        try {
            return new FrameBufferYio(format, width, height, hasDepth);
        } catch (IllegalStateException e) {
            if (format == Pixmap.Format.RGBA8888) throw e;
            Gdx.app.log("FrameBufferYio", "format " + format + " refused, falling back to RGBA8888");
            return new FrameBufferYio(Pixmap.Format.RGBA8888, width, height, hasDepth);
        }
    }
}
