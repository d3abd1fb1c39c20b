/*
 * Defines a tutorial level whose getSource, unlike the other levels here, fills the pipes section
 * and adds a trailing logic_table section. getHints returns two ';'-keyed hint layouts.
 * createScripts only frames the camera and clears one cell. All three methods use the same camera
 * framing, 0.31 0.64 0.45, so changing it in one place leaves the others out of step.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut17 extends AbstractTutorialLevel{

    /**
     * Across both hints the building entries use 45 once, 42 twice and 29 twice, which matches the
     * nonzero counts in building_permissions. Each hint's cells cover its belts and building
     * positions. The first hint also lists 8 16, and the second lists 4 10 and 3 10, where its
     * buildings stand.
     */
    @Override
    public String[] getHints() {
        return new String[]{
                "camera;0.31 0.64 0.45" +
                        "#" +
                        "belts;6 16 1 0,6 17 0 1,7 16 2 1," +
                        "#" +
                        "buildings;" +
                        "17 45 8 14 2 ," +
                        "21 42 7 17 2 ," +
                        "#" +
                        "pipes;" +
                        "#" +
                        "cells;6 17,6 16,7 16,7 17,8 16,8 14,"
                        +
                        "#",

                "camera;0.31 0.64 0.45" +
                        "#" +
                        "belts;4 11 1 0,4 12 0 0,4 13 0 0,4 14 0 0,4 15 0 0,4 16 0 1," +
                        "#" +
                        "buildings;" +
                        "18 29 3 16 2 ," +
                        "19 29 3 10 2 ," +
                        "20 42 4 10 2 ," +
                        "#" +
                        "pipes;" +
                        "#" +
                        "cells;3 16,4 16,4 15,4 14,4 13,4 12,4 11,4 10,3 10,"
                        +
                        "#",
        };
    }

    /**
     * The camera is locked on the source framing, two wait steps follow, then the removal, and the
     * unlock comes last. getSource's belts section is empty, and no building or pipe entry there
     * has 8 16 as a position. Among the data shown, 8 16 occurs only in the first hint's cells.
     */
    @Override
    public void createScripts() {
        addScript(ScriptType.focus_lock_camera, "0.31 0.64 0.45");
        addScript(ScriptType.wait);
        addScript(ScriptType.wait);
        addScript(ScriptType.remove_object, "8 16");
        addScript(ScriptType.unlock_camera);
    }


    /**
     * Recipes 4 and 5 feed each other: 4 makes 19 from 7 and 18, and 5 makes 7 back from 19 and
     * 18. The goal 1>10 has one number after '>', unlike the two-number goals of other levels. The
     * pipes section holds fourteen entries numbered 17 to 30, which continue on from the building
     * numbers 6 to 16. The logic_table section lists the letters A to H and then one row.
     */
    @Override
    public String getSource() {
        return "general:0 #" +
                "holes:" +
                "0 0 20," +
                "0 1 20," +
                "0 2 20," +
                "0 3 20," +
                "0 4 20," +
                "0 5 20," +
                "0 6 20," +
                "0 7 2," +
                "0 10," +
                "0 11 2," +
                "0 12 4," +
                "0 16 2," +
                "0 17 5," +
                "0 18 6," +
                "0 19 7," +
                "0 20 6," +
                "0 21 10," +
                "0 22 12," +
                "0 23 20," +
                "0 24 20," +
                "0 25 20," +
                "0 26 20," +
                "0 27 20," +
                "0 28 20," +
                "0 29 20," +
                "1 13 2," +
                "5 7 7," +
                "5 12 2," +
                "6 8 5," +
                "6 13 3," +
                "6 14 2," +
                "7 9 4," +
                "7 15 4," +
                "9 10 3," +
                "9 16 3," +
                "10 17 3," +
                "12 12 2," +
                "13 10 3," +
                "13 11 2," +
                "14 7," +
                "14 22 2," +
                "16 15 4," +
                "16 18 4," +
                "17 19 3," +
                "18 14 2," +
                "19 7," +
                "19 20," +
                "#" +
                "camera:" +
                "0.31 0.64 0.45" +
                "#" +
                "recipes:" +
                "0>36 37 >35 ," +
                "1>36 35 >4 ," +
                "2>4 26 >32 ," +
                "3>35 32 >34 ," +
                "4>7 18 >19 ," +
                "5>19 18 >7 ," +
                "#" +
                "mineral_permissions:" +
                "0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #" +
                "building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98" +
                " 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 " +
                "0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 2,pipe_straight" +
                " 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 1,46 0," +
                "47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64" +
                " 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80" +
                " 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#" +
                "goals:" +
                "1>10," +
                "#" +
                "resource_fields:" +
                "1 8 36,1 9 36,1 14 37,1 15 37,2 7 36,2 8 36,2 9 36,2 10 36,2 14 37,2 15 37,2 16 37,3 7 " +
                "36,3 8 36,3 9 36,3 10 36,3 13 37,3 14 37,3 15 37,3 16 37,4 7 36,4 8 36,4 9 36," +
                "#" +
                "belts:" +
                "#" +
                "buildings:" +
                "6 24 5 16 2 0,7 24 9 13 1 1,8 24 11 15 1 2,9 5 10 11 0 26,10 24 12 19 1 3,11 1 13 20 1 " +
                "34,12 15 16 9 1 4,13 11 14 9 1 7,14 15 15 11 0 5,15 11 18 7 0 18,16 18 18 8 1 ,#" +
                "railways:#" +
                "wagons:#" +
                "wires:#" +
                "pipes:" +
                "17 2 1 15 9,18 1 2 15 8,19 0 1 16 8,20 3 0 17 11,21 0 3 17 8,22 0 1 19 8,23 0 0 18 11,24" +
                " 3 0 18 12,25 3 3 17 12,26 0 0 19 9,27 3 0 19 10,28 0 3 18 10,29 0 3 14 12,30 0 0 14 13,#" +
                "modifiable:#" +
                "power_manager:false,0.0 0.0" +
                "#" +
                "logic_table:" +
                "A B C D E F G H ," +
                "false =false%," +
                "#"
                ;
    }
}
