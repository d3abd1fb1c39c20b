package yio.tro.bleentoro;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start: AndroidLauncher under Robolectric, frames until the main menu has appeared, then a
 * line for each visible element (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesMainMenu() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.printScreen();
        assertFalse(game.visible().isEmpty());
        for (InterfaceElement element : game.visible()) {
            System.out.println(element);
        }
        assertEquals(PlatformType.android, YioGdxGame.platformType);
        assertTrue(game.visible().contains(Scenes.mainMenu.playButton));
        assertTrue(game.visible().contains(Scenes.mainMenu.settingsButton));
        assertTrue(game.visible().contains(Scenes.mainMenu.exitButton));
        assertFalse(isImmersive(game));
    }


    @Test
    public void savedFullScreenSettingStartsImmersive() {
        RuntimeEnvironment.getApplication().getSharedPreferences("bleentoro.settings", Context.MODE_PRIVATE)
                .edit().putBoolean("full_screen", true).commit();
        GameHarness game = GameHarness.start();
        assertTrue(isImmersive(game));
    }


    private boolean isImmersive(GameHarness game) {
        int flags = game.activity.getWindow().getDecorView().getSystemUiVisibility();
        return (flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0;
    }
}
