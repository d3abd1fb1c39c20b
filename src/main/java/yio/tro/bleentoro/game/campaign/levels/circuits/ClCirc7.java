/*
 * Lays out one circuits campaign level as data. createScripts is empty, getHints returns two hint
 * strings, and getSource returns the level string. All three are chains of "#"-delimited sections
 * of comma-separated entries, with hint headers ending in ";" and level headers in ":". The level
 * string has no wires and no modifiable cells. The hints supply buildings and wires on the cells
 * they list.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc7 extends AbstractCircuitsLevel{


    /**
     * No body and no super call, so this level adds no messages through this method.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String[] getHints() {
        // Two hints, both using the same camera string as getSource. The first hint uses building
        // ids 4 to 7 and wire ids 8 to 19. The second hint starts again at building id 8, the same
        // id as the first hint's first wire, and uses wires 21 to 29. Codes 33 (twice) and 32
        // (once) appear only in the first hint. Code 37 appears once in each hint, so across both
        // hints 37 is used twice, its value in #building_permissions. Each code-37 entry carries a
        // sixth field, "0", which the other entries lack.
        return new String[]{
                "camera;0.52 0.68 0.45" +
                        "#belts;" +
                        "" +
                        "#buildings;" +
                        "4 33 10 16 1 ," +
                        "5 33 9 15 2 ," +
                        "6 32 7 15 1 ," +
                        "7 37 8 17 2 0," +
                        "#pipes;" +
                        "" +
                        "#cells;7 14,7 15,6 15,6 14,6 16,7 16,8 16,8 17,7 17,6 17,9 17,9 16,9 15,10 15,10 16,10 17,11 17,11 16," +
                        "" +
                        "#" +
                        "wires;" +
                        "8>7 16>1 2 ," +
                        "9>8 16>1 3 ," +
                        "10>10 15>0 3 ," +
                        "11>11 17>0 2 3 ," +
                        "12>9 17>1 3 ," +
                        "13>10 17>1 3 ," +
                        "14>7 14>0 2 3 ," +
                        "15>6 14>0 1 ," +
                        "16>6 15>0 2 ," +
                        "17>6 16>0 2 ," +
                        "18>6 17>1 2 ," +
                        "19>7 17>1 3 ," +
                        "" +
                        "#",
                "camera;0.52 0.68 0.45" +
                        "#belts;" +
                        "" +
                        "#buildings;" +
                        "8 37 12 14 0 0," +
                        "#pipes;" +
                        "" +
                        "#cells;11 15,11 14,10 14,12 14,13 14,14 14,14 13,14 12,13 12,12 12,12 13,11 13,12 15,13 15," +
                        "" +
                        "#" +
                        "wires;" +
                        "21>10 14>1 2 ," +
                        "22>11 14>0 1 3 ," +
                        "23>11 15>0 2 ," +
                        "24>13 14>1 2 3 ," +
                        "25>14 14>2 3 ," +
                        "26>14 13>0 2 ," +
                        "27>14 12>0 3 ," +
                        "28>13 12>1 3 ," +
                        "29>12 12>1 3 ," +
                        "" +
                        "#",
        };
    }


    @Override
    public String getSource() {
        // #buildings has lettered entries A to C, matching the three values before "=" in each
        // #logic_table row, and the header starts at D. #wires and #modifiable are empty headers.
        // In #building_permissions, codes 32, 33 and 37 are the only ones with a value above 0.
        return "" +
                "general:0 #holes:" +
                "0 0 12,0 1 2,0 2 10,0 3 11,0 4 2,0 5 4,0 6 2,0 7 3,0 9,0 11,0 12,0 13,0 14,0 15 2,0 16 4,0 17 2," +
                "0 18 2,0 20,0 21 2,0 22 2,0 23 8,0 24 11,0 25 6,0 26 14,0 27 3,0 28 11,0 29 6," +
                "1 8,2 9 2,2 10 3,2 11,2 19 2,3 1 7,3 6 5,3 13,3 15,3 17,3 18 3,3 20 2,3 21 5,3 22 2," +
                "4 4,4 7 8,4 8 2,4 27 8,5 5 7,5 11,6 4 5,6 20,7 12,7 25 5,7 29 2,8 22 2,9 6,9 8 2,9 21," +
                "10 10,10 11,10 23 2,12 6,12 8 2,12 24,12 28,13 7,13 9 2,13 25 2,13 29 5,14 28,15 7,15 8 2," +
                "15 10 5,15 26,16 9 4,16 11 3,16 25 2,16 27 2,17 26 2,18 12 2,18 28 2,19 13,19 29," +
                "#camera:" +
                "0.52 0.68 0.45" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 2,33 2,34 0,35 0,36 0,37 2,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:" +
                "11>nothing,#resource_fields:" +
                "#belts:" +
                "" +
                "#buildings:" +
                "0 48 10 13 1 A,1 48 13 13 1 B,2 48 7 13 1 C," +
                "3 49 11 18 1 ," +
                "#railways:" +
                "" +
                "#wagons:" +
                "" +
                "#wires:" +
                "" +
                "#pipes:" +
                "" +
                "#modifiable:" +
                "" +
                "#power_manager:false,0.0 0.0#logic_table:D E F G H ," +
                "true true false =false%" +
                "false true true =true%" +
                "true false false =true%" +
                "true false true =true%" +
                "false true false =false%," +
                "#";
    }
}
