/*
 * Describes one campaign level through three overrides of AbstractEasyLevel: createScripts
 * registers a single message by key, getHints returns two hint layouts, and getSource returns the
 * whole level as one serialized string. Each method only registers or returns constant data, so
 * these methods share no state and need no call order among themselves. The hints and the source
 * use the same text shape: named sections, each ended by '#', holding comma-separated entries of
 * space-separated values.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy12 extends AbstractEasyLevel{


    @Override
    public void createScripts() {
        // This level adds exactly one message, and it is passed as a key string rather than as
        // display text.
        addMessage("e12_use_storage");
    }


    @Override
    public String[] getHints() {
        // Each array element is one hint, built from literals joined with +. Both hints use the
        // same camera values and leave the pipes section empty. The first hint lists six belts,
        // one building and seven cells; the second lists five belts, three buildings and thirteen
        // cells. Every list, even a one-entry list, keeps a comma before its closing '#', so new
        // entries should follow the same pattern.
        return new String[]{
                "camera;0.51 0.66 0.55#belts;" +
                "8 14 3 2," +
                "7 13 3 3," +
                "9 13 1 2," +
                "9 12 2 3," +
                "8 12 3 3," +
                "7 12 3 3,#" +
                "buildings;12 42 8 13 3 ,#" +
                "pipes;#" +
                "cells;" +
                "8 14," +
                "8 13," +
                "7 12," +
                "7 13," +
                "8 12," +
                "9 12," +
                "9 13,#",

                "camera;0.51 0.66 0.55#belts;" +
                "8 16 3 0," +
                "7 17 3 3," +
                "6 16 2 2," +
                "5 15 3 2," +
                "5 14 2 2,#" +
                "buildings;13 8 8 17 1 0,14 8 6 17 1 0,15 8 6 15 1 0,#" +
                "pipes;#" +
                "cells;" +
                "8 16," +
                "8 17," +
                "7 17," +
                "7 16," +
                "6 16," +
                "6 17," +
                "6 15," +
                "7 15," +
                "5 15," +
                "5 14," +
                "6 14," +
                "5 16," +
                "7 18,#",
        };
    }


    @Override
    public String getSource() {
        // The level data is cut across string literals at arbitrary points, even inside a name or
        // number (for example 'modifiabl' + 'e'), so edits must be made on the joined text, not
        // literal by literal. Sections run from general through power_manager. Recipes hold three
        // entries, buildings five and goals two, while belts, railways, wagons, wires, pipes and
        // modifiable are empty.
        return "general:0 #holes:0 0 6,0 1 3,0 2,0 3,0 4 3,0 5 2,0 7,0 9 2,0 12,0 14,0 16,0 17 2,0 18,0" +
                " 19,0 20,0 21 3,0 22 2,0 23,0 27 2,0 28 2,0 29 2,1 13 3,1 25,1 26,2 6 6,2 7 17,2 10 3,2 " +
                "11 3,2 12 2,2 14 2,2 18,2 20,3 3,3 5 4,3 8 6,3 9 3,3 15 2,3 16 2,3 17 3,3 22,3 24,3 25 2" +
                ",3 26,3 27,3 29 6,4 18 3,4 19 5,4 20 5,4 28 6,5 3 3,5 4,5 21 6,5 22 9,5 27,6 1 4,6 24,6 2" +
                "5 7,7 4,7 23 4,7 26 4,7 27 3,8 2 5,8 5 8,8 18,9 6,9 24 6,10 3 2,10 4,11 6 3,11 8 7,13 0," +
                "13 4 5,13 28 3,14 1 5,14 2 2,14 9 4,14 18 2,14 19 4,15 0,15 3,15 10 5,15 17 3,15 20 2,16 " +
                "11 3,16 12 3,16 16 4,16 21 4,17 0 3,17 2 2,17 3,17 5,17 13 2,17 14 2,17 15,17 22 3,17 28 " +
                "3,18 20 2,18 25 2,19 4,19 5,19 15,19 17,19 19,#camera:0.5 0.66 0.55#recipes:5>4 37 >3 0 ," +
                "6>36 27 >4 ,7>0 3 3 3 >31 ,#mineral_permissions:0 3 4 27 31 36 37 #building_permissions:8" +
                "8 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0," +
                "14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 -1,9 0,20 0,21 0,22 1,23" +
                " 0,underground_belt 0,24 1,25 0,26 0,27 0,28 0,29 -1,pipe_straight 0,30 0,31 0,32 0,33 0," +
                "34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 " +
                "0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69" +
                " 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 " +
                "0,86 0,87 0,#goals:4>40,5>0,#resource_fields:9 8 36,10 8 36,10 9 36,11 9 36,12 9 36,12 10" +
                " 36,12 19 37,13 9 36,13 10 36,13 17 37,13 18 37,13 19 37,13 20 37,14 15 37,14 16 37,14 17" +
                " 37,15 13 37,15 14 37,15 15 37,15 16 37,16 13 37,#belts:#buildings:0 4 9 14 0 5,1 5 14 12" +
                " 3 27,2 7 5 12 3 7,3 1 7 10 1 31,4 5 12 12 1 27,#railways:#wagons:#wires:#pipes:#modifiabl" +
                "e:#power_manager:false,0.0 0.0#";
    }
}
