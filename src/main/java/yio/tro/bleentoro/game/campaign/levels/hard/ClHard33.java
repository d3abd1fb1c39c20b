/*
 * Holds one level as a fixed '#'-sectioned string plus a script hook with an empty body. It has no
 * leading 'bleentoro_level_code' tag, so its first section is general, and it closes with the
 * logic_table section and a final '#'.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard33 extends AbstractHardLevel{

    @Override
    public String getSource() {
        // The recipes section has five entries numbered 0 to 4 and goals has a single entry. This
        // is the only level in these files whose belts section is not empty. The leading numbers
        // of the buildings entries run consecutively from 5 to 16.
        return "general:0 #holes:0 0,0 1 20,0 2 17,0 3 11,0 4 20,0 5 20,0 6 12,0 7 20,0 8 6," +
                "0 9 6,0 10 6,0 11 5,0 12,0 13 7,0 14 8,0 15 8,0 16 3,0 17 6,0 18 7," +
                "0 19 7,0 20 8,0 21 8,0 22 8,0 23 20,0 25 11,0 26 7,0 27 20,0 28 3," +
                "0 29 20,1 24 19,2 0 18,2 12 5,4 16 2,4 28 16,8 17,8 26 8,9 9 11,10 8 10," +
                "10 10 6,10 11 2,10 20 10,10 21 8,10 22 10,11 12 9,11 13 9,12 3 8," +
                "12 14 8,12 25 8,13 6 7,13 11 7,13 15 7,13 16 7,13 17 7,13 18 7," +
                "13 19 7,17 10 3,17 26 3,18 2 2,19 21,#camera:0.45 0.73 0.55#recipes:0>26 27 3 >31 ," +
                "1>31 3 >12 28 ,2>28 12 >33 ,3>12 33 33 >6 ,4>21 8 26 >7 ,#mineral_permissions:3 12 26 27 28 31 33 6 9 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0," +
                "12 0,13 0,14 0,15 1,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 1,5 0,6 0,7 2,8 0,9 0,20 0," +
                "21 0,22 0,23 0,underground_belt 0,24 1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0," +
                "33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0," +
                "51 0,52 3,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0," +
                "69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0," +
                "85 0,86 0,87 0,#goals:2>10 5,#resource_fields:#belts:9 22 0 3,8 8 0 0,6 9 2 2,6 8 2 1,7 8 1 1," +
                "#buildings:5 13 8 21 1 -1,6 11 9 10 0 8,7 12 7 10 1 -1,8 5 8 20 0 9,9 5 6 17 1 26,10 5 7 19 1 27," +
                "11 5 11 18 0 3,12 5 10 12 3 12,13 1 8 22 1 10,14 1 7 9 1 -1,15 5 9 8 3 9,16 27 8 9 1 ," +
                "#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F " +
                "G H ,false =false%,#";
    }


    /**
     * Overrides the inherited hook with an empty body, so calling it has no effect.
     */
    @Override
    public void createScripts() {

    }
}
