/*
 * Defines an easy campaign level that has no scripts, a layout string from getSource, and four
 * hints from getHints. Each hint is a string in its own format, with camera, belts, buildings,
 * pipes and cells sections. Each section name is followed by a semicolon and closed by '#'. In
 * every hint, the third and fourth numbers of each building entry and the last two numbers of each
 * pipe entry also appear in that hint's cells list. So those lists must change together.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy18 extends AbstractEasyLevel{


    /**
     * Left empty, so this level adds no messages, description or scripts.
     */
    @Override
    public void createScripts() {
    }


    @Override
    public String getSource() {
        // Unlike the hints, the source puts a colon after each section name. Its resource_fields
        // and belts sections are empty here. Its buildings section holds five entries numbered 0
        // to 4.
        return "general:0 #holes:0 0 2,0 3,0 4 2,0 5 2,0 6,0 7,0 8 7,0 9 7,0 11,0 12 6,0 13 4,0 14 4,0 15 4,0 16 2,0 18 6,0 19 5,0 20 4,0 21 10,0 22 14,0 23 8,0 24 2,0 25,0 26 2,0 27 16,0 28 15,1 1 8,1 2 4,1 10 4,1 17 5,1 29 5,2 3 2,2 6 10,2 7,2 11 3,3 4 4,3 5 4,3 24 5,3 25,3 26 8,4 7 4,4 16,5 0 15,5 3,5 13,5 15 3,5 20 4,5 25 2,6 2,6 10,6 11 2,6 19 3,7 3 7,7 16,7 17,7 18 2,7 29 10,8 2 9,8 4 12,8 25 4,9 5 3,9 23 9,9 24 2,10 1 3,11 21 4,12 10,12 11,12 12 2,12 20 2,12 24 7,12 26,13 6 7,13 7 2,13 8 2,13 9 6,13 13 2,13 14 2,13 15 6,13 25 7,14 5 6,14 11,14 16 6,14 17 6,14 18 2,14 26 6,15 3 5,15 10 5,15 12 5,15 19,15 20,15 22 2,16 7 4,16 8 2,16 11 4,16 13 4,16 28 4,17 1,17 14 3,17 18 3,17 19 3,17 20 3,17 21 3,17 27 3,18 2 2,18 22 2,18 29 2,19 1,19 8,19 23,#camera:0.5 0.69 0.55#recipes:5>8 18 >19 ,6>19 20 >21 ,7>7 21 >7 ,8>8 18 >20 ,#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 -1,15 -1,16 -1,17 0,18 -1,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:9>12,#resource_fields:#belts:#buildings:0 23 5 14 0 ,1 15 6 13 0 7,2 11 8 17 1 7,3 11 9 8 0 8,4 11 11 7 0 18,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }


    /**
     * The four hints are returned in a fixed order. Each one is built by concatenating literals so
     * that every section and entry sits on its own source line.
     */
    @Override
    public String[] getHints() {
        // Building entries have five numbers plus a sixth after the last space, which may be
        // empty, as in "9 14 9 17 1 ," or set, as in "13 15 8 11 1 0,". Pipe entries have five
        // numbers. Across the four hints, the leading numbers of building entries run from 9 to 19
        // and those of pipe entries from 13 to 38, with no repeats within either kind. Every belts
        // section is empty. The first and last hints share the zoom value 0.45 and 0.35
        // respectively with their neighbours only by coincidence of the literals, so each camera
        // string is independent.
        return new String[]{
                "camera;0.51 0.75 0.45#" +
                        "belts;#" +
                        "buildings;" +
                        "9 14 9 17 1 ," +
                        "10 14 10 17 1 ," +
                        "11 14 9 16 1 ," +
                        "12 14 10 16 1 ," +
                        "#pipes;" +
                        "13 2 1 11 17," +
                        "14 3 2 11 16," +
                        "15 2 3 8 16," +
                        "16 2 2 8 15," +
                        "17 3 2 8 14," +
                        "#cells;" +
                        "9 17," +
                        "10 17," +
                        "11 17," +
                        "11 16," +
                        "10 16," +
                        "9 16," +
                        "8 16," +
                        "8 15," +
                        "8 14," +
                        "#",

                "camera;0.51 0.49 0.35#" +
                        "belts;#" +
                        "buildings;" +
                        "13 15 8 11 1 0," +
                        "14 15 10 11 1 3," +
                        "#pipes;" +
                        "#cells;" +
                        "8 12," +
                        "8 11," +
                        "9 11," +
                        "10 11," +
                        "11 11," +
                        "11 12," +
                        "10 12," +
                        "9 12," +
                        "#",

                "camera;0.51 0.49 0.35#" +
                        "belts;#" +
                        "buildings;" +
                        "15 18 9 9 1 ," +
                        "16 14 8 10 1 ," +
                        "17 18 11 8 1 ," +
                        "#pipes;" +
                        "23 0 3 8 9," +
                        "24 0 1 10 9," +
                        "25 0 0 10 10," +
                        "#cells;" +
                        "8 10," +
                        "8 9," +
                        "9 9," +
                        "10 9," +
                        "10 10," +
                        "11 8," +
                        "#",

                "camera;0.51 0.75 0.35#" +
                        "belts;#" +
                        "buildings;" +
                        "18 14 9 13 1 ," +
                        "19 14 11 13 1 ," +
                        "#pipes;" +
                        "28 3 3 8 13," +
                        "29 3 3 10 13," +
                        "30 2 2 12 15," +
                        "31 2 2 12 14," +
                        "32 3 2 12 13," +
                        "33 0 0 9 14," +
                        "34 0 0 9 15," +
                        "35 3 0 11 14," +
                        "36 0 3 10 14," +
                        "37 0 0 10 15," +
                        "38 2 2 12 16," +
                        "#cells;" +
                        "8 13," +
                        "9 13," +
                        "10 13," +
                        "11 13," +
                        "12 13," +
                        "12 14," +
                        "12 15," +
                        "12 16," +
                        "11 14," +
                        "10 14," +
                        "9 14," +
                        "9 15," +
                        "10 15," +
                        "#"
        };
    }
}
