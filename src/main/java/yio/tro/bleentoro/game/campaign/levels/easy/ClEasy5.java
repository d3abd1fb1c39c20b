/*
 * Defines another easy campaign level through the same base class, overriding only the script step
 * and the layout source, with no getHints override. The script step sets a numbered description,
 * and getSource returns the full level layout as one serialized string.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy5 extends AbstractEasyLevel{


    @Override
    public void createScripts() {
        // No message keys are queued for this level, only the description numbered 14.
        addDescription(14);
    }


    @Override
    public String getSource() {
        // Uses the same format as the previous level: a general entry, then sections opened by '#'
        // with names ending in ':', comma-separated entries and space-separated fields. Here the
        // resource fields section is empty, while the pipes section carries one entry. The string
        // again closes with '#'.
        return "general:0 #holes:0 0 6,0 1 6,0 2 3,0 3 7,0 4 7,0 5 9,0 6 3,0 7,0 8 4,0 9 4,0 10 8," +
                "0 11 3,0 12 7,0 13 7,0 14,0 15,0 16,0 17 6,0 19 9,0 20 2," +
                "0 21 2,0 22 2,0 23 6,0 24 4,0 25 10,0 26 2,0 27 15,0 28 20," +
                "0 29 2,1 18 6,2 14 5,2 15 4,2 16 4,3 7 12,3 20 17,3 21 11," +
                "3 22 2,3 26 3,3 29 5,4 2 6,4 6 16,4 11 4,5 8 7,5 9 15,5 24 15," +
                "6 22 7,7 0 8,7 1 13,7 26 4,8 4 12,8 23 9,9 3 11," +
                "9 10 7,9 29 10,10 5 2,10 15 2,10 16 2," +
                "11 2 9,11 11 7,11 25 2,12 12 8,12 13 8,12 19 4," +
                "12 26 8,13 5 7,13 8 5,13 14 7,14 18 6,14 22 6," +
                "14 25 6,15 15 5,15 16 3,15 17 5,15 21 5,16 0 4," +
                "16 7 4,16 27 4,17 10 3,17 19 3,18 23 2," +
                "19 8,19 11,19 16," +
                "#camera:0.55 0.68 0.35" +
                "#recipes:11>7 8 >19 ,12>19 18 >20 ," +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 2,15 0,16 0," +
                "17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0," +
                "21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0," +
                "43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0," +
                "57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0," +
                "83 0,84 0,85 0,86 0,87 0,#goals:4>10,5>0,#resource_fields:#belts:13 15 1 1," +
                "#buildings:0 15 8 15 1 11,1 15 10 17 2 12,2 11 8 10 0 7," +
                "3 11 9 11 0 8,4 11 11 13 3 18,5 13 12 16 3 -1," +
                "6 1 12 15 1 -1,7 22 14 15 1 ,8 5 13 17 2 9," +
                "#railways:#wagons:#wires:#pipes:10 2 1 12 17,#modifiable:#power_manager:false,0.0 0.0#";
    }
}
