/*
 * Defines a tutorial level through two methods: getSource returns the level as '#'-separated named
 * sections, and createScripts registers a short guided sequence in call order. This level has no
 * getHints override. The script steps all lead to 29, which is passed to addDescription and named
 * in the construction_menu UI tag. 29 is also one of only two building_permissions keys set to 1.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut15 extends AbstractTutorialLevel{

    /**
     * Unlike the other levels here, the camera is locked without a framing argument. It stays
     * locked through two messages, three pointer steps and the description, and is unlocked only
     * at the end.
     */
    @Override
    public void createScripts() {
        addScript(ScriptType.focus_lock_camera);
        addMessage("t15_hello");
        addMessage("t15_drill");
        addScript(ScriptType.point_at_ui_element, "construction_menu_button");
        addScript(ScriptType.point_at_ui_tag, "construction_menu 29");
        // The swipe pointer takes its four numbers as one space-separated string.
        addScript(ScriptType.point_at_swipe, "0.5 0.05 0.2 0.5");
        addDescription(29);
        addScript(ScriptType.unlock_camera);
    }


    /**
     * The two recipes chain: recipe 4 turns 37 and 36 into 30, and recipe 5 turns 36 and that 30
     * into 31. 31 is the mineral in the single goal 2>31 10. mineral_permissions lists exactly the
     * four minerals the recipes use, and every resource_fields entry ends in 36. Some entries are
     * split across literals, for example 3 14 3 followed by 6, so edit the joined text, not one
     * literal.
     */
    @Override
    public String getSource() {
        return "general:0 #" +
                "holes:" +
                "0 1 3," +
                "0 2 6," +
                "0 3 8," +
                "0 4 9," +
                "0 5 10," +
                "0 6 10," +
                "0 7 11," +
                "0 8 11," +
                "0 9 12," +
                "0 10 12," +
                "0 11 5," +
                "0 12 4," +
                "0 13 2," +
                "0 14 3," +
                "0 15 2," +
                "0 16 2," +
                "0 17 3," +
                "0 18 6," +
                "0 19 13," +
                "0 20 12," +
                "0 21 16," +
                "0 22 19," +
                "0 23 20," +
                "0 24 20," +
                "0 25 20," +
                "0 26 20," +
                "0 27 20," +
                "0 28 20," +
                "0 29 20," +
                "9 11," +
                "9 17 2," +
                "10 18 3," +
                "14 0 6," +
                "15 1 5," +
                "15 2 5," +
                "16 3 4," +
                "16 4 4," +
                "16 5 4," +
                "16 6 3," +
                "16 7 3," +
                "17 8 2," +
                "17 9 2," +
                "17 10 2," +
                "17 11," +
                "17 12," +
                "17 13," +
                "#" +
                "camera:" +
                "0.56 0.68 0.45" +
                "#" +
                "recipes:" +
                "4>37 36 >30 ," +
                "5>36 30 >31 ," +
                "#" +
                "mineral_permissions:30 31 36 37 #" +
                "building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98" +
                " 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 " +
                "0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 1,pipe_straight" +
                " 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,45 0,46 0," +
                "47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64" +
                " 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80" +
                " 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#" +
                "goals:" +
                "2>31 10," +
                "#" +
                "resource_fields:" +
                "2 13 36,2 15 36,2 16 36,3 13 36,3 14 36,3 15 36,3 16 36,3 17 36,4 12 36,4 13 36,4 14 3" +
                "6,4 15 36,4 16 36,4 17 36,5 11 36,5 12 36,5 13 36,5 14 36,5 15 36,5 16 36,5 17 36,6 11 " +
                "36,6 12 36,6 13 36,6 14 36,6 15 36,6 16 36,6 17 36,6 18 36,7 11 36,7 12 36,7 13 36,7 14" +
                " 36,7 15 36,7 16 36,7 17 36,7 18 36,8 11 36,8 12 36,8 13 36,8 14 36,8 15 36,8 16 36,8 1" +
                "7 36,8 18 36,9 14 36,9 15 36,9 16 36,9 18 36,10 16 36," +
                "#" +
                "belts:" +
                "#" +
                "buildings:" +
                "0 24 12 13 2 4,1 5 10 11 0 37,2 24 13 15 1 5,3 1 14 18 1 31,#" +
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
