/*
 * Describes a tutorial level with no camera lock. Its scripts show messages and description 24 and
 * point at cell 10 14, while getSource returns a map with a long #holes list, one recipe and the
 * goal 1>8. Description 24 matches the second field of the first #buildings entry, and 10 14 is
 * the position of a #belts entry, so the scripts depend on the map text.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut10 extends AbstractTutorialLevel{

    @Override
    public void createScripts() {
        addMessage("t10_hello");
        addMessage("t10_about");
        addDescription(24);
        addMessage("t10_in_out");
        // 10 14 is the start of the belt entry '10 14 0 1' in getSource, so this pointer must
        // follow that belt if it is moved.
        addScript(ScriptType.point_at_cell, "10 14");
        addMessage("t10_final");
    }

    @Override
    public String getSource() {
        // Hole entries hold two numbers and sometimes a third, such as '0 7 2'. The only permitted
        // mineral numbers, 0, 27 and 33, are the ones that appear in the single recipe '11>0 27
        // >33'.
        return "general:0 #holes:" +
                "0 4,0 5,0 6,0 7 2,0 8,0 15 2,0 16," +
                "0 17,0 18,0 19,0 21 2,0 22 2,0 23 5,0 24 2,0 25,0 29," +
                "1 11,1 13 2,1 14,2 3,2 4 3,2 5,2 6 4,2 12,2 25 2,3 1," +
                "3 2 4,3 10,3 14,3 18,3 24,4 0 2,4 3,4 7 2,4 15," +
                "5 19,5 20,5 24,5 27 2,5 29,6 1 4," +
                "6 16,6 18,6 23 2,6 26 2,6 28 10,7 0 3,7 4,7 17 3," +
                "7 19 3,7 21,7 22,7 25,8 5 2,8 27,9 2 4,9 7,9 18,9 26 2,10 23,10 27 7," +
                "11 3,11 29 2,12 0 3,12 7,12 21,12 26,13 3,13 5,13 20 2,13 22," +
                "13 24 5,14 1 3,14 2 2,14 19,14 25 2,15 5 2,15 8,15 21 3," +
                "15 26 4,16 17,16 20,16 22 2,16 23 3,17 3 2,17 6,17 8,17 9,17 10 3,17 11,18 1 2,18 2," +
                "18 15,19 4,19 5,19 6,19 8,19 9,19 11," +
                "19 14,19 21,19 22,19 24,#camera:0.5 0.64 0.3" +
                "#recipes:" +
                "11>0 27 >33 ," +
                "#mineral_permissions:0 27 33 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0," +
                "13 0,14 0,15 0,16 0,17 0,18 0,19 0," +
                "0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0," +
                "30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0," +
                "54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
                "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:1>8,#resource_fields:" +
                "#belts:8 11 0 0,8 12 0 0,8 13 0 1,10 11 0 0,10 12 0 0,10 14 0 1,11 14 1 0," +
                "#buildings:0 24 9 13 1 11,1 5 8 10 0 0,2 5 10 10 0 27,3 1 11 15 1 33," +
                "#railways:" +
                "#wagons:" +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "#power_manager:false,0.0 0.0#";
    }
}
