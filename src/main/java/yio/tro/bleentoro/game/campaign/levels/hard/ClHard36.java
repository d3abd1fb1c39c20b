/*
 * Encodes one level as a fixed '#'-sectioned string and leaves its script hook empty. The sections
 * appear in the same order as in the other levels here, from general through logic_table.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard36 extends AbstractHardLevel{

    @Override
    public String getSource() {
        // Of these levels, only this one fills the resource_fields section, with fourteen
        // comma-separated entries of three fields each. Recipes has six entries numbered 0 to 5
        // and goals has one. A piece boundary falls inside 'pipe_straight 0': the trailing space
        // of one literal and the digit opening the next together make one entry.
        return "general:0 #holes:0 0 20,0 1,0 2 12,0 3 5,0 4 20,0 5 20,0 6 8,0 7 6," +
                "0 8 2,0 9 5,0 10 5,0 11 6,0 12 6,0 13 7,0 14 3,0 15 7,0 16 4," +
                "0 17 7,0 18 7,0 19 8,0 20 9,0 21 5,0 22,0 23 16,0 24 20,0 25 20," +
                "0 26 11,0 27 4,0 28 20,0 29 20,3 1 17,3 22 17,4 8 2,5 14 2,6 16," +
                "6 27 14,7 3 13,7 21 13,8 13 4,8 14 4,8 15 4,8 16 2,8 17 2,9 11 3," +
                "9 12 3,10 7 2,10 10 2,11 8,11 9,11 16,12 18,13 6 4,13 7 7,13 8 7," +
                "13 9 7,13 10 7,13 11,13 12 7,13 13 2,13 14 7,13 15 7,13 26 7,14 2 6," +
                "14 17 3,14 19 6,14 20 6,16 11 4,16 16 4,16 18 4,17 13 3,18 23 2," +
                "19 6,19 17,#camera:0.54 0.65 0.65#recipes:0>31 4 29 >13 ,1>0 26 28 >35 30 ," +
                "2>26 27 >28 ,3>12 4 >29 ,4>12 30 >27 ,5>35 27 1 >31 ,#mineral_permissions:0 1 " +
                "4 12 26 27 28 13 29 30 31 35 #building_permissions:88 0,89 0,90 0,91 0,92 0," +
                "93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0," +
                "16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 1,3 0,4 -1,5 0,6 0,7 -1,8 0,9 0,20 0," +
                "21 0,22 0,23 0,underground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 -1,pipe_straight " +
                "0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0," +
                "45 0,46 0,47 0,48 0,49 0,50 0,51 1,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0," +
                "61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
                "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>13 5,#resource_fields:5 9 0,5 10 0,6 7 26,6 8 0,6 9 0,7 7 26,7 8 26," +
                "8 6 26,8 7 26,8 8 26,9 7 27,9 8 27,10 8 27,18 17 4,#belts:#buildings:6 5 12 19 0 12," +
                "7 1 9 6 1 13,8 5 10 16 0 1,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false," +
                "0.0 0.0#logic_table:A B C D E F G H ,false =false%,#";
    }


    /**
     * Nothing happens when this is called; the body is empty.
     */
    @Override
    public void createScripts() {

    }
}
