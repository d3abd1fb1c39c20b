/*
 * Defines a fixed guest level through the AbstractUserLevel overrides and returns constants only.
 * getKey and getAuthor both return 'guest_author_one', so the lookup key and the author tag share
 * one text. The serialized string carries the whole board.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevNikitaSpy extends AbstractUserLevel {

    @Override
    public String getKey() {
        return "guest_author_one";
    }


    @Override
    public String getName() {
        return "Guest Author One";
    }


    /**
     * Unlike the other level strings, this one lists #building_permissions in no numeric order,
     * for example '10 0,64 0,90 0'. Several entries, among them 'pipe_straight' and
     * 'underground_belt', carry -1 rather than 0.
     */
    @Override
    public String getSource() {
        // The recipes section has a single entry, index 11, split across a join as '11>1' + '9 20
        // >21'. The goals section has one entry, '2>25 10', and the #buildings entries lead with 0
        // to 10.
        return "general:0 #holes:0 0 5,0 1,0 2,0 3,0 4,0 5 6,0 6 4,0 7 3,0 8 3,0 9 4,0 10 4,0 11 4,0 12" +
                " 5,0 13 2,0 14 2,0 15 5,0 16 5,0 17 7,0 18 6,0 19 6,0 20 7,0 21 7,0 22 2,0 23,0 " +
                "24,0 25 2,0 26 2,0 27 7,0 28 6,0 29 20,2 2,2 24,3 3 14,3 4 4,3 13 2,3 14 2,3 22 " +
                "5,4 23 4,4 24 3,4 25 3,4 26 2,5 1 15,5 2 12,5 7 3,5 8,5 9,6 16 3,7 0 13,7 6 2,7" +
                " 14 2,7 15 2,7 26 3,8 4,8 5,8 28 2,9 9 5,9 10 2,10 11 2,10 15,10 16,10 25 6,11 4" +
                " 3,11 5,11 6 5,11 8 2,11 12 4,11 14 2,11 26 9,12 7 4,12 13 3,12 27 8,12 28 8,13 5" +
                " 2,14 8 3,15 9 5,15 10 3,15 18 5,15 19,15 20 5,15 23 5,15 24 5,16 4,16 5,16 11 2," +
                "16 12 4,16 17 4,16 21 4,16 22 4,17 13 3,17 14 3,17 15 3,17 16 3,17 19 3,17 25 3,18 3" +
                " 2,18 4 2,18 5 2,18 6 2,18 7 2,18 8 2,19 2,19 10,19 11,#camera:0.44 0.72 1.1#recipes:11>1" +
                "9 20 >21 ,#mineral_permissions:2 27 9 23 24 25 #building_permissions:10 0,64" +
                " 0,90 0,35 0,73 0,83 0,19 -1,6 0,70 0,31 0,28 0,7 0,20 0,79 0,81 0,22 0" +
                ",1 0,61 0,77 0,9 0,85 0,86 0,42 -1,41 0,40 0,94 0,railway 0,67 0,30 0,18" +
                " -1,76 0,91 0,93 0,89 0,8 -1,13 0,39 0,44 0,87 0,98 0,55 0,69 0,45 0,11" +
                " 0,21 0,96 0,58 0,82 0,47 0,pipe_straight -1,37 0,50 0,74 0,51 0,92 0,25 0,56" +
                " 0,72 0,65 0,54 0,5 0,49 0,84 0,38 0,36 0,71 0,12 0,4 0,17 0,75 0,34 0,78 0,0" +
                " 0,24 0,97 0,26 0,60 0,23 0,59 0,15 1,99 0,66 0,wagon 0,88 0,14 -1,2 1,53 0,57" +
                " 0,underground_belt -1,27 1,16 0,32 0,3 0,wires 0,46 0,48 0,62 0,29 0,43 0,63 0,68" +
                " 0,80 0,52 0,33 0,95 0,#goals:2>25 10,#resource_fields:#belts:#buildings:0 5 1" +
                "0 28 1 27,1 1 14 24 1 -1,2 12 10 20 3 -1,3 13 6 10 3 -1,4 1 11 21 1 " +
                "9,5 22 11 22 1 ,6 12 8 20 3 -1,7 1 9 21 1 9,8 22 9 22 1 ,9 1 3 8 1 2" +
                "5,10 5 14 9 0 9,#railways:#wagons:#wires:#pipes:#modifiable:#power_man" +
                "ager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#";
    }


    /**
     * No body, so the level adds nothing when this is called.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "guest_author_one";
    }

}
