/*
 * Defines a tutorial level as data plus scripts. getSource returns the level as '#'-separated
 * named sections, getHints returns two hint layouts in the ';'-keyed form, and createScripts
 * registers steps in call order through the inherited helpers. The only shared data is the set of
 * coordinate pairs: the four belts in getSource are the cells the scripts remove, and the hints
 * lay out belts over those same cells again. The methods share no fields, so edits to coordinates
 * must be kept in step by hand.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut16 extends AbstractTutorialLevel{

    /**
     * The first hint's cells are its eight belt positions plus 12 12, the position of its one
     * building, and 12 14. Three of its belts sit on getSource belt cells (13 12, 13 13, 11 14)
     * but end in different numbers from the source entries.
     */
    @Override
    public String[] getHints() {
        return new String[]{
                "camera;0.6 0.73 0.3" +
                        "#" +
                        "belts;10 15 2 3,9 13 3 0,11 13 1 1,12 13 1 1,13 13 1 0,11 14 3 0," +
                        "11 15 0 0,13 12 0 3,#" +
                        "buildings;8 45 12 12 0 ,#" +
                        "pipes;" +
                        "#" +
                        "cells;9 13,10 15,11 15,11 14,11 13,12 13,12 14,13 13,12 12,13 12,"
                        +
                        "#",

                "camera;0.59 0.91 0.3" +
                        "#" +
                        "belts;9 18 3 2,9 17 2 1,10 17 1 2,11 18 1 1,12 18 1 2,12 17 2 1,13 17 1 2,13 16 2" +
                        " 2,13 15 2 2,#" +
                        "buildings;#" +
                        "pipes;" +
                        "#" +
                        "cells;9 18,9 17,10 17,11 18,12 18,12 17,13 17,13 16,13 15,"
                        +
                        "#",
        };
    }


    @Override
    public void createScripts() {
        // With simplifiedMechanics on, the seven-step walkthrough is skipped and only the removals
        // run. Inside the branch, the way graph is enabled after the camera lock and disabled
        // before the unlock, so both are undone before the removals.
        if (!SettingsManager.getInstance().simplifiedMechanics) {
            // explain the way graph
            addScript(ScriptType.focus_lock_camera, "0.66 0.74 0.3");
            addMessage("t16_one_more_nuance");
            addScript(ScriptType.enable_way_graph);
            addMessage("t16_combinator_positions");
            addMessage("t16_minerals_arrive");
            // 13 14 matches the third and fourth fields of the first building entry in getSource.
            addScript(ScriptType.point_at_cell, "13 14");
            addMessage("t16_bottom_left");
            addMessage("t16_stuck");
            addScript(ScriptType.disable_way_graph);
            addScript(ScriptType.unlock_camera);
        }

        // remove the prebuilt belts
        addScript(ScriptType.remove_object, "13 12");
        addScript(ScriptType.remove_object, "13 13");
        addScript(ScriptType.remove_object, "12 14");
        addScript(ScriptType.remove_object, "11 14");
    }


    /**
     * The recipes chain: recipe 10 outputs 34, and recipe 11 consumes 36 and 34 to make 13. Recipe
     * 9 makes 29 from 38 and 36. The two goals name 13 and 29, both recipe outputs.
     * resource_fields uses only 36, 37 and 38, the inputs that no recipe produces.
     * mineral_permissions lists exactly the six minerals in the recipes. The nonzero building
     * permissions are 29 at 3, 42 at 2 and 45 at 1.
     */
    @Override
    public String getSource() {
        return "general:0 #" +
                "holes:" +
                "0 0 5," +
                "0 1 7," +
                "0 2 9," +
                "0 3 11," +
                "0 4 20," +
                "0 5 20," +
                "0 6 20," +
                "0 7 15," +
                "0 8 6," +
                "0 9 4," +
                "0 10 5," +
                "0 11 6," +
                "0 12 9," +
                "0 13 8," +
                "0 14 7," +
                "0 15 7," +
                "0 16 8," +
                "0 17 8," +
                "0 18 9," +
                "0 19 9," +
                "0 20 7," +
                "0 21 8," +
                "0 22 8," +
                "0 23 9," +
                "0 24 6," +
                "0 25 7," +
                "0 26 20," +
                "0 27 20," +
                "0 28 20," +
                "0 29 20," +
                "7 11," +
                "8 24," +
                "9 8 6," +
                "10 9 3," +
                "10 10 3," +
                "10 24 10," +
                "11 11," +
                "11 12," +
                "11 19 9," +
                "11 23 9," +
                "11 25 9," +
                "12 22 8," +
                "13 3 7," +
                "13 18 7," +
                "13 20 7," +
                "13 21 7," +
                "14 12 6," +
                "14 17 6," +
                "15 1 5," +
                "15 11 5," +
                "15 13 5," +
                "15 14 5," +
                "15 15 5," +
                "15 16 5," +
                "16 2 4," +
                "16 7 4," +
                "16 10 4," +
                "17 0 3," +
                "17 8 3," +
                "17 9 3," +
                "#" +
                "camera:" +
                "0.57 0.69 0.45" +
                "#" +
                "recipes:" +
                "9>38 36 >29 ," +
                "10>38 37 >34 ," +
                "11>36 34 >13 ," +
                "#" +
                "mineral_permissions:13 29 34 36 37 38 #" +
                "building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98" +
                " 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 " +
                "0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 3,pipe_straight" +
                " 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 1,46 0," +
                "47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64" +
                " 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80" +
                " 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#" +
                "goals:" +
                "2>13 10," +
                "2>29 10," +
                "#" +
                "resource_fields:" +
                "4 9 36,5 9 36,5 10 36,6 8 36,6 9 36,6 10 36,6 11 36,6 24 38,7 8 36,7 9 36,7 10 36,7 20" +
                " 38,7 24 38,7 25 38,8 8 36,8 9 36,8 10 36,8 11 36,8 20 38,8 21 38,8 22 38,8 25 38,9 9 36" +
                ",9 10 36,9 20 38,9 21 38,9 22 38,9 23 38,9 24 38,9 25 38,10 21 38,10 22 38,10 23 38,10 2" +
                "5 38,11 21 38,11 22 38,13 9 37,13 10 37,14 9 37,14 10 37,15 7 37,15 8 37,15 9 37,15 10 3" +
                "7,16 8 37,16 9 37," +
                "#" +
                "belts:" +
                "13 12 0 0,13 13 0 0,11 14 1 1,12 14 1 1," +
                "#" +
                "buildings:" +
                "0 24 13 14 1 9,1 1 14 15 1 29,2 24 10 16 3 10,3 1 8 15 1 13,4 24 9 14 0 11,#" +
                "railways:#" +
                "wagons:#" +
                "wires:#" +
                "pipes:#" +
                "modifiable:#" +
                "power_manager:false,0.0 0.0" +
                "#"
                ;
    }
}
