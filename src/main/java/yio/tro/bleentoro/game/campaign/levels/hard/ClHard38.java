/*
 * Describes one level as a fixed string with '#'-tagged sections and an empty script hook. Like
 * ClHard32, it opens with a 'bleentoro_level_code' tag and closes with an editor_messages section,
 * which here is split across the last two pieces.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard38 extends AbstractHardLevel{

    @Override
    public String getSource() {
        // Goals here has six entries, more than any other level in these files, and recipes has
        // nine entries numbered 0 to 8. Two piece boundaries fall inside entries, one between '96'
        // and ' 0' and one between '32 ' and '0', so the spaces there must stay where they are.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20," +
                "0 6 20,0 7 20,0 8 20,0 9 20,0 10 20,0 11 20,0 12 8,0 13 8,0 14 6,0 15 6," +
                "0 16 5,0 17 5,0 18 5,0 19 5,0 20 5,0 21 6,0 22 7,0 23 20,0 24 20," +
                "0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,7 20,7 21,9 15,9 18,9 19,9 22," +
                "11 12 9,11 13 9,11 20,11 21,12 22 8,13 14 7,13 15 7,13 21 7," +
                "14 16 6,14 17 6,14 18 6,14 19 6,14 20 6," +
                "#camera:0.47 0.83 0.5#recipes:0>3 >4 28 ,1>0 >4 3 ,2>13 28 >6 27 ," +
                "3>4 >12 29 ,4>1 32 >28 29 ,5>12 >0 35 ,6>35 0 >33 13 ,7>29 4 >0 1 ," +
                "8>28 >32 3 ,#mineral_permissions:0 1 3 4 12 27 28 13 29 32 33 35 6 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96" +
                " 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0," +
                "wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 " +
                "0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0," +
                "48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0," +
                "63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0," +
                "76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>0 3,2>33 2,2>6 1,2>27 1,2>29 2,2>3 3,#resource_fields:#belts:#buildings:" +
                "9 5 9 14 2 0,10 1 5 20 1 0,11 1 6 21 1 33,12 1 12 21 1 29,13 1 13 20 1 3," +
                "14 1 7 22 1 6,15 1 11 22 1 27,#railways:#wagons:#wires:#pipes:#modifiable:" +
                "#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#" +
                "editor_messages:nothing#";
    }


    /**
     * Written on one line with an empty body, so it does nothing.
     */
    @Override
    public void createScripts() {}
}
