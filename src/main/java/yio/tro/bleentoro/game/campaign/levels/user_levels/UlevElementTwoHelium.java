/*
 * Describes another fixed user level in the same pattern: overrides of AbstractUserLevel return a
 * constant key, name and author, and getSource returns the full serialized layout. No state is
 * kept, and each call returns the same literal. The empty createScripts hook leaves all content to
 * the level code.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevElementTwoHelium extends AbstractUserLevel{

    @Override
    public void createScripts() {
    }


    @Override
    public String getKey() {
        // This key differs from element_7_nitrogen, the other level shown, so the two levels can
        // be told apart by key.
        return "element_2_helium";
    }


    @Override
    public String getName() {
        return "Element 2 Helium";
    }


    @Override
    public String getAuthor() {
        return "Sample Author";
    }


    @Override
    public String getSource() {
        // The code is built from many string literals joined with +. Each piece must end exactly
        // where the next begins, because a dropped comma or space at a join would merge two
        // entries into one. Unlike the nitrogen level, this code fills the buildings section and
        // lists several mineral permissions and goals.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 17,0 2 10,0 3 10,0 4 10,0 5 2,0 6 2,0 7 2,0 9 2,0 10 3,0 11 3,0 12 3,0 13,0 14 3,0 15 3," +
                "0 16 7,0 17 13,0 18 9,0 19 9,0 20 15,0 21 20,0 22 20,0 23 20,0 24,0 25,0 26,0 27,0 28,0 29 20,2 24,2 25,2 27,2 28,3 5 2,3 6 2,3 7 2," +
                "4 9,4 10,4 11,4 12,4 13 2,4 14 2,4 24,4 25,4 26,4 27,4 28,6 6 3,6 7,6 8,6 9,6 10,6 11 2,6 25 4,6 27 6,7 12,7 14 2,8 7,8 8,8 9 5,8 16," +
                "8 24 2,8 26 2,8 28 2,10 5 2,10 6,10 7 3,10 8 3,10 10 3,10 11 3,10 12 5,10 19 6,11 3 3,11 13 4,11 16 2,11 25 9,12 15,13 4,13 5,13 6,13 24 7," +
                "13 26 7,13 27 7,13 28 7,14 8 3,14 9 3,14 10 3,14 14 3,14 15,14 16 2,14 17 2,14 18 2,15 2 2,15 3 2,15 4 2,15 5,15 6,15 7,16 11 4,16 12 4," +
                "17 6,17 16 3,17 17 3,17 18 3,17 19 3,17 20 3,18 1 2,18 2 2,18 3 2,18 10 2,18 13 2,18 14 2,18 15 2,19 4,19 5,19 6,19 7,19 8,19 9," +
                "#camera:0.52 0.61 1.1#recipes:#mineral_permissions:0 12 26 27 28 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0," +
                "19 0,0 0,wires 0,1 5,2 0,3 2,4 0,5 5,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 2,24 0,25 5,26 5,27 0,28 0,29 0,pipe_straight 0," +
                "30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 3,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0," +
                "57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0," +
                "82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>0 1,2>12 1,2>26 1,2>27 1,#resource_fields:#belts:#buildings:0 5 7 13 1 0,1 5 10 13 0 12,2 5 10 16 3 26," +
                "3 5 7 16 2 27,4 25 9 19 0 0,5 26 15 20 1 0,6 25 7 7 2 1,7 1 2 5 1 0,8 1 9 8 1 26,9 26 1 13 1 1,10 1 15 15 1 12,11 1 17 7 1 27," +
                "12 5 11 6 1 28,13 26 17 8 0 2,14 25 13 9 2 2,15 26 17 10 2 3,16 25 13 8 0 3,17 1 4 8 1 28,18 26 0 8 1 4,19 25 17 1 2 4,#railways:#wagons:" +
                "#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }
}
