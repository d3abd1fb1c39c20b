/*
 * Encodes one circuits campaign level as data. createScripts hands two message keys to addMessage,
 * getHints returns one hint string, and getSource returns the level string. Both strings are made
 * of "#"-delimited sections of comma-separated entries. The level itself has only two buildings
 * plus its holes, with empty #wires and #modifiable sections.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc8 extends AbstractCircuitsLevel {


    /**
     * Calls addMessage for each key in the order listed, without calling super.
     */
    @Override
    public void createScripts() {
        addMessage("c8_hello");
        addMessage("c8_you_can_skip");
    }


    @Override
    public String[] getHints() {
        // One hint with seven buildings: four with code 32 and three with code 37, equal to the
        // values 4 and 3 those codes have in #building_permissions. Each code-37 entry carries a
        // sixth field (60, 90, 60) that the code-32 entries lack. Building ids 2 to 8 are followed
        // by wire ids 9 to 15. Its camera differs from the one in getSource (0.39 0.71 0.4 against
        // 0.4 0.72 0.3).
        return new String[]{
                "camera;0.39 0.71 0.4" +
                        "#belts;" +
                        "" +
                        "#buildings;" +
                        "2 32 9 14 0 ," +
                        "3 32 8 15 1 ," +
                        "4 32 7 16 0 ," +
                        "5 32 6 15 3 ," +
                        "6 37 8 13 1 60," +
                        "7 37 7 12 2 90," +
                        "8 37 6 13 3 60," +
                        "#pipes;" +
                        "" +
                        "#cells;8 16,7 16,6 16,6 15,6 14,6 13,6 12,7 12,8 12,8 13,8 14,8 15,7 15,7 14,7 13,9 14,10 14,9 15," +
                        "9 16,9 13,9 12,10 13,5 16,5 15,5 14,5 13,5 12,6 11,7 11,8 11,9 11,5 11,4 13,9 17,10 17,10 16,7 17," +
                        "6 17," +
                        "" +
                        "#" +
                        "wires;" +
                        "9>10 14>0 3 ," +
                        "10>8 14>0 1 2 ," +
                        "11>8 16>0 2 3 ," +
                        "12>6 16>1 2 ," +
                        "13>6 14>0 2 ," +
                        "14>6 12>0 1 ," +
                        "15>8 12>0 3 ," +
                        "" +
                        "#",
        };
    }


    @Override
    public String getSource() {
        // The single lettered entry A gives each #logic_table row one value before "=", and the
        // header starts at B. All five rows have the input true, while the results alternate true,
        // false, true, false, true. Merging rows as duplicates would therefore change the listed
        // sequence.
        return "" +
                "general:0 #holes:" +
                "0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 20,0 10 20,0 11 5,0 12 5,0 13 4," +
                "0 14 5,0 15 5,0 16 5,0 17 6,0 18 20,0 19 20,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20," +
                "0 27 20,0 28 20,0 29 20" +
                "," +
                "10 11 10,10 12 10,11 13 9,11 14 9,11 15 9,11 16 9,11 17 9," +
                "#camera:" +
                "0.4 0.72 0.3" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 4,33 2,34 0,35 0,36 0,37 3,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:" +
                "11>nothing,#resource_fields:" +
                "#belts:" +
                "" +
                "#buildings:" +
                "0 49 8 17 1 ," +
                "1 48 10 15 3 A," +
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
                "#power_manager:false,0.0 0.0#logic_table:B C D E F G H ," +
                "true =true%" +
                "true =false%" +
                "true =true%" +
                "true =false%" +
                "true =true%," +
                "#";
    }
}
