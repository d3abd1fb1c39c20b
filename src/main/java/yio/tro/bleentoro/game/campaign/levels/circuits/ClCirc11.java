/*
 * Supplies one circuits level purely as data. getSource returns the whole level as one string of
 * '#'-separated sections. getHints returns a new one-element array holding a hint layout in a
 * similar format keyed with ';'. createScripts adds nothing, and no fields are kept, so the
 * methods can be called in any order.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc11 extends AbstractCircuitsLevel{


    /**
     * Left empty, so this level registers no messages or scripts of its own.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // Each section is a name, a colon and comma-separated entries. The logic_table section is
        // a header of letters followed by rows split by '%'; each row holds three booleans and
        // then a value after '='. The three booleans per row match the three buildings labelled A,
        // B and C. In building_permissions the wires entry is -1, 32 and 33 have non-zero counts
        // (3 and 2), and every other entry is 0.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 11," +
                "0 6 10,0 7 9,0 8 5,0 9 5,0 10 4,0 11 6,0 12 6,0 13 4,0 14 5," +
                "0 15 4,0 16 4,0 17 5,0 18 7,0 19 6,0 20 8,0 21 10,0 22 11,0 23 11," +
                "0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,5 13,6 9,7 19,8 8 3," +
                "9 19,9 20,10 15,10 16,11 6,11 7,11 17,12 5 8,12 9,12 21 8,12 22 8," +
                "12 23 8,13 6 7,13 7 7,13 15 7,14 8,14 9 2,14 14 6,14 16 6,14 17 6," +
                "14 19 6,14 20 6,15 10,15 12 5,15 18 5,16 11 4,16 13 4,17 8 3,17 9 3," +
                "17 10 3," +
                "#camera:0.51 0.75 0.55#recipes:#mineral_permissions:0 1 2 3 4 12 26 27 " +
                "28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #" +
                "building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95" +
                " 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0," +
                "19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 " +
                "0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight" +
                " 0,30 0,31 0,32 3,33 2,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0," +
                "43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56" +
                " 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0," +
                "82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing,#resource_fields:#belts" +
                ":#buildings:0 48 8 11 1 A,1 48 12 11 1 B,2 48 10 11 1 C,3 49 10 19 1 ," +
                "#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0" +
                "#logic_table:D E F G H ,true false true =true%false true false =true%fa" +
                "lse false true =true%false true true =false%false false false =true%,#";
    }


    @Override
    public String[] getHints() {
        String[] strings = new String[1];
        // Hint building ids 4, 5 and 6 continue after the level's buildings 0 to 3, and the wire
        // ids start at 7 right after them. Each wire entry is an id, '>', a cell, '>' and a list
        // of numbers. The hint's buildings use only 32 and 33 as their second number, the two
        // entries that the level source gives non-zero building permissions.
        strings[0] = "camera;0.48 0.69 0.55#belts;#buildings;4 33 6 15 1 ,5 32 8 17 2 ," +
                "6 32 9 15 1 ,#pipes;#cells;12 12,13 12,13 11,13 10,12 10,11 10,10 10,9 1" +
                "0,8 10,7 10,6 10,6 11,6 12,6 13,6 14,7 14,8 14,9 14,8 13,8 12,9 15,9 16," +
                "9 17,8 17,8 16,8 15,7 17,7 16,7 15,6 15,6 16,6 17,10 17,10 18,#wires;7>1" +
                "2 12>0 1 2 ,8>13 12>2 3 ,9>13 11>0 2 ,10>13 10>0 3 ,11>12 10>1 3 ,12>11 " +
                "10>1 3 ,13>10 10>1 3 ,14>9 10>1 3 ,15>8 10>1 3 ,16>7 10>1 3 ,17>6 10>0 1 " +
                ",18>6 11>0 2 ,19>6 12>0 2 ,20>6 13>0 2 ,21>6 14>0 2 ,22>8 12>0 2 ,23>8 13>" +
                "0 2 ,24>8 14>1 2 3 ,25>7 14>0 1 ,26>9 14>0 1 3 ,27>7 16>0 2 ,28>7 17>1 2 " +
                ",29>9 17>1 2 3 ,30>9 16>0 2 ,31>10 17>0 3 ,32>10 18>0 1 2 ,#";
        // A new array is built on each call, so changing the returned array does not affect later
        // calls.
        return strings;
    }
}
