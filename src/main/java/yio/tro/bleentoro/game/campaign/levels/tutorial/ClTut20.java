/*
 * Defines a tutorial level that locks the camera, points the player through the construction menu
 * and a swipe, and then unlocks the camera. getSource supplies the map as one string of
 * '#'-terminated 'name:' sections.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut20 extends AbstractTutorialLevel{

    @Override
    public void createScripts() {
        // focus_lock_camera here and unlock_camera at the end bracket all the pointer scripts,
        // because the addScript calls are made in this order.
        addScript(ScriptType.focus_lock_camera);

        addScript(ScriptType.point_at_ui_element, "construction_menu_button");
        addScript(ScriptType.point_at_swipe, "0.9 0.2 0.1 0.2");
        // The 22 after construction_menu is also a key in building_permissions in getSource. Its
        // entry '22 1' is one of four entries there with a nonzero count.
        addScript(ScriptType.point_at_ui_tag, "construction_menu 22");

        addScript(ScriptType.point_at_swipe, "0.5 0.05 0.2 0.5");
        addScript(ScriptType.unlock_camera);
    }

    @Override
    public String getSource() {
        // Holes entries have either two or three numbers ('0 16,' sits next to '0 15 5'), so
        // whatever reads this section meets both forms. The last number of each buildings entry is
        // either a recipes key (5, 6 or 7) or a mineral_permissions number (27 or 33).
        return "general:0 #holes:0 14 4,0 15 5,0 16,0 17 2,0 20 2,1 13 3,1 18 3,1 19" +
                ",2 16 3,3 0 2,3 17 2,5 1 5,5 2 3,5 4,6 0 6,6 3 4,7 27 4,8 26 7,9 2,9 2" +
                "3 2,9 24,9 25 6,10 12 5,10 22 3,10 28,11 10 5,11 11 6,11 13 4,11 24 3," +
                "12 9 4,12 27 3,13 14,13 21,13 23,13 28 3,14 7 2,14 8 2,15 29 2,17 21 3," +
                "18 20 2,19 18,19 19,19 22,#camera:0.23 0.49 0.45#recipes:5>37 41 36 >1 " +
                ",6>36 41 38 27 >0 ,7>0 1 >33 ,#mineral_permissions:0 1 27 33 36 37 38 4" +
                "1 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway" +
                " 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 " +
                "0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 1,23 0,under" +
                "ground_belt 0,24 0,25 0,26 0,27 0,28 0,29 4,pipe_straight 0,30 0,31 " +
                "0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0," +
                "45 1,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0" +
                ",59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0," +
                "71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,8" +
                "5 0,86 0,87 0,#goals:5>0,4>10,#resource_fields:3 19 37,3 20 37,3 21 37" +
                ",4 18 37,4 19 37,4 24 36,4 25 36,5 17 37,5 18 37,5 23 36,5 24 36,5 25 3" +
                "6,6 17 37,6 18 37,6 23 36,6 24 36,6 25 36,6 26 36,7 24 36,7 25 36,7 26 " +
                "36,8 24 36,8 25 36,10 21 41,11 20 41,11 21 41,12 20 41,12 21 41,13 19 4" +
                "1,13 20 41,15 26 38,15 27 38,16 25 38,16 26 38,16 27 38,17 25 38,17 26 3" +
                "8,17 27 38,18 25 38,18 26 38,#belts:#buildings:0 7 8 14 3 5,1 7 13 15 2" +
                " 6,2 24 7 9 0 7,3 5 17 18 3 27,4 1 4 10 1 33,#railways:#wagons:#wires:#" +
                "pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }

}
