/*
 * Tracks which campaign levels are complete and which one is being played, and decides which
 * levels are locked. Completed levels persist in preferences as space-separated tokens of
 * difficulty prefix plus internal index, e.g. "e0 e1 n3 ". load rebuilds the list through
 * LevelStorage, and every new completion saves at once. A level is open when it is complete, is
 * one of the first two easy levels, or one of the two levels before it is complete or missing.
 */
package yio.tro.bleentoro.game.campaign;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class CampaignProgressManager implements Encodeable{

    private static CampaignProgressManager instance;
    /**
     * Level being played, set through setCurrentLevel; launchNextLevel does nothing while it is
     * null.
     */
    public AbstractCampaignLevel currentLevel;
    public ArrayList<AbstractCampaignLevel> completedLevels;
    public static final String PROGRESS_PREFS = "bleentoro.progress";


    public static void initialize() {
        instance = null;
    }


    public static CampaignProgressManager getInstance() {
        if (instance == null) {
            instance = new CampaignProgressManager();
        }
        return instance;
    }


    private CampaignProgressManager() {
        currentLevel = null;
        completedLevels = new ArrayList<>();
    }


    /**
     * Ignores null levels, negative-index levels and levels already complete (isLevelComplete
     * counts all of these as complete), as well as levels LevelStorage does not list; otherwise it
     * adds the level, saves, and tells the campaign menu.
     */
    public void markLevelAsCompleted(AbstractCampaignLevel level) {
        if (isLevelComplete(level)) return;
        if (!LevelStorage.getInstance().isLevelInCampaign(level)) return;
        completedLevels.add(level);
        save();
        System.out.println("Completed: " + level);
        Scenes.campaignMenu.onLevelCompleted(level);
    }


    /**
     * Walks forward from the first level and stops early when the chain ends; e.g. amount 3 covers
     * the first three levels in order, with already complete ones counted but left unchanged.
     */
    public void markManyLevelsAsCompleted(int amount) {
        AbstractCampaignLevel level = LevelStorage.getInstance().getFirstLevel();
        for (int i = 0; i < amount; i++) {
            if (level == null) break;
            markLevelAsCompleted(level);
            level = level.getNext();
        }
    }


    /**
     * E.g. a level at index 5 is open when the level at index 4 or index 3 is complete; it is also
     * open if a previous level is missing within those two steps.
     */
    public boolean isLevelLocked(AbstractCampaignLevel level) {
        if (GameRules.cheatUnlockLevels) return false;

        if (isUnlockedByDefaultInProVersion(level)) return false;
        if (isLevelUnlockedByDefault(level)) return false;
        if (level.isComplete()) return false;

        AbstractCampaignLevel prev = level;
        for (int i=0; i<2; i++) {
            prev = prev.getPrevious();
            if (prev == null) return false;
            if (prev.isComplete()) return false;
        }

        return true;
    }


    private boolean isLevelUnlockedByDefault(AbstractCampaignLevel level) {
        if (level.getDifficulty() == Difficulty.easy && level.getInternalIndex() == 0) {
            return true;
        }

        if (level.getDifficulty() == Difficulty.easy && level.getInternalIndex() == 1) {
            return true;
        }

        return false;
    }


    private boolean isUnlockedByDefaultInProVersion(AbstractCampaignLevel level) {
        return false;
    }


    /**
     * Null and negative-index levels count as complete; otherwise membership uses the list's
     * contains, so the level's equals decides.
     */
    public boolean isLevelComplete(AbstractCampaignLevel level) {
        if (level == null) return true;
        if (level.getInternalIndex() < 0) return true; // special level
        if (completedLevels.contains(level)) return true;
        return false;
    }


    /**
     * Returns null for a letter no difficulty uses, such as o.
     */
    public Difficulty convertPrefixToDifficulty(String prefix) {
        for (Difficulty difficulty : Difficulty.values()) {
            if (prefix.equals(AbstractCampaignLevel.getPrefix(difficulty))) {
                return difficulty;
            }
        }

        return null;
    }


    public void save() {
        Preferences prefs = Gdx.app.getPreferences(PROGRESS_PREFS);
        prefs.putString("completed_levels", encode());
        prefs.flush();
    }


    @Override
    public String encode() {
        StringBuilder sb = new StringBuilder();
        for (AbstractCampaignLevel level : completedLevels) {
            if (level == null) continue;
            sb.append(level.getPrefix());
            sb.append(level.getInternalIndex());
            sb.append(" ");
        }

        return sb.toString();
    }


    private void clear() {
        completedLevels.clear();
    }

    public void load() {
        Preferences prefs = Gdx.app.getPreferences(PROGRESS_PREFS);
        decode(prefs.getString("completed_levels", ""));
    }


    @Override
    public void decode(String input) {
        clear();
        String[] split = input.split(" ");
        for (String token : split) {
            if (token.length() < 2) continue;

            String temp = token.substring(0, 1);
            int quote = Integer.valueOf(token.substring(1));

            Difficulty difficulty = convertPrefixToDifficulty(temp);
            // Whatever LevelStorage returns is added; encode and isAtLeastOneEasyLevelCompleted
            // skip null entries.
            AbstractCampaignLevel level = LevelStorage.getInstance().getLevel(difficulty, quote);

            completedLevels.add(level);
        }
    }


    public void launchNextLevel(MenuControllerYio menuController) {
        // The pause menu reaction runs first, even when there is no current level.
        Reaction.rbPauseMenu.performReactActions(menuController);
        if (currentLevel == null) return;

        // At the last level, the extra about scene opens instead of anything being loaded.
        if (checkForLastLevelStuff()) return;

        AbstractCampaignLevel next = currentLevel.getNext();

        System.out.println("next = " + next);
        // No loading starts when there is no next level.
        if (next != null) {
            LoadingParameters loadingParameters = new LoadingParameters();
            loadingParameters.addParameter("level", next);
            menuController.yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.CAMPAIGN_LEVEL, loadingParameters);
        }
    }


    private boolean checkForLastLevelStuff() {
        if (currentLevel == LevelStorage.getInstance().getLastLevel()) {
            Scenes.aboutExtra.create();
            return true;
        }

        return false;
    }


    public boolean isAtLeastOneLevelCompleted() {
        return completedLevels.size() > 0;
    }


    public AbstractCampaignLevel getCurrentLevel() {
        return currentLevel;
    }


    public boolean isAtLeastOneEasyLevelCompleted() {
        for (AbstractCampaignLevel level : completedLevels) {
            if (level == null) continue;
            if (level.getDifficulty() == Difficulty.easy) return true;
        }

        return false;
    }


    /**
     * Counts list entries, including any null entries.
     */
    public int getNumberOfCompletedLevels() {
        return completedLevels.size();
    }


    public void setCurrentLevel(AbstractCampaignLevel currentLevel) {
        this.currentLevel = currentLevel;
    }
}
