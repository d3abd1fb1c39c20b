/*
 * Defines one tutorial level as data: getSource returns the map as '#'-separated named sections,
 * createScripts adds messages and scripted actions, and getHints returns one hint layout. The
 * hint's belts and buildings sit on exactly the seven cells the removal scripts name.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.scripts.ScriptType;

public class ClTut7 extends AbstractTutorialLevel{


    @Override
    public String getSource() {
        // Each section starts with '#', a name and ':', and its entries are separated by commas;
        // the concatenation adds no separators, so every '#' must be written out, as before
        // recipes.
        return "general:0 " +
                "#holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,1 5 19,1 6 19,1 17,1 21 4,2 7 18,3 8 17,4 9 16,4 10 4,5 11 3,6 14 2,7 12 2,7 15 2,7 21 5,8 18 3,9 19,9 20,10 10 3,10 13 3,10 17,12 12 2,14 10 6,14 20,15 11 5,15 12 5,15 21 5,16 13 4,16 14 4,16 19 4,16 20 4,18 15 2,18 16 2,18 17 2,18 18 2," +
                "#camera:0.45 0.73 0.5" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,45 1,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>3 10,2>28 10,2>13 10," +
                "#resource_fields:" +
                "#belts:9 11 0 0,9 12 0 0," +
                "#buildings:0 1 11 18 1 13,1 1 6 19 1 3,2 1 13 16 1 28,3 5 4 14 1 28,4 5 8 11 1 3,5 5 10 11 3 13," +
                "#railways:" +
                "#wagons:" +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "" +
                "#power_manager:false,0.0 0.0" +
                "#logic_table:A B C D E F G H ,false =false%,#"
                ;
    }


    @Override
    public void createScripts() {
        addMessage("t7_hello");
        addMessage("t7_hint");
        // The hint button is pointed at after the two opening messages and before the player is
        // told to remove anything.
        addScript(ScriptType.point_at_ui_element, "hint_button");
        addMessage("t7_remove");
        // These seven coordinates are the five belt cells and two building cells of hint 0 (for
        // example '9 16' holds the hint building '7 42 9 16 1'), so the removals name exactly what
        // the hint places.
        addScript(ScriptType.remove_object, "9 16");
        addScript(ScriptType.remove_object, "10 15");
        addScript(ScriptType.remove_object, "9 15");
        addScript(ScriptType.remove_object, "8 14");
        addScript(ScriptType.remove_object, "9 14");
        addScript(ScriptType.remove_object, "9 13");
        addScript(ScriptType.remove_object, "8 13");
        addScript(ScriptType.reset_hints);
        // hintsEnabled is assigned directly on the SettingsManager instance during createScripts,
        // outside the script list built above.
        SettingsManager sm = SettingsManager.getInstance();
        sm.hintsEnabled = true;
    }


    @Override
    public String[] getHints() {
        // The hint uses ';' after each section name; its camera differs from the level's only in
        // the last value (0.4 against 0.5), and its cells cover all twelve pairs with first value
        // 8–10 and second value 13–16.
        return new String[] {
                // 0
                "camera;0.45 0.73 0.4" +
                        "#belts;" +
                        "9 13 0 0,9 14 0 0,9 15 0 0,8 13 1 0,10 15 0 1," +
                        "#buildings;6 45 8 14 1 ,7 42 9 16 1 ," +
                        "#pipes;" +
                        "#cells;" +
                        "8 16," +
                        "9 16," +
                        "10 16," +
                        "10 15," +
                        "10 14," +
                        "9 14," +
                        "9 15," +
                        "8 15," +
                        "8 14," +
                        "8 13," +
                        "9 13," +
                        "10 13," +
                        "#",
        };
    }
}
