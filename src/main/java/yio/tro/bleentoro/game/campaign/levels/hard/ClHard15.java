/*
 * Supplies another hard campaign level as string data. getSource returns the whole layout and
 * createScripts adds nothing. Unlike ClHard13, this class defines no getHints of its own.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard15 extends AbstractHardLevel{

    /**
     * The string uses the same '#'-separated section layout as ClHard13, but it begins with an
     * extra tag before the first '#' and ends with logic_table and editor_messages sections. Here
     * a recipe entry's group before the second '>' holds two or three values. Mineral_permissions
     * lists sixteen values, which is two more than ClHard13 (33 and 35).
     */
    @Override
    public String getSource() {
        // Only one goal entry is given here, against four in ClHard13. The last building entry
        // spans three literals: "62 24 9 9 3 ", "14" and "," join into "62 24 9 9 3 14,". The
        // trailing space in the first piece is what keeps its final value apart from the next one.
        return "bleentoro_level_code#general:0 #holes:0 0 20," +
                "0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 9,0 7 8,0 8 9,0 9 9,0 10 9,0 11 8," +
                "0 12 7,0 13 7,0 14 6,0 15 10,0 16 9,0 17 10,0 18 20,0 19 20,0 20 20,0 21 20," +
                "0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,10 6 10,10 12,11 8 9," +
                "11 14,11 17 9,12 7 8,12 9,12 11,12 16 8,13 13 7,14 9 6,14 10 6,14 11 6,14 14 6,14 15 6," +
                "15 12 5,#camera:0.53 0.59 0.49#recipes:" +
                "0>1 6 12 >29 ,1>3 33 30 >34 ,2>26 1 >13 ,3>31 27 >28 ,4>29 32 >1 ,5>12 13 29 >33 ,6>31 33 12 >3 ,7>26 1 >27 ,8>33 26 29 >30 ," +
                "9>31 34 >13 ,10>28 33 >13 ,11>3 12 >28 ,12>26 26 27 >28 ,13>33 6 >32 ,14>0 12 >35 ,15>30 1 >27 ,16>30 3 >12 ,17>34 12 3 >1 ,18>0 3 >30 ," +
                "19>3 3 28 >26 ,20>0 1 1 >30 ,21>1 33 6 >34 ,22>1 6 29 >34 ,23>28 3 >32 ,24>13 13 26 >1 ,25>13 6 >29 ,26>0 12 >29 ,27>12 30 >0 ,28>12 26 >3 ," +
                "29>30 6 30 >3 ,30>13 6 6 >30 ,31>26 27 >3 ,32>13 32 >28 ,33>3 12 33 >27 ,34>31 31 >13 ,35>26 34 >32 33 ,36>30 34 >1 ,37>33 26 >27 13 ," +
                "38>27 6 >3 ,39>33 13 >0 ,40>3 27 >0 ,41>12 0 >27 ,42>27 33 >12 0 ,43>29 34 >31 ,44>12 0 >29 ,45>27 35 >34 ," +
                "#mineral_permissions:0 1 3 12 26 27 28 13 29 30 31 32 33 34 35 6 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0," +
                "97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0," +
                "3 0,4 -1,5 0,6 0,7 -1,8 0,9 0,20 0,21 0,22 0," +
                "23 0,underground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0," +
                "31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0," +
                "40 0,41 0,42 -1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0," +
                "52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0," +
                "63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0," +
                "70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0," +
                "80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>34 9," +
                "#resource_fields:#belts:#buildings:" +
                "46 5 7 12 1 0,47 25 8 11 2 0," +
                "48 26 12 15 2 0,49 5 7 13 0 1,50 25 6 14 3 1,51 26 14 12 3 1,52 5 9 16 1 12,53 25 10 17 0 2,54 26 13 15 2 2,"
                + "55 5 12 10 1 26,56 25 13 9 2 3,57 26 11 16 2 3,58 5 9 6 0 27,59 25 8 7 3 4,60 26 9 12 2 4,61 1 11 7 1 34,62 24 9 9 3 "
                + "14"
                + ","
                + "#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false "
                + "=false%,#editor_messages:nothing#";
    }

    /**
     * No scripts are added, so getSource alone defines the level.
     */
    @Override
    public void createScripts() {
        // none
    }
}
