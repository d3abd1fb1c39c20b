/*
 * Defines a guided tutorial level: createScripts builds an ordered list of camera, message,
 * pointer and remove_object scripts, and getSource returns the starting layout as an encoded
 * string. The removal scripts name number pairs that match entries in the source's buildings and
 * belts sections, so the two must be edited together. The last message is tied to a goal fetched
 * from the Scenario singleton, and a pointer at the fast_forward control follows it.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut4 extends AbstractTutorialLevel{

    @Override
    public void createScripts() {
        // Added before any message, so the camera lock is the first script in this level's list.
        addScript(ScriptType.focus_lock_camera);

        addMessage("t4_hello");
        addMessage("t4_problem");
        addMessage("t4_solution");

        // 8 14 matches the third and fourth numbers of the building entry 4 45 8 14 in the source.
        // The three pointer scripts after it lead from the construction menu button to its tag 45
        // and then to a swipe, ending with description 45, which is also the one building
        // permission set to 1.
        addScript(ScriptType.remove_object, "8 14");
        addScript(ScriptType.point_at_ui_element, "construction_menu_button");
        addScript(ScriptType.point_at_ui_tag, "construction_menu 45");
        addScript(ScriptType.point_at_swipe, "0.5 0.05 0.5 0.5");
        addDescription(45);

        // These fifteen pairs, from 6 13 to 12 13, each match the first two numbers of a belt
        // entry in the source, such as 6 13 1 1 and 12 13 0 1.
        addScript(ScriptType.remove_object, "6 13");
        addScript(ScriptType.remove_object, "7 13");
        addScript(ScriptType.remove_object, "7 14");
        addScript(ScriptType.remove_object, "7 15");
        addScript(ScriptType.remove_object, "8 15");
        addScript(ScriptType.remove_object, "9 15");
        addScript(ScriptType.remove_object, "9 14");
        addScript(ScriptType.remove_object, "9 13");
        addScript(ScriptType.remove_object, "9 12");
        addScript(ScriptType.remove_object, "9 11");
        addScript(ScriptType.remove_object, "10 11");
        addScript(ScriptType.remove_object, "11 11");
        addScript(ScriptType.remove_object, "11 12");
        addScript(ScriptType.remove_object, "12 12");
        addScript(ScriptType.remove_object, "12 13");

        // This group and the next match the belt entries 8 10 to 8 12 and 10 16 to 10 18; the belt
        // entries 8 13 and 10 15 are the only ones no removal names.
        addScript(ScriptType.remove_object, "8 10");
        addScript(ScriptType.remove_object, "8 11");
        addScript(ScriptType.remove_object, "8 12");

        addScript(ScriptType.remove_object, "10 16");
        addScript(ScriptType.remove_object, "10 17");
        addScript(ScriptType.remove_object, "10 18");

        // getGoal(1) is evaluated when createScripts runs, so the goal this message gets depends
        // on what the Scenario singleton holds at that moment; the source lists three goals.
        addMessage("t4_fast_forward")
                .setParentGoal(Scenario.getInstance().getGoal(1));
        addScript(ScriptType.point_at_ui_element, "fast_forward");
    }


    @Override
    public String getSource() {
        // The recipes, resource_fields and pipes sections are kept with nothing after the colon,
        // so every section name is still present in the string.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 8,0 10 7,0 11 7,0 12 6,0 13 5,0 14 6,0 15 6,0 16 6,0 17 7,0 18 9,0 19 9,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,9 9,10 12,10 13 2,11 14,11 19 9,12 9 8,12 17 8,12 18 8,13 10 7,13 11 7,13 15 7,14 14 6,14 16 6,15 12 5,15 13 5,#camera:0.48 0.71 0.45" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 " +
                "10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0," +
                "98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0," +
                "6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0," +
                "29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0," +
                "43 0,44 0,45 1,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0," +
                "60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
                "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>26 12,2>" +
                "27 12,1>1,#resource_fields:#belts:8 13 0 0,10 15 0 0,8 10 0 0,8 11 0" +
                " 0,8 12 0 0,10 16 0 0,10 17 0 0,10 18 0 3,6 13 1 1," +
                "7 13 1 0,7 14 0 0,7 15 0 1,8 15 1 1,9 15 1 2,9 14 2 2,9 13 2 2,9 12 2 2,9 11 " +
                "2 1,10 11 1 1,11 11 1 0,11 12 0 1,12 12 1 0,12 13 0 1,#buildings:0 5 5 13 1 27," +
                "1 5 8 9 0 26,2 1 9 18 1 26,3 1 13 13 1 27,4 45 8 14 1 ,#railways:#wagons:#wires:" +
                "#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }
}
