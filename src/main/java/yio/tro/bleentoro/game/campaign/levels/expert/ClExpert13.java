/*
 * Defines one expert campaign level purely as data: getSource returns the whole serialized level,
 * and createScripts adds nothing.
 */
package yio.tro.bleentoro.game.campaign.levels.expert;

/**
 * All level content lives in the string returned by getSource.
 */
public class ClExpert13 extends AbstractExpertLevel{


    /**
     * Adds no scripts of its own, since the body is empty.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // The level is one concatenated string that starts with the bleentoro_level_code header,
        // followed by sections each introduced by a '#' label and a colon, such as holes, camera,
        // recipes, goals and buildings. Entries within a section are separated by commas. Sections
        // with no content, like railways, wagons, wires and pipes, still appear as bare labels.
        // The string ends with a closing '#'.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 9,0 7 9,0 8 7,0 9 7,0 10 7," +
                "0 11 6,0 12 6,0 13 6,0 14 6,0 15 5,0 16 5,0 17 6,0 18 10,0 19 20,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20," +
                "0 26 20,0 27 20,0 28 20,0 29 20,7 12,7 13,9 10 11,10 12,10 13,11 6 9,11 7 9,11 8 9,11 9 9,12 11 8," +
                "13 12 7,13 13 7,13 14 7,14 15 6,14 16 6,14 17 6,14 18 6," +
                "#camera:0.47 0.6 0.55#recipes:0>7 8 >20 19 ,1>19 18 >20 ,2>8 19 >7 18 ,3>21 7 >8 19 ,#mineral_permissions:9 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 3,15 1,16 -1," +
                "17 0,18 1,19 1,0 0,wires 0,1 1,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 1,28 3,29 0," +
                "pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0," +
                "52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
                "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:4>36,3>45," +
                "#resource_fields:#belts:9 8 1 1," +
                "#buildings:4 11 8 12 0 7,5 11 9 12 0 21,6 13 7 9 3 -1,7 5 8 10 2 9,8 22 9 9 1 ,9 28 8 13 1 3,10 2 10 8 1 0>-1 1>-1 2>9 3>-1 ," +
                "#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }
}
