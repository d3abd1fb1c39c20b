/*
 * Defines a user level whose key, display name, author and full layout are fixed strings returned
 * by overrides of AbstractUserLevel. The layout is one serialized level code returned by
 * getSource. The script hook is left empty, so the level's content comes only from that code.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevElementSevenNitrogen extends AbstractUserLevel{

    @Override
    public void createScripts() {
    }


    @Override
    public String getKey() {
        return "element_7_nitrogen";
    }


    @Override
    public String getName() {
        return "Element 7 Nitrogen";
    }


    @Override
    public String getAuthor() {
        return "Sample Author";
    }


    @Override
    public String getSource() {
        // The level code starts with the bleentoro_level_code tag and is divided into sections,
        // each opened by '#' and a name followed by a colon, such as holes, camera, recipes, goals
        // and building_permissions. Several sections here, including belts, buildings and wires,
        // are left empty.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 20,0 10 20,0 11 20,0 12 20,0 13 20,0 14 8,0 15 8,0 16 8,0 17 20,0 18 20,0 19 20,0 20 20,0 21 20,0 22 20,0 23 20,0 24,0 25,0 26,0 27,0 28,0 29 20,2 24 2,2 25 2,2 26,2 28 2,3 27,5 24 4,5 25 4,5 26 4,5 27 4,5 28 2,10 24 10,10 25 10,10 26 10,10 27 10,10 28 10,11 14 9,12 15 8,12 16 8,#camera:0.5 0.77 0.3#recipes:0>2 >2 2 ,#mineral_permissions:2 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0," +
                "19 0,0 0,wires 0,1 1,2 0,3 0,4 1,5 1,6 0,7 0,8 1,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0," +
                "30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0," +
                "57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0," +
                "83 0,84 0,85 0,86 0,87 0,#goals:2>2 99,3>31,#resource_fields:#belts:#buildings:#railways:#wagons:#wires:#pipes:#modifiable:" +
                "#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }
}
