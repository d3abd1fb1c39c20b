/*
 * Defines another easy campaign level as data. getSource returns the layout as one text of named
 * sections, each closed by '#'. getHints returns two hint layouts that use semicolons after their
 * section names. The first hint places belts and two buildings; the second places belts, three
 * buildings and a run of pipes together. createScripts is empty, so no level scripts are added.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy26 extends AbstractEasyLevel{

    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // Recipe entries follow the shape number>list >list with a space before each comma, as in
        // "26>7 20 >19 ,". Entry 30 has two numbers after its second '>'. Goals holds two entries,
        // 4>30 and 5>0. Some building entries have six numbers, while others have five followed by
        // a trailing space ("3 27 6 23 0 ,"). The seams between pieces keep that space.
        return "general:0 #holes:0 0 15,0 1 14,0 2 13,0 3 11," +
                "0 4 10,0 5 4,0 6 4,0 7 3,0 8,0 13,0 14,0 15 " +
                "2,0 16 2,0 17,0 18,0 25 5,0 26 7,0 27 10,0 28" +
                " 20,0 29 20,4 13,4 14 2,5 15 2,5 16 2,6 17,7 " +
                "9 4,7 10 2,8 8,10 21 2,10 22 2,12 13 3,12 27" +
                " 8,13 12 3,13 14,13 18 2,14 25 6,14 26 6,15 20 5," +
                "15 21 5,16 0,16 18 4,16 19 4,16 22 4,16 23 4,16 24" +
                " 4,17 17 3,18 4,18 13,18 16 2,19 5,19 9,19 10,19 15," +
                "#camera:0.31 0.54 0.45#recipes:26>7 20 >19 ," +
                "27>7 21 >20 ,28>36 35 >6 ,29>7 8 >18 ," +
                "30>36 22 >9 35 ,#mineral_permissions:35 6 36 9 22 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92" +
                " 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0," +
                "98 0,11 0,99 0,12 -1,13 -1,14 0,15 -1,16 -1," +
                "17 0,18 -1,19 0,0 0,wires 0,1 0,2 0,3 0,4 1," +
                "5 0,6 0,7 0,8 -1,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt -1,24 1,25 0,26 0,27 -1,28 0,29" +
                " -1,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0," +
                "36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0," +
                "45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0," +
                "54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0," +
                "63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0," +
                "71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0," +
                "80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:4>30,5>0," +
                "#resource_fields:8 14 36,9 13 36,9 14 36,9 15 36,10 13" +
                " 36,10 14 36,11 13 36,11 14 36," +
                "#belts:9 7 1 1,10 7 1 1,7 23 3 3,7 24 3" +
                " 2,7 22 0 0,6 22 1 2,6 21 2 3,5 21 3 2,5 20" +
                " 2 2,5 19 2 3,4 19 3 2,4 18 2 2,4 17 2 3,3" +
                " 17 3 2,3 16 2 2,3 9 1 1," +
                "#buildings:0 11 14 3 0 7,1 11 17 4 0 8,2 5 " +
                "7 7 1 9,3 27 6 23 0 ,4 12 5 22 0 -1,5 11 2" +
                " 23 2 7,6 13 2 15 3 -1,7 43 8 7 1 20,8 1 4" +
                " 9 1 27,9 22 5 9 1 ," +
                "#railways:#wagons:#wires:#pipes:#modifiable" +
                ":#power_manager:false,0.0 0.0#";
    }


    @Override
    public String[] getHints(){
        // In the first hint, the building entries are numbered 15 and 16, continuing past the
        // source's building numbers 0 to 9. Their pairs 2 13 and 2 11 appear in the cells list
        // next to every belt entry's leading pair. The second hint continues with buildings 17 to
        // 19 and adds pipe entries numbered 71 to 77. Its cells list runs from 9 17 to 14 4.
        return new String[]{
                "camera;0.21 0.6 0.45#belts;" +
                        "3 9 1 1,2 14 2 2,2 12 2 2," +
                        "1 11 3 2,1 10 2 2,1 9 2 1,2 9 1 1,3 11" +
                        " 1 1,4 11 1 1,5 11 1 1,6 11 1 1,7 11 1 1," +
                        "8 11 1 1,#buildings;15 27 2 13 3 ,16 42 2 11 3 ,#pipes;#cells;" +
                        "2 14,2 13,2 12,2 11,1 11,1 10,1 9,2 9,3 9,3 11," +
                        "4 11,5 11,6 11,7 11,8 11,#",

                "camera;0.63 0.54 0.64" +
                        "#belts;11 7 1 1,12 7 1 1,13 7 1 0,9 11 1 2," +
                        "9 10 2 1,10 10 1 1,11 10 1 2,11 9 2 2," +
                        "11 8 2 2,14 9 0 0,14 10 0 0,14 11 0 3," +
                        "13 11 3 3,12 11 3 0,12 12 0 3,11 12 3 3," +
                        "10 12 3 3,9 12 3 3,8 12 3 3,7 12 3 0,7 13 0 0," +
                        "7 14 0 0,7 15 0 0,#buildings;17 15 16 5 1 3," +
                        "18 13 13 8 1 -1,19 4 7 16 1 4,#pipes;71 1 0 14 4,72 1 1 15 4," +
                        "73 0 1 16 4,74 3 0 17 7,75 3 3 16 7,76 3 3 15 7,77 0 3 14 7," +
                        "#cells;9 17,8 17,7 17,7 16,8 16,9 16,7 15,7 14," +
                        "7 13,7 12,8 12,9 12,9 11,9 10,10 12,11 12,12 12," +
                        "12 11,13 11,14 11,14 10,14 9,10 10,11 10,11 9,11 8,11 7,12 7," +
                        "13 7,13 8,14 8,14 7,15 7,16 7,17 7,17 6,17 5,16 5,16 6,16 4,15 " +
                        "4,14 4,#"
        };
    }
}
