/*
 * Defines one tutorial level through the AbstractTutorialLevel base in two parts: the ordered
 * script steps that createScripts queues, and the layout text that getSource returns. The script
 * locks the camera and shows messages with the way graph switched on. It then points at a cell,
 * switches the graph off, frees the camera and queues sixteen remove_object steps. Every
 * coordinate pair named by those steps also appears in the layout text, either as the leading two
 * numbers of a #belts entry or as the third and fourth numbers of a #buildings entry.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut29 extends AbstractTutorialLevel{


    @Override
    public void createScripts() {
        // The argument is one space-separated string with the same three-number shape as the
        // #camera section of getSource.
        addScript(ScriptType.focus_lock_camera, "0.2 0.84 0.3");
        addMessage("t29_hello");
        // The disable_way_graph step below is the matching switch-off, so the graph is on only for
        // the three messages and the cell pointer between them.
        addScript(ScriptType.enable_way_graph);
        addMessage("t29_flows_only_2_minerals");
        addMessage("t29_split");
        // The same cell "4 16" is named again in the removal run below, and pointing at it comes
        // before that removal.
        addScript(ScriptType.point_at_cell, "4 16");

        addScript(ScriptType.disable_way_graph);
        addScript(ScriptType.unlock_camera);

        // The removals walk a chain of neighbouring cells, each pair changing one coordinate by
        // one. The chain goes from 10 12 down to 10 15, left to 7 15, on to 7 16 and along row 16
        // to 4 16. It then goes to 4 15, 3 15, down to 3 17, and ends at 4 17.
        addScript(ScriptType.remove_object, "10 12");
        addScript(ScriptType.remove_object, "10 13");
        addScript(ScriptType.remove_object, "10 14");
        addScript(ScriptType.remove_object, "10 15");
        addScript(ScriptType.remove_object, "9 15");
        addScript(ScriptType.remove_object, "8 15");
        addScript(ScriptType.remove_object, "7 15");
        addScript(ScriptType.remove_object, "7 16");
        addScript(ScriptType.remove_object, "6 16");
        addScript(ScriptType.remove_object, "5 16");
        addScript(ScriptType.remove_object, "4 16");
        addScript(ScriptType.remove_object, "4 15");
        addScript(ScriptType.remove_object, "3 15");
        addScript(ScriptType.remove_object, "3 16");
        addScript(ScriptType.remove_object, "3 17");
        addScript(ScriptType.remove_object, "4 17");
    }


    @Override
    public String getSource() {
        // Sections are split only by '#', and entries inside a section by commas, so "#recipes:"
        // follows the camera numbers with no comma between them. Every number after a recipe's
        // first '>' (26, 13, 33, 0, 35) is in #mineral_permissions. Both #goals entries, 35 and
        // 33, are the final numbers of the two recipes. In #building_permissions only three
        // entries, 8, 29 and 42, have a non-zero value.
        String source = "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 13," +
                "0 10 8,0 11 7,0 12 2,2 25 3,3 12 4,3 24 5,3 26,4 22 2,4 23 4,5 13 3,5 14 5," +
                "5 15,5 21 2,6 25 2,9 17 2,10 18 2,11 12 2,11 13 2,11 19 9,11 29 9,12 20 8,12 21 8,12 28 8," +
                "13 22 7,13 26 7,13 27 7,14 9 6,14 10 4,14 17 6,14 23 6,14 24 6,14 25 6,15 18 5," +
                "16 16 4,17 15 3,19 14," +
                "#camera:0.38 0.85 0.55" +
                "#recipes:25>26 13 >33 ,26>0 0 0 13 >35 ," +
                "#mineral_permissions:0 26 13 33 35 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0," +
                "10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0," +
                "1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 1,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 3,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0," +
                "38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0," +
                "54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0," +
                "85 0,86 0,87 0," +
                "#goals:2>35 18,2>33 40," +
                "#resource_fields:7 12 0,8 11 0,8 12 0,8 13 0,9 10 0,9 11 0,9 12 0,9 13 0,10 10 0,10 11 0,10 12 0,10 13 0," +
                "11 10 0,11 11 0,15 11 13,15 12 13,15 13 13,16 12 13,16 14 13,16 15 13,17 11 13,17 12 13,17 13 13,17 14 13," +
                "18 11 13,18 12 13,18 13 13,18 14 13,19 12 13," +
                "#belts:17 13 3 3,16 13 3 3,4 17 0 0,4 15 2 3," +
                "3 15 3 0,3 16 0 0,3 17 0 0,6 16 3 3,5 16 3 3," +
                "10 13 0 0,10 14 0 0,10 15 0 3,9 15 3 3,8 15 3 3,7 15 3 0,7 16 0 3," +
                "#buildings:0 29 17 14 3 ,1 29 17 12 1 ,2 24 8 21 1 25,3 1 2 19 1 35,4 1 9 22 1 33,5 5 7 21 1 26,"+
                "6 7 3 18 0 26,7 42 4 16 0 ,8 29 10 12 1 ," +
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
