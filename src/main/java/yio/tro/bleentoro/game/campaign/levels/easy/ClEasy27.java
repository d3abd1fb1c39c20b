/*
 * Defines an easy campaign level whose full layout comes from getSource as one text of named
 * sections, each ended by '#'. getHints supplies two hints written with semicolons after their
 * section names. The first hint adds three belts and two buildings. The second leaves belts empty
 * and places five buildings and a long chain of pipes. createScripts adds nothing.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy27 extends AbstractEasyLevel{

    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // The first piece holds most of the holes list on a single line, and the later pieces
        // continue it after a comma seam. The recipes section has ten entries, numbered 10 to 19.
        // Entry 18 is written "18>0 >0", with the same single number on both sides. Goals lists
        // three entries: 10>21 20, 4>15 and 5>0. Every resource_fields entry ends in 36.
        return "general:0 #holes:0 0 19,0 1 20,0 2 14,0 3 14,0 4 11,0 5 9,0 6 5,0 7 5,0 8 6,0 9 5,0 10 4,0 11 2,0 12 2,0 13,0 14,0 21 5,0 22 7,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,1 15 6,3 14 2,4 16 3,6 17,7 19,8 9 2,9 10,9 20 11,9 22 11" +
                ",10 12,10 14,10 21 10,11 11 9,11 16," +
                "12 6,12 12 8,12 13 8,12 18 8,13 16 7,13 17,14 8,15 3,15 14 5,15 17 5,16 2 3,16 10 4,16 15" +
                " 4,16 19 4,18 9 2," +
                "#camera:0.51 0.51 0.45#recipes:10>7 8 >18 21 ," +
                "11>0 2 >1 ,12>7 18 >19 ,13>19 20 >7 ," +
                "14>2 1 36 2 >34 ,15>19 20 >21 ,16>7 8 >18 18 ," +
                "17>8 18 >20 ,18>0 >0 ,19>8 18 >21 ,#mineral_permissions:0 1 2 " +
                "34 36 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0," +
                "railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 3," +
                "16 0,17 0,18 2,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 1," +
                "8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 1,25 0,26 0,27 0," +
                "28 1,29 -1,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0," +
                "37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0," +
                "50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0," +
                "63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0," +
                "74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0," +
                "86 0,87 0,#goals:10>21 20,4>15,5>0," +
                "#resource_fields:1 17 36,1 18 36,1 20 36,2 16 36,2 17 36,2 18 36,2 19 36,2" +
                " 20 36,3 17 36,3 18 36,3 19 36,3 20 36,4 18 36,4 19 36,4 20 36,5 20 36,5 21 36," +
                "#belts:6 8 0 0,12 15 1 1," +
                "#buildings:0 11 17 5 3 8,1 11 17 8 3 7,2 15 8 6 0 15,3 21 6 7 0 -1,4 23 5 7" +
                " 0 ,5 5 3 13 1 0,6 1 13 15 1 34,7 22 14 15 1 ,#railways:#wagons:#wires:#pipes" +
                ":#modifiable:#power_manager:false,0.0 0.0#";
    }


    @Override
    public String[] getHints() {
        // The first hint is written as one literal. The second is split over several pieces, with
        // the seams falling inside pipe entries, for example "37 3 3" followed by " 14 4". The
        // second hint's building entries are numbered 20 to 24 and its pipe entries 30 to 48. Its
        // belts section is empty.
        return new String[]{
                "camera;0.35 0.48 0.35#belts;6 8 0 0,7 9 1 0,6 10 3 3,8 10 1 0,#buildings;18 42 6 9 1 ,19 42 7 10 1 ,#pipes;#cells;8 10,7 10,6 10,6 9,7 9,6 8,#",
                "camera;0.69 0.29 0.45" +
                        "#belts;#buildings;20 28 13 6 0 6,21 15 11 8 0 2,22 15 11 4 0 7,23 18 16 8 0 ,24 18 16 5 0 ," +
                        "#pipes;30 3 2 13 5,31 3 0 16 6,32 3 3 15 6,33 3 2 16 7,34 3 3 15 7,35 3 2 16 4,36 3 3 15 4,37 3 3" +
                        " 14 4,38 3 3 13 4,39 3 0 13 8,40 3 0 16 9,41 3 3 15 9,42 3 3 14 9,43 3 3 13 9,44 2 3 10 9,45 2 2" +
                        " 10 8,46 3 2 10 7,47 0 3 10 5,48 3 0 10 6,#cells;10 9,10 8,10 7,10 6,10 5,11 5,11 4,12 4,13 4,14 4,15 4,16 4," +
                        "16 5,16 6,16 7,16 8,16 9,15 9,14 9," +
                        "13 9,12 9,11 9,11 10,10 10,12 10,13 10,14 10,15 10,15 8,14 8,13 8,12 8,11 8,11 7,11 6,12 6,13 6,13 7," +
                        "14 7,14 6,15 6,15 5,14 5,15 7,12 7,12 5,13 5,#"
        };
    }
}
