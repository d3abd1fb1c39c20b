/*
 * Circuits level whose scripts give messages, a UI-element pointer, a swipe pointer, a wait, a
 * position pointer and descriptions 48 and 49. Its source is a level string in the '#'-separated
 * section format that ImportManager reads. In that source, rows 0 to 8 and 20 to 29 are fully
 * holed by runs of 20 cells from x 0, and five buildings and nine wires are placed. The modifiable
 * list names the same nine cells as the wires, so ImportManager marks only those objects.
 * Electricity is off, goal 11 receives "nothing", and the logic table string goes whole to its
 * manager.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClCirc0 extends AbstractCircuitsLevel {
    @Override
    public void createScripts() {
        addMessage("c0_hello");
        addMessage("c0_signal_table");
        addScript(ScriptType.point_at_ui_element, "info_button");
        addScript(ScriptType.point_at_swipe, "0.1 0.2 0.9 0.2");
        addScript(ScriptType.wait);
        addMessage("c0_no_worry");
        addScript(ScriptType.point_at_position, "0.5 0.65");
        addMessage("c0_dc_generator");
        addDescription(48);
        addMessage("c0_inspection_device");
        addDescription(49);
        addMessage("c0_launch");
    }


    @Override
    public String getSource() {
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 13,0 10 8,0 11 7,0 12 6,0 13 5,0 14 5,0 15 5,0 16 7,0 17 6,0 18 8,0 19 9,0 20 20,0 21 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,6 14,6 15,7 17,8 15,11 10 2,12 16 2,12 19 8,13 11 7,13 17,13 18 7,14 10 6,14 12 6,14 13 6,15 9 5,15 14 5,15 15 5,15 16 5,15 17 5,#camera:0.5 0.74 0.3#recipes:#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing,#resource_fields:#belts:#buildings:0 33 9 15 1 ,1 48 8 12 1 A,2 49 9 18 1 ,3 48 11 11 1 B,4 32 11 13 1 ,#railways:#wagons:#wires:5>10 16>0 2 ,6>10 17>2 3 ,7>9 17>0 1 ,8>8 13>0 2 ,9>8 14>1 2 ,10>9 14>0 3 ,11>11 14>2 3 ,12>10 14>0 1 ,13>11 12>0 2 ,#pipes:#modifiable:8 13,8 14,9 14,9 17,10 14,10 16,10 17,11 12,11 14,#power_manager:false,0.0 0.0#logic_table:C D E F G H ,true false =true%,#";
    }
}
