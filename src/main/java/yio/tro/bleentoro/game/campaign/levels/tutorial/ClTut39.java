/*
 * Defines a tutorial level whose scripts are three numbered descriptions and one keyed message,
 * and whose layout comes from getSource as one encoded string. Unlike the other levels here, its
 * string starts with a bleentoro_level_code header before the general section. It also ends with a
 * logic_table section after power_manager. The literal is cut into many short pieces joined with
 * '+', and the cuts fall mid-entry, so only the joined text carries meaning.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

public class ClTut39 extends AbstractTutorialLevel{

    @Override
    public void createScripts() {
        // Descriptions are added by number rather than by key; the indicators message is added
        // between the second and third description, so moving these calls changes what sits
        // between them.
        addDescription(27);
        addDescription(12);
        addMessage("t39_indicators");
        addDescription(16);
    }


    @Override
    public String getSource() {
        // Pieces break inside entries, so edits must be checked on the joined text: "0,0 9 " +
        // "10,0 10 8" yields the entry 0 9 10, and "4>" + "16" yields the goal 4>16. Adding or
        // dropping a space at a cut merges or splits values. The buildings section holds entries
        // numbered 2 to 16, one of which (11) carries extra k>v pairs after its main fields.
        return "bleentoro_level_code#general:0 #" +
                "holes:0 0 13,0 1 16,0 2 13,0 3 12,0 4 12,0 5 12,0 6 11,0 7 10,0 8 10,0 9 " +
                "10,0 10 8,0 11 6,0 12 4,0 13 4,0 14 3,0 15 3,0 16 2,0 17 2,0 26 3,0 27 2,0 " +
                "28,2 25,5 15 3,5 16,5 17 2,6 12 3,6 18 4,7 11 4,7 16 2,7 19,7 21,7 22 4,7 " +
                "27 13,8 17,8 20 2,8 23 4,9 10 2,9 19,9 21 2,9 24 5,9 25 6,9 26 11,9 28 " +
                "11,10 29 10,12 10 8,12 11 8,13 9 7,13 12 7,14 13 6,14 14 6,16 15 4,16 16 " +
                "4,16 17 4,16 25 4,17 8 3,17 18 3,17 19 3,17 23 3,17 24 3,18 7 2,18 20 2,18 " +
                "21 2,18 22 2,19 5,19 6,#camera:0.72 0.3 0.4" +
                "#recipes:0>6 36 >10 ,1>22 10 29 >3 ,#mineral_permissions:3 29 6 36 9 10 " +
                "22 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0," +
                "96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 -1,17 0,18 0,19 0,0 " +
                "0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 2,23 0," +
                "underground_belt 0,24 1,25 0,26 0,27 0,28 0,29 -1,pipe_straight 0,30 0,31 " +
                "0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 " +
                "0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 " +
                "0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
                "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:4>" +
                "16,5>0,#resource_fields:0 19 6,0 20 6,0 22 6,0 23 6,0 24 6,0 25 6,1 19 6,1 " +
                "20 6,1 21 6,1 22 6,1 23 6,1 24 6,1 25 6,1 29 36,2 20 6,2 21 6,2 22 6,2 23 " +
                "6,2 27 36,2 28 36,2 29 36,3 26 36,3 27 36,3 28 36,3 29 36,4 26 36,4 27 36,4 " +
                "28 36,4 29 36,5 26 36,5 28 36,5 29 36,6 26 36,6 27 36,6 28 36,11 21 " +
                "29,11 22 29,12 22 29,13 22 29,13 23 29,14 23 29,14 24 29,15 24 29,16 0 " +
                "26,17 0 26,17 1 26,18 0 26,18 1 26,18 2 26,18 3 26,19 2 26,#belts:16 5 0 " +
                "0,16 3 0 0,16 6 0 0,16 7 0 3,15 7 3 3,15 6 1 2,15 5 2 2,15 4 2 2,15 3 2 1,4 " +
                "20 2 2,11 18 1 1,10 19 0 1,11 19 1 1,10 17 0 0,14 18 1 1,#buildings:2 27 16 " +
                "4 1 ,3 12 14 6 0 -1,4 5 14 4 1 9,5 13 9 16 1 -1,6 19 10 13 1 ,7 5 9 15 0 " +
                "9,8 12 4 19 3 -1,9 1 5 20 1 -1,10 7 12 18 2 1,11 2 10 18 1 0>-1 1>10 2>-1 " +
                "3>-1 ,12 1 15 18 1 3,13 16 11 9 0 ,14 16 7 13 1 ,15 16 " +
                "10 14 0 ,16 16 4 16 2 ,#railways:#wagons:#wires:#pipes:32 3 3 13 7,33 3 3 12 " +
                "7,34 0 3 11 7,35 0 0 11 8,36 0 0 11 9,37 0 0 11 10,38 0 0 11 11,39 0 0 11 " +
                "12,40 3 0 11 13,41 0 0 10 14,42 0 0 10 15,43 2 2 4 18,44 2 2 4 17,45 2 2 4 " +
                "16,46 2 2 4 15,47 2 2 4 14,48 1 2 4 13,49 1 1 5 13,50 1 1 6 13,51 1 1 7 " +
                "13,52 1 1 8 13,53 1 1 9 13,#modifiable:#power_manager:false,0.0 0.0#logic_table:A " +
                "B C D E F G H ,false =false%,#";
    }
}
