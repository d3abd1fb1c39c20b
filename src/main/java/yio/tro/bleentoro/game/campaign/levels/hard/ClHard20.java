/*
 * Describes a hard campaign level with no scripts, whose whole content is the string getSource
 * returns. The string is joined from literals into '#'-headed sections in the same order as
 * ClHard17, from general through editor_messages. Its recipe list is the longest of the three
 * levels, numbered 0 through 49, and its goals section holds four comma-separated entries where
 * the others hold two.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard20 extends AbstractHardLevel{


    /**
     * Left empty: unlike ClHard17, no script is added, and the modifiable section of the string is
     * empty as well.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // The mineral_permissions section lists eighteen numbers. Each recipe entry is an index
        // followed by two '>'-separated lists, and the first numbers of the building entries
        // continue from 50 to 62, right after the last recipe index 49. In building_permissions
        // the keys 4, 7, 24, 25, 26 and 42 are set to -1, and only 3 and underground_belt get
        // positive values. The belts section has two entries, while resource_fields, railways,
        // wagons, wires, pipes and modifiable are empty.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 7,0 4 7,0 5 6,0 6 2,0 7 2,0 8 2,0 9 4,0 10 3,0 11 5,0 12 4,0 13 5,0 14 4,0 15 6,0 16 4,0 17 5,0 18 5,0 19 5,0 20 7,0 21 4,0 22 6,0 23 4,0 24 5,0 25 3,0 26 2,0 27 2,0 28,0 29,3 6,3 7,3 8,3 29,4 10 2,4 28,5 6,5 12,5 25,5 27,5 29,6 7,6 11,6 14,7 16,7 17 2,7 18 2,7 21 2,7 23,7 24,8 4,8 6,9 19 3,9 20,9 22,9 24 3,9 29,10 13,10 21,11 20,11 25 2,11 28 2,12 3 8,12 7,12 12,12 17,12 18,12 21,12 26 3,12 29 3,13 16,13 20,13 22,14 5,14 7,14 14,14 15,14 19 6,14 21 6,14 23 6,14 25 6,14 27 6,15 8 2,15 16 5,15 17 5,15 18 5,15 20 5,15 22 5,15 24 5,16 4 4,16 5 4,16 6 4,16 7 4,16 9 4,16 10 4,16 14 4,16 15 4,16 26 4,16 28 4,16 29 4,17 11 3,17 12 3,17 13 3,18 8 2," +
                "#camera:0.52 0.55 0.65" +
                "#recipes:0>33 12 >31 ," +
                "1>6 0 3 >4 ," +
                "2>28 27 >29 31 ," +
                "3>0 0 1 >28 ," +
                "4>2 33 1 >32 ," +
                "5>35 29 >12 ," +
                "6>2 2 >6 29 ," +
                "7>3 1 4 >13 ," +
                "8>27 31 >33 28 ," +
                "9>32 2 28 >35 ," +
                "10>6 31 33 >13 ," +
                "11>3 34 >35 ," +
                "12>33 35 >27 1 ," +
                "13>0 27 >13 ," +
                "14>2 26 >33 0 ," +
                "15>31 27 >29 ," +
                "16>27 27 26 >34 ," +
                "17>12 30 31 >0 ," +
                "18>26 1 >32 ," +
                "19>0 34 >3 28 ," +
                "20>26 29 27 >35 ," +
                "21>28 1 >26 3 ," +
                "22>3 4 >13 ," +
                "23>13 30 12 >3 ," +
                "24>12 26 >6 33 ," +
                "25>28 6 >26 ," +
                "26>3 0 >13 31 ," +
                "27>13 33 >26 ," +
                "28>27 26 35 >12 ," +
                "29>33 33 29 >1 ," +
                "30>28 32 35 >0 ," +
                "31>13 12 1 >27 ," +
                "32>35 4 >34 28 ," +
                "33>28 4 >34 ," +
                "34>6 35 >33 ," +
                "35>0 32 >12 13 ," +
                "36>13 31 >29 30 ," +
                "37>2 30 12 >32 ," +
                "38>13 3 0 >4 ," +
                "39>26 13 26 >6 ," +
                "40>27 28 >26 29 ," +
                "41>27 6 2 >31 ," +
                "42>12 34 >0 27 ," +
                "43>35 31 >2 33 ," +
                "44>32 28 >13 4 ," +
                "45>32 31 >28 13 ," +
                "46>12 12 >29 4 ," +
                "47>4 4 33 >32 ," +
                "48>27 13 >30 33 ," +
                "49>0 2 >29 ," +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 " +
                "#building_permissions:" +
                "88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0," +
                "11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 2,4 -1,5 0," +
                "6 0,7 -1,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 2,24 -1,25 -1,26 -1,27 0,28 0,29 0," +
                "pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1," +
                "43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0," +
                "61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0," +
                "78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:5>0,10>12 21,10>31 20,3>150,#resource_fields:" +
                "#belts:15 6 3 3,9 5 1 1,#buildings:50 5 8 7 0 0,51 1 12 14 1 -1," +
                "52 5 6 8 0 12,53 1 11 18 1 -1,54 22 10 18 1 ,55 5 15 5 0 28,56 5 15 7 2 28,57 5 9 6 2 27," +
                "58 5 9 4 0 27,59 4 7 9 1 24,60 7 9 14 1 31,61 25 5 9 3 0,62 26 8 15 1 0," +
                "#railways:#wagons:#wires:#pipes:" +
                "#modifiable:#power_manager:false,0.0 0.0" +
                "#logic_table:A B C D E F G H ," +
                "false =false%," +
                "#editor_messages:nothing#";
    }
}
