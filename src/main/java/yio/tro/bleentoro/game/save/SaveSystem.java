/*
 * Keeps lists of save slots in libGDX Preferences and passes save and load requests on to
 * GameSaver and the loading manager. Each slot list lives in a preferences file named by
 * SAVE_SLOT_PREFS or EDITOR_SLOT_PREFS. In that file, "keys" holds the slot keys separated by
 * spaces, newest first, and "<key>:name" and "<key>:desc" hold each slot's label. A slot's game
 * data goes into a separate preferences file named by the slot key itself, which saveGame and
 * loadGame open. Adding a slot prepends its key, deleting rewrites the list without it, and moving
 * does both in turn.
 */
package yio.tro.bleentoro.game.save;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

import yio.tro.bleentoro.OneTimeInfo;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;

public class SaveSystem {

    public static final String SAVE_SLOT_PREFS = "bleentoro.slot_prefs";
    public static final String EDITOR_SLOT_PREFS = "bleentoro.editor_slot_prefs";
    GameController gameController;
    public GameSaver gameSaver;
    public TreeHashMapConverter treeHashMapConverter;


    public SaveSystem(GameController gameController) {
        this.gameController = gameController;
        gameSaver = new GameSaver(gameController);
        treeHashMapConverter = new TreeHashMapConverter(gameController);
    }


    /**
     * Splits the space-separated "keys" string. StringTokenizer skips repeated and trailing
     * spaces, so "a b " gives [a, b], and a missing entry gives an empty list.
     */
    public ArrayList<String> getSlotKeys(String key) {
        Preferences prefs = Gdx.app.getPreferences(key);
        String string = prefs.getString("keys", "");
        StringTokenizer stringTokenizer = new StringTokenizer(string, " ");
        ArrayList<String> result = new ArrayList<>();
        while (stringTokenizer.hasMoreTokens()) {
            result.add(stringTokenizer.nextToken());
        }
        return result;
    }


    public SaveSlotInfo getSlotInfo(String key, String prefsKey) {
        Preferences prefs = Gdx.app.getPreferences(prefsKey);
        SaveSlotInfo saveSlotInfo = new SaveSlotInfo();
        saveSlotInfo.name = prefs.getString(key + ":name");
        saveSlotInfo.description = prefs.getString(key + ":desc");
        saveSlotInfo.key = key;

        return saveSlotInfo;
    }


    /**
     * Draws a random suffix below 10000 and retries until the key is not yet in the list, e.g.
     * "bleentoro.slot_prefs_4821". Each try rereads the list from preferences.
     */
    private String getKeyForNewSlot(String preferencesKey) {
        String result = null;
        while (result == null) {
            result = preferencesKey + "_" + YioGdxGame.random.nextInt(10000);
            if (containsKey(result, preferencesKey)) result = null;
        }
        return result;
    }


    public boolean containsKey(String key, String preferencesKey) {
        ArrayList<String> slotKeys = getSlotKeys(preferencesKey);
        for (String s : slotKeys) {
            if (s.equals(key)) return true;
        }
        return false;
    }


    /**
     * The key is generated here and written into saveSlotInfo before editSlot stores the label
     * under it. Prepending makes the new slot the first one returned by getSlotKeys.
     */
    public void addSlot(SaveSlotInfo saveSlotInfo, String preferencesKey) {
        String key = getKeyForNewSlot(preferencesKey);
        saveSlotInfo.key = key;
        Preferences prefs = Gdx.app.getPreferences(preferencesKey);
        String s = key + " " + prefs.getString("keys", "");
        prefs.putString("keys", s);
        prefs.flush();
        editSlot(key, saveSlotInfo, preferencesKey);
    }


    public void deleteSlot(SaveSlotInfo saveSlotInfo, String saveSlotsKey) {
        deleteSlot(saveSlotInfo.key, saveSlotsKey);
    }


    /**
     * Rebuilds the "keys" string from every entry not equal to key, so all copies of it are
     * removed. The slot's name, description and data entries are not written.
     */
    public void deleteSlot(String key, String saveSlotsKey) {
        Preferences prefs = Gdx.app.getPreferences(saveSlotsKey);

        StringBuilder builder = new StringBuilder();
        ArrayList<String> slotKeys = getSlotKeys(saveSlotsKey);
        for (String slotKey : slotKeys) {
            if (slotKey.equals(key)) continue;
            builder.append(slotKey);
            builder.append(" ");
        }
        prefs.putString("keys", builder.toString());
        prefs.flush();
    }


    /**
     * Uses the key already set on saveSlotInfo rather than generating one.
     */
    public void addNewSlotToBeginning(SaveSlotInfo saveSlotInfo, String saveSlotsPrefKey) {
        addNewKeyToBeginning(saveSlotInfo.key, saveSlotsPrefKey);
        editSlot(saveSlotInfo.key, saveSlotInfo, saveSlotsPrefKey);
    }


    public void addNewKeyToBeginning(String key, String saveSlotsPrefKey) {
        Preferences prefs = Gdx.app.getPreferences(saveSlotsPrefKey);
        String s = key + " " + prefs.getString("keys", "");
        prefs.putString("keys", s);
        prefs.flush();
    }


    /**
     * A null description is stored as an empty string through getDescription.
     */
    public void editSlot(String key, SaveSlotInfo info, String saveSlotsKey) {
        Preferences prefs = Gdx.app.getPreferences(saveSlotsKey);
        prefs.putString(key + ":name", info.name);
        prefs.putString(key + ":desc", info.getDescription());
        prefs.flush();
    }


    /**
     * The first key is the slot most recently added or moved, since both operations prepend.
     */
    public void loadTopSaveSlot() {
        ArrayList<String> slotKeys = getSlotKeys(SAVE_SLOT_PREFS);
        if (slotKeys.size() == 0) {
            System.out.println("SaveSystem.loadTopSaveSlot(). Can't find save slot.");
            return;
        }

        loadGame(LoadingType.LOAD_FROM_SLOT, slotKeys.get(0));
    }


    /**
     * Because deleteSlot touches only the key list, the slot's name and description survive the
     * move.
     */
    public void moveKeyToBeginning(String key, String saveSlotsKey) {
        deleteSlot(key, saveSlotsKey);
        addNewKeyToBeginning(key, saveSlotsKey);
    }


    public void saveGame(String key) {
        Preferences preferences = Gdx.app.getPreferences(key);
        gameSaver.saveGame(preferences);
    }


    public void loadGame(int loadingScreen, String prefsKey) {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("prefs_name", prefsKey);
        gameController.yioGdxGame.loadingManager.applyLoadingScreen(loadingScreen, loadingParameters);
    }


    /**
     * The flag is set and saved before the loops run, so the body runs at most once per saved
     * OneTimeInfo state.
     */
    public void checkToSyncProAndFree() {
        OneTimeInfo oneTimeInfo = OneTimeInfo.getInstance();
        if (oneTimeInfo.syncComplete) return;
        oneTimeInfo.syncComplete = true;
        OneTimeInfo.getInstance().save();

        ArrayList<String> slotKeys = getSlotKeys(SaveSystem.SAVE_SLOT_PREFS);
        for (String slotKey : slotKeys) {
            Gdx.app.getPreferences(slotKey);
        }

        slotKeys = getSlotKeys(SaveSystem.EDITOR_SLOT_PREFS);
        for (String slotKey : slotKeys) {
            Gdx.app.getPreferences(slotKey);
        }
    }


    /**
     * Label of one slot as shown in lists; key ties it to its entries in preferences.
     */
    public static class SaveSlotInfo {
        public String name;
        public String description;
        public String key;


        public String getDescription() {
            if (description == null) return "";
            return description;
        }
    }
}
