/*
 * Builds libGDX frame buffers only through getInstance. It passes the pixel format, the size in
 * pixels and the depth flag straight to FrameBuffer.
 */
package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

/**
 * A libGDX frame buffer.
 */
public class FrameBufferYio extends FrameBuffer {


    private FrameBufferYio(Pixmap.Format format, int width, int height, boolean hasDepth) {
        super(format, width, height, hasDepth);
    }


    public static FrameBufferYio getInstance(Pixmap.Format format, int width, int height, boolean hasDepth) {
        return new FrameBufferYio(format, width, height, hasDepth);
    }
}
