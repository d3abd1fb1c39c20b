/*
 * Describes a hard campaign level that adds no scripts, so all of its content comes from the
 * string getSource returns. That string is built by joining literals into '#'-headed sections.
 * Unlike ClHard17 and ClHard20, it starts directly with 'general:0' with nothing in front. It also
 * has no editor_messages section and ends on a lone '#' after the logic table.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard2 extends AbstractHardLevel{


    /**
     * Left empty, so this level registers no scripts of its own.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // The recipes section lists entries 0 through 36, each an index followed by two
        // '>'-separated number lists, and a list may repeat a value, as in entry 31 with '24 32
        // 32'. The building entries then start at 37 and 38, right after the last recipe index. In
        // building_permissions, pipe_straight is the only key given -1, while keys such as 3, 5
        // and underground_belt get positive values. The resource_fields, railways, wagons, wires,
        // pipes and modifiable sections have nothing after their headers.
        return "general:0 #holes:0 0 20,0 1 12,0 2 10,0 3 8,0 4 9,0 5 7,0 6 6,0 7 7,0 8 6,0 9 4,0 10 3,0 11 3,0 12 3,0 13 3,0 14 3,0 15 6,0 16 6,0 17 7,0 18 5,0 19 3,0 20 5,0 21 7,0 22 6,0 23 6,0 24 8,0 25 10,0 26 8,0 27 20,0 28 20,0 29 20,4 13,5 19 2,6 9,6 20,8 12,8 14,8 18,8 22,9 7,11 12 9,11 17 9,11 25,12 6,12 9 3,12 10 8,12 11 8,12 13 8,12 14 8,12 19 8,12 23,13 1 7,13 4,13 15 7,13 16 7,13 18 7,13 25 7,14 2 6,14 20 6,14 23 6,14 24 6,14 26 6,15 3 5,15 8,15 21 5,15 22 5,16 4 4,16 5 4,16 6 4,17 7 3,17 8 3,17 9 3," +
                "#camera:0.51 0.83 0.6" +
                "#recipes:0>19 21 >18 ," +
                "1>32 28 >27 29 ," +
                "2>26 12 >32 4 ," +
                "3>27 26 >29 ," +
                "4>4 32 >28 ," +
                "5>20 8 >21 19 ," +
                "6>24 32 >10 13 ," +
                "7>30 12 >32 29 ," +
                "8>30 12 >4 32 ," +
                "9>32 24 10 >13 ," +
                "10>24 4 >13 3 ," +
                "11>26 13 >27 ," +
                "12>32 30 >27 29 ," +
                "13>27 28 26 >29 ," +
                "14>28 27 >32 ," +
                "15>29 27 >10 24 ," +
                "16>27 3 >13 ," +
                "17>32 4 >28 27 ," +
                "18>31 26 >3 ," +
                "19>29 32 >0 ," +
                "20>12 13 >0 ," +
                "21>3 13 >10 0 ," +
                "22>0 10 >29 ," +
                "23>32 10 >31 1 ," +
                "24>28 27 >12 32 ," +
                "25>3 26 >24 28 ," +
                "26>31 29 >26 ," +
                "27>30 10 >29 32 ," +
                "28>24 0 >3 ," +
                "29>13 4 >32 1 ," +
                "30>31 3 >26 ," +
                "31>24 32 32 >4 ," +
                "32>28 27 >4 ," +
                "33>7 20 >8 ," +
                "34>4 10 >30 26 ," +
                "35>13 1 >27 ," +
                "36>26 3 >13 ," +
                "#mineral_permissions:3 26 27 28 " +
                "#building_permissions:" +
                "88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0," +
                "99 0,12 2,13 0,14 0,15 2,16 0,17 0,18 1,19 0,0 0,wires 0,1 0,2 0,3 3,4 1,5 4,6 0,7 1,8 0," +
                "9 0,20 0,21 1,22 0,23 1,underground_belt 3,24 2,25 0,26 0,27 0,28 1,29 0,pipe_straight -1,30 0," +
                "31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 0,46 0,47 0," +
                "48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0," +
                "65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0," +
                "81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:10>18 10,5>0,#resource_fields:" +
                "#belts:" +
                "11 23 0 0,#buildings:37 22 11 24 1 ,38 1 11 22 1 -1," +
                "#railways:" +
                "#wagons:" +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "#power_manager:false,0.0 0.0" +
                "#logic_table:A B C D E F G H ,false =false%,#";
    }
}
