/*
 * Stand-in for the device's OpenGL ES (a graphics driver), which Robolectric does not have: a
 * Mockito mock of GL20 whose answers let libGDX's textures, shaders, meshes and frame buffers be
 * made. It draws nothing. gl10() answers only the version query that libGDX's setup reads.
 */
package yio.tro.bleentoro.stubs;

import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class GlStandIn {

    public static GL20 gl20() {
        GL20 gl = mock(GL20.class);
        AtomicInteger ids = new AtomicInteger(1);
        when(gl.glGetString(anyInt())).thenAnswer(i -> versionOrEmpty(i.getArgument(0)));
        when(gl.glGenTexture()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glGenBuffer()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glGenFramebuffer()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glGenRenderbuffer()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glCreateShader(anyInt())).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glCreateProgram()).thenAnswer(i -> ids.getAndIncrement());
        when(gl.glCheckFramebufferStatus(anyInt())).thenReturn(GL20.GL_FRAMEBUFFER_COMPLETE);
        doAnswer(i -> status(i.getArgument(1), i.getArgument(2))).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(i -> status(i.getArgument(1), i.getArgument(2))).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        return gl;
    }

    public static GL10 gl10() {
        GL10 gl = mock(GL10.class);
        when(gl.glGetString(anyInt())).thenAnswer(i -> versionOrEmpty(i.getArgument(0)));
        return gl;
    }

    private static String versionOrEmpty(int name) {
        if (name == GL20.GL_VERSION) return "OpenGL ES 2.0";
        return "";
    }

    private static Object status(int name, IntBuffer params) {
        boolean ok = name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS;
        params.put(params.position(), ok ? 1 : 0);
        return null;
    }
}
