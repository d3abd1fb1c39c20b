/*
 * Describes one circuits campaign level as data. createScripts hands one message key to
 * addMessage, getHints returns a single hint string, and getSource returns the level string. Both
 * strings are chains of "#"-delimited sections of comma-separated entries. Hint headers end in ";"
 * where level headers end in ":". The class itself never parses either string.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc5 extends AbstractCircuitsLevel{

    @Override
    public void createScripts() {
        addMessage("c5_hello");
    }


    @Override
    public String[] getHints() {
        // The array holds one hint, whose camera values differ from the #camera in getSource (0.55
        // 0.41 0.55 against 0.55 0.42 0.35). Its building entries use only codes 32 and 33 in the
        // second field, the two codes with a value of 2 in #building_permissions, and neither code
        // appears more than that many times. Every building cell and wire cell in the hint (for
        // example 12 11, 9 9, 10 8 and 12 10) also appears in its #cells list.
        return new String[]{
                "camera;0.55 0.41 0.55" +
                        "#belts;" +
                        "" +
                        "#buildings;" +
                        "3 33 12 11 1 ," +
                        "4 33 8 11 1 ," +
                        "5 32 9 9 1 ," +
                        "#pipes;" +
                        "" +
                        "#cells;8 12,9 12,10 12,11 12,12 12,13 12,13 11,12 11,11 11,10 11,9 11,8 10,8 11,9 10,10 10,11 10," +
                        "12 10,13 10,13 9,12 9,11 9,10 9,9 9,8 9,8 8,9 8,10 8,11 8,12 8,13 8,14 10,14 9,14 8,14 7,13 7,12 7," +
                        "12 6,13 6,14 6,14 5,13 5,12 5,11 5,10 5,9 5,9 6,10 6,9 7,8 7,8 6,8 5," +
                        "" +
                        "#" +
                        "wires;" +
                        "6>10 8>1 2 3 ," +
                        "8>9 8>0 1 ," +
                        "9>9 10>0 2 ," +
                        "10>11 8>1 3 ," +
                        "11>12 8>0 3 ," +
                        "12>12 9>0 2 ," +
                        "13>12 10>0 2 ," +
                        "" +
                        "#",
        };
    }


    @Override
    public String getSource() {
        // Literals are joined with no separators. "0 28 20,0 29 20" is followed by ",7 17,", so
        // the leading comma there is what keeps those two entries apart. The two #wires cells (10
        // 8, 11 6) are exactly the two #modifiable cells. Entries A and B give each #logic_table
        // row two values before "=", and the header starts at C.
        return "" +
                "general:0 #holes:" +
                "0 0 10,0 1 12,0 2 13,0 3 5,0 4 6,0 5 7,0 6 8,0 7 8,0 8 6,0 9 5,0 10 7,0 11 6,0 12 7,0 13 7,0 14 7," +
                "0 15 5,0 16 4,0 17 6,0 18 8,0 19 8,0 20 8,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20," +
                "0 28 20,0 29 20" +
                ",7 17," +
                "8 3 2,8 14 2,9 20," +
                "11 3 2,11 20 4,12 19 2," +
                "14 11 6,14 12 6,14 13 6,14 15," +
                "15 6 5,15 10 5,15 14 5," +
                "16 0 4,16 4,16 5 4,16 7 4,16 15 4,16 20 4," +
                "17 8 3,17 16 3,17 18 3,17 19 3," +
                "18 1 2,18 3,18 9 2," +
                "19 17," +
                "#camera:" +
                "0.55 0.42 0.35" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 2,33 2,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:" +
                "11>nothing,#resource_fields:" +
                "#belts:" +
                "" +
                "#buildings:" +
                "0 49 11 13 1 ," +
                "1 48 10 7 1 A,2 48 11 7 3 B," +
                "#railways:" +
                "" +
                "#wagons:" +
                "" +
                "#wires:" +
                "3>10 8>1 2 3 ," +
                "4>11 6>0 1 3 ," +
                "#pipes:" +
                "" +
                "#modifiable:" +
                "10 8,11 6," +
                "#power_manager:false,0.0 0.0#logic_table:C D E F G H ," +
                "false true =true%" +
                "true false =true%" +
                "true true =false%" +
                "false false =false%," +
                "#";
    }
}
