/*
 * Supplies one circuits level as data. getSource returns the level string, getHints returns three
 * hint strings in a new array, and createScripts adds nothing. Unlike ClCirc13, no id appears in
 * more than one of the three hints, so the hints share a single numbering that starts after the
 * level's buildings 0 to 3.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc14 extends AbstractCircuitsLevel{


    /**
     * Empty: this level adds no messages or scripts.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // Non-zero building_permissions go to 32, 33, 35 and 36 (5, 6, 6 and 6), wires stay at -1,
        // and each hint building's second number is one of those four. Like ClCirc13, this level
        // has buildings A, B and C and five logic_table rows of three booleans each, but the rows
        // themselves differ.
        return "general:0 #holes:0 2 20,0 3 20,0 4 5,0 6 2,0 7 3,0 8,0 9 6," +
                "0 10 4,0 11 4,0 12 2,0 13,0 14 4,0 15,0 16 6,0 17 4,0 18,0 19,0 20 " +
                "2,0 21 2,0 22 2,0 23 3,0 24 5,0 25 2,0 26 4,0 27 5,0 28 10,0 29 8,1" +
                " 1 19,1 5 9,2 15 3,2 18,2 19,3 0 17,3 6 2,3 12,3 13,4 7 2,4 25 3,5" +
                " 17,5 18 2,6 4 14,6 27 2,7 7,7 17,7 26,8 18,8 19,8 23,8 25,9 6 11," +
                "9 24,9 26,9 29 11,10 7 3,10 22 2,10 23 3,10 25 5,11 5 8,11 8 9,11 " +
                "27 9,11 28 9,13 22,13 26 7,14 7 6,14 9 6,14 24 6,15 22,16 11,16 12 " +
                "4,16 13,16 25 4,17 10 3,17 14 2,17 22 3,17 23 3,18 11,18 15,18 21,1" +
                "9 13," +
                "#camera:0.52 0.76 0.45#recipes:#mineral_permissions:0 1 2 3 4 12 26 " +
                "27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 2" +
                "5 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0" +
                ",95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,1" +
                "8 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0" +
                ",22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_str" +
                "aight 0,30 0,31 0,32 5,33 6,34 0,35 6,36 6,37 0,38 0,39 0,40 0,41 0" +
                ",42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,5" +
                "5 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68" +
                " 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0," +
                "80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing,#resource" +
                "_fields:#belts:#buildings:0 48 7 11 1 A,1 48 10 11 1 B,2 48 13 11 1 " +
                "C,3 49 11 21 1 ," +
                "#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0" +
                " 0.0#logic_table:D E F G H ,false false true =true%false true true =" +
                "false%true false false =true%true true false =true%true false true =" +
                "false%,#";
    }


    @Override
    public String[] getHints() {
        // Three hints; their ids interleave rather than restart, for example buildings 4 to 10 sit
        // in the third hint and 11 to 16 in this first one.
        String[] strings = new String[3];
        // Wire 39 on cell 11 20 lists all four numbers 0 1 2 3. Wire ids jump from 39 to 42
        // because 40 and 41 sit in the other two hints.
        strings[0] = "camera;0.54 0.82 0.75#belts;#buildings;11 33 9 20 2 ,12 33 7 21" +
                " 2 ,13 32 5 23 1 ,14 36 4 22 1 0,15 36 4 21 1 1,16 36 4 20 1 2,#pipes;#" +
                "cells;4 22,4 21,4 20,5 20,5 21,6 21,6 22,6 23,5 23,5 24,5 22,6 24,7 20,7" +
                " 21,7 22,6 20,8 21,8 20,9 20,9 21,10 20,11 20,#wires;27>5 22>0 3 ,28>5 2" +
                "4>1 2 ,29>6 24>2 3 ,30>6 23>0 2 ,31>6 22>0 1 ,32>5 21>1 3 ,33>6 21>1 3 ,3" +
                "4>5 20>1 3 ,35>6 20>1 3 ,36>7 20>1 3 ,37>8 20>1 3 ,38>8 21>1 3 ,39>11 20>" +
                "0 1 2 3 ,42>10 20>1 3 ,#";
        // The trailing numbers 3 and 5 on buildings 24 and 26 continue the 0, 1 and 2 given to the
        // 36 entries of the first hint; no hint uses 4 for a 36 entry.
        strings[1] = "camera;0.54 0.82 0.75#belts;#buildings;17 33 13 19 0 ,18 33 15 18" +
                " 0 ,19 32 16 17 1 ,20 32 17 17 1 ,24 36 15 20 3 3,26 36 16 15 0 5,#pipes;" +
                "#cells;16 15,17 16,17 17,16 16,16 17,16 18,17 18,16 19,17 19,15 19,15 18," +
                "15 20,14 20,14 19,13 20,13 19,12 20,#wires;41>12 20>1 3 ,60>14 20>1 3 ," +
                "61>14 19>1 3 ,62>16 18>2 3 ,63>17 18>0 2 ,64>17 19>2 3 ,65>16 19>1 3 ," +
                "66>16 16>0 2 ,67>17 16>0 2 ,#";
        // The six entries with 35 as their second number end in 2, 1, 0, 5, 4 and 3, so each value
        // from 0 to 5 appears exactly once. Wires 40 and 43 to 59 fill the gaps left by the other
        // two hints.
        strings[2] = "camera;0.54 0.82 0.75#belts;#buildings;4 32 10 14 1 ,5 32 13 14 1" +
                " ,6 33 9 16 1 ,7 33 10 18 1 ,8 35 6 12 3 2,9 35 9 12 3 1,10 35 12 12 3 0," +
                "21 35 8 12 1 5,22 35 11 12 1 4,23 35 14 12 1 3,#pipes;#cells;11 19,11 18," +
                "10 18,10 17,11 17,12 17,13 17,13 16,13 15,13 14,13 13,13 12,14 12,12 12," +
                "11 12,10 12,9 12,8 12,7 12,6 12,7 13,7 14,7 15,8 15,9 15,9 16,10 16,10 15," +
                "10 14,10 13,#wires;40>11 19>0 2 ,43>7 12>0 1 2 3 ,44>7 13>0 2 ,45>7 14>0 2" +
                " ,46>7 15>1 2 ,47>8 15>1 3 ,48>9 15>0 3 ,49>10 13>0 2 ,50>10 12>0 1 2 3 ," +
                "51>13 13>0 2 ,52>13 12>0 1 2 3 ,53>10 15>0 2 ,54>10 17>0 2 ,55>11 17>0 1 ," +
                "56>12 17>1 3 ,57>13 17>2 3 ,58>13 16>0 2 ,59>13 15>0 2 ,#";
        return strings;
    }
}
