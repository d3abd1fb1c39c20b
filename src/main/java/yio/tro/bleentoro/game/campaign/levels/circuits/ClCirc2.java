/*
 * Supplies an early circuits level. createScripts registers three message keys and then three
 * scripts: two point at UI elements named by string and one points at a swipe. getSource returns
 * the level as one string, and no fields hold state between calls.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClCirc2 extends AbstractCircuitsLevel{



    @Override
    public void createScripts() {
        // The three message keys are added first, in this order, before any script is added.
        addMessage("c2_hello");
        addMessage("c2_rows");
        addMessage("c2_launch");

        addScript(ScriptType.point_at_ui_element, "action_mode_button");
        addScript(ScriptType.point_at_ui_element, "info_button_in_action_mode");
        // The swipe is passed as a single string of four space-separated numbers, not as separate
        // arguments.
        addScript(ScriptType.point_at_swipe, "0.1 0.2 0.9 0.2");
    }


    @Override
    public String getSource() {
        // The seven wire entries, ids 5 to 11 after buildings 0 to 4, sit on cells 8 16, 8 14, 11
        // 15, 11 14, 10 14, 9 14 and 8 12, exactly the seven cells listed under modifiable.
        // Building_permissions lists wires at 0 rather than -1. Each logic_table row holds two
        // booleans, matching the two labelled buildings A and B.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20," +
                "0 6 20,0 7 19,0 8 11,0 9 12,0 10 8,0 16,0 20 20,0 21 20," +
                "0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20," +
                "0 29 20,1 12,1 18 4,3 11 2,3 15,3 17,3 19,4 12,5 19 6," +
                "6 11,6 16 2,6 17,6 18 3,9 10 3,9 17,10 11,11 18 6,12 " +
                "11 2,12 17,12 19,13 8 2,13 10 2,13 13 5,13 14 2,13 " +
                "16,14 17,14 19 2,15 9,16 8 2,16 10 4,17 9 3,17 14 2," +
                "17 15,17 19 3,18 12 2,18 16,19 13,19 18,#camera:0.45 " +
                "0.51 0.45#recipes:#mineral_permissions:0 1 2 3 4 12 26 " +
                "27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 " +
                "11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 " +
                "0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 " +
                "0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires" +
                " 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23" +
                " 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe" +
                "_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 " +
                "0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 " +
                "0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 " +
                "0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0," +
                "70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0," +
                "81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing," +
                "#resource_fields:#belts:#buildings:0 48 8 17 3 A,1 48 " +
                "11 16 3 B,2 32 8 15 3 ,3 33 8 13 3 ,4 49 8 11 3 ," +
                "#railways:#wagons:#wires:5>8 16>0 2 ,6>8 14>0 2 ,7>11 " +
                "15>0 2 ,8>11 14>0 3 ,9>10 14>1 3 ,10>9 14>1 2 ,11>8 " +
                "12>0 2 ,#pipes:#modifiable:8 12,8 14,8 16,9 14,10 14,11" +
                " 14,11 15,#power_manager:false,0.0 0.0#logic_table:C D " +
                "E F G H ,false true =true%true false =false%true true =" +
                "false%false false =false%,#";
    }
}
