/*
 * Defines another user level purely as fixed data: name, author, key and serialized layout are
 * returned as literals. It overrides neither getHints nor isEasyTrimmed, so the base class's
 * results for those apply.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevElementEightOxygen extends AbstractUserLevel{


    @Override
    public String getName() {
        return "Element 8 Oxygen";
    }


    @Override
    public String getAuthor() {
        // Credit string for the level's author, returned as a fixed literal.
        return "Kit Example";
    }


    @Override
    public String getKey() {
        // Lowercase underscore form of the display name returned by getName.
        return "element_8_oxygen";
    }


    @Override
    public String getSource() {
        // Unlike UlevElectricity7's source, this string starts with a 'bleentoro_level_code'
        // prefix before the first '#', and its holes section is filled, with entries of two or
        // three numbers each. Goals, belts, wires and pipes are empty, and power_manager is false.
        // It ends with logic_table and editor_messages sections that the other level does not
        // have.
        return "bleentoro_level_code#general:0 #holes:0 0 8,0 1 8,0 2 8,0 3 8,0 4 5,0 5 5,0 6 4,0 7 4,0 8,0 9,0 10,0 11,0 12," +
                "0 13,0 14,0 15,0 16 2,0 17 2,0 18 2,0 19 2,0 20 2," +
                "0 21 20,0 22 20,0 23 20,0 24,0 25,0 26,0 27,0 28,0 29 20,2 9 2,2 10 3,2 11 4,2 12 7" +
                ",2 13 7,2 14 7,2 25,2 26,2 27,3 8,3 17 10,3 18 10,3 19 16,4 16 9,4 24 2,4 25 2" +
                ",4 26 2,4 27 2,4 28 2,5 7 2,7 5,7 10 4,7 15 2,7 25,7 27,8 8,9 1,9 6,9 24 11,9 " +
                "25 11,9 26 11,9 27 11,9 28 11,10 11,10 13 2,10 14 2,11 2 4,11 3 2,12 5 4,13 9,13 10,14 13 2,14 15,14 16 5,14 17 5," +
                "14 18 5,15 9 3,15 10 3,15 11 3,15 14,16 0 4,16 2,16 3,17 15 2,18 1 2,18 2 2,18 3 2," +
                "18 4 2,18 5 2,18 6 2,#camera:0.51 0.6 1.07#recipes:0>12 26 27 >3 ,1>12 3 >11 ,2" +
                ">26 3 >22 ,3>27 3 >23 ,4>8 18 >21 ,5>21 19 >20 ,6>20 8 >7 ,#mineral_permissions:3 12 " +
                "26 27 9 10 11 22 23 7 8 18 19 20 21 #building_permissions:88 0,89 0,90 0,91 0,92 0," +
                "93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 2,13 1,14 1,15 3,16 0,17 " +
                "0,18 2,19 0,0 0,wires 0,1 2,2 0,3 2,4 0,5 3,6 0,7 1,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 2,24 3,25 0,26 0,27 0,28 0,29 0,pipe_straight 46,30 0,31 0,32 0,33 " +
                "0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 5,43 0,44 0,45 1,46 0,47 0,48 0,49 0,50 " +
                "0,51 0,52 2,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 " +
                "0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83" +
                " 0,84 0,85 0,86 0,87 0,#goals:#resource_fields:#belts:#buildings:7 7 11 10 1 0,8 5 7 6 0 12," +
                "9 5 13 8 3 27,10 5 13 18 2 26,11 24 12 7 3 3,12 24 17 12 2 2,13 1 9 7 1 9,14 24 5 10 3 1,15 1 " +
                "6 15 1 10,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table" +
                ":A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }


    /**
     * The body is empty, so unlike UlevElectricity7 this level queues no messages or pointers.
     */
    @Override
    public void createScripts() {

    }
}
