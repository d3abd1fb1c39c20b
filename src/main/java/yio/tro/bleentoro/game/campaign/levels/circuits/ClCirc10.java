/*
 * Circuits level with no scripts, two hint strings and a source in the section format
 * ImportManager reads. The source places eight buildings and no wires. Its modifiable section is
 * empty, so ImportManager clears the flag on every object and marks none. Building permissions set
 * wires to -1 and set both 32 and 33 to 4. The logic table string goes whole to its manager.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc10 extends AbstractCircuitsLevel {
    @Override
    public void createScripts() {

    }


    @Override
    public String[] getHints() {
        // Each hint separates sections with '#' as the source does, but follows each name with ';'
        // instead of ':'. Its building and wire entries have the same shapes as the source's, such
        // as "8 32 7 16 1 " and "10>8 15>0 1 2 ". Their leading numbers carry on from the source's
        // buildings 0 to 7. Both hints use the source's camera, 0.5 0.9 0.45.
        return new String[]{
                "camera;0.5 0.9 0.45#" +
                        "belts;#" +
                        "buildings;" +
                        "8 32 7 16 1 ," +
                        "9 32 9 16 1 ," +
                        "#" +
                        "pipes;#" +
                        "cells;" +
                        "7 17," +
                        "8 17," +
                        "9 17," +
                        "9 16," +
                        "8 16," +
                        "7 16," +
                        "10 16," +
                        "10 17," +
                        "9 15," +
                        "8 15," +
                        "7 15," +
                        "10 15," +
                        "10 14," +
                        "10 13," +
                        "9 13," +
                        "8 13," +
                        "7 13," +
                        "7 14,#" +
                        "wires;" +
                        "10>8 15>0 1 2 ," +
                        "11>8 16>0 2 ," +
                        "12>8 17>0 2 ," +
                        "13>9 15>0 3 ," +
                        "14>9 17>0 2 ," +
                        "15>9 13>0 1 3 ," +
                        "16>10 13>0 3 ," +
                        "17>10 14>0 2 ," +
                        "18>10 15>0 2 ," +
                        "19>10 16>0 2 ," +
                        "20>10 17>0 2 ," +
                        "21>8 13>1 3 ," +
                        "22>7 13>0 1 ," +
                        "23>7 14>0 2 ," +
                        "24>7 15>0 2 ," +
                        "25>7 17>0 2 ," +
                        "#",

                "camera;0.5 0.9 0.45#" +
                        "belts;#" +
                        "buildings;" +
                        "10 33 8 22 1 ," +
                        "11 33 10 22 1 ," +
                        "12 32 12 19 3 ," +
                        "#" +
                        "pipes;#" +
                        "cells;9 21,9 22,8 22,10 22,11 22,11 21,11 20,12 20,12 19,11 19,12 18,#" +
                        "wires;" +
                        "29>12 18>0 2 ," +
                        "30>11 19>0 2 ," +
                        "31>11 20>0 1 2 ," +
                        "32>11 21>0 2 ," +
                        "33>12 20>2 3 ," +
                        "34>9 21>0 2 ," +
                        "#",

        };
    }


    @Override
    public String getSource() {
        // Besides full 20-cell runs on rows 0 to 7 and 27 to 29, the holes section lists many
        // short runs inside the field; for example, "4 15 3" disables x 4 to 6 on row 15.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 6,0 9 6,0 10 6,0 11 5,0 12 5,0 13 5,0 14 3,0 15 3,0 16 3,0 17 3,0 18 4,0 19 4,0 20 5,0 21 5,0 22 5,0 23 4,0 24 4,0 25 3,0 26 8,0 27 20,0 28 20,0 29 20,4 15 3,4 16 3,5 14,5 17,5 19 3,5 24 2,5 25 3,6 11 2,6 12 3,6 13,6 20,7 8 3,7 9 2,7 22,8 23,9 10 4,9 24,9 25,10 11 3,11 9 2,11 12,11 15,11 17,11 25,11 26 9,12 14 2,12 21,12 22 2,13 8 7,13 12,13 13 2,13 17 2,13 18,13 19,13 23 2,13 24,14 15 6,15 9 5,15 10 5,15 11 5,15 16 5,15 19 5,15 20 5,15 21 5,15 24 5,15 25 5,16 12 4,16 18 4,16 22 4,16 23 4,17 13 3,17 14 3,17 17 3,#camera:0.5 0.9 0.45#recipes:#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 4,33 4,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing,#resource_fields:#belts:#buildings:0 48 8 14 1 A,1 33 9 18 1 ,2 48 9 14 3 B,3 33 7 18 1 ,4 36 9 20 0 0,5 48 11 18 1 C,6 35 12 17 2 0,7 49 12 23 2 ,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:D E F G H ,true false true =false%false true false =true%false false false =false%false true true =false%false false true =true%,#";
    }
}
