/*
 * Defines a small logic-puzzle level. getSource returns a map with placed buildings, wiring and a
 * logic table. The other overrides return the author, the key and the display name as constants,
 * and createScripts is empty.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevSmallXor extends AbstractUserLevel{


    @Override
    public String getSource() {
        // This is the only level here with a non-empty wires section and no recipes. The
        // logic_table rows are separated by '%', each with two inputs before '=' and a result
        // after it. In every listed row the result is true exactly when the two inputs differ. Its
        // header starts at C, while two building entries end in A and B instead of a number.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 20,0 10 20,0 11 9,0 12 8,0 13 8,0 14 8,0 15 8,0 16 8,0 17 8,0 18 8,0 19 10,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,11 11 9,11 19 9,12 12 8,12 13 8,12 14 8,12 15 8,12 16 8,12 17 8,12 18 8,#camera:0.51 0.77 0.3#recipes:#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 16,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 4,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing,#resource_fields:#belts:#buildings:0 48 9 11 1 A,1 48 10 11 1 B,2 49 10 19 1 ,3 37 8 13 1 0,4 37 9 13 1 0,5 37 10 13 1 0,6 37 11 13 1 0,#railways:#wagons:#wires:7>8 12>0 1 ,8>9 12>0 2 3 ,9>10 12>0 1 2 ,10>11 12>0 3 ,#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:C D E F G H ,true false =true%false false =false%false true =true%true false =true%true true =false%,#editor_messages:nothing#";
    }


    /**
     * Left empty, so no scripts run for this level.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "Gatewright";
    }


    /**
     * This key is a lower snake case form of the display name 'Small XOR'.
     */
    @Override
    public String getKey() {
        return "small_xor";
    }


    @Override
    public String getName() {
        return "Small XOR";
    }
}
