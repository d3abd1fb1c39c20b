/*
 * Supplies one circuits level as data. getSource returns the level string, getHints returns three
 * hint layouts in a new array, and createScripts adds nothing. Each hint is a complete string in
 * the same ';'-keyed format, and a later hint may repeat an entry from an earlier one.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc13 extends AbstractCircuitsLevel{


    /**
     * Empty: no messages or scripts for this level.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // Building_permissions gives non-zero counts only to 32, 33, 35, 36 and 37 (3, 3, 4, 4 and
        // 5), with wires at -1. Every hint building uses one of those five as its second number.
        // The three labelled buildings A, B and C match the three booleans in each of the five
        // logic_table rows.
        return "general:0 #holes:0 0 3,0 1 3,0 5 4,0 6 4," +
                "0 7 2,0 8 3,0 9,0 10 3,0 11 3,0 12 3,0 14 2,0 16 2,0 18 2,0 19,0 21" +
                " 2,0 22 3,0 23,0 27 7,0 28 3,1 4 6,1 15,1 17 2,1 20,1 25 3,1 29 3,2" +
                " 2,2 3 4,2 9,2 13,2 19 2,2 24 3,2 26,3 7 2,4 0,4 1 4,4 2 2,4 8,4 21" +
                ",4 22 2,4 23,4 26,4 28 4,5 5 3,5 25,5 29,6 0,6 6 2,6 23,6 26 8,7 2 " +
                "2,7 25,8 0 2,8 27 2,9 1,9 3,9 4 7,9 5 2,9 7 2,9 28 7,10 6,10 29 8," +
                "11 0 2,11 1,11 27,12 3 4,12 5,12 7,12 8 2,12 25,13 1,13 6,13 24 5,1" +
                "4 2 2,14 18 4,14 20 4,14 21 6,15 0,15 6,15 7 2,15 8 2,15 9 5,15 10" +
                " 4,15 11,15 12,15 19 5,15 23 3,15 26 2,15 27 4,16 5,16 14,16 16 2,16" +
                " 17 2,16 25 2,17 0 3,17 1,17 3,17 12 3,17 15,17 22,17 28,18 4 2,18 " +
                "5 2,18 6 2,18 8,18 11,18 14 2,18 26 2,19 13,19 15,19 20,19 22,19 24" +
                ",19 25," +
                "#camera:0.48 0.8 0.55#recipes:#mineral_permissions:0 1 2 3 4 12 26 2" +
                "7 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 2" +
                "5 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0" +
                ",95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,1" +
                "8 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0" +
                ",22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_str" +
                "aight 0,30 0,31 0,32 3,33 3,34 0,35 4,36 4,37 5,38 0,39 0,40 0,41 0" +
                ",42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,5" +
                "5 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68" +
                " 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0," +
                "80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing,#resource" +
                "_fields:#belts:#buildings:0 48 7 11 1 A,1 48 10 11 1 B,2 48 13 11 1 " +
                "C,3 49 6 22 1 ,#railways:#wagons:#wires:#pipes:#modifiable:#power_m" +
                "anager:false,0.0 0.0#logic_table:D E F G H ,false false false =false" +
                "%false true false =true%true true true =false%false true true =false" +
                "%true false false =true%,#";
    }


    @Override
    public String[] getHints() {
        // One slot per hint; all three are filled before the return, so no element is left null.
        String[] strings = new String[3];
        // Building ids 4 to 15 follow the level's buildings 0 to 3, and wire ids 16 to 35 follow
        // those. Entries with 35, 36 or 37 as their second number carry an extra trailing number,
        // such as the 0 in 7 37 8 16 1 0, while 32 and 33 entries end in a blank.
        strings[0] = "camera;0.48 0.79 0.55#belts;#buildings;4 32 13 14 1 ,5 32 10 14 1 ," +
                "6 32 7 14 1 ,7 37 8 16 1 0,8 37 9 16 1 0,9 37 11 16 1 0,10 37 12 16 1 0" +
                ",11 33 9 19 1 ,12 35 7 16 0 0,13 35 13 16 0 1,14 36 12 22 3 0,15 36 12 2" +
                "1 3 1,#pipes;#cells;7 12,7 13,7 14,7 15,7 16,8 16,8 15,9 16,9 15,10 15,1" +
                "0 16,11 16,12 16,13 16,13 15,12 15,11 15,10 14,10 13,10 12,13 14,13 13,1" +
                "3 12,11 17,12 17,10 17,9 17,8 17,9 18,10 18,10 19,9 19,12 22,12 21,#wires" +
                ";16>7 12>0 2 3 ,17>7 13>0 2 ,18>10 12>0 2 3 ,19>10 13>0 2 ,20>13 13>0 2 ," +
                "21>13 12>0 2 3 ,22>7 15>0 1 2 ,23>8 15>0 3 ,24>10 15>1 2 3 ,25>9 15>0 1 ," +
                "26>11 15>0 3 ,27>13 15>0 2 3 ,28>12 15>0 1 ,29>8 17>1 2 ,30>9 17>0 2 3 ," +
                "31>9 18>0 2 ,32>11 17>1 2 3 ,33>12 17>2 3 ,34>10 17>0 1 ,35>10 18>0 2 ,#";
        // Ids are not unique across hints: this hint reuses 16 as a building id, though 16 is a
        // wire id in the first hint, and its own wires start at 38.
        strings[1] = "camera;0.48 0.79 0.55#belts;#buildings;16 33 9 21 0 ,17 33 5 20 1" +
                " ,#pipes;#cells;10 20,10 21,11 21,11 22,10 22,9 22,9 21,8 22,7 22,7 21" +
                ",8 21,7 20,7 19,6 19,6 20,6 21,5 21,5 20,#wires;38>6 21>0 2 ,39>8 22>1 " +
                "3 ,40>7 22>1 2 ,41>7 21>0 2 ,42>7 20>0 2 ,43>7 19>0 3 ,44>6 19>0 1 ,45>" +
                "10 20>0 2 ,46>10 21>2 3 ,47>11 21>0 1 ,48>11 22>1 2 3 ,49>10 22>1 3 ,#";
        // Starts with the same entry, 17 33 5 20 1, as the second hint, then adds buildings 18 to
        // 22 and wires 55 to 62 around it.
        strings[2] = "camera;0.47 0.77 0.55#belts;#buildings;17 33 5 20 1 ,18 37 5 13 1" +
                " 0,19 35 9 12 3 3,20 35 12 12 3 2,21 36 4 14 1 2,22 36 4 15 1 3,#pipes;#" +
                "cells;12 12,9 12,6 12,5 12,5 13,5 14,5 15,4 15,4 14,5 16,5 17,5 18,5 19," +
                "5 20,6 20,#wires;55>5 12>0 1 ,56>6 12>1 3 ,57>5 14>0 2 3 ,58>5 15>0 2 3 ," +
                "59>5 16>0 2 ,60>5 17>0 2 ,61>5 18>0 2 ,62>5 19>0 2 ,#";
        return strings;
    }
}
