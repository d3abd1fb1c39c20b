/*
 * Supplies one circuits level as data. getSource returns the full level string, and getHints
 * returns a single hint whose sections are all empty apart from the camera values. createScripts
 * adds nothing.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc12 extends AbstractCircuitsLevel{


    /**
     * Empty, so no messages or scripts are registered for this level.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // Unlike ClCirc11, 13 and 14, this source fills the belts, wires and modifiable sections.
        // Its one wire, id 20, sits on cell 13 15, and that same cell is the only modifiable
        // entry. There is just one labelled building, A, and each '%'-separated logic_table row
        // holds one boolean before the '=' value.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 4,0 11 2," +
                "0 16,0 21,0 22 15,0 23 15,0 24 15,0 25 14,0 26 14,0 27 13,0 28 12," +
                "0 29 11,1 13,1 18,2 14,2 21 14,3 6,3 8,4 16,5 5 15,5 6 15,5 9,5 17," +
                "6 7 14,6 20 10,7 8 13,8 18 5,8 19 8,9 9 11,9 10 11,10 11 10,11 12 2," +
                "11 13,11 17,12 14,13 29,14 17,14 18,16 29,17 12,17 16,17 17,17 18 3," +
                "17 21,17 28,18 15,18 26 2,18 29 2,19 24,19 25," +
                "#camera:0.34 0.67 0.45#recipes:#mineral_permissions:0 1 2 3 4 12 26 " +
                "27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 " +
                "25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway " +
                "0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0," +
                "18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 " +
                "0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_st" +
                "raight 0,30 0,31 0,32 3,33 2,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 " +
                "0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0," +
                "55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68" +
                " 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0," +
                "80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing,#resource_f" +
                "ields:#belts:16 26 2 2,16 15 2 3,15 15 3 3,16 25 2 2,16 24 2 2,16 18" +
                " 2 2,16 17 2 2,16 16 2 2,16 23 2 1,17 23 1 2,17 22 2 3,16 22 3 2,16" +
                " 19 2 2,16 21 2 2,16 20 2 2,#buildings:0 10 14 15 0 0.0,1 48 6 11 1 " +
                "A,2 49 7 17 1 ,3 5 15 26 1 6,4 5 17 26 3 6,#railways:#wagons:#wires:" +
                "20>13 15>1 3 ,#pipes:#modifiable:13 15,#power_manager:false,0.0 0.0#l" +
                "ogic_table:B C D E F G H ,false =false%false =false%false =false%fals" +
                "e =true%false =true%,#";
    }


    @Override
    public String[] getHints() {
        String[] strings = new String[1];
        // Apart from its camera values, every section is empty, so this hint places no buildings,
        // cells or wires.
        strings[0] = "camera;0.59 0.81 0.75#belts;#buildings;#pipes;#cells;#wires;#";
        return strings;
    }
}
