/*
 * Describes one fixed level by returning constants from the AbstractUserLevel overrides: a lookup
 * key, a display name, an author tag and a serialized level string. Each call returns the same
 * literal, and no field or state is kept, so the methods can be called in any order.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevNicePipesOne extends AbstractUserLevel {

    @Override
    public String getKey() {
        return "nice_pipes_one";
    }


    @Override
    public String getName() {
        return "Nice pipes 1";
    }


    /**
     * The whole level is carried in this one string. It is made of sections introduced by '#',
     * each named before a colon, with entries split by commas.
     */
    @Override
    public String getSource() {
        // The recipes section numbers its entries 0 to 16, and the goals section holds four
        // entries. Some #buildings entries end in a blank last field, as in '18 23 13 16 2 ,',
        // while others carry a number there, so edits must keep that trailing space.
        return "general:0 #holes:0 0 14,0 1 12,0 2 11,0 3 13,0 4 14,0 5 14,0 6 15,0 7 17,0 8 20,0 9 20,0 10 7,0 11 5,0 12 3,0 13 4,0 14 4,0 15 4,0 16 4,0 17 3,0 18 7,0 19 6,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,4 12 2,4 17 3,6 11 2,7 12,7 19 13,8 10 4,8 18 4,9 11 2,10 13,12 11 8,12 12 8,12 13,12 17 2,13 1,13 10 7,13 14 7,13 15,13 18 7,14 3,14 13 6,14 16 6,15 0,15 15 5,15 17 5,17 1,18 6 2,19 7,#camera:0.45 0.76 0.65#recipes:0>30 13 32 >1 ,1>36 32 >26 ,2>0 3 >13 ,3>36 27 >35 ,4>36 6 >32 ,5>32 29 33 >28 ,6>4 34 26 >36 ,7>33 35 >12 ,8>29 33 30 >6 ,9>1 27 >33 ,10>30 4 32 >12 ,11>12 26 >35 ,12>26 12 0 >32 29 ,13>33 0 >36 ,14>28 28 >12 ,15>0 13 13 >35 ,16>35 13 >1 ,#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 32 33 34 35 6 36 #building_permissions:" +
                "88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 1,5 0,6 0,7 2,8 0,9 0,20 0,21 0,22 0," +
                "23 0,underground_belt 0,24 3,25 0,26 0,27 0,28 0,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 3,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0," +
                "52 2,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87" +
                " 0,#goals:9>40,5>0,10>28 5,4>5,#resource_fields:#belts:16 4 0 0,16 5 0 0,#buildings:17 11 8 11 0 7,18 23 13 16 2 ,19 26 8 14 2 0" +
                ",20 25 16 6 0 0,21 5 15 5 1 0,22 5 17 5 3 0,23 5 15 4 1 0,24 5 17 4 3 0,25 5 11 11 0 3,26 5 7 18 2 27,27 5 6 15 2 12,28 5 6 12 0 26,29 1 4 14 1 28,30 22 4 13 1 ,#railways:#wagons:" +
                "#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#";
    }


    /**
     * Empty body, so calling it adds nothing for this level.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "level_designer";
    }
}
