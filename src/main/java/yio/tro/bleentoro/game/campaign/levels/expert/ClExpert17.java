/*
 * Holds the layout of a single expert campaign level as one constant string and adds no scripts.
 * getSource returns text made of '#'-separated labelled sections with comma-split entries.
 * createScripts does nothing, and neither method touches shared state.
 */
package yio.tro.bleentoro.game.campaign.levels.expert;

public class ClExpert17 extends AbstractExpertLevel{

    /**
     * Left empty, so no scripts are created for this level.
     */
    @Override
    public void createScripts() {

    }


    /**
     * Each call yields the same text, because the returned value is a constant expression.
     */
    @Override
    public String getSource() {
        // Each recipe entry is an index, then '>', then a group of one or more space-separated
        // numbers, then '>' again, so 18>28 6 13 >33 has three numbers before the second '>' and
        // one after. Unlike ClExpert16 and ClExpert2, this text ends right after the logic_table
        // section, with no editor_messages section.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8" +
                " 8,0 9 6,0 10 6,0 11 5,0 12 5,0 13 5,0 14 6,0 15 6,0 16 6,0 17 5,0 18 5,0 19 6,0 20 6,0 21 5,0 22" +
                " 5,0 23 6,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,6 21 4,7 12,7 13,7 16 2,7 17,7 18 2," +
                "7 23 13,8 9 2,8 10 4,9 12,9 13,9 14,9 20,10 22 2,11 8 9,11 11,11 17,11 18,11 19 3,12 9 8,12 12" +
                ",12 20,12 21,13 10 7,13 11 7,13 14 7,13 15 7,13 18,14 12 6,14 13 6,14 16 6,14 17 6,14 20 6,14 21" +
                " 6,14 22 6,15 18 5,15 19 5,#camera:0.48 0.78 0.55#recipes:0>0 31 >28 ,1>3 28 >1 ,2>31 32 >28 ,3" +
                ">33 26 >0 ,4>0 12 >30 ,5>28 33 >6 ,6>34 26 >33 ,7" +
                ">3 0 >29 ,8>29 30 >13 ,9>3 29 >35 ,10>27 35 >6 ,11>1 31 >34 ,12>28 6 >3 ,13>3 6 >1 ,14>26 27 >1" +
                " ,15>33 0 >32 ,16>33 30 >32 31 ,17>34 29 >12 ,18>28 6 13 >33 ,19>13 1 >30 ,20>27 26 0 >33 ,21>34 " +
                "6 >0 ,22>30 34 33 >35 ,#mineral_permissions:0 1 3 12 26 27 28 13 29 30 31 32 33 34 35 6 #building_" +
                "permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0," +
                "13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 -1,8 0,9 0,20 0,21 0," +
                "22 0,23 0,underground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34" +
                " 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 -1,52 0,53 0," +
                "54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 " +
                "0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:4>4,5>0," +
                "#resource_fields:#belts:#buildings:23 5 13 16 0 12,24 5 11 16 3 26,25 5 9 18 0 0,26 5 8 17 1 27,2" +
                "7 1 7 20 1 29,28 22 6 20 1 ,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0" +
                ".0#logic_table:A B C D E F G H ,false =false%,#";
    }
}
