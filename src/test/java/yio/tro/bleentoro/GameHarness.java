package yio.tro.bleentoro;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stubs.GlStandIn;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * Starts AndroidLauncher under Robolectric and does the render thread's part: the GL stand-in,
 * surface created and changed (which calls YioGdxGame.create()), then one onDrawFrame per frame,
 * which hands queued touches and keys to the game and calls render().
 */
public class GameHarness {

    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;

    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    public AndroidGraphics graphics;
    /**
     * YioGdxGame catches an exception in a frame and shows the exception report; unless a test
     * expects that, the harness fails the test there.
     */
    public boolean exceptionExpected;
    private final GL10 gl10 = GlStandIn.gl10();


    public static GameHarness start() {
        GameHarness harness = new GameHarness();
        // Robolectric's MediaPlayer plays a source only when told its length: every track lasts a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        harness.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        harness.activity = harness.controller.get();
        harness.graphics = (AndroidGraphics) Gdx.graphics;
        harness.graphics.setGL20(GlStandIn.gl20());
        harness.graphics.onSurfaceCreated(harness.gl10, null);
        harness.graphics.onSurfaceChanged(harness.gl10, WIDTH, HEIGHT);
        harness.frames(1);
        return harness;
    }


    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            graphics.onDrawFrame(gl10);
            if (game().exceptionReported && !exceptionExpected) {
                throw new AssertionError("the game caught an exception and shows its report (stack trace above)");
            }
        }
    }


    /**
     * Screen coordinates as libGDX reports them to the game: x from the left, y from the top.
     */
    public void tap(float x, float y) {
        View view = graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(2);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(2);
    }


    public YioGdxGame game() {
        return (YioGdxGame) activity.getApplicationListener();
    }


    public ArrayList<InterfaceElement> visible() {
        return game().menuControllerYio.getVisibleElements();
    }


    /**
     * The visible element whose description (class, key, texture, text) holds the given words.
     */
    public InterfaceElement find(String words) {
        for (InterfaceElement element : visible()) {
            if (element.toString().contains(words)) return element;
        }
        return null;
    }


    public void printScreen() {
        game().menuControllerYio.showVisibleElementsInConsole();
    }


    /**
     * Taps the middle of the element where it is drawn (the menu counts y from the bottom).
     */
    public void tap(InterfaceElement element) {
        RectangleYio view = element.getViewPosition();
        tap(view.x + view.width / 2, HEIGHT - (view.y + view.height / 2));
    }


    public void key(int keyCode) {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(2);
    }
}
