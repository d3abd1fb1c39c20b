/*
 * Defines another campaign level as AbstractEasyLevel overrides, with no scripted messages and no
 * hint override. Only getSource supplies data: a serialized level made of '#'-ended named sections
 * with comma-separated entries.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy14 extends AbstractEasyLevel{


    /**
     * This method is left empty, so unlike a level that calls addMessage, this one registers no
     * messages.
     */
    @Override
    public void createScripts() {
    }


    @Override
    public String getSource() {
        // As in the other level string, literals break mid-token (such as 'railw' + 'ay' and
        // '#res' + 'ource_fields'), so edit the joined text. Here recipes hold eight entries,
        // buildings eight and goals two, while belts, railways, wagons, wires, pipes and
        // modifiable stay empty. The camera values differ from ClEasy12's.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 7,0 4 5,0 5 6,0 6 6,0 7 8,0 8 8,0 9 8,0 10 9" +
                ",0 11 7,0 12 5,0 13 5,0 14 5,0 15 5,0 16 3,0 17 4,0 18 6,0 19 4,0 20 4,0 21 5,0 22 3,0 2" +
                "3 3,0 24 3,0 25 4,0 26 5,0 27 8,0 28 9,0 29 10,4 16,5 17,5 22,5 23,5 25,6 26,8 11,8 12,8" +
                " 26 3,9 3,9 27,11 3 9,11 9,11 28,12 27,13 4 7,13 7 7,13 8 7,13 9 7,13 10 7,13 11,13 29,1" +
                "4 27,15 5 5,15 6 5,15 11 5,15 28 2,15 29,17 26 3,18 12 2,18 14,18 16,18 27,18 29,19 18,19" +
                " 19,19 25,#camera:0.56 0.37 0.4#recipes:8>7 8 >19 ,9>8 18 >20 ,10>7 19 >21 ,11>36 25 24 " +
                ">4 6 ,12>25 24 37 >12 3 ,13>33 12 3 >34 ,14>36 37 >12 ,15>4 6 >33 ,#mineral_permissions:3" +
                " 4 12 33 34 6 36 37 9 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railw" +
                "ay 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 -1,15 3,16 0,17 0,18 -1,19 0,0 0,1 " +
                "0,2 0,3 0,4 2,5 0,6 0,7 1,8 0,9 0,20 0,21 0,22 1,23 0,underground_belt -1,24 1,25 0,26 0," +
                "27 0,28 0,29 -1,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0," +
                "41 0,42 -1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58" +
                " 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74" +
                " 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:4>16,5>0,#res" +
                "ource_fields:5 12 36,5 13 36,5 14 36,5 15 36,5 16 36,6 12 36,6 13 36,6 14 36,6 15 36,15 " +
                "27 37,16 24 37,16 25 37,16 26 37,16 27 37,17 22 37,17 23 37,17 24 37,17 25 37,17 27 37,1" +
                "8 21 37,18 22 37,18 23 37,18 24 37,#belts:#buildings:0 11 10 3 0 8,1 11 14 5 3 18,2 11 7 " +
                "5 1 7,3 13 9 12 1 -1,4 13 11 12 1 -1,5 5 9 11 0 9,6 5 11 11 0 9,7 1 7 23 1 34,#railways:#" +
                "wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }
}
