/*
 * Defines a tutorial level with no hints. getSource returns the level as '#'-separated named
 * sections. It is the only level here whose modifiable section has an entry. createScripts adds a
 * run of messages, one building description and a final cell pointer. The scripted values match
 * entries in the source text, so a change to one must be mirrored in the other.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut18 extends AbstractTutorialLevel{

    /**
     * There is no camera lock and nothing is removed. The description for 22 sits between the
     * utilizer and junk messages, and 22 is the second field of building entry 3 in getSource. The
     * final pointer's 8 16 matches the third and fourth fields of building entry 2, which ends in
     * 32, the output of recipe 8.
     */
    @Override
    public void createScripts() {
        addMessage("t18_hello");
        addMessage("t18_more");
        addMessage("t18_utilizer");
        addDescription(22);
        addMessage("t18_junk");
        addMessage("t18_how");
        addMessage("t18_look");
        addScript(ScriptType.point_at_cell, "8 16");
    }


    /**
     * The one modifiable entry, 9 16, is the position of the first belt entry. Recipe 8 turns 38
     * and 27 into 32, and mineral_permissions lists exactly those three minerals. Only key 29 has
     * a nonzero building permission. The permission text is split mid-token, for example
     * pipe_straig then ht, so edit the joined string.
     */
    @Override
    public String getSource() {
        return "general:0 #" +
                "holes:" +
                "0 0 20," +
                "0 1 20," +
                "0 2 20," +
                "0 3 20," +
                "0 4 20," +
                "0 5 20," +
                "0 6 20," +
                "0 7 20," +
                "0 8 20," +
                "0 9 8," +
                "0 10 8," +
                "0 11 6," +
                "0 12 5," +
                "0 13 3," +
                "0 14 3," +
                "0 15 3," +
                "0 16 3," +
                "0 17 6," +
                "0 18 6," +
                "0 19 9," +
                "0 20 20," +
                "0 21 20," +
                "0 22 20," +
                "0 23 20," +
                "0 24 20," +
                "0 25 20," +
                "0 26 20," +
                "0 27 20," +
                "0 28 20," +
                "0 29 20," +
                "4 16 2," +
                "5 14," +
                "7 17," +
                "8 11 3," +
                "9 9 11," +
                "11 18," +
                "12 17 8," +
                "13 10 7," +
                "13 11 7," +
                "13 12 7," +
                "13 15," +
                "13 18 7," +
                "13 19 7," +
                "14 13 6," +
                "15 14 5," +
                "15 16 5," +
                "16 15 4," +
                "#" +
                "camera:" +
                "0.49 0.7 0.35" +
                "#" +
                "recipes:" +
                "8>38 27 >32 ," +
                "#" +
                "mineral_permissions:27 32 38 #" +
                "building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0," +
                "98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0," +
                "8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 1,pipe_straig" +
                "ht 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 " +
                "0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,6" +
                "4 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,8" +
                "0 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#" +
                "goals:" +
                "4>10," +
                "5>0," +
                "#" +
                "resource_fields:" +
                "6 11 38,6 12 38,7 11 38,7 12 38," +
                "8 12 38,9 12 38," +
                "#" +
                "belts:" +
                "9 16 3 3,7 16 3 2,7 15 2 2,7 14 2 3," +
                "#" +
                "buildings:0 24 9 14 1 8,1 5 12 13 3 27,2 1 8 16 1 32,3 22 6 14 1 ,#" +
                "railways:#" +
                "wagons:#" +
                "wires:#" +
                "pipes:#" +
                "modifiable:" +
                "9 16," +
                "#" +
                "power_manager:false,0.0 0.0" +
                "#"
                ;
    }
}
