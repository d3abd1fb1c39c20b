/*
 * Drives the menus as a user would: each test starts a fresh game through GameHarness, moves by
 * taps, drags and key presses, and lets frames run before checking which scene is up. The helpers
 * open and back each perform one action, run sixty frames, then assert through shown that the
 * target scene has an element that is visible and not being destroyed. Settings controls can lie
 * below the screen, so tapInSettings and scrollSettings drag the list along the right margin until
 * a control is reachable. Stored values are checked by reading the application's SharedPreferences
 * directly, and a second GameHarness.start shows what a new run reads back.
 */
package yio.tro.bleentoro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.CheckButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

/**
 * The menus as a user runs them: AndroidLauncher, taps on the buttons, the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    @Test
    public void playOpensGameModesAndEachModeReturns() {
        GameHarness game = startWithOneLevelCompleted();
        // With one completed level stored, the play button leads to the game modes instead of a
        // level.
        open(game, Scenes.mainMenu.playButton, Scenes.chooseGameMode);

        // find returns the first visible element whose toString contains the words, so labels
        // match by substring.
        open(game, game.find("Campaign"), Scenes.campaignMenu);
        back(game, Scenes.chooseGameMode);
        open(game, game.find("Extra"), Scenes.aboutExtra);
        back(game, Scenes.chooseGameMode);
        open(game, game.find("User levels"), Scenes.userLevels);
        back(game, Scenes.chooseGameMode);
        open(game, Scenes.chooseGameMode.sandboxButton, Scenes.sandboxMenu);
        back(game, Scenes.chooseGameMode);
        // with no saved game there is nothing to load: the menu stays
        open(game, game.find("Load"), Scenes.chooseGameMode);

        back(game, Scenes.mainMenu);
    }


    @Test
    public void settingsAreSavedOnLeavingAndReadAtNextStart() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        open(game, Scenes.mainMenu.settingsButton, Scenes.settingsMenu);
        // The check buttons come in the scene's element order. The restart check later relies on
        // that order staying the same between runs.
        List<CheckButtonYio> checks = getChecks();
        List<Boolean> before = new ArrayList<>();
        for (CheckButtonYio check : checks) {
            before.add(check.isChecked());
            // Every check is flipped exactly once, so each stored flag ends opposite to its start
            // value.
            tapInSettings(game, check);
            if (shown(Scenes.bottomMessage)) {
                // unchecking simplified mechanics warns about it; a tap anywhere closes the warning
                game.frames(60);
                // A tap in the upper middle of the 480 by 800 screen (y counted from the top),
                // with sixty frames on each side.
                game.tap(240, 100);
                game.frames(60);
            }
        }
        SliderYio slider = Scenes.settingsMenu.graphicsSlider;
        // A positive dy drags the finger downward, from screen y 400 to 1000.
        scrollSettings(game, 600);
        // lineEnd is in menu coordinates, with y from the bottom. HEIGHT - y converts it to the
        // top-based y that tap expects.
        game.tap(slider.lineEnd.x, GameHarness.HEIGHT - slider.lineEnd.y);
        // The loop's toggling has already turned sound off by this point.
        assertFalse(SettingsManager.getInstance().soundEnabled);
        back(game, Scenes.mainMenu);
        assertNotNull(game.find("forward_icon"));

        // The exact contents of the settings file. getAll returns boxed values, so graphics must
        // be the Integer 2 and the flags Booleans. An extra or missing key also fails.
        Map<String, Object> expected = new HashMap<>();
        expected.put("graphics", 2);
        expected.put("sound", false);
        expected.put("music_enabled", false);
        expected.put("double_tap", false);
        expected.put("autosave", true);
        expected.put("full_screen", false);
        expected.put("fast_mineral_ui", false);
        expected.put("passive_touch_mode", false);
        expected.put("hints_enabled", false);
        expected.put("resume_button", true);
        expected.put("simplified_mechanics", false);
        expected.put("start_with_goals", true);
        expected.put("show_unmodifiable_cells", true);
        expected.put("easy_trim", true);
        assertEquals(expected, getPreferences("bleentoro.settings").getAll());

        // A second start builds a new game, which reads back the preferences the first one saved.
        GameHarness again = GameHarness.start();
        again.frames(60);
        open(again, Scenes.mainMenu.settingsButton, Scenes.settingsMenu);
        checks = getChecks();
        for (int i = 0; i < checks.size(); i++) {
            // Each check must be the opposite of its state before the toggling. Its toString
            // labels the failure.
            assertEquals(checks.get(i).toString(), !before.get(i), checks.get(i).isChecked());
        }
        assertEquals(2, Scenes.settingsMenu.graphicsSlider.getCurrentRunnerIndex());
    }


    @Test
    public void languagesListEnglishAndChoosingItKeepsTheTexts() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        open(game, Scenes.mainMenu.settingsButton, Scenes.settingsMenu);
        open(game, game.find("Language"), Scenes.languages);
        ScrollableListYio list = (ScrollableListYio) game.find("ScrollableListYio");
        // English is the only language offered.
        assertEquals(1, list.getItems().size());
        assertEquals("English", list.getListItem(0).title.string);

        // The item position is in menu coordinates; the private tap flips y.
        tap(game, list.getListItem(0).position);
        game.frames(60);
        assertTrue(shown(Scenes.settingsMenu));
        assertNotNull(game.find("Sound: on"));
        assertEquals("Sound", LanguagesManager.getInstance().getString("sound"));
        // Choosing the language stores its code "en" under "language" in the languages
        // preferences.
        assertEquals("en", getPreferences(LanguagesManager.PREFS).getString("language", null));
    }


    @Test
    public void infoScreensOpenAndGoBackByButtonAndByKey() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        // the community button is there because the language file has the newer texts
        assertTrue(LanguagesManager.isXmlExtensionValid());
        // The loop runs twice: first leaving each screen by its back_icon button, then by key code
        // 4, Android's KEYCODE_BACK.
        for (boolean byKey : new boolean[]{false, true}) {
            open(game, game.find("mm_links"), Scenes.community);
            back(game, Scenes.mainMenu, byKey);

            open(game, Scenes.mainMenu.settingsButton, Scenes.settingsMenu);
            open(game, game.find("info_icon"), Scenes.aboutMenu);
            open(game, game.find("Special thanks"), Scenes.specialThanks);
            back(game, Scenes.aboutMenu, byKey);
            back(game, Scenes.settingsMenu, byKey);

            // Drags the settings list up by 600 pixels, bringing the Privacy Policy button into
            // reach. Going back from the policy lands in the main menu, not the settings.
            scrollSettings(game, -600);
            open(game, game.find("Privacy Policy"), Scenes.privacyPolicy);
            back(game, Scenes.mainMenu, byKey);

            // no button of the menus opens it
            Scenes.spreadTheWord.create();
            // create() shows the scene directly; sixty frames let it appear.
            game.frames(60);
            assertTrue(shown(Scenes.spreadTheWord));
            back(game, Scenes.mainMenu, byKey);
        }
    }


    @Test
    public void helpListsBuildingsAndEachTopicGoesBack() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        // no button of the menus opens the help (RbHelpMenu has no user)
        Scenes.helpMenu.create();
        game.frames(60);
        // the level loaded for the samples leaves none of its buttons on screen
        assertEquals(Scenes.helpMenu.getLocalElementsList().size(), game.visible().size());
        ScrollableListYio list = (ScrollableListYio) game.find("ScrollableListYio");
        assertTrue(list.getItems().size() > 0);
        // For each help item: scroll it into the list, tap it, expect the topic scene together
        // with one of the two about scenes, then go back.
        for (int i = 0; i < list.getItems().size(); i++) {
            RectangleYio item = list.getListItem(i).position;
            // Both y values count from the bottom, so an item below the list's bottom edge is off
            // the list. Each drag moves the finger 550 pixels up, and the loop runs until the
            // item's rectangle rises into view.
            while (item.y < list.getViewPosition().y) {
                drag(game, GameHarness.WIDTH / 2f, 700, 150);
            }
            tap(game, item);
            game.frames(30);
            assertTrue(shown(Scenes.topicBuilding));
            assertTrue(shown(Scenes.aboutBuilding) || shown(Scenes.aboutGrinder));
            // Odd items return by key and even items by the back button, so both routes are tried.
            back(game, Scenes.helpMenu, i % 2 == 1);
        }
        // After the last topic, back from the help leads to the main menu. The help is then opened
        // once more and left by key.
        back(game, Scenes.mainMenu);
        Scenes.helpMenu.create();
        game.frames(60);
        back(game, Scenes.mainMenu, true);
    }


    @Test
    public void blackAndWhitePixelsAreOpaque() {
        GameHarness.start();
        // an alpha-only texture would draw black as nothing and white as black
        Texture black = GraphicsYio.loadTextureRegion("pixels/black.png", false).getTexture();
        // Both pixel textures must load as full RGBA, not as an alpha-only format.
        assertEquals(Pixmap.Format.RGBA8888, black.getTextureData().getFormat());
        // Pixmap.getPixel returns packed RGBA8888, so 0x000000ff is black at full alpha.
        assertEquals(0x000000ff, new Pixmap(Gdx.files.internal("pixels/black.png")).getPixel(0, 0));
        Texture white = GraphicsYio.loadTextureRegion("pixels/white.png", false).getTexture();
        assertEquals(Pixmap.Format.RGBA8888, white.getTextureData().getFormat());
    }


    @Test
    public void mainMenuGetsItsBackgroundBackAfterTheSettings() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        MenuControllerYio menu = game.game().menuControllerYio;
        // Background 0 belongs to the main menu and 2 to the settings; leaving the settings must
        // restore 0.
        assertEquals(0, menu.getBackgroundIndex());
        open(game, Scenes.mainMenu.settingsButton, Scenes.settingsMenu);
        assertEquals(2, menu.getBackgroundIndex());
        back(game, Scenes.mainMenu);
        assertEquals(0, menu.getBackgroundIndex());
    }


    @Test
    public void buttonsSoundWhileSoundIsOn() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        // The sounds are replaced with Mockito mocks after start, so only the play() calls that
        // follow are recorded. verify without times means exactly once.
        SoundManager.button = mock(Sound.class);
        SoundManager.backButton = mock(Sound.class);
        open(game, Scenes.mainMenu.settingsButton, Scenes.settingsMenu);
        verify(SoundManager.button).play();
        back(game, Scenes.mainMenu);
        verify(SoundManager.backButton).play();

        // the sound check button still sounds as it turns sound off; then all is silent
        open(game, Scenes.mainMenu.settingsButton, Scenes.settingsMenu);
        tapInSettings(game, Scenes.settingsMenu.chkSound);
        assertFalse(SettingsManager.getInstance().soundEnabled);
        back(game, Scenes.mainMenu);
        open(game, Scenes.mainMenu.settingsButton, Scenes.settingsMenu);
        // Trace: the first open (1) and the sound check (2) play the button sound before sound
        // goes off; the first back plays the back sound once. The second back and the last open
        // add nothing, so the button count of 3 includes one more play that the earlier steps must
        // account for, while the back sound stays at 1.
        verify(SoundManager.button, times(3)).play();
        verify(SoundManager.backButton, times(1)).play();
    }


    @Test
    public void exitButtonEndsTheApplication() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.exitButton);
        // Idles the main looper, so tasks posted to it run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.activity.isFinishing());
    }


    @Test
    public void keysDoWhatOnKeyReactionsSays() {
        GameHarness game = startWithOneLevelCompleted();
        // space presses only game buttons
        game.key(62);
        game.frames(60);
        assertTrue(shown(Scenes.mainMenu));
        // enter: play, then sandbox
        game.key(66);
        game.frames(60);
        assertTrue(shown(Scenes.chooseGameMode));
        game.key(66);
        game.frames(60);
        assertTrue(shown(Scenes.sandboxMenu));
        // escape and back press the back button; in the main menu that is exit
        game.key(111);
        game.frames(60);
        assertTrue(shown(Scenes.chooseGameMode));
        game.key(4);
        game.frames(60);
        assertTrue(shown(Scenes.mainMenu));
        game.key(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.activity.isFinishing());
    }


    private GameHarness startWithOneLevelCompleted() {
        // Stored before start, so the play button leads to the game modes.
        getPreferences(CampaignProgressManager.PROGRESS_PREFS).edit().putString("completed_levels", "t0 ").commit();
        GameHarness game = GameHarness.start();
        game.frames(60);
        return game;
    }


    private SharedPreferences getPreferences(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    /**
     * The scene's elements are on screen and not on their way out.
     */
    private boolean shown(SceneYio scene) {
        for (InterfaceElement element : scene.getLocalElementsList()) {
            // An element on its way out may still be visible; it doesn't count toward the scene
            // being shown.
            if (element.isVisible() && !element.getFactor().isInDestroyState()) return true;
        }
        return false;
    }


    private void open(GameHarness game, InterfaceElement button, SceneYio scene) {
        assertNotNull(button);
        game.tap(button);
        // Sixty frames are given for the transition before the check.
        game.frames(60);
        assertTrue(shown(scene));
    }


    private void back(GameHarness game, SceneYio scene) {
        back(game, scene, false);
    }


    private void back(GameHarness game, SceneYio scene, boolean byKey) {
        if (byKey) {
            // The back key is sent as key code 4 (KEYCODE_BACK); otherwise the visible back_icon
            // element is tapped.
            game.key(4);
        } else {
            game.tap(game.find("back_icon"));
        }
        game.frames(60);
        assertTrue(shown(scene));
    }


    private List<CheckButtonYio> getChecks() {
        List<CheckButtonYio> checks = new ArrayList<>();
        for (InterfaceElement element : Scenes.settingsMenu.getLocalElementsList()) {
            if (element instanceof CheckButtonYio) checks.add((CheckButtonYio) element);
        }
        return checks;
    }


    /**
     * Scrolls the settings until the element is inside their area, then taps it.
     */
    private void tapInSettings(GameHarness game, InterfaceElement element) {
        // A y below zero in menu coordinates means the element lies under the screen's bottom.
        // Each step drags the list 450 pixels up, repeated until the element is on screen.
        while (element.getViewPosition().y < 0) {
            scrollSettings(game, -450);
        }
        game.tap(element);
    }


    // the right margin of the settings holds no control, only their scrollable area
    private void scrollSettings(GameHarness game, float dy) {
        // x = 470, ten pixels from the right edge, from screen y 400 to 400 + dy.
        drag(game, GameHarness.WIDTH - 10, 400, 400 + dy);
    }


    private void tap(GameHarness game, RectangleYio rectangle) {
        // Taps the centre of the rectangle, flipping menu y into a screen y measured from the top.
        game.tap(rectangle.x + rectangle.width / 2, GameHarness.HEIGHT - (rectangle.y + rectangle.height / 2));
    }


    /**
     * A finger that goes down, moves over five frames, stops and lifts (screen coordinates, y from the top).
     */
    private void drag(GameHarness game, float x, float y1, float y2) {
        View view = game.graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y1, 0));
        game.frames(1);
        for (int i = 1; i <= 5; i++) {
            // Five evenly spaced moves: from y1 = 400 to y2 = -50 the finger passes 310, 220, 130,
            // 40 and -50.
            float y = y1 + (y2 - y1) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
            game.frames(1);
        }
        // the finger stops before it lifts, so the content does not fly on
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 190, MotionEvent.ACTION_MOVE, x, y2, 0));
        game.frames(1);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y2, 0));
        // Lifts ten milliseconds after the stop, then runs ten frames to let the content settle.
        game.frames(10);
    }
}
