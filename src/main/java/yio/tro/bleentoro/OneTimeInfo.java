/*
 * Keeps a shared set of boolean flags that survive restarts by storing them in libGDX preferences
 * under one name. getInstance() creates the instance on first use, and that reads every flag;
 * initialize() drops the instance, so the next getInstance() reads them again. save() writes all
 * five flags at once.
 */
package yio.tro.bleentoro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Flags for things that happen once per install (a tip shown, a check made). They are read from
 * preferences when the instance is made; callers set a flag and call save().
 */
public class OneTimeInfo {

    public static final String PREFS = "bleentoro.one_time_info";
    /**
     * Null until the first getInstance() call, and again after initialize().
     */
    private static OneTimeInfo instance;
    public boolean aboutSandboxTasks;
    public boolean rotationUI;
    public boolean syncComplete;
    public boolean checkEasyTrim;
    public boolean checkSimplifiedMechanics;


    public OneTimeInfo() {
        load();
    }


    public static OneTimeInfo getInstance() {
        if (instance == null) {
            instance = new OneTimeInfo();
        }
        return instance;
    }


    public static void initialize() {
        instance = null;
    }


    private void load() {
        Preferences preferences = getPreferences();
        // A key that was never saved reads as false, so on a fresh install every flag starts off.
        aboutSandboxTasks = preferences.getBoolean("about_sandbox_tasks", false);
        rotationUI = preferences.getBoolean("rotation_ui", false);
        syncComplete = preferences.getBoolean("sync_complete", false);
        checkEasyTrim = preferences.getBoolean("check_easy_trim", false);
        checkSimplifiedMechanics = preferences.getBoolean("check_simplified_mechanics", false);
    }


    public void save() {
        Preferences preferences = getPreferences();
        // The keys must match those in load(), or a saved flag would read back as false.
        preferences.putBoolean("about_sandbox_tasks", aboutSandboxTasks);
        preferences.putBoolean("rotation_ui", rotationUI);
        preferences.putBoolean("sync_complete", syncComplete);
        preferences.putBoolean("check_easy_trim", checkEasyTrim);
        preferences.putBoolean("check_simplified_mechanics", checkSimplifiedMechanics);
        // Without flush the put values are not written to storage.
        preferences.flush();
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }
}
