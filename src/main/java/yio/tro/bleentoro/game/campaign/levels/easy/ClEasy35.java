/*
 * Describes an easy level as data, with the layout in getSource and a script series in
 * createScripts that pairs each pointer script with an addDescription call and ends on a third
 * message.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClEasy35 extends AbstractEasyLevel{

    @Override
    public String getSource() {
        // Here the belts section is empty and buildings run from entry 0 to 8. The twenty pairs in
        // the modifiable list are exactly the pairs of wires entries 9 to 28, listed in sorted
        // order, not by entry number; for example 10 9 comes first although it belongs to entry
        // 26.
        return "general:0 #holes:#camera:0.57 0.54 0.3#recipes:#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,24 0,25 0,26 0,27 0,28 0,29 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:1>2,#resource_fields:#belts:#buildings:0 5 15 27 1 2,1 41 13 25 1 5,2 32 13 23 1 ,3 33 10 11 1 ,4 31 10 14 1 ,5 32 12 9 1 ,6 38 10 8 1 ,7 38 12 7 1 ,8 1 16 27 1 -1,#railways:#wagons:#wires:9>13 21>0 2 ,10>13 22>0 2 ,11>13 24>0 2 ,12>13 15>0 2 ,13>13 16>0 2 ,14>13 17>0 2 ,15>13 18>0 2 ,16>13 19>0 2 ,17>13 20>0 2 ,18>11 12>0 2 ,19>11 13>1 2 3 ,20>10 13>0 1 ,21>12 13>1 3 ,22>13 13>0 3 ,23>13 14>0 2 ,24>12 10>2 3 ,25>11 10>0 1 ,26>10 9>0 2 ,27>10 10>0 2 ,28>12 8>0 2 ,#pipes:#modifiable:10 9,10 10,10 13,11 10,11 12,11 13,12 8,12 10,12 13,13 13,13 14,13 15,13 16,13 17,13 18,13 19,13 20,13 21,13 22,13 24,#power_manager:false,0.0 0.0#";
    }


    @Override
    public void createScripts() {
        addScript(ScriptType.focus_lock_camera);
        addMessage("e35_hello");
        addMessage("e35_more");
        // "10 8" is the pair held by buildings entry 6.
        addScript(ScriptType.point_at_cell, "10 8");
        addDescription(38);
        addScript(ScriptType.point_at_game_object, "11 11");
        addDescription(33);
        addMessage("e35_launch");
    }
}
