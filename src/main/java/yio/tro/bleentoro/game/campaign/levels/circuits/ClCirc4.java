/*
 * Holds one circuits campaign level as pure data. createScripts is left empty, and getSource
 * returns the level as one string joined from literals. The string is split into "#name:"-headed
 * sections of comma-separated entries. Nothing in this class parses or validates that string.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

/**
 * Overrides only createScripts and getSource, so a getHints call resolves to an inherited version.
 */
public class ClCirc4 extends AbstractCircuitsLevel {

    /**
     * The body is empty and does not call super, so this method makes no addMessage call for this
     * level.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // The four #wires entries sit on the same four cells listed under #modifiable (7 12, 9 12,
        // 11 12, 10 18), so moving a wire without its matching #modifiable entry breaks that
        // match. Wire ids 4 to 7 carry on from building ids 0 to 3. Lettered entries A to C in
        // #buildings line up with the three values before "=" in each #logic_table row, whose
        // header starts at D.
        return "" +
                "general:0 " +
                "#holes:" +
                "0 0 3,0 2 3,0 6 3,0 8,0 10,0 16,0 17,0 18 3,0 19 5,0 21 3,0 22 3,0 27 2,0 28,0 29," +
                "1 3,1 4 2,1 15 2,1 20 2,1 24 4,1 25," +
                "2 8,2 11,2 17 2,2 23 3,2 29," +
                "3 3 5,3 25,3 28," +
                "4 4 10,4 5 2,4 6,4 7 2,4 20,4 22 2," +
                "5 0,5 1,5 2 3,5 8,5 12,5 13,5 16,5 21,5 25 2,5 26,5 28,5 29 2," +
                "6 9,6 19,6 23 2," +
                "7 1,7 7,7 17,7 20,7 21,7 24,7 26,7 28," +
                "8 0,8 5 2,8 6,8 10,8 18,8 25 2,8 29 3," +
                "9 1 2,9 3 7,9 7,9 20 2,9 21 4,9 22 3,9 23,9 24 2,9 26 6,9 27 2," +
                "10 0,10 2,10 6 3,10 28 3," +
                "11 5 9,11 8,11 17,11 23 6,11 25," +
                "12 0 8,12 2,12 7 4,12 9,12 20,12 24 3,12 27," +
                "13 8 2,13 10,13 22 7,13 25 3,13 29 4," +
                "14 1,14 6 3,14 9,14 16,14 17,14 21 2," +
                "15 2 5,15 4 3,15 10,15 13,15 20,15 27 3,15 28 3," +
                "16 11,16 14,16 17 4,16 24,16 26," +
                "17 3,17 8,17 15,17 20,17 21,17 25," +
                "18 7 2,18 9,18 11,18 12 2,18 13,18 14,18 23,18 26,18 29," +
                "19 4,19 6,19 16,19 21,19 24,19 25,19 27," +
                "#camera:" +
                "0.47 0.73 0.35" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 2,33 2,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:" +
                "11>nothing,#resource_fields:" +
                "#belts:" +
                "" +
                "#buildings:" +
                "0 48 7 11 1 A,1 48 9 11 1 B,2 48 11 11 1 C," +
                "3 49 10 19 1 ," +
                "#railways:" +
                "" +
                "#wagons:" +
                "" +
                "#wires:" +
                "4>7 12>0 2 ," +
                "5>9 12>0 2 ," +
                "6>11 12>0 2 ," +
                "7>10 18>0 2 ," +
                "#pipes:" +
                "" +
                "#modifiable:" +
                "7 12,9 12,10 18,11 12," +
                "#power_manager:false,0.0 0.0#logic_table:D E F G H ," +
                "true true true =false%" +
                "false false true =true%" +
                "false false false =false%," +
                "#";
    }
}
