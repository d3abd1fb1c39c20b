/*
 * Defines one tutorial level as data plus a short scripted sequence. getSource returns the whole
 * level as one string of named sections separated by '#', each written as a key, a colon and
 * comma-terminated entries. getHints returns one hint layout that uses the same '#' separators but
 * puts ';' after each key. createScripts registers steps in call order through the inherited
 * addMessage and addScript. The three methods share no fields. They are tied together only by
 * coordinate pairs that recur across them, so moving an object in one place means updating the
 * others.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut14 extends AbstractTutorialLevel{

    /**
     * Returns a single hint. Its belts section holds the same sixteen entries as getSource's belts
     * section, in a different order. Its cells section lists those sixteen cells plus 5 18, 9 12
     * and 9 14; the first two of these are the positions in the two building entries. The cells
     * key and its ';' are split over two literals, but the joined text still reads cells;.
     */
    @Override
    public String[] getHints() {
        // The two building entries carry 42 and 45 as their second field, the same two keys that
        // building_permissions in getSource sets to 1.
        return new String[]{
                "camera;0.39 0.75 0.45" +
                        "#" +
                        "belts;4 18 1 1,5 19 0 1,6 19 1 1,7 19 1 2,6 16 2 2,6 15 2 2,6 14 2 1,7 14 1 1," +
                        "8 14 1 1,5 17 2 2,5 16 2 1,7 17 2 2,7 16 2 3,10 12 1 1,11 12 1 2,11 11 2 2,#" +
                        "buildings;7 42 5 18 2 ,8 45 9 12 2 ,#" +
                        "pipes;" +
                        "#" +
                        "cells" +
                        ";4 18,5 18,5 19,6 19,7 19,5 17,5 16,6 16,7 17,7 16,6 15,6 14,8 14,7 14,9 14,11 11," +
                        "11 12,10 12,9 12,"
                        +
                        "#",
        };
    }


    /**
     * The greeting is always added first, then the optional walkthrough, then the removals. With
     * simplifiedMechanics on, the removals follow the greeting directly.
     */
    @Override
    public void createScripts() {
        addMessage("t14_hello");

        // The camera is locked before the way graph is enabled, and the graph is disabled before
        // the camera is unlocked. Each change is undone inside this branch, so neither one carries
        // into the removal steps.
        if (!SettingsManager.getInstance().simplifiedMechanics) {
            // explain the way graph
            addScript(ScriptType.focus_lock_camera, "0.33 0.81 0.3");
            addMessage("t14_important");
            addScript(ScriptType.enable_way_graph);
            addMessage("t14_way_graph");
            // 6 16 is one of the belt entries in getSource, and it is also removed further down.
            addScript(ScriptType.point_at_cell, "6 16");
            addMessage("t14_mix_flows");
            addScript(ScriptType.disable_way_graph);
            addScript(ScriptType.unlock_camera);
        }

        // remove the prebuilt belts
        addScript(ScriptType.remove_object, "7 19");
        // The eighteen removals cover all sixteen belt coordinates in getSource plus 5 18 and 9
        // 14, which are not belt entries. 5 18 is the position of the building entry that has 42
        // as its second field.
        addScript(ScriptType.remove_object, "6 19");
        addScript(ScriptType.remove_object, "5 19");
        addScript(ScriptType.remove_object, "4 18");
        addScript(ScriptType.remove_object, "5 18");
        addScript(ScriptType.remove_object, "5 17");
        addScript(ScriptType.remove_object, "5 16");
        addScript(ScriptType.remove_object, "6 16");
        addScript(ScriptType.remove_object, "7 17");
        addScript(ScriptType.remove_object, "7 16");
        addScript(ScriptType.remove_object, "6 15");
        addScript(ScriptType.remove_object, "6 14");
        addScript(ScriptType.remove_object, "7 14");
        addScript(ScriptType.remove_object, "8 14");
        addScript(ScriptType.remove_object, "9 14");
        addScript(ScriptType.remove_object, "10 12");
        addScript(ScriptType.remove_object, "11 12");
        addScript(ScriptType.remove_object, "11 11");
    }


    /**
     * Only keys 42 and 45 are set to 1 in building_permissions; every other key is 0. Recipe 23
     * outputs 31, and recipe 24 consumes 29 and 31 to output 3. The single goal 2>3 10 names that
     * 3. mineral_permissions lists exactly 1, 3, 29 and 31, the minerals the recipes use.
     */
    @Override
    public String getSource() {
        return "general:0 #" +
                "holes:" +
                "0 0 10," +
                "0 1 10," +
                "0 2 12," +
                "0 3 11," +
                "0 4 10," +
                "0 5 10," +
                "0 6 8," +
                "0 7 9," +
                "0 8 9," +
                "0 9 9," +
                "0 10 10," +
                "0 11 9," +
                "0 12 8," +
                "0 13 12," +
                "0 14 2," +
                "0 25," +
                "0 26," +
                "0 27," +
                "0 28 3," +
                "0 29 4," +
                "2 27 3," +
                "3 14 3," +
                "8 24 12," +
                "9 23 11," +
                "10 16 10," +
                "10 18 10," +
                "10 19 10," +
                "10 20 10," +
                "10 21 10," +
                "10 25 10," +
                "10 26 10," +
                "11 14 3," +
                "11 17 9," +
                "11 22 9," +
                "11 27 9," +
                "11 28 9," +
                "11 29 9," +
                "12 15 8," +
                "13 6 5," +
                "14 4 3," +
                "14 5," +
                "14 7 3," +
                "16 5 2," +
                "18 14 2," +
                "#" +
                "camera:" +
                "0.42 0.71 0.55" +
                "#" +
                "recipes:" +
                "23>29 1 >31 ," +
                "24>29 31 >3 ," +
                "#" +
                "mineral_permissions:1 3 29 31 #" +
                "building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98" +
                " 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 " +
                "0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight" +
                " 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,45 1,46 0," +
                "47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64" +
                " 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80" +
                " 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#" +
                "goals:" +
                "2>3 10," +
                "#" +
                "resource_fields:" +
                "#" +
                "belts:" +
                "6 16 2 2,6 15 2 2,6 14 2 1,7 14 1 1,8 14 1 1,10 12 1 1,11 12 1 2,11 11 2 2,7 17 2 2,7" +
                " 16 2 3,5 17 2 2,5 16 2 1,4 18 1 1,5 19 0 1,6 19 1 1,7 19 1 2," +
                "#" +
                "buildings:" +
                "0 5 3 18 1 29,1 5 3 20 1 1,2 24 7 18 3 23,3 24 11 10 3 24,4 1 10 7 1 3,5 45 9 12 2 ,6" +
                " 42 5 18 2 ,"
                +
                "#" +
                "railways:" +
                "#" +
                "wagons:" +
                "#" +
                "wires:" +
                "#" +
                "pipes:" +
                "#" +
                "modifiable:" +
                "#" +
                "power_manager:false,0.0 0.0" +
                "#"
                ;
    }
}
