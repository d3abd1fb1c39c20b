/*
 * Detects that the campaign has grown since the last run by comparing a level count stored in
 * preferences with the count LevelStorage reports. Both counts are read once, when the singleton
 * is built. perform then stores the larger count and shows a notification. initialize drops the
 * instance, so the next getInstance reads both counts again.
 */
package yio.tro.bleentoro.game.campaign;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.bleentoro.menu.scenes.Scenes;

public class CampaignChangeManager {

    private static CampaignChangeManager instance;
    int savedLevelQuantity;
    public static String PREFS = "bleentoro.campaign.change";
    int actualLevelQuantity;


    public static void initialize() {
        instance = null;
    }


    public static CampaignChangeManager getInstance() {
        if (instance == null) {
            instance = new CampaignChangeManager();
        }
        return instance;
    }


    public CampaignChangeManager() {
        savedLevelQuantity = -1;
        actualLevelQuantity = -1;
        // Overwrites both -1 placeholders with the stored and actual counts.
        loadValues();
    }


    /**
     * Notifies only when the campaign has more levels than the stored count. With no stored count
     * (the default 0) the count is stored without a notice.
     */
    public void perform() {
        // E.g. stored 40 and actual 45 stores 45 and shows the notice; equal counts, or fewer
        // levels than stored, leave everything untouched.
        if (actualLevelQuantity <= savedLevelQuantity) return;
        int previousQuantity = savedLevelQuantity;
        savedLevelQuantity = actualLevelQuantity;
        saveValues();
        if (previousQuantity == 0) return;
        Scenes.notification.show("added_new_levels");
    }


    private void saveValues() {
        Preferences prefs = getPreferences();
        prefs.putInteger("quantity", savedLevelQuantity);
        prefs.flush();
    }


    private void loadValues() {
        Preferences prefs = getPreferences();

        // Defaults to 0 when nothing has been stored yet.
        savedLevelQuantity = prefs.getInteger("quantity", 0);
        actualLevelQuantity = LevelStorage.getInstance().getNumberOfLevelsInCampaign();
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }
}
