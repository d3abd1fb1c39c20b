/*
 * Defines one user-made level as fixed data: an identifier, a display name, an author label and a
 * source string that packs the whole level layout into labelled sections, with no scripts
 * attached. Each accessor returns a constant, so the methods can be called in any order and share
 * no state.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevTheLoopingStorage extends AbstractUserLevel{


    @Override
    public String getKey() {
        // Lowercase, underscore-separated identifier, kept apart from the readable title returned
        // by getName.
        return "the_looping_storage";
    }

    @Override
    public String getName() {
        return "The Looping Storage";
    }

    @Override
    public String getSource() {
        // One constant string joined from literals at compile time; each section starts with '#'
        // and a label ending in ':', entries inside a section are separated by commas and their
        // fields by spaces, and a label with nothing after its colon, such as recipes,
        // resource_fields or railways, stands for an empty section.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20," +
                "0 8 20,0 9 20,0 10 20,0 11 8,0 12 8,0 13 8,0 14 8,0 15 4,0 16 4,0 17 4,0 18 4,0 19 4," +
                "0 20 4,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,5 16 3," +
                "5 17 3,5 18 3,5 19 3,5 20 3,9 16,9 17,9 18,9 19 5,10 15 10,11 17 3,12 11 8,12 12 8," +
                "12 13 8,12 14 8,13 18,15 16 5,15 17 5,15 18 5,15 19 5,15 20 5,#camera:0.5 0.76 0.8" +
                "#recipes:#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0," +
                "89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0," +
                "17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0," +
                "46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0," +
                "62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0," +
                "76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>2 20," +
                "#resource_fields:#belts:8 14 3 2,#buildings:0 44 9 15 1 5,1 5 4 20 2 6,2 2 8 15 1 0>2 1>-1 2>6 3>-1 ," +
                "3 1 12 18 1 2,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0" +
                "#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }


    @Override
    public String getAuthor() {
        return "LevelAuthorTwo";
    }


    @Override
    public void createScripts() {

    }
}
