/*
 * Holds the user's settings as public fields in one lazily created shared instance, stored in the
 * "bleentoro.settings" preferences. loadValues fills the fields and falls back to defaults for
 * missing keys. saveValues writes all of them back and flushes. Both methods notify the music
 * manager of a possible music status change. checkToDisableSomeStuff runs two one-time checks that
 * may switch off simplified mechanics and easy trim, depending on campaign progress.
 */
package yio.tro.bleentoro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.bleentoro.game.campaign.CampaignProgressManager;

public class SettingsManager {

    public int graphicsQuality;

    public boolean soundEnabled;
    public boolean musicEnabled;
    public boolean doubleTapEnabled;
    public boolean autoSaveEnabled;
    public boolean fullScreenMode;
    public boolean fastMineralUiEnabled;
    public boolean passiveTouchMode;
    public boolean hintsEnabled;
    public boolean easyTrimEnabled;
    public boolean startWithGoalsEnabled;
    public boolean resumeButtonEnabled;
    public boolean simplifiedMechanics;
    public boolean showUnmodifiableCells;

    /**
     * This flag is not part of saveValues or loadValues, so it lives only in memory.
     */
    public boolean requestRestartApp;
    private static SettingsManager instance;


    /**
     * Until loadValues runs, a new instance holds Java defaults: 0 for numbers and false for
     * flags.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }


    /**
     * Drops the shared instance. The next getInstance call builds a fresh one, which needs
     * loadValues again before it holds the stored settings.
     */
    public static void initialize() {
        instance = null;
    }


    /**
     * Every persisted field is written, then the music manager is notified before flush is called.
     */
    public void saveValues() {
        Preferences preferences = Gdx.app.getPreferences("bleentoro.settings");
        preferences.putInteger("graphics", graphicsQuality);
        preferences.putBoolean("sound", soundEnabled);
        preferences.putBoolean("double_tap", doubleTapEnabled);
        preferences.putBoolean("autosave", autoSaveEnabled);
        preferences.putBoolean("full_screen", fullScreenMode);
        preferences.putBoolean("fast_mineral_ui", fastMineralUiEnabled);
        preferences.putBoolean("passive_touch_mode", passiveTouchMode);
        preferences.putBoolean("hints_enabled", hintsEnabled);
        preferences.putBoolean("music_enabled", musicEnabled);
        preferences.putBoolean("resume_button", resumeButtonEnabled);
        preferences.putBoolean("simplified_mechanics", simplifiedMechanics);
        preferences.putBoolean("easy_trim", easyTrimEnabled);
        preferences.putBoolean("start_with_goals", startWithGoalsEnabled);
        preferences.putBoolean("show_unmodifiable_cells", showUnmodifiableCells);
        MusicManager.getInstance().onMusicStatusChanged();
        preferences.flush();
    }


    public void loadValues() {
        Preferences preferences = Gdx.app.getPreferences("bleentoro.settings");
        // Defaults apply only to missing keys. full_screen defaults to true here, as in
        // AndroidLauncher.
        graphicsQuality = preferences.getInteger("graphics", 1);
        soundEnabled = preferences.getBoolean("sound", true);
        doubleTapEnabled = preferences.getBoolean("double_tap", true);
        autoSaveEnabled = preferences.getBoolean("autosave", getDefaultAutoSaveState());
        fullScreenMode = preferences.getBoolean("full_screen", true);
        fastMineralUiEnabled = preferences.getBoolean("fast_mineral_ui", true);
        passiveTouchMode = preferences.getBoolean("passive_touch_mode", true);
        hintsEnabled = preferences.getBoolean("hints_enabled", true);
        musicEnabled = preferences.getBoolean("music_enabled", true);
        resumeButtonEnabled = preferences.getBoolean("resume_button", false);
        simplifiedMechanics = preferences.getBoolean("simplified_mechanics", true);
        easyTrimEnabled = preferences.getBoolean("easy_trim", true);
        startWithGoalsEnabled = preferences.getBoolean("start_with_goals", false);
        showUnmodifiableCells = preferences.getBoolean("show_unmodifiable_cells", false);
        MusicManager.getInstance().onMusicStatusChanged();
    }


    /**
     * True only on iOS, so autosave starts off on Android and PC unless a stored value says
     * otherwise.
     */
    private boolean getDefaultAutoSaveState() {
        return YioGdxGame.platformType == PlatformType.ios;
    }


    public void checkToDisableSomeStuff() {
        checkToDisableSimplifiedMechanics();
        checkToDisableEasyTrim();
    }


    /**
     * Runs at most once: the OneTimeInfo flag is set and saved before progress is checked, so if
     * the condition fails on the first call it is never checked again.
     */
    private void checkToDisableEasyTrim() {
        if (OneTimeInfo.getInstance().checkEasyTrim) return;
        OneTimeInfo.getInstance().checkEasyTrim = true;
        OneTimeInfo.getInstance().save();

        // Easy trim is turned off only if some easy level is already completed.
        if (!CampaignProgressManager.getInstance().isAtLeastOneEasyLevelCompleted()) return;
        easyTrimEnabled = false;
        saveValues();
    }


    /**
     * Same one-shot pattern as the easy trim check. For example, with 6 completed levels on the
     * first call nothing changes, and later calls return at once. With 7 or more,
     * simplifiedMechanics becomes false and is saved.
     */
    public void checkToDisableSimplifiedMechanics() {
        if (OneTimeInfo.getInstance().checkSimplifiedMechanics) return;
        OneTimeInfo.getInstance().checkSimplifiedMechanics = true;
        OneTimeInfo.getInstance().save();

        if (CampaignProgressManager.getInstance().getNumberOfCompletedLevels() < 7) return;
        simplifiedMechanics = false;
        saveValues();
    }

}
