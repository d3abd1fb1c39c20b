/*
 * Defines an easy campaign level whose createScripts queues a description and a chain of
 * remove_object scripts, and whose getSource returns the encoded layout. Most removal pairs match
 * the last two numbers of an entry in the layout's pipes section, so the pipes and the script list
 * depend on each other.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClEasy19 extends AbstractEasyLevel{


    @Override
    public void createScripts() {
        addDescription(28);
        // The pairs mostly step by one between neighbours. They run from 8 18 across to 12 18,
        // down to 12 9, across to 9 9, and then on to 8 17. Pairs such as "10 9" match a building
        // entry instead, here the third and fourth numbers of "4 18 10 9 1".
        addScript(ScriptType.remove_object, "8 18");
        addScript(ScriptType.remove_object, "9 18");
        addScript(ScriptType.remove_object, "10 18");
        addScript(ScriptType.remove_object, "11 18");
        addScript(ScriptType.remove_object, "12 18");
        addScript(ScriptType.remove_object, "12 17");
        addScript(ScriptType.remove_object, "12 16");
        addScript(ScriptType.remove_object, "12 14");
        addScript(ScriptType.remove_object, "11 14");
        addScript(ScriptType.remove_object, "12 13");
        addScript(ScriptType.remove_object, "12 12");
        addScript(ScriptType.remove_object, "12 11");
        addScript(ScriptType.remove_object, "12 10");
        addScript(ScriptType.remove_object, "12 9");
        addScript(ScriptType.remove_object, "11 9");
        addScript(ScriptType.remove_object, "10 9");
        addScript(ScriptType.remove_object, "9 9");
        addScript(ScriptType.remove_object, "9 10");
        addScript(ScriptType.remove_object, "9 12");
        addScript(ScriptType.remove_object, "9 13");
        addScript(ScriptType.remove_object, "8 14");
        addScript(ScriptType.remove_object, "8 15");
        addScript(ScriptType.remove_object, "8 16");
        addScript(ScriptType.remove_object, "8 17");
    }


    @Override
    public String getSource() {
        // Among these levels, only this source has a filled modifiable section. Its five pairs,
        // from 9 9 through 12 11, also appear both in the removal list above and as the last two
        // numbers of pipe entries 22 to 26.
        return "general:0 #holes:0 0 2,0 3,0 7 2,0 17,1 8,1 13,2 3,2 9,2 29,3 19,3 27,3 28,4 8,4 23,5 2,5 12 2,5 14,5 19 2,5 27,5 29,6 22 2,6 26,7 14,8 26,9 4,9 15,9 16,9 22,9 25,10 0,10 10 2,11 17,11 21,11 22,11 28,12 5,12 19,12 20,12 25,13 3,13 4,13 27,13 28,14 1,14 6,14 15,14 17,14 26,15 3 2,15 7,15 8,15 16 2,15 24 2,16 18,16 29 3,17 4,17 23,18 5,18 9,18 17,18 28,19 6,19 13,19 15,19 16,19 23,19 24,#camera:0.45 0.67 0.45#recipes:29>7 8 >18 ,30>18 8 >19 21 ,31>21 8 >20 ,32>19 20 >7 ,#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 3,16 -1,17 0,18 1,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 1,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:9>10,#resource_fields:#belts:#buildings:0 28 9 13 1 30,1 15 11 15 1 31,2 15 6 17 0 32,3 15 8 10 1 29,4 18 10 9 1 ,5 11 10 12 0 8,6 11 8 9 0 7,7 11 10 8 0 8,8 23 5 18 0 ,#railways:#wagons:#wires:#pipes:9 0 1 11 14,10 0 0 12 13,11 0 0 12 14,12 0 3 8 14,13 0 0 8 15,14 0 0 8 16,15 3 0 8 17,16 0 0 12 17,17 3 0 12 18,18 3 3 11 18,19 3 3 10 18,20 3 3 9 18,21 3 3 8 18,22 0 3 9 9,23 1 1 11 9,24 0 1 12 9,25 0 0 12 10,26 0 0 12 11,27 0 0 9 12,28 0 0 12 12,#modifiable:9 9,11 9,12 9,12 10,12 11,#power_manager:false,0.0 0.0#";
    }
}
