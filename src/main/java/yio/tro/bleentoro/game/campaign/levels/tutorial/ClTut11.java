/*
 * Gives a tutorial level that runs no scripts and instead offers one hint, a layout string
 * returned by getHints, alongside the map text from getSource. The hint string has its own format,
 * with ';' after each section name where getSource uses ':'.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

public class ClTut11 extends AbstractTutorialLevel{

    @Override
    public String[] getHints() {
        // The #cells section lists the same thirteen coordinates as the first two fields of the
        // #belts entries, only in a different order. A belt added or removed here needs its cell
        // entry changed too.
        return new String[]{
                "camera;0.42 0.47 0.39" +
                        "#belts;" +
                        "6 7 1 1,7 7 1 0,8 6 0 0,8 7 0 0,8 9 0 0," +
                        "8 10 0 0,8 11 0 1,10 9 0 0,10 10 0 0,10 12 0 0,10 13 0 3," +
                        "9 13 3 3,8 13 3 3,#buildings;#pipes;#cells;6 7,7 7,8 7,8 6,8 9,8 10," +
                        "8 11,10 10,10 9,10 12,10 13,9 13,8 13,#"
        };
    }

    @Override
    public void createScripts() {
        // disable scripts for this level
    }

    @Override
    public String getSource() {
        // The camera's last value here is 0.49, while the hint's camera uses 0.39 with the same
        // first two values.
        return "general:0 #holes:0 5,0 6 2,0 7,0 8 4,0 9 3,0 10 4,0 11 " +
                "4,0 12 4,0 13 4,0 14 5,0 15 5,0 16 4,0 17 4,0 18 4,0 19 3,0 20 2,0 21 2,0 22,0 23,5 29 11," +
                "6 27 9,6 28 9,7 26 7,8 25 5,10 24 2,12 14 8,12 15 8,12 16 8,12 17 8,13 13,13 18 7,15 10 5," +
                "15 13 5,15 19 5,16 11 4,16 12 4,17 8 3,17 9 3,17 20 3,#camera:0.42 0.47 0.49" +
                "#recipes:6>0 26 >1 ,7>1 12 >28 ," +
                "#mineral_permissions:0 1 12 26 28 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0," +
                "12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0," +
                "40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0," +
                "62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0," +
                "81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>28 10,#resource_fields:#belts:#buildings:0 24 7 8 1 6,1 24 9 11 1 7,2 5 5 7 1 0," +
                "3 5 8 5 0 26,4 5 10 8 0 12,5 1 7 13 1 28,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }
}
