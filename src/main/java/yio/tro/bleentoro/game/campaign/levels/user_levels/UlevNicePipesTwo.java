/*
 * Returns the constant data for one fixed level: key, display name, author tag and a level string
 * that holds the layout, recipes, permissions and goals as named '#' sections. The methods share
 * no state and compute nothing, so their results never change between calls.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevNicePipesTwo extends AbstractUserLevel {

    @Override
    public String getKey() {
        return "nice_pipes_2";
    }


    @Override
    public String getName() {
        return "Nice pipes 2";
    }


    /**
     * Goals here are five comma-ended entries, such as '10>19 15'. The recipes section numbers its
     * entries 0 to 9, and the #buildings leading numbers run 10 to 27.
     */
    @Override
    public String getSource() {
        // Adjacent literals joined with + make one compile-time constant, and the breaks fall
        // mid-token, as in '#mine' + 'ral_permissions' and '20 5 7 1' + '4 3 1'. An edit near a
        // join must therefore keep both pieces exact, or the rebuilt text changes.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 20,0 10 12,0 11 10,0 12 10,0 13" +
                " 10,0 14 2,0 15 3,0 16 5,0 17 5,0 18 7,0 19 6,0 20 9,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20," +
                "0 27 20,0 28 20,0 29 20,4 15,8 15,11 19 9,11 20 9,14 10 6,14 18 6,15 11 5,15 15 5,15 16 5,15 17 5,16 1" +
                "2 4,17 13 3,18 14 2,#camera:0.52 0.75 0.65#recipes:0>26 29 >35 3 ,1>12 26 " +
                ">35 ,2>4 3 >27 ,3>4 3 27 >29 ,4>3 12 31 >6 ,5>35 12 3 >31 ,6>35 6 >30 ,7>1 26 >32 ,8>27 32 >12 ,9>8 18 >19 21 ,#mine" +
                "ral_permissions:1 3 4 12 26 27 29 30 31 32 35 6 #building_permissions:88 0,89 0,90 0," +
                "91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19" +
                " 0,0 0,wires 0,1 0,2 0,3 0,4 1,5 0,6 0,7 3,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 5,25 " +
                "0,26 0,27 0,28 1,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 4,43 0,44 0,45 0,46 0,47 0,48" +
                " 0,49 0,50 0,51 0,52 4,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0," +
                "69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:5>0,10>" +
                "19 15,10>21 15,4>8,10>30 7,#resource_fields:#belts:#buildings:10 11 9 20 2 8,11 11 " +
                "10 20 2 18,12 21 3 14 0 -1,13 23 2 14 0 ,14 21 15 14 2 -1,15 23 17 14 2 " +
                ",16 22 16 13 1 ,17 22 3 15 1 ,18 5 8 16 3 26,19 5 5 17 2 27,20 5 7 1" +
                "4 3 1,21 5 11 15 1 26,22 5 11 16 0 12,23 5 8 17 1 3,24 5 12 12 1 3,25 5 11 12 3 4,26 1 7" +
                " 19 1 30,27 22 6 19 1 ,#railways:#wagons:#wires:#pipes:#modifiable:#power_manag" +
                "er:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#";
    }


    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "level_designer";
    }

}
