/*
 * Sets up a tutorial campaign level from three parts: a script sequence, three hint layouts and an
 * encoded source string for the starting map. The scripts lock the camera, show messages and a
 * description, remove one object and then point the player at the construction menu's underground
 * belt entry before unlocking the camera. Each hint and the source use the same '#'-separated
 * section format: hints label sections as "name;" and the source as "name:".
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut35 extends AbstractTutorialLevel{

    @Override
    public void createScripts() {
        // The camera stays locked through every message and pointer step below and is released
        // only by the final unlock_camera, so the on-screen pointers are shown over a fixed view.
        addScript(ScriptType.focus_lock_camera);

        addMessage("t35_hello");
        addMessage("t35_more");

        addDescription(3);

        // Cell 12 16 is the start of the only pre-placed "ub" entry in getSource ("ub 3 12 16 10
        // 16").
        addScript(ScriptType.remove_object, "12 16");
        // These three pointers run in order: open the construction menu, pick the underground belt
        // entry, then the swipe whose four values are passed as one space-separated string.
        addScript(ScriptType.point_at_ui_element, "construction_menu_button");
        addScript(ScriptType.point_at_ui_tag, "construction_menu underground_belt");
        addScript(ScriptType.point_at_swipe, "0.65 0.5 0.35 0.5");

        addScript(ScriptType.unlock_camera);
    }


    @Override
    public String[] getHints() {
        // Each hint keeps the section order camera, belts, buildings, pipes and cells, and each
        // section may be empty. Entries end with a comma, and the string closes with '#'. The
        // first hint has no belts, and its cells are the same eight cells the source marks as
        // modifiable.
        return new String[]{
            "camera;0.55 1.01 0.45" +
                    "#belts;" +
                    "#buildings;" +
                    "12 7 8 22 0 3,17 7 12 18 1 1," +
                    "#pipes;" +
                    "#cells;" +
                    "12 19,12 18,13 19,13 18,9 23,8 23,8 22,9 22,#",


            "camera;0.73 0.85 0.45" +
                    "#belts;" +
                    "13 13 0 0,12 14 3 0,12 15 0 1,13 15 1 0,13 16 0 3," +
                    "14 14 1 0,14 15 0 0,14 16 0 0," +
                    "15 18 3 3,14 18 3 3,17 17 0 0,17 18 0 3,16 18 3 3," +
                    "13 20 0 0,13 21 0 0,14 20 0 0,14 21 0 0,14 22 0 0,14 23 0 3," +
                    "#buildings;" +
                    "19 42 13 14 1 ,ub 3 14 17 14 19,ub 3 15 21 12 21," +
                    "#pipes;" +
                    "#cells;" +
                    "13 16,13 15,13 14,12 14,12 15,13 13,14 15,14 16,14 14," +
                    "17 17,17 18,16 18,15 18,14 18,14 17,14 19,14 20,14 21,13 21," +
                    "13 20,12 21,15 21,14 22,14 23,#",


            "camera;0.53 0.8 0.45" +
                    "#belts;" +
                    "8 13 0 0,7 14 3 0,7 15 0 0,7 16 0 0,7 17 0 1,8 17 1 0," +
                    "9 16 3 0,9 17 0 0,9 14 1 1,10 14 1 1,11 14 1 0,11 15 0 0," +
                    "11 18 0 1,#buildings;" +
                    "22 42 8 14 1 ,#pipes;#cells;8 17,7 17,7 16,7 15,7 14," +
                    "8 14,8 13,9 17,9 16,9 14,10 14,11 14,11 15,11 18,#"
        };
    }


    @Override
    public String getSource() {
        // In building_permissions, only underground_belt (3) and 42 (2) have a non-zero value, and
        // all other entries are 0. The buildings section holds the "ub 3 12 16 10 16" entry
        // targeted by remove_object. The modifiable section lists the eight cells the first hint
        // also fills.
        return "general:0 #holes:0 9 20,0 10 20,0 11 10,0 12 6,0 13 6,0 14 6,0 15 5," +
                "0 16 5,0 17 5,0 18 4,0 19 4,0 20 5,0 21 5,0 22 5,0 23 6,0 24 7," +
                "0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,1 8 19,2 7 18,4 6 16,6 5 14," +
                "8 4 12,11 3 9,11 24 9,12 11 8,13 2 7,16 1 4,18 23 2,19 0,19 12," +
                "19 13,19 14,#camera:0.58 0.81 0.35" +
                "#recipes:17>0 26 >27 ,18>27 30 30 >12 ,19>4 12 >6 ," +
                "20>27 31 6 >34 ,21>6 26 33 >30 ,22>31 30 32 >34 ," +
                "#mineral_permissions:0 4 12 26 27 30 31 34 6 #" +
                "building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0," +
                "95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0," +
                "19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 3,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0," +
                "30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0," +
                "42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0," +
                "55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0," +
                "67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0," +
                "78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:4>13,5>0,#resource_fields:#belts:8 12 0 0,13 12 0 0,11 16 0 0,11 17 0 0,#buildings:" +
                "0 5 7 12 1 0," +
                "1 5 9 12 3 27," +
                "2 5 12 12 1 26," +
                "3 5 14 12 3 4," +
                "4 24 8 18 1 17," +
                "ub 3 12 16 10 16," +
                "6 24 13 22 0 19," +
                "7 7 8 22 0 22," +
                "8 5 17 12 0 30," +
                "9 5 17 21 3 31," +
                "10 1 7 23 1 34," +
                "11 22 6 23 1 ," +
                "12 7 12 18 1 21," +
                "#railways:#wagons:#wires:#pipes:#modifiable:" +
                "8 22,8 23,9 22,9 23,12 18,12 19,13 18,13 19,#power_manager:false," +
                "0.0 0.0#";
    }
}
