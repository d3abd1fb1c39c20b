/*
 * Defines a tutorial level as data: getSource returns the map as '#'-separated named sections and
 * createScripts adds five messages. It overrides no hint method, and its source ends after
 * power_manager with a bare '#' and no logic_table section.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

public class ClTut8 extends AbstractTutorialLevel{


    @Override
    public String getSource() {
        // The goal entries use the values 0 and 1, the same two listed under mineral_permissions,
        // and the belts section is empty while six buildings are listed.
        return "general:0 " +
                "#holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 8,0 9 7,0 10 8,0 11 8,0 12 9,0 13 8,0 14 12,0 15 20,0 16 20,0 17 5,0 18 5,0 19 4,0 20 5,0 21 5,0 22 7,0 23 18,0 24 17,0 25 17,0 26 16,0 27 17,0 28 16,0 29 13,7 17 13,9 18 11,9 21,9 22 8,10 8 10,10 19 10,11 9 9,11 20 8,11 21 8,13 10 7,13 14 7,14 11 6,14 12 6,14 13 6," +
                "#camera:0.45 0.76 0.55" +
                "#recipes:" +
                "#mineral_permissions:0 1 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>0 10,2>1 10," +
                "#resource_fields:" +
                "#belts:" +
                "#buildings:0 5 8 10 1 0,1 5 10 10 3 1,2 25 10 13 0 -1,3 26 7 18 0 0,4 1 9 20 1 1,5 1 5 20 1 0," +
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


    /**
     * Only messages are added here, with no pointing or removal scripts, in the call order of the
     * five keys.
     */
    @Override
    public void createScripts() {
        addMessage("t8_hello");
        addMessage("t8_about");
        addMessage("t8_in");
        addMessage("t8_out");
        addMessage("t8_in_out");
    }
}
