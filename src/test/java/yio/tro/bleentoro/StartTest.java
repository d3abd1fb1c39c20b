/*
 * Starts the Android launcher under Robolectric through GameHarness and checks what a first start,
 * and starts with given stored preferences, lead to. Tests that need a setting write it to shared
 * preferences before GameHarness.start, so the launcher finds it while creating. They then run
 * frames and inspect the visible menu elements, the static platform type, the decor view's
 * immersive flag, or the preferences the game writes back. Two helpers read the campaign-change
 * preferences and the system UI flags.
 */
package yio.tro.bleentoro;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.LevelStorage;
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
        assertEquals(PlatformType.android, YioGdxGame.platformType);
        assertTrue(game.visible().contains(Scenes.mainMenu.playButton));
        assertTrue(game.visible().contains(Scenes.mainMenu.settingsButton));
        assertTrue(game.visible().contains(Scenes.mainMenu.exitButton));
        // Asserted here without writing full_screen first.
        assertTrue(isImmersive(game));
    }


    @Test
    public void savedFullScreenSettingStartsImmersive() {
        // commit writes synchronously, so the value is stored before start reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("bleentoro.settings", Context.MODE_PRIVATE)
                .edit().putBoolean("full_screen", true).commit();
        GameHarness game = GameHarness.start();
        assertTrue(isImmersive(game));
    }


    @Test
    public void newLevelsAreAnnouncedOnlyOnceTheCountIsKnown() {
        GameHarness game = GameHarness.start();
        game.frames(30);
        // On a first start nothing is announced, and the campaign's level count is already stored
        // under quantity.
        assertEquals(null, game.find("New levels were added"));
        int levels = LevelStorage.getInstance().getNumberOfLevelsInCampaign();
        assertEquals(levels, changePreferences().getInt("quantity", 0));

        // Storing one level fewer makes the next start see a grown campaign: it announces new
        // levels and stores the full count again.
        changePreferences().edit().putInt("quantity", levels - 1).commit();
        game = GameHarness.start();
        game.frames(30);
        assertTrue(game.find("New levels were added") != null);
        assertEquals(levels, changePreferences().getInt("quantity", 0));
    }


    @Test
    public void progressThatNamesAMissingLevelStillStarts() {
        // a level the stored progress names is no longer there; the easy one beside it still counts
        RuntimeEnvironment.getApplication().getSharedPreferences(CampaignProgressManager.PROGRESS_PREFS, Context.MODE_PRIVATE)
                .edit().putString("completed_levels", "n999 e0 ").commit();
        GameHarness game = GameHarness.start();
        game.frames(60);
        assertTrue(game.visible().contains(Scenes.mainMenu.playButton));
        assertFalse(SettingsManager.getInstance().easyTrimEnabled);
    }


    private SharedPreferences changePreferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bleentoro.campaign.change", Context.MODE_PRIVATE);
    }


    private boolean isImmersive(GameHarness game) {
        int flags = game.activity.getWindow().getDecorView().getSystemUiVisibility();
        // The flag is one bit of the decor view's system UI visibility, so other bits set beside
        // it don't change the answer.
        return (flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0;
    }
}
