/*
 * Supplies a fixed level through the AbstractUserLevel overrides, returning a key, a name, an
 * author tag and the serialized layout as constants with no shared state.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevNicePipesThree extends AbstractUserLevel {

    @Override
    public String getKey() {
        return "nice_pipes_3";
    }


    @Override
    public String getName() {
        return "Nice pipes 3";
    }


    /**
     * This string fills the #pipes section. Its entries lead with 15 to 18, right after the
     * #buildings entries, which lead with 6 to 14.
     */
    @Override
    public String getSource() {
        // Literals joined with + form a single compile-time constant, so these line breaks cost
        // nothing at run time. Several breaks fall inside a token, such as '#build' +
        // 'ing_permissions' and '15 ' + '13 5', so an edit near a join must keep both pieces
        // exact.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 20,0 10 2,0 11 2,0 12,0 13,0 14,0 15,0 16,0 " +
                "17,0 18,0 19 20,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,3 11" +
                " 5,4 13 2,4 16 2,4 17 6,4 18 16,5 10 2,5 15,8 14,9 10 2,11 11 5,12 17 8,13 10 2,14 12 6,14 16 6,15 " +
                "13 5,17 10 3,17 11 3,17 14 3,17 15 3,#camera:0.45 0.75 0.84#recipes:0>32 33 >4 26 ,1>12 4 26 >29 ,2>1 0 " +
                ">32 33 ,3>3 32 >1 0 ,4>31 3 >32 ,5>26 27 28 >31 ,#mineral_permissions:0 1 3 4 12 26 27 28 29 31 32 33 #build" +
                "ing_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13" +
                " 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 1,2 0,3 0,4 3,5 0,6 0,7 2,8 0,9 0,20 0,21 0,22 0," +
                "23 0,underground_belt 0,24 1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 " +
                "0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 -1,53 0,54 0,55 0,56 " +
                "0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87" +
                " 0,#goals:5>0,10>18 20,10>29 5,#resource_fields:#belts:#buildings:6 21 2 15 1 -1,7 22 3 16" +
                " 1 ,8 23 2 17 1 ,9 11 3 15 1 18,10 5 1 12 1 12,11 5 9 14 0 26,12 5 6 15 0 27,13 5 1" +
                "5 14 3 3,14 5 10 14 0 28,#railways:#wagons:#wires:#pipes:15 3 3 3 10,16 0 3 2 1" +
                "0,17 2 1 16 15,18 3 2 16 10,#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ," +
                "false =false%,#";
    }


    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "level_designer";
    }

}
