/*
 * Sets out one circuits campaign level as data. createScripts is empty, getHints returns one hint
 * string, and getSource returns the level string. Each string is a chain of "#"-delimited sections
 * of comma-separated entries. The level string has empty #wires and #modifiable sections. The hint
 * lists four buildings and fifteen wires, all placed on cells it names.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc6 extends AbstractCircuitsLevel{

    /**
     * Empty and without a super call, so no message is added through this method.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String[] getHints() {
        // One hint whose camera string equals the #camera in getSource. Its ids continue from the
        // source: buildings 4 to 7 follow source buildings 0 to 3, then come wires 8 to 22. Codes
        // 32 and 33 each appear twice, within their #building_permissions values of 3 and 2. Every
        // building and wire cell in the hint, such as 9 11, 6 13 and 11 17, also appears under
        // #cells.
        return new String[]{
                "camera;0.48 0.61 0.45" +
                        "#belts;" +
                        "" +
                        "#buildings;" +
                        "4 33 9 13 1 ," +
                        "5 33 6 13 1 ," +
                        "6 32 9 16 1 ," +
                        "7 32 9 11 1 ," +
                        "#pipes;" +
                        "" +
                        "#cells;" +
                        "11 17,11 16,11 15,10 16,10 17,9 17,9 16,8 16,8 17,9 15,10 15,8 15,7 15,8 14,9 14,10 14,7 14,7 13," +
                        "6 13,8 13,9 13,10 13,9 12,9 11,9 10,8 10,7 10,7 11,7 12,8 12,8 11," +
                        "" +
                        "#" +
                        "wires;" +
                        "8>8 10>1 2 3 ," +
                        "9>9 10>0 3 ," +
                        "10>7 10>0 1 ," +
                        "11>7 11>0 2 ," +
                        "12>7 12>0 2 ," +
                        "13>9 12>0 2 ," +
                        "14>7 14>0 2 ," +
                        "15>7 15>1 2 ," +
                        "16>8 15>1 3 ," +
                        "17>9 15>0 1 3 ," +
                        "18>10 15>2 3 ," +
                        "19>10 14>0 2 ," +
                        "20>9 17>1 2 ," +
                        "21>10 17>0 1 3 ," +
                        "22>11 17>1 3 ," +
                        "" +
                        "#",
        };
    }


    @Override
    public String getSource() {
        // The holes section ends with "0 29 20", and the next literal opens with "," so the two
        // entries stay apart. #wires and #modifiable are empty, each still written as a header
        // followed by an empty literal. Lettered entries A to C give three values before "=" in
        // each of the five #logic_table rows, and the header starts at D.
        return "" +
                "general:0 #holes:" +
                "0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 7,0 7 6,0 8 5,0 9 5,0 10 4,0 11 2,0 12 3,0 13 4,0 14 4," +
                "0 15 5,0 16 4,0 17 4,0 18 5,0 19 7,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20," +
                "0 28 20,0 29 20" +
                "," +
                "4 11," +
                "5 13," +
                "6 14,6 15," +
                "7 7 2,7 18 2," +
                "8 6,8 19," +
                "11 12," +
                "11 13," +
                "11 14," +
                "12 6 8,12 8," +
                "13 7 7,13 13,13 17 7,13 18 7," +
                "14 8 6,14 9 6,14 10 6,14 14,14 19 6," +
                "15 11 5,15 15 5,15 16 5," +
                "16 12 4,16 13 4,16 14 4," +
                "#camera:" +
                "0.48 0.61 0.45" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 3,33 2,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:" +
                "11>nothing,#resource_fields:" +
                "#belts:" +
                "" +
                "#buildings:" +
                "0 48 8 9 1 A,1 48 7 9 3 B,2 48 12 17 1 C," +
                "3 49 10 18 1 ," +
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
                "false true false =false%" +
                "true false true =true%" +
                "true true false =true%" +
                "false false true =true%" +
                "false true true =true%," +
                "#";
    }
}
