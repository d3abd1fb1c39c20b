/*
 * Defines a tutorial level as data: getSource returns the map as '#'-separated named sections,
 * createScripts adds two messages and points at a game object, and getHints returns two hint
 * layouts. Each hint places only belts, and its cells section repeats those belts' coordinates in
 * the same order.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut9 extends AbstractTutorialLevel{


    @Override
    public String getSource() {
        // The goals use 0, 1, 3 and 4, the same four values as mineral_permissions, and
        // building_permissions here includes a 'wires -1' entry and '42 0'.
        return "general:0 " +
                "#holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 15 3,0 16,0 17 2,0 18 2,0 19,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,1 7 19,1 10 2,1 11,3 8 17,4 14 6,6 9 3,6 13 3,6 15 5,6 21 14,7 11,7 12 2,7 16 5,8 19 2,9 17,9 20 11,12 9 8,13 13 2,13 19,14 10 6,14 14 2,15 11 5,15 17 5,17 12 3,17 16 3,18 18 2,19 14,19 15," +
                "#camera:0.54 0.69 0.45" +
                "#recipes:" +
                "#mineral_permissions:0 1 3 4 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>0 10,2>1 10,2>3 10,2>4 10," +
                "#resource_fields:" +
                "#belts:13 15 1 1,2 16 0 0," +
                "#buildings:0 5 9 12 1 0,1 25 8 11 3 0,2 26 8 17 3 0,3 1 6 17 1 0,4 1 10 19 1 1,5 1 12 19 1 3,6 42 11 19 1 ,7 26 11 17 0 1,8 5 13 14 0 3,9 25 15 13 3 1,10 5 1 16 1 1,11 25 1 9 3 1,12 25 4 18 1 2,13 5 5 15 0 4,14 26 6 11 2 2,15 1 12 11 1 4," +
                "#railways:" +
                "#wagons:" +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "" +
                "#power_manager:false,0.0 0.0" +
                "#"
                ;
    }


    @Override
    public void createScripts() {
        addMessage("t9_hello");
        addMessage("t9_tip");
        // '8 11' matches the building entry '1 25 8 11 3 0', whose third and fourth fields are 8
        // and 11.
        addScript(ScriptType.point_at_game_object, "8 11");
    }


    @Override
    public String[] getHints() {
        // Hint indices follow array order, as the '// 0' and '// 1' markers show; each hint has
        // its own camera and leaves buildings and pipes empty. Hint 1's eleven belts start at '2
        // 17', run through first value 3 from 17 down to 9, and end at '2 9'.
        return new String[] {
                // 0
                "camera;0.72 0.76 0.45" +
                        "#belts;" +
                        "11 18 0 0,14 15 1 1,15 15 1 1,16 15 1 2,16 14 2 2,16 13 2 3," +
                        "#buildings;" +
                        "#pipes;" +
                        "#cells;" +
                        "11 18," +
                        "14 15," +
                        "15 15," +
                        "16 15," +
                        "16 14," +
                        "16 13," +
                        "#",
                // 1
                "camera;0.24 0.68 0.45" +
                        "#belts;" +
                        "2 17 0 1,3 17 1 2,3 16 2 2,3 15 2 2,3 14 2 2,3 13 2 2,3 12 2 2,3 11 2 2,3 10 2 2,3 9 2 3,2 9 3 3," +
                        "#buildings;" +
                        "#pipes;" +
                        "#cells;" +
                        "2 17," +
                        "3 17," +
                        "3 16," +
                        "3 15," +
                        "3 14," +
                        "3 13," +
                        "3 12," +
                        "3 11," +
                        "3 10," +
                        "3 9," +
                        "2 9," +
                        "#",
        };
    }
}
