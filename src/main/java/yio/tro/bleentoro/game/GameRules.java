/*
 * Holds the current level's rule settings in static fields, reset by defaultValues and written to
 * or read from a tree node under fixed keys. Because every field is static, any instance saves and
 * loads the same shared values. bootInit sets the two values that defaultValues and saving leave
 * alone.
 */
package yio.tro.bleentoro.game;

import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class GameRules implements SavableYio {

    public static String loadedSlotKey;
    public static boolean electricityEnabled;
    public static boolean cheatUnlockLevels;
    public static int mapType;
    public static float scaleWidth;
    public static int initialResources;
    public static boolean randomRecipes;
    public static boolean sandboxTasks;
    public static int fastForwardSpeed;
    public static boolean logicTableEnabled;
    public static String userLevelKey;


    public static void bootInit() {
        cheatUnlockLevels = false;
        fastForwardSpeed = 4;
    }


    /**
     * Leaves scaleWidth, cheatUnlockLevels and fastForwardSpeed untouched; scaleWidth is set by
     * GameController.onEndCreation or by loading.
     */
    static void defaultValues() {
        loadedSlotKey = "-";
        electricityEnabled = false;
        mapType = 0;
        initialResources = 0;
        randomRecipes = false;
        sandboxTasks = false;
        logicTableEnabled = false;
        userLevelKey = null;
    }


    /**
     * The stored text "null" is turned back into a null key, mirroring getUserLevelKeyForSave.
     */
    @Override
    public void loadFrom(NodeYio<String, String> rules) {
        loadedSlotKey = rules.getChild("loaded_slot_key").getValue();
        electricityEnabled = rules.getChild("electricity").getBooleanValue();
        mapType = rules.getChild("map_type").getIntValue();
        scaleWidth = rules.getChild("scale_width").getFloatValue();
        initialResources = rules.getChild("resources").getIntValue();
        randomRecipes = rules.getChild("random_recipes").getBooleanValue();
        sandboxTasks = rules.getChild("sandbox_tasks").getBooleanValue();
        logicTableEnabled = rules.getChild("logic_table_enabled").getBooleanValue();
        userLevelKey = rules.getChild("user_level_key").getValue();
        if (userLevelKey != null && userLevelKey.equals("null")) {
            userLevelKey = null;
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> rules) {
        rules.addChild("loaded_slot_key", loadedSlotKey);
        rules.addChild("electricity", electricityEnabled);
        rules.addChild("map_type", mapType);
        rules.addChild("scale_width", scaleWidth);
        rules.addChild("resources", initialResources);
        rules.addChild("random_recipes", randomRecipes);
        rules.addChild("sandbox_tasks", sandboxTasks);
        rules.addChild("logic_table_enabled", logicTableEnabled);
        rules.addChild("user_level_key", getUserLevelKeyForSave());
    }


    /**
     * A null key and an empty key are both written as "null", so an empty key loads back as null.
     */
    private static String getUserLevelKeyForSave() {
        if (userLevelKey == null) return "null";
        if (userLevelKey.equals("")) return "null";
        return GameRules.userLevelKey;
    }
}
