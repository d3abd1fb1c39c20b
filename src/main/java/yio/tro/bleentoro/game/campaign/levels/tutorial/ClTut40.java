/*
 * Defines a tutorial level that shows two messages and description 15, queues eight remove_object
 * scripts and returns its layout from getSource as an encoded string. Most removed pairs match the
 * last two numbers of a pipes entry in the source, so those pipe entries and the removals are
 * edited together.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut40 extends AbstractTutorialLevel{

    @Override
    public void createScripts() {
        addMessage("t40_hello");
        addMessage("t40_more");

        // 15 also appears as the only building_permissions entry set to 1, as the recipe number
        // 15>7 19 >8, and as the second number of building 0.
        addDescription(15);

        // Example of the match: 9 18 is the tail of the pipes entry 14 3 3 9 18, and 10 13 is the
        // tail of 10 0 0 10 13.
        addScript(ScriptType.remove_object, "9 18");
        addScript(ScriptType.remove_object, "10 18");
        addScript(ScriptType.remove_object, "10 17");
        addScript(ScriptType.remove_object, "9 16");
        addScript(ScriptType.remove_object, "9 14");
        addScript(ScriptType.remove_object, "10 14");
        addScript(ScriptType.remove_object, "9 13");
        addScript(ScriptType.remove_object, "10 13");
    }


    @Override
    public String getSource() {
        // The belts section holds a single entry, while the pipes section holds eight entries
        // numbered 7 to 14 that the removals above refer to.
        return "general:0 #holes:0 0 20,0 1 18,0 2 6,0 3 20,0 4 2,0 5 10,0 6 20,0 7 10,0 8 3,0 20,0 21 2,0 22 20,0 23 20,0 24 5,0 25 20,0 26 9,0 27 20,0 28,0 29 20,2 13 2,2 14 2,2 28 18,3 4 17,4 21 5,6 24 8,7 2 6,10 21 8,10 26 10,11 5 5,12 20 8,13 9 2,13 10 2,14 2 6,15 7 2,15 15 2,15 16 2,15 24 5,16 19 2,17 5 3,19 1,19 7,19 19,19 21,#camera:0.43 0.75 0.35" +
                "#recipes:15>7 19 >8 ," +
                "#mineral_permissions:9 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 1,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:1>12,#resource_fields:#belts:7 18 3 3,#buildings:0 15 9 15 1 15,1 11 9 11 0 7,2 11 10 12 0 " +
                "19,3 13 8 17 0 -1,4 5 9 17 3 9,5 1 6 18 1 11,#railways:#wagons:#wires:#pipes:7 0 0 9 12,8 0 0 " +
                "9 13,9 0 0 9 14,10 0 0 10 13,11 0 0 10 14,12 0 0 10 17,13 3 0 10 18,14 3 3 9 18,#modifiable:" +
                "#power_manager:false,0.0 0.0#";
    }
}
