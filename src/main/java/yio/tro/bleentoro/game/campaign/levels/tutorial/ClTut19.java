/*
 * Supplies one tutorial level as data. getSource returns the whole map as a single string of
 * '#'-terminated 'name:' sections, such as holes, recipes, permissions, goals, resource fields,
 * belts and buildings. getHints returns two hint layouts, each written as '#'-terminated 'name;'
 * sections. createScripts adds nothing, so this class registers neither messages nor pointers.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

public class ClTut19 extends AbstractTutorialLevel{

    @Override
    public String[] getHints() {
        // Both hints use the same camera triple, which differs from the camera section of
        // getSource. Both keep every section name even when its list is empty, as in
        // 'buildings;#'. In the second hint, each of the twelve cells entries repeats the first
        // two numbers of one belts entry. The first hint's cells also contain every belt pair,
        // plus some extra pairs.
        return new String[]{
                "camera;" + "0.5 0.51 0.45" + "#" +
                    "belts;12 7 3 3,11 7 3 3,10 7 3 3,9 7 3 0,9 8 0 0,8 9 3 0,10 9 1 0,10 10 0 0,10 11 0 0,10 12 0 0,10 13 0 0,#" +
                    "buildings;9 45 12 6 0 ,10 42 9 9 1 ,#" +
                    "pipes;#" +
                    "cells;8 9,9 9,10 9,10 10,10 11,10 12,10 13,9 8,9 7,10 7,11 7,12 7,12 8,12 6,#",

                "camera;" + "0.5 0.51 0.45" + "#" +
                        "belts;8 13 0 0,8 14 0 1,8 11 0 1,9 11 1 0,9 12 0 0,9 13 0 3,6 9 0 0,6 10 0 0,6 11 0 1,7 11 1 0,7 12 0 0,7 13 0 1,#" +
                        "buildings;#" +
                        "pipes;#" +
                        "cells;" +
                            "6 9," +
                            "6 10," +
                            "6 11," +
                            "7 11," +
                            "7 12," +
                            "7 13," +
                            "8 13," +
                            "8 14," +
                            "9 13," +
                            "9 12," +
                            "9 11," +
                            "8 11," +
                        "#"
        };
    }


    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // The literals are split at arbitrary points, even inside numbers and words ('1' + '3 9
        // 7', 'underground_' + 'belt'), so search and edit the joined text rather than a single
        // literal. Every number after the leading number of a recipes entry, and the third number
        // of each resource_fields entry, also appears in mineral_permissions.
        return "general:0 #holes:0 0 4,0 1 3,0 2 3,0 3 4,0 4 4,0 5 4,0 6 5,0 7 5,0" +
                " 8 4,0 9 4,0 10 6,0 11 6,0 12 7,0 13 7,0 14 8,0 15 9,0 16 8,0 17 8,0 18" +
                " 6,0 19 7,0 20 6,0 21 5,0 22 4,0 23 4,0 24 4,0 25 3,0 26 3,0 27 3,0 28 3" +
                ",0 29 2,10 29 10,11 28 9,12 11 8,12 26 8,12 27 8,13 9 7,13 10 7,13 12 7,1" +
                "3 13 7,13 14 7,13 15 7,13 17 7,13 18 7,14 7 6,14 8 6,14 16 6,14 20 6,14 2" +
                "1 6,14 22 6,14 25 6,15 4 5,15 5 5,15 6 5,15 19 5,15 23 5,15 24 5,16 0 4,1" +
                "6 1 4,16 2 4,16 3 4,#camera:0.49 0.63 0.45#recipes:7>36 40 >29 ,8>37 1 >3" +
                "0 ,9>29 36 40 >1 ,#mineral_permissions:1 29 30 36 37 40" +
                " #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway" +
                " 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 " +
                "0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_" +
                "belt 0,24 0,25 0,26 0,27 0,28 0,29 3,pipe_straight 0,30 0,31 0,32 0,33 0,3" +
                "4 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 3,43 0,44 0,45 1,46 0,47 0,48 0," +
                "49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0" +
                ",64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0," +
                "77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:5>0,4>10,#re" +
                "source_fields:4 5 36,5 4 36,5 5 36,5 6 36,6 3 36,6 4 36,6 5 36,6 6 36,7 3 3" +
                "6,7 4 36,7 5 36,7 6 36,8 3 36,8 4 36,8 5 37,9 3 37,9 4 37,9 5 37,10 3 37,1" +
                "0 4 37,10 5 37,11 3 37,11 4 40,11 5 37,12 4 40,12 5 40,12 6 40,13 4 40,13 " +
                "5 40,13 6 40,13 7 40,14 5 40,14 6 40,#belts:9 20 0 0,#buildings:0 24 7 10 1" +
                " 7,1 29 13 7 0 ,2 7 9 14 1 9,3 24 10 17 1 8,4 1 9 19 1 30,5 22 9 21 1 ,#rai" +
                "lways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }

}
