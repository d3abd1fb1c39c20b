/*
 * Reads a saved level out of flat preferences and turns it into a tree through LevelTreeFactory.
 * Each entry's value ends with the ids of its children. getHashMap therefore starts from id "0"
 * and keeps fetching the ids it learns until no entry is left unread.
 */
package yio.tro.bleentoro.game.save;

import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class TreeHashMapConverter {


    GameController gameController;
    LevelTreeFactory levelTreeFactory;

    public TreeHashMapConverter(GameController gameController) {
        this.gameController = gameController;
        levelTreeFactory = new LevelTreeFactory();
    }


    public NodeYio<String, String> parseHashMap(HashMap<String, String> hashMap) {
        return levelTreeFactory.parseHashMap(hashMap);
    }


    /**
     * A null value marks an id that is known but not yet read. For example, if "0" holds "x:y:1
     * 2", the first pass reads "0" and queues 1 and 2, and the second pass reads both. The loop
     * stops when a pass meets no null value.
     */
    public HashMap<String, String> getHashMap(Preferences prefs) {
        HashMap<String, String> currentMap = new HashMap<>();
        currentMap.put("0", null);
        ArrayList<String> childrenIds = new ArrayList<>();


        boolean somethingFound = true;
        while (somethingFound) {
            somethingFound = false;
            childrenIds.clear();

            // phase 1: replace null pointers with strings
            for (String key : currentMap.keySet()) {
                String value = currentMap.get(key);
                if (value != null) continue;

                value = prefs.getString(key);
                currentMap.put(key, value);
                parseValue(childrenIds, value);
                somethingFound = true;
            }

            // phase 2: add new null pointers
            for (String newKey : childrenIds) {
                currentMap.put(newKey, null);
            }
        }


        return currentMap;
    }


    /**
     * The last colon-separated field lists child ids split by spaces, e.g. "x:y:3 4" gives 3 and
     * 4. Fewer than three fields or "-" gives none.
     */
    static void parseValue(ArrayList<String> childrenIds, String mapValue) {
        String[] split = mapValue.split(":");
        if (split.length < 3) return;
        String s = split[split.length - 1];
        if (s.equals("-")) return;

        StringTokenizer stringTokenizer = new StringTokenizer(s, " ");
        while (stringTokenizer.hasMoreTokens()) {
            childrenIds.add(stringTokenizer.nextToken());
        }
    }
}
