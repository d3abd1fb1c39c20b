/*
 * Defines a short tutorial level with one message, an encoded layout from getSource and one hint
 * from getHints. The hint string follows the layout's '#'-separated style, but it names each
 * section with a semicolon instead of a colon and adds a cells section.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

public class ClTut5 extends AbstractTutorialLevel{

    @Override
    public void createScripts() {
        addMessage("t5_hello");
    }


    @Override
    public String getSource() {
        // In building_permissions, 45 2 is the one entry above 0; the buildings section lists
        // entries 0 to 6, with entry 6 carrying 45.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 8,0 9 8,0 10 7,0 11 6,0 12 5,0 13 5,0 14 5,0 15 4,0 16 4,0 17 5,0 18 5,0 19 5,0 20 6,0 21 7,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,6 16,6 19,7 20 2,8 19,9 10,10 8 10,10 21 10,12 9 8,12 19 8,12 20 8,13 10 7,13 11 7,13 12,13 13,13 18 7,14 15 6,14 16 6,14 17 6,15 12 5,15 13 5,15 14 5,#camera:0.46 0.69 0.55" +
                "#recipes:" +
                "#mineral_permissions:0 26 27 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0," +
                "98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0," +
                "6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0," +
                "29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0," +
                "43 0,44 0,45 2,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0," +
                "60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
                "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>0 10,2>" +
                "27 10,2>26 10,#resource_fields:#belts:12 16 3 2,12 15 2 3,11 15 3 3,10 15 3 0,10 16 0 0,10 17 0" +
                " 3,9 17 3 3,8 17 3 2,8 16 2 2,8 15 2 2,8 14 2 2,8 13 2 1,9 13 1 2,9 12 2 2,#buildings:0 5 13 16 3 27," +
                "1 1 7 10 1 27,2 5 9 8 0 26,3 1 4 15 1 26,4 5 11 9 0 0,5 1 12 18 1 0,6 45 7 11 3 ,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false," +
                "0.0 0.0#";
    }


    @Override
    public String[] getHints() {
        String[] result = {
                "camera;0.51 0.79 0.3#" +
                    "belts;#" +
                    "buildings;" +
                        "7 45 9 16 1 ," +
                    "#" +
                    "pipes;#" +
                    "cells;9 16,11 16,#"
        };
        return result;
    }
}
