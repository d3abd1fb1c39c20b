/*
 * Supplies a fixed level description string, split into '#'-tagged sections, and a script hook
 * that does nothing.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

/**
 * The class keeps no fields, so every instance behaves the same.
 */
public class ClHard34 extends AbstractHardLevel{

    @Override
    public String getSource() {
        // The joined pieces form one constant, so keep the spaces at piece boundaries intact. This
        // level has the shortest recipes section here, two entries numbered 0 and 1, and a single
        // goal. Its mineral_permissions list is longer than in any other level here.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20," +
                "0 7 20,0 8 20,0 9 20,0 10 20,0 11 20,0 12 5,0 13 5,0 14 5,0 15 5," +
                "0 16 6,0 17 20,0 18 20,0 19 20,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20," +
                "0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,7 16 13,9 15 3,15 12 5,15 13 5," +
                "15 14 5,15 15 5,#camera:0.5 0.72 0.6#recipes:0>7 8 >18 19 ,1>18 19 >20 ," +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 " +
                "38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0," +
                "92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0," +
                "15 1,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0," +
                "20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 1,29 0," +
                "pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0," +
                "42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 -1,53 0,54 0,55 0,56 0," +
                "57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0," +
                "70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0," +
                "85 0,86 0,87 0,#goals:10>20 2,#resource_fields:#belts:#buildings:2 11 11 14 2 7," +
                "3 11 5 14 1 8,4 21 6 15 0 -1,5 23 5 15 0 ,6 1 6 16 1 -1,#railways:#wagons:#wires:" +
                "#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ," +
                "false =false%,#";
    }


    /**
     * The override has an empty body: it returns nothing and changes no state.
     */
    @Override
    public void createScripts() {

    }
}
