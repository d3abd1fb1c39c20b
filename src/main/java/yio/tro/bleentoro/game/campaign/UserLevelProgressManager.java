/*
 * Keeps the names of completed user levels in memory and in libGDX Preferences, stored under the
 * key progress as one space-separated string. The singleton loads the stored list when it is
 * built; each newly completed level is appended, and the whole list is rewritten and flushed.
 */
package yio.tro.bleentoro.game.campaign;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

public class UserLevelProgressManager {

    private static UserLevelProgressManager instance;
    ArrayList<String> completedUserLevels;
    public static final String PREFS = "bleentoro.user_levels_progress";


    /**
     * Dropping the instance makes the next getInstance() build a new one that reloads from
     * preferences.
     */
    public static void initialize() {
        instance = null;
    }


    public static UserLevelProgressManager getInstance() {
        if (instance == null) {
            instance = new UserLevelProgressManager();
        }
        return instance;
    }


    public UserLevelProgressManager() {
        completedUserLevels = new ArrayList<>();
        loadProgress();
    }


    private void loadProgress() {
        String progress = getPreferences().getString("progress");
        // Names are split on single spaces, so a stored name must not contain a space;
        // String.split drops the trailing empty entry left by saveProgress().
        completedUserLevels.addAll(Arrays.asList(progress.split(" ")));
    }


    public void onUserLevelCompleted(String rcName) {
        // Names already in the list are ignored and nothing is saved, so this path adds no
        // duplicates.
        if (isUserLevelCompleted(rcName)) return;
        completedUserLevels.add(rcName);
        saveProgress();
    }


    public boolean isUserLevelCompleted(String ncRcName) {
        for (String rcName : completedUserLevels) {
            if (rcName.equals(ncRcName)) return true;
        }
        return false;
    }


    public void saveProgress() {
        // Each name is followed by a space, so levels lvl1 and lvl2 are stored as 'lvl1 lvl2 '.
        StringBuilder stringBuilder = new StringBuilder();
        for (String rcName : completedUserLevels) {
            stringBuilder.append(rcName);
            stringBuilder.append(" ");
        }

        Preferences preferences = getPreferences();
        preferences.putString("progress", stringBuilder.toString());
        preferences.flush();
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }

}
