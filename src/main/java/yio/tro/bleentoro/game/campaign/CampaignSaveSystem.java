/*
 * Saves and resumes the in-progress state of individual campaign levels. Each level gets its own
 * preferences file, named bleentoro_campaign plus prefix and index (e.g. bleentoro_campaign.n4),
 * which the game saver fills. A space-separated index of saved level names in GENERAL_PREFS is
 * kept in memory and rewritten on each addition. checkToLoadLevelState consults that index and, on
 * a hit, starts the slot loading screen with the file name.
 */
package yio.tro.bleentoro.game.campaign;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;

public class CampaignSaveSystem {

    public static final String GENERAL_PREFS = "bleentoro.campaign_saves";
    GameController gameController;
    /**
     * Level names such as n4, loaded from the stored list at construction and kept in step with
     * it.
     */
    ArrayList<String> savedLevels;


    public CampaignSaveSystem(GameController gameController) {
        this.gameController = gameController;
        initSavedLevels();
    }


    private void initSavedLevels() {
        savedLevels = new ArrayList<>();
        Preferences prefs = Gdx.app.getPreferences(GENERAL_PREFS);
        String all = prefs.getString("list");
        savedLevels.addAll(Arrays.asList(all.split(" ")));
    }


    public void saveCurrentLevelState() {
        // Only campaign mode with a current level is saved; any other case returns at once.
        if (gameController.gameMode != GameMode.modeCampaign) return;

        AbstractCampaignLevel currentLevel = CampaignProgressManager.getInstance().currentLevel;
        if (currentLevel == null) return;
        String levelName = getLevelName(currentLevel);

        Preferences prefs = getPreferences(levelName);
        gameController.yioGdxGame.getSaveSystem().gameSaver.saveGame(prefs);
        addSavedLevel(levelName);
    }


    /**
     * Appends without checking for an existing entry, so saving a level again lists its name
     * again; isLevelSaved only checks presence.
     */
    void addSavedLevel(String levelName) {
        savedLevels.add(levelName);
        onSavedLevelsListChanged();
    }


    /**
     * Rewrites the whole list each time, with each name followed by a space, and flushes so the
     * list persists immediately.
     */
    void onSavedLevelsListChanged() {
        Preferences prefs = Gdx.app.getPreferences(GENERAL_PREFS);
        StringBuilder sb = new StringBuilder();
        for (String s : savedLevels) {
            sb.append(s).append(" ");
        }
        prefs.putString("list", sb.toString());
        prefs.flush();
    }


    private Preferences getPreferences(String levelName) {
        return Gdx.app.getPreferences(getPrefsName(levelName));
    }


    private String getPrefsName(String levelName) {
        return "bleentoro_campaign." + levelName;
    }


    private String getLevelName(AbstractCampaignLevel level) {
        return level.getPrefix() + level.getInternalIndex();
    }


    boolean isLevelSaved(String levelName) {
        for (String s : savedLevels) {
            if (s.equals(levelName)) return true;
        }

        return false;
    }


    /**
     * Returns false and starts nothing when the level has no saved state; returns true once the
     * LOAD_FROM_SLOT loading screen has been requested with the level's preferences name.
     */
    public boolean checkToLoadLevelState(AbstractCampaignLevel level) {
        String levelName = getLevelName(level);
        if (!isLevelSaved(levelName)) return false;

        String prefsName = getPrefsName(levelName);
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("prefs_name", prefsName);
        gameController.yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.LOAD_FROM_SLOT, loadingParameters);
        return true;
    }
}
