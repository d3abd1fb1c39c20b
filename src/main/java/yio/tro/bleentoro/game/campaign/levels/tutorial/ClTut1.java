/*
 * Sets up a tutorial level whose scripts point at cell 9 12, open the construction menu at tag 5
 * and show description 5, while getSource supplies the matching map text. The number 5 ties the
 * scripts to the map: it is the only building permission set to 1, and it is the second field of
 * the second building entry.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut1 extends AbstractTutorialLevel{

    @Override
    public void createScripts() {
        addScript(ScriptType.focus_lock_camera);
        addMessage("t1_hello");
        addMessage("t1_spawner");
        // The object removed here sits at 9 12, the same pair used by the second #buildings entry
        // and by the later point_at_cell script. It is not any of the belts, which start at 9 13.
        addScript(ScriptType.remove_object, "9 12");
        addMessage("t1_cell");
        addScript(ScriptType.point_at_cell, "9 12");
        addMessage("t1_place");
        addScript(ScriptType.point_at_ui_element, "construction_menu_button");
        addScript(ScriptType.point_at_ui_tag, "construction_menu 5");
        addScript(ScriptType.point_at_swipe, "0.5 0.05 0.5 0.4");
        addDescription(5);
        addScript(ScriptType.point_at_ui_element, "action_mode_button");
    }


    @Override
    public String getSource() {
        // One literal ends with '23 ' and the next starts with '0,', so the permission entry '23
        // 0' spans two strings. Keep both halves together when editing.
        return "general:0 #holes:#camera:0.47 0.67 0.3" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0," +
                "12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 1," +
                "6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 " +
                "0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0," +
                "39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0," +
                "52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0," +
                "64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
                "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:1>1," +
                "#resource_fields:" +
                "#belts:9 13 0 0,9 14 0 0,9 15 0 0,9 16 0 0," +
                "#buildings:0 1 9 17 1 -1,1 5 9 12 0 2," +
                "#railways:" +
                "#wagons:" +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "#power_manager:false,0.0 0.0#";
    }
}
