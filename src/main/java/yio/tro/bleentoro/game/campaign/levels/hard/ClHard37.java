/*
 * Defines one level as constant '#'-sectioned text and an empty script hook. Both methods replace
 * ones declared in AbstractHardLevel or above, as the @Override marks require. Neither method
 * reads or writes any field, so calls need no set order.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

/**
 * A level class with no fields or constructors of its own.
 */
public class ClHard37 extends AbstractHardLevel{

    @Override
    public String getSource() {
        // Its recipes section is the longest of these levels, with 37 entries numbered 0 to 36.
        // Goals has a single entry, and buildings has nine entries with leading numbers 37 to 45.
        // The mineral_permissions list is split across two pieces, and the space before '35' opens
        // the next literal, so any edit to the joins must keep that space.
        return "general:0 #holes:0 0 20,0 1 20,0 2 5,0 3 3,0 4 2,0 5 3,0 6 3," +
                "0 7 3,0 8 8,0 9 8,0 10 8,0 11 7,0 12 8,0 13 8,0 14 12,0 15 6," +
                "0 16 4,0 17 5,0 18 7,0 19 6,0 20 20,0 21 20,0 22 20,0 23 20," +
                "0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,4 7 2,5 4,6 2 14," +
                "7 3 13,7 4 13,7 5 13,7 6 13,7 7,7 15 5,8 17 5,8 19 7,9 7 11," +
                "9 13,9 16 5,9 18 5,10 8 10,11 10 9,11 11 9,11 12 9,11 13,12 9 8," +
                "13 14 7,13 15,14 13 6,15 15 5,15 16 5,16 18 4,16 19 4,17 17 3," +
                "#camera:0.47 0.59 0.7#recipes:0>29 30 >3 31 ,1>31 31 >1 ,2>34 13 >0 ," +
                "3>32 34 >27 ,4>30 34 13 >12 ,5>1 3 >12 ,6>0 12 27 >1 ,7>13 29 >32 ," +
                "8>32 26 26 >28 ,9>13 26 >1 32 ,10>29 3 26 >31 ,11>30 29 >31 ,12>1 32 >4 ," +
                "13>27 13 >31 ,14>34 4 35 >13 ,15>30 27 1 >35 ,16>28 29 >31 ,17>1 13 >0 ," +
                "18>12 31 >1 ,19>1 4 35 >29 ,20>26 27 >28 ,21>32 3 >35 ,22>27 34 >13 4 ," +
                "23>35 12 >34 ,24>35 32 >30 ,25>28 29 >27 ,26>12 32 >0 ,27>29 34 >12 1 ," +
                "28>30 0 >26 ,29>26 35 3 >34 ,30>29 28 >3 ,31>28 27 >3 ,32>26 0 >13 ,33>31 27 30 >3 ," +
                "34>28 28 0 >3 ,35>31 29 >4 ,36>27 12 0 >34 ,#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 34" +
                " 35 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0," +
                "97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0," +
                "wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 -1,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0," +
                "33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0,45 -1,46 0,47 0," +
                "48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0," +
                "63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0," +
                "76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>29 3,#resource_fields:#belts:#buildings:37 25 8 13 0 0," +
                "38 26 5 16 1 0,39 5 4 4 2 26,40 5 3 6 1 0,41 5 14 18 2 3," +
                "42 26 8 16 3 1,43 25 15 19 0 1,44 5 5 17 1 4,45 1 7 19 1 29,#railways:#wagons:" +
                "#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ," +
                "false =false%,#";
    }


    /**
     * The override has an empty body, so the method returns without doing anything.
     */
    @Override
    public void createScripts() {

    }
}
