/*
 * Defines one easy campaign level purely as data. getSource returns the whole layout as one text
 * made of named sections, each written as a name and a colon and closed by '#'. getHints returns a
 * single hint in a similar text whose section names are followed by semicolons instead of colons.
 * createScripts has an empty body, so the level adds no scripts of its own.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy25 extends AbstractEasyLevel{

    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // The literal is built from pieces joined with +, and several joins fall in the middle of
        // an entry, so a space or comma at a seam is part of the data. For example, "0 10 4,0 11"
        // followed by " 4,0 12" reads as the entries 0 11 4 and 0 12. Holes entries carry either
        // two numbers (0 1) or three (0 0 2). In building_permissions every entry has the value 0
        // except 4, 24 and 29, which have -1.
        return "general:0 #holes:0 0 2,0 1,0 2 5,0 3 15," +
                "0 4,0 5 20,0 6 2,0 7 4,0 8 3,0 9 3,0 10 4,0 11" +
                " 4,0 12,0 13 5,0 14 5,0 15 4,0 16 3,0 17 3,0 18 " +
                "4,0 19 5,0 20 6,0 21,0 22 17,0 23 6,0 24 10,0 25 " +
                "8,0 26 2,0 27 2,0 28 5,0 29 9,2 1 5,2 4 2,2 12 " +
                "2,3 0 10,3 6 2,3 21 7,3 26 4,4 27 8,5 4 10,5 9,6 2 " +
                "5,6 14 2,6 28 12,7 6 5,7 15 2,7 16,7 20 2,7 23,8 1 12,8 7 2," +
                "8 8 2,8 9,8 10,8 26 6,9 23 11,9 25 5,11 16 9,11 17 9,11 21 9,11 24 4," +
                "12 2 8,12 15 7,12 20 2,12 29 8,13 6 7,13 7 7,13 8 4,13 9 7,13 14 7,13 18 7,13 19 3,14 0 6,14 12 6," +
                "14 27 6,15 10 3,15 13 5,15 20 4,15 25 5,15 26 5,16 3 4,16 4 3,16 11 4," +
                "16 24 4,17 19 3,18 8 2,18 22 2,19 10,19 28," +
                "#camera:0.44 0.62 0.55#recipes:6>38 37 >29 ," +
                "7>36 35 >27 ,8>37 36 >33 ,9>2 36 >3 28 ,10>33 30 >29 ," +
                "11>29 38 >26 ,12>26 30 >35 ,13>27 12 >4 ,14>29 37 >30 ,15>28 3" +
                " >4 ,16>33 28 >26 ,#mineral_permissions:2 3 4 12 " +
                "26 27 28 29 30 33 35 36 37 38 #building_permissions" +
                ":88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0," +
                "96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16" +
                " 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 -1," +
                "5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0," +
                "24 -1,25 0,26 0,27 0,28 0,29 -1,pipe_straight 0,30 0,31" +
                " 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0," +
                "41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0," +
                "50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59" +
                " 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68" +
                " 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0," +
                "76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0," +
                "85 0,86 0,87 0,#goals:10>4 25," +
                "#resource_fields:7 19 38,8 19 38,9 19 38,9 20 38,10 7 36," +
                "10 8 36,10 19 38,10 20 38,10 21 38,11 7 36,11" +
                " 8 36,11 9 36,11 19 38,11 20 38,12 9 36,12" +
                " 10 36,12 18 38,12 19 38,13 10 36,13 11 37,13" +
                " 12 37,14 10 37,14 11 37,15 11 37," +
                "#belts:6 9 0 0,9 18 3 3,7 18 3 3," +
                "#buildings:0 1 8 18 1 4,1 43 6 8 1 10,2 5 6 7 0" +
                " 2,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }

    @Override
    public String[] getHints() {
        // The array holds exactly one hint. Its cells list contains the leading pair of every belt
        // entry (6 10, 6 11, 6 18, and 5 11 to 5 18), plus the pairs from 7 11 to 9 12, which
        // start at the building entry's 7 11. Its pipes section is present but empty.
        return new String[]{
                "camera;0.4 0.66 0.45#belts;" +
                        "6 10 0 0,6 11 0 1,6 18 3 3," +
                        "5 18 3 2,5 17 2 2,5 16 2 2," +
                        "5 15 2 2,5 14 2 2,5 13 2 2," +
                        "5 12 2 2,5 11 2 1,#buildings;" +
                        "14 4 7 11 1 3,#pipes;#cells;6 18,5 18,5 17,5 16," +
                        "5 15,5 14,5 13,5 12,5 11,6 11,7 11,7 12,8 12," +
                        "9 12,9 11,8 11,6 10,#"
        };
    }
}
