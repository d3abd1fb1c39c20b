/*
 * Provides a tutorial level with scripts turned off that relies on two hint layouts from getHints
 * and on the map text from getSource. Each hint is a single string with camera, belts, buildings,
 * pipes and cells sections, and the array order sets which hint comes first.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

public class ClTut13 extends AbstractTutorialLevel{

    @Override
    public String[] getHints() {
        // In each hint the #cells list names the same coordinates as the first two fields of its
        // #belts entries, only reordered: twelve in the first hint and seventeen in the second.
        // The second hint's entry '10 11 3 3' is split across two literals.
        return new String[]{
                "camera;0.58 0.32 0.3" +
                        "#belts;" +
                        "13 8 0 3,12 8 3 2,12 7 2 2,12 6 2 2,12 5 2 3,10 7 2 2,10 6 2 2,10 5 2 2,10 4 2 1," +
                        "11 4 1 1,12 4 1 1,13 4 1 0,#buildings;#pipes;#cells;10 7,10 6,10 5,10 4,11 4,12 4," +
                        "13 4,12 5,12 6,12 7,12 8,13 8,#",
                "camera;0.55 0.69 0.4" +
                        "#belts;" +
                        "12 16 1 2,12 15 2 2,12 14 2 2,12 13 2 2,12 12 2 2,12 11 2 3,11 11 3 3,10 11 " +
                        "3 3,9 11 3 0,9 12 0 3,9 13 1 1,10 13 1 2,10 12 2 1,11 12 1 0,10 16 3 2,10 15 2 3," +
                        "9 15 3 3,#buildings;#pipes;#cells;10 16,10 15,9 15,12 16,12 15,12 14,12 13," +
                        "12 12,12 11,11 11,11 12,10 12,10 11,9 11,9 12,9 13,10 13,#"
        };
    }

    @Override
    public void createScripts() {
        // disable scripts for this level
    }

    @Override
    public String getSource() {
        // Each of the three goals pairs '2>' with one of the mineral numbers 3, 0 and 4 permitted
        // here, and 42 is the only building permission set to 1. The entry '23 0' is split across
        // two literals, so edits must keep the halves together.
        return "general:0 #holes:0 23 2,0 24,0 25 4,0 28 4,0 29 8,1 22 3,1 26 5,1 27 5," +
                "2 21 5,2 24 3,3 13 5,3 23 5,4 12 4,4 14 5,4 15 4,4 20 11,5 11 4,5 16,5 17 4," +
                "5 18 9,5 19 10,5 22 4,5 25 2,5 28 2,6 9 8,6 24,7 10 8,7 16,8 21 3,10 8,13 11 3," +
                "13 12,13 13 3,13 16 5,13 17 4,14 14 6,14 15 6,15 12 5,17 11 3,17 13 2,18 10 2,19 9," +
                "#camera:0.58 0.38 0.3#recipes:" +
                "#mineral_permissions:0 3 4 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0," +
                "12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 " +
                "0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>3 10,2>0 10,2>4 10,#resource_fields:#belts:#buildings:0 5 9 7 1 0,1 5 11 7 3 4,2 5 8 13 1 3," +
                "3 25 13 5 0 1,4 26 13 7 0 0,5 26 11 15 0 1,6 25 11 13 0 0,7 1 11 5 1 3,8 1 8 12 1 0,9 25 8 15 3 2,10 26 11 25 1 2,11 1 14 25 1 4,#railways:" +
                "#wagons:" +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "#power_manager:false,0.0 0.0#";
    }
}
