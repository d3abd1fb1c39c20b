/*
 * Defines a small normal campaign level: createScripts is empty, and getSource returns a constant
 * whose recipes section is empty and whose mineral_permissions lists only 0, 4, 12 and 26.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

public class ClNormal5 extends AbstractNormalLevel {


    /**
     * Empty, so no scripts run for this level.
     */
    @Override
    public void createScripts() {

    }


    /**
     * The same four numbers recur through the text. Goals has four entries, all keyed 2: 2>0 10,
     * 2>4 10, 2>26 10 and 2>12 10, so the key is not unique within goals. The buildings section
     * ends each of its eight entries with one of 0, 4, 12 or 26, and each of these is used twice.
     */
    @Override
    public String getSource() {
        // building_permissions sets 1 to 4 and 42 to -1, leaving every other key at 0.
        return "general:0 #holes:0 0 2,0 1 6,0 2 3,0 3,0 5 5,0 6 7,0 7 4,0 8 5,0 9,0 10 6,0 11 8,0 12 4,0 14,0 16 6," +
                "0 17 4,0 19 4,0 20 6,0 21 5,0 22 19,0 23,0 25 9,0 27,0 29 2,1 4 6,1 13 8,1 24,2 3 7,2 9 3,2 14,2 15 " +
                "4,2 18,2 26 2,2 27 7,2 28 2,3 0 11,3 23 6,3 24 3,4 2 6,4 14 3,4 29 11,5 12,5 26 3,6 5,6 28 2,7 12 2,7" +
                " 21,7 24 3,8 4 6,8 5 12,9 6 2,9 26 3,9 28 5,10 1 6,10 11 10,10 12 2,10 23,10 25 2,11 2,11 3,11 10,11 " +
                "13 8,11 14 7,11 21 3,11 24 9,11 27 8,12 15 2,12 23 8,13 2 7,13 3,13 6,13 7 3,13 12,13 16 3,13 17 7,13 " +
                "25 7,13 26,14 8,14 9,14 10,14 18,14 19 3,14 20,15 0,15 3 4,15 4 4,15 6,15 12 4,15 21 5,15 28 5,16 9,16 " +
                "15 4,16 18 4,16 20 4,16 29 4,17 0 3,17 1,17 6 3,17 7 3,17 8 3,17 26,18 9 2,18 10 2,18 19 2,19 1,19 14," +
                "19 16,19 26,#camera:0.48 0.66 0.45#recipes:#mineral_permissions:0 4 12 26 #building_permissions:88 0," +
                "89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,1" +
                "7 0,18 0,19 0,0 0,wires 0,1 4,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0," +
                "24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0," +
                "41 0,42 -1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 " +
                "0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0" +
                ",79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>0 10,2>4 10,2>26 10,2>12 10,#resource_fields" +
                ":#belts:#buildings:0 5 6 9 2 0,1 5 6 7 0 4,2 5 12 9 2 12,3 5 12 7 0 26,4 1 6 19 1 0,5 1 8 19 1 4,6 1" +
                " 10 19 1 26,7 1 12 19 1 12,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }
}
