/*
 * Defines a tutorial level through the AbstractTutorialLevel base: createScripts queues camera
 * moves, messages, two removals and a UI pointer, and getSource returns the level's layout text.
 * The removed cells "7 15" and "7 14" are the leading pairs of the #belts entries "7 15 0 0" and
 * "7 14 0 0". The last step points at the element named "info_button", after the task messages.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut3 extends AbstractTutorialLevel{


    @Override
    public void createScripts() {
        // This first lock takes no argument, unlike the second one, which gives three numbers. The
        // greetings are shown under the first lock, and the floor and filter messages under the
        // second.
        addScript(ScriptType.focus_lock_camera);
        addMessage("t3_hello");
        addMessage("t3_not_matter");
        addScript(ScriptType.focus_lock_camera, "0.33 0.65 0.3");
        addMessage("t3_floor");
        addMessage("t3_filter");
        // 7 15 goes before 7 14, the reverse of their order in #belts. Both removals fall between
        // the "t3_filter" and "t3_what_to_do" messages.
        addScript(ScriptType.remove_object, "7 15");
        addScript(ScriptType.remove_object, "7 14");
        addMessage("t3_what_to_do");
        addMessage("t3_tasks");
        addScript(ScriptType.point_at_ui_element, "info_button");
    }


    @Override
    public String getSource() {
        // An empty section still keeps its "#name:" header, as "#resource_fields:" followed
        // directly by "#belts:" shows. The #mineral_permissions list ends with a space, not a
        // comma. The number 34 ends recipe 23 and is the first number after '>' in recipe 24.
        String source = "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 10,0 5 4,0 8 2,0 9 2,0 10," +
                "0 20 13,0 21 14,0 22 14,0 23 13,0 24 11,0 25 12," +
                "0 26 13,0 27 13,0 28 17,0 29 20,1 19 12,2 6," +
                "2 18 2,4 7,4 8,4 16," +
                "5 6,5 14 2,5 15,5 17,5 18,6 5," +
                "7 6,8 7 4,9 8 2,9 10,9 11,9 16," +
                "10 6 10,10 14,10 15 10,10 18 10,11 4 9,11 5 9,11 10 9," +
                "11 11 9,11 17 9,12 12 8,12 14 8,12 16 8,13 7 7,13 8 7," +
                "13 9 7,13 13 7,14 19 6,16 20 4,17 21 3,18 22 2,18 23 2," +
                "19 24,19 25,19 26,19 27,19 28," +
                "#camera:0.77 1.12 0.3" +
                "#recipes:23>0 3 >34 ,24>34 4 >1 ," +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0," +
                "10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0," +
                "1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0," +
                "38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0," +
                "54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0," +
                "77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0," +
                "85 0,86 0,87 0," +
                "#goals:1>8,#resource_fields:#belts:14 22 0 0,15 22 0 0,15 24 0 0,16 22 0 0,16 23 0 0," +
                "16 24 0 0,16 26 0 0,6 10 0 0,6 11 0 0,6 12 0 1,7 12 1 0," +
                "7 13 0 0,7 14 0 0,7 15 0 0," +
                "#buildings:0 24 14 23 1 23,1 24 15 25 1 24,2 1 16 27 1 -1,3 5 14 21 0 0," +
                "4 5 15 21 0 3,5 5 16 21 0 4,6 1 7 16 1 27,7 5 5 10 1 27," +
                "8 5 7 10 3 4," +
                "#railways:" +
                "#wagons:" +
                "#wires:"+
                "#pipes:"+
                "#modifiable:"+
                "#power_manager:false," +
                "0.0 0.0#"
                ;
        return source;
    }
}
