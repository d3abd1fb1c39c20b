/*
 * Circuits level with three script steps and a source in the ImportManager section format.
 * Compared with ClCirc0's source, its building permissions set wires to -1 and 32 to 1 instead of
 * 0, and four buildings are placed. The single wire at 10 17 is also the only modifiable cell, so
 * ImportManager marks that object alone. The power_manager section keeps electricity off.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

public class ClCirc1 extends AbstractCircuitsLevel {
    @Override
    public void createScripts() {
        addMessage("c1_hello");
        addMessage("c1_what_to_do");
        addDescription(33);
    }


    @Override
    public String getSource() {
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 7,0 10 4,0 11 8,0 12 6,0 13 6,0 14 7,0 15 9,0 16 9,0 17 8,0 18 8,0 19 7,0 20 4,0 21 8,0 22 10,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,9 19,9 20 4,10 9 10,10 11 2,10 21 3,11 15 9,11 16 9,11 17 9,12 10 8,13 13 7,13 14 7,13 18 7,13 22 2,14 11 6,14 12 6,14 19 6,15 20 5,15 21 5,16 22 4,#camera:0.49 0.75 0.3#recipes:#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 1,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:11>nothing,#resource_fields:#belts:#buildings:0 48 8 12 1 A,1 48 11 12 1 B,2 33 9 16 1 ,3 49 10 18 1 ,#railways:#wagons:#wires:4>10 17>0 2 ,#pipes:#modifiable:10 17,#power_manager:false,0.0 0.0#logic_table:C D E F G H ,false true =true%,#";
    }
}
