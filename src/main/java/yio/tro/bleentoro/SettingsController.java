/*
 * Keeps the player's settings as public fields on one shared instance that is created on first
 * use. It moves them between the settings menu, those fields and libGDX preferences stored under
 * "bleentoro.settings". saveSettings reads each widget of Scenes.settingsMenu, copies the value
 * into the matching field, writes it under a fixed key and then flushes. loadSettings fills the
 * fields from the same keys, using a default for any key that is absent. initialize drops the
 * instance, so the next getInstance builds a fresh one whose fields keep Java defaults until
 * loadSettings runs.
 */
package yio.tro.bleentoro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.bleentoro.menu.scenes.Scenes;

public class SettingsController {

    private static SettingsController instance;
    public int graphicsQuality;
    public boolean soundEnabled;
    public boolean doubleTapEnabled;
    public boolean autoSaveEnabled;
    public boolean fullScreenMode;
    public boolean fastMineralUiEnabled;
    public boolean lessButtons;


    public SettingsController() {

    }


    public static SettingsController getInstance() {
        if (instance == null) instance = new SettingsController();
        return instance;
    }


    public static void initialize() {
        instance = null;
    }


    public void saveSettings() {
        Preferences prefs = Gdx.app.getPreferences("bleentoro.settings");

        // Every value here comes from the settings menu's widgets, so Scenes.settingsMenu must be
        // built before this is called; the slider's runner index is stored directly as the quality
        // level.
        graphicsQuality = Scenes.settingsMenu.graphicsSlider.getCurrentRunnerIndex();
        prefs.putInteger("graphics", graphicsQuality);

        soundEnabled = Scenes.settingsMenu.chkSound.isChecked();
        prefs.putBoolean("sound", soundEnabled);

        doubleTapEnabled = Scenes.settingsMenu.chkDoubleTap.isChecked();
        prefs.putBoolean("double_tap", doubleTapEnabled);

        autoSaveEnabled = Scenes.settingsMenu.chkAutoSave.isChecked();
        prefs.putBoolean("autosave", autoSaveEnabled);

        fullScreenMode = Scenes.settingsMenu.chkFullScreen.isChecked();
        prefs.putBoolean("full_screen", fullScreenMode);

        fastMineralUiEnabled = Scenes.settingsMenu.chkFastMineralUI.isChecked();
        prefs.putBoolean("fast_mineral_ui", fastMineralUiEnabled);

        lessButtons = Scenes.settingsMenu.chkLessButtons.isChecked();
        prefs.putBoolean("less_buttons", lessButtons);

        // Writes the queued puts to storage; without it the new values may stay only in memory.
        prefs.flush();
    }


    public void loadSettings() {
        Preferences prefs = Gdx.app.getPreferences("bleentoro.settings");

        // The second argument is used when the key is absent, so a first launch gives graphics 1,
        // sound, double tap, full screen and fast mineral UI on, and autosave and less buttons
        // off.
        graphicsQuality = prefs.getInteger("graphics", 1);
        soundEnabled = prefs.getBoolean("sound", true);
        doubleTapEnabled = prefs.getBoolean("double_tap", true);
        autoSaveEnabled = prefs.getBoolean("autosave", false);
        fullScreenMode = prefs.getBoolean("full_screen", true);
        fastMineralUiEnabled = prefs.getBoolean("fast_mineral_ui", true);
        lessButtons = prefs.getBoolean("less_buttons", false);
    }

}
