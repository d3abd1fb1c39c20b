/*
 * Defines one easy campaign level. createScripts queues two messages, a description and a run of
 * remove_object scripts. getSource returns the whole layout as one encoded string. Most
 * remove_object arguments repeat number pairs found in that string's belts, pipes and buildings
 * sections, so the two methods have to be edited together.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClEasy16 extends AbstractEasyLevel{


    @Override
    public void createScripts() {
        addMessage("e16_hello");
        addMessage("e16_more");
        addDescription(27);
        // Each remove_object argument is two integers separated by a space. For example, "7 18"
        // matches the first two numbers of the belt entry "7 18 3 3" in getSource, and "10 14"
        // matches the last two numbers of the pipe entry "25 0 0 10 14".
        addScript(ScriptType.remove_object, "6 18");
        addScript(ScriptType.remove_object, "7 18");
        addScript(ScriptType.remove_object, "10 16");
        addScript(ScriptType.remove_object, "10 14");
        // From this point the pairs form a chain in which each pair differs from the one before by
        // one in a single number: 9 17, 9 16, 9 15, 8 15 and so on down to 10 9. The same pairs
        // start a run of belt entries in the source.
        addScript(ScriptType.remove_object, "9 17");
        addScript(ScriptType.remove_object, "9 16");
        addScript(ScriptType.remove_object, "9 15");
        addScript(ScriptType.remove_object, "8 15");
        addScript(ScriptType.remove_object, "8 14");
        addScript(ScriptType.remove_object, "8 13");
        addScript(ScriptType.remove_object, "8 12");
        addScript(ScriptType.remove_object, "9 12");
        addScript(ScriptType.remove_object, "9 13");
        addScript(ScriptType.remove_object, "10 12");
        addScript(ScriptType.remove_object, "10 11");
        addScript(ScriptType.remove_object, "10 10");
        addScript(ScriptType.remove_object, "10 9");
    }


    @Override
    public String getSource() {
        // The layout is '#'-separated sections, each a name, a colon and comma-separated entries
        // of space-separated numbers. Unlike the other levels here, it opens with a
        // bleentoro_level_code prefix and ends with logic_table and editor_messages sections.
        return "bleentoro_level_code#general:0 #holes:0 0,0 5,0 17,1 3,1 4,1 6,1 8 2,1 10,1 20,1 27,2 2,2 11 2,2 14 3,2 22,2 26,3 0,3 18,3 27,4 3,4 4,4 13 2,4 21,4 28,4 29,5 20,6 7,6 15,6 23,7 0,7 14,7 24 2,7 25,7 26,7 27,7 28,8 10,8 19,8 23,8 29,9 2,9 5,9 11,9 14,9 21,10 19,10 23,11 26,12 3,12 5,12 17,12 19 2,12 27,13 0 2,13 13,13 14,13 22,14 10,14 20,15 7 2,15 23,15 25,15 28,16 17,16 21,16 24 2,17 3,17 5,17 10,17 12,17 16,18 7,18 9,18 11,18 18,18 19,18 22,18 25,19 5,19 26,#camera:0.4 0.69 0.45#recipes:0>20 18 >19 ,#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 1,13 0,14 0,15 1,16 -1,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 2,28 0,29 2,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:4>18,5>0,#resource_fields:5 8 9,5 9 9,6 5 9,6 6 9,6 8 9,7 4 9,7 5 9,7 6 9,7 7 9,8 5 9,10 5 2,11 6 2,11 7 2,12 8 2,13 8 2,13 9 2,#belts:10 11 0 0,10 12 0 0,9 12 2 3,8 12 3 0,8 13 0 0,8 14 0 0,8 15 0 1,9 15 1 0,9 16 0 0,9 17 0 3,5 19 0 3,5 17 2 3,7 18 3 3,10 9 0 0,#buildings:1 12 9 13 1 -1,2 15 10 15 1 0,3 11 11 14 0 18,4 13 8 17 0 -1,5 27 10 10 1 ,6 22 4 18 1 ,7 1 4 19 1 9,8 1 4 17 1 27,9 42 5 18 0 ,10 27 6 18 0 ,#railways:#wagons:#wires:#pipes:25 0 0 10 14,#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }
}
