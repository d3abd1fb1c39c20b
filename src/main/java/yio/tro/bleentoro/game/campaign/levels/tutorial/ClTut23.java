/*
 * Defines a tutorial level that adds no scripts and does not override getHints, so its content
 * here is the map string from getSource, written as a run of '#'-terminated 'name:' sections.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

public class ClTut23 extends AbstractTutorialLevel {

    @Override
    public void createScripts() {

    }

    @Override
    public String getSource() {
        // Goals has a single entry ('4>12'). The number after the last '>' of recipe 8 (4) is
        // among the numbers of recipe 7. Recipe 7's final number, 31, is among those of recipe 9.
        // Recipe 9's final number, 26, ends buildings entry 3. Buildings 0 to 2 end in the recipes
        // keys 7, 8 and 9, and entry 4 ends in an empty field.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 5,0 4 2,0 5 3,0 6 2,0 7,0" +
                " 8,0 9 2,0 10 2,0 11 3,0 12 5,0 13 6,0 14 8,0 15 8,0 16 5,0 17 4,0 18" +
                " 5,0 19 7,0 20 7,0 21 6,0 22 6,0 23 10,0 24 9,0 25 8,0 26 6,0 27 8,0 2" +
                "8 10,0 29 10,3 7,7 12 2,7 13,7 22 3,8 11 3,9 3 11,9 5 11,9 8 11,9 9 11" +
                ",9 10 2,9 20 4,9 21,10 4 10,11 6 9,11 7 9,11 18,11 19 4,12 13,13 10 7," +
                "13 18 7,14 17 6,14 21,14 27,16 15 4,16 16 4,16 23,17 11 3,17 12 3,17 1" +
                "3 3,17 14 3,17 19 2,17 20 2,#camera:0.49 0.77 0.65#recipes:7>37 4 >31 ," +
                "8>36 38 >4 ,9>40 31 >26 ,#mineral_permissions:4 26 31 36 37 38 40 #bui" +
                "lding_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway " +
                "0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0," +
                "19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underg" +
                "round_belt 0,24 0,25 0,26 0,27 0,28 0,29 4,pipe_straight 0,30 0,31" +
                " 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,4" +
                "5 2,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,5" +
                "9 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71" +
                " 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,8" +
                "5 0,86 0,87 0,#goals:4>12,#resource_fields:2 4 37,3 4 37,3 5 37,3 6 3" +
                "7,4 4 37,4 5 37,4 17 40,5 3 37,5 4 37,5 16 40,5 17 40,5 18 40,6 3 37,6" +
                " 17 40,6 18 40,7 3 37,7 7 36,7 8 36,7 9 36,8 6 36,8 7 36,8 8 36,8 9 3" +
                "6,9 6 36,9 7 36,10 6 36,10 7 36,11 10 38,11 11 38,12 10 38,12 11 38,13" +
                " 11 38,14 11 38,15 11 38,#belts:12 24 0 0,11 25 3 3," +
                "#buildings:0 24 10 16 0 7,1 24 13 13 1 8,2 24 11 23 1 9,3 1 12 25 1 26," +
                "4 22 10 25 1 ,#railways:#wagons:#wires:#pipes:#modifiable:#power_manag" +
                "er:false,0.0 0.0#";
    }

}
