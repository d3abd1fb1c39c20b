/*
 * Drives the whole game through GameHarness the way a developer would, with taps on found
 * interface elements, Android key codes and raw held key events, then checks the secret screen,
 * the debug tests menu, the snake scene, the attraction screen, the in-game debug keys and the
 * exception report. Each test starts its own harness and waits by advancing frames.
 * clearDebugFlags runs after every test and resets the static flags and debug-menu values that the
 * secret screen and the o-key menu change, so no test inherits them from another.
 */
package yio.tro.bleentoro;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.Batch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import yio.tro.bleentoro.game.CameraController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.snake.SuSnake;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

/**
 * The developer's tools, reached as the program reaches them: the hidden secret button of the
 * main menu, the debug keys of OnKeyReactions, and the exception report.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    /**
     * DebugFlags and the debug gameplay menu are static, so without this reset a later test in the
     * same run would start with FPS drawing or debug rendering turned on.
     */
    @After
    public void clearDebugFlags() {
        DebugFlags.showFps = false;
        DebugFlags.renderDebug = false;
        Scenes.debugGameplayMenu.defaultValues();
    }


    @Test
    public void secretScreenControlsDoWhatTheySay() {
        GameHarness game = openSecretScreen();
        // The expected bracketed count is read from LevelStorage, so the check holds for any
        // number of stored user levels.
        int userLevels = LevelStorage.getInstance().getUserLevelsQuantity();
        assertNotNull(game.find("[" + userLevels + "]"));

        // the middle of 61 positions is index 30, which the slider shows as 34x
        tapOnScreen(game, "Fast forward speed");
        assertEquals(34, GameRules.fastForwardSpeed);

        // A Mockito spy keeps the real drawing but records each draw call, so the FPS text can be
        // verified below.
        Fonts.gameFont = spy(Fonts.gameFont);
        tapOnScreen(game, "Show FPS");
        // Passes only if some draw call had text containing "fps", at any position.
        verify(Fonts.gameFont, atLeastOnce()).draw(any(Batch.class), contains("fps"), anyFloat(), anyFloat());

        AbstractCampaignLevel lastLevel = LevelStorage.getInstance().getLastLevel();
        // The last level must start locked, or the unlock below would prove nothing.
        assertTrue(lastLevel.isLocked());
        tapOnScreen(game, "Unlock all levels");
        // The unlock is seen only after frames have run, so 60 frames pass before the lock is read
        // again.
        game.frames(60);
        assertFalse(lastLevel.isLocked());
        assertNotNull(game.find("LevelTabsUI"));
        assertNotNull(game.find("Cheat unlock levels activated"));
    }


    @Test
    public void launchedDebugTestsRunAndListTheirResults() {
        GameHarness game = openSecretScreen();
        game.tap(game.find("Debug tests"));
        game.frames(60);
        game.tap(game.find("Launch"));
        // Polls one frame at a time, at most 5000 times, and stops as soon as the results text
        // exists; if it never appears, find returns null and the test ends with an exception at
        // toString below.
        for (int i = 0; i < 5000 && game.find("Total tests") == null; i++) {
            game.frames(1);
        }

        // The results line counts only automated tests; for example, with 7 of 9 automated the
        // text must hold "Total tests: 7,", and the trailing comma keeps 7 from matching 70.
        int automated = 0;
        for (AbstractTest test : Scenes.debugTests.automationTestController.getTests()) {
            if (test.isAutomated()) automated++;
        }
        String results = game.find("Total tests").toString();
        // The whole results text is the assertion message, so a failure shows what the screen
        // said.
        assertTrue(results, results.contains("Total tests: " + automated + ","));
        assertTrue(results, results.contains("Everything is fine."));
    }


    @Test
    public void snakeMovesTurnsOnArrowKeysGrowsAndEnds() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.key(7); // 0: the debug tests menu
        game.frames(60);
        game.tap(game.find("TestSceneSnake"));
        // 250 frames give the snake test time to run to its end, after which it is no longer valid
        // and reports success.
        game.frames(250);
        AbstractTest snakeTest = findTest("TestSceneSnake");
        assertFalse(snakeTest.isValid());
        assertEquals(AbstractTest.RESULT_SUCCESS, snakeTest.getResult());

        SuSnake snake = Scenes.snake.snakeUiElement.snake;
        hold(game, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        // Allows up to 2 of the 10 frames to miss the exact turning step, since a wall bounce
        // changes the angle differently.
        assertTrue(countTurningFrames(game, snake, 10) >= 8);
        hold(game, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT);
        // Once the key is released, no frame may turn by the step.
        assertEquals(0, countTurningFrames(game, snake, 10));

        int tail = snake.tail.size();
        // Waits up to 5000 frames for the tail to grow past the length it had before.
        for (int i = 0; i < 5000 && snake.tail.size() <= tail; i++) {
            game.frames(1);
        }
        assertTrue(snake.tail.size() > tail);

        // The back icon leaves the snake scene: the main menu's play button shows again and the
        // snake element is hidden.
        game.tap(game.find("menu/back_icon.png"));
        game.frames(60);
        assertTrue(Scenes.mainMenu.playButton.isVisible());
        assertFalse(Scenes.snake.snakeUiElement.isVisible());
    }


    @Test
    public void testMenuShowsItsList() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.key(48); // t
        game.frames(60);
        assertNotNull(game.find("CustomizableListYio"));
        assertNotNull(game.find("items: 12"));
        assertNull(game.find("Call keyboard"));
    }


    @Test
    public void attractionInAMenuGivesBackTheMainMenu() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.key(32); // d
        game.frames(60);
        assertFalse(Scenes.mainMenu.playButton.isVisible());
        // Any tap on the attraction screen, here at (240, 400), returns to the main menu, whose
        // settings button then opens settings.
        game.tap(240, 400);
        game.frames(60);
        game.tap(Scenes.mainMenu.settingsButton);
        game.frames(60);
        assertNotNull(game.find("Sound: on"));
    }


    @Test
    public void debugKeysActInGame() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        // 200 frames let the level load, after which the game must be running, not paused.
        game.frames(200);
        assertFalse(game.game().gamePaused);

        game.key(43); // o: the debug gameplay menu
        game.frames(60);
        game.tap(game.find("Field connections"));
        game.frames(60);
        // The single menu item turns on both the general debug rendering and field connections.
        assertTrue(DebugFlags.renderDebug && SceneDebugModalMenu.fieldConnections);
        assertNull(game.find("Debug off"));

        game.key(32); // d: DebugActionsController opens the attraction screen
        game.frames(60);
        assertNotNull(game.find("mm_logo"));
        assertNull(game.find("construction_menu_button"));
        // Key code 4 is the Android back key; it closes the attraction screen and the level's
        // construction menu button shows again.
        game.key(4);
        game.frames(60);
        assertNotNull(game.find("construction_menu_button"));

        CameraController camera = game.game().gameController.cameraController;
        // z first sets the target zoom to the comfortable level, so the check of u below doesn't
        // depend on where the camera started.
        game.key(54); // z
        assertEquals(camera.comfortableZoomLevel, camera.targetZoomLevel, 1e-6);
        game.key(49); // u
        // u raises the target zoom by 0.1 over that value, checked within 1e-6.
        assertEquals(camera.comfortableZoomLevel + 0.1, camera.targetZoomLevel, 1e-6);

        game.key(36); // h
        game.frames(30);
        // Compared by identity, as the touch modes are held in static fields of TouchMode.
        assertTrue(game.game().gameController.touchMode == TouchMode.tmMakeHint);
    }


    @Test
    public void exceptionReportShowsCaughtExceptionAndOkClosesTheGame() {
        GameHarness game = GameHarness.start();
        game.exceptionExpected = true;
        game.frames(60);
        // h acts on a level; in the main menu there is none and the key handler throws
        game.key(36);
        game.frames(60);
        // The report text names the exception class that the key handler threw.
        assertTrue(game.find("Something went wrong").toString().contains("NullPointerException"));

        game.tap(Scenes.exceptionReport.okButton);
        game.frames(30);
        // Runs what the main looper has queued, so isFinishing reflects the close.
        ShadowLooper.idleMainLooper();
        assertTrue(game.activity.isFinishing());
    }


    private GameHarness openSecretScreen() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        // the hidden button at the top left of the main menu
        game.tap(game.find("pixels/empty.png"));
        game.frames(60);
        assertNotNull(game.find("Secret screen"));
        return game;
    }


    /**
     * The touch goes to wherever the element lies, so an element placed off the screen would take
     * it too; a user can reach only what is on the screen.
     */
    private void tapOnScreen(GameHarness game, String words) {
        InterfaceElement element = game.find(words);
        RectangleYio view = element.getViewPosition();
        // Checks only the horizontal extent: an element with x below 0 or a right edge past WIDTH
        // fails.
        assertTrue(element + " lies off the screen", view.x >= 0 && view.x + view.width <= GameHarness.WIDTH);
        game.tap(element);
    }


    /**
     * Returns null when no test has that name; a caller then fails on a NullPointerException.
     */
    private AbstractTest findTest(String name) {
        for (AbstractTest test : Scenes.debugTests.automationTestController.getTests()) {
            if (test.getName().equals(name)) return test;
        }
        return null;
    }


    /**
     * Frames in which the snake's head turned left by its turning step (a bounce off a wall turns
     * it otherwise).
     */
    private int countTurningFrames(GameHarness game, SuSnake snake, int frames) {
        int count = 0;
        for (int i = 0; i < frames; i++) {
            double before = snake.headAngle;
            game.frames(1);
            // IEEEremainder brings the difference into the range -π to π, so a turn across 2π
            // still measures the step: before 6.2, after 0.0668 gives -6.1332, and the remainder
            // is 0.15.
            double delta = Math.IEEEremainder(snake.headAngle - before, 2 * Math.PI);
            if (Math.abs(delta - 0.15) < 1e-6) count++;
        }
        return count;
    }


    /**
     * GameHarness.key presses and releases within one frame; the snake turns only while a key is held.
     */
    private void hold(GameHarness game, int action, int keyCode) {
        // Sends exactly one event, so a key-down stays in effect until a matching key-up is sent.
        game.graphics.getView().dispatchKeyEvent(new KeyEvent(action, keyCode));
    }
}
