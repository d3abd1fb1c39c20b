/*
 * Defines another user level the same way: fixed overrides of AbstractUserLevel return the map as
 * '#'-tagged text plus a title, author credit and key. There are no fields and no required order
 * between the calls. The source is split across many concatenated literals with one list entry per
 * line, so each hole, belt, building, railway and wagon sits on its own line. The + chain of
 * literals still forms one constant string, the same as writing it on a single line.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevTrainsss extends AbstractUserLevel{

    /**
     * Builds the map description. Holes lists cells as two numbers with an optional third, and
     * goals lists three entries of the form number>number number. Sections such as recipes,
     * mineral_permissions, resource_fields, wires and pipes are left empty. In
     * building_permissions, railway is paired with -1 and wagon with 3, compared with 1 in the
     * learners level.
     */
    @Override
    public String getSource() {
        // Each entry must keep its trailing comma and each section tag its leading '#', because
        // the pieces are joined with nothing between them. For example, "0 10," + "0 11," yields
        // "0 10,0 11,", but without the first comma it would read "0 100 11,". Unlike the learners
        // level, this text has no bleentoro_level_code prefix and no final newline: it starts at
        // general:0 and ends with a bare '#'.
        return "general:0 " +
                "#holes:" +
                "0 0 20," +
                "0 1 20," +
                "0 2 10," +
                "0 3 10," +
                "0 4 10," +
                "0 5 10," +
                "0 6 6," +
                "0 7 3," +
                "0 8 2," +
                "0 9 2," +
                "0 10," +
                "0 11," +
                "0 12 2," +
                "0 15 2," +
                "0 16 3," +
                "0 21," +
                "0 22 2," +
                "0 23 4," +
                "0 24 14," +
                "0 25 20," +
                "0 26 20," +
                "0 27 20," +
                "0 28 20," +
                "0 29 20," +
                "2 13 2," +
                "3 15," +
                "3 17," +
                "5 10," +
                "5 13 2," +
                "6 8 5," +
                "6 9 6," +
                "6 16," +
                "7 6 2," +
                "7 7 3," +
                "7 17," +
                "7 20," +
                "7 21," +
                "7 22 2," +
                "7 23 3," +
                "8 10 4," +
                "8 13," +
                "8 15 2," +
                "9 19," +
                "11 2 9," +
                "11 7," +
                "11 17," +
                "11 23," +
                "12 8," +
                "13 3 7," +
                "13 15," +
                "13 16 7," +
                "13 17 7," +
                "13 19," +
                "13 22," +
                "14 4 6," +
                "14 10 3," +
                "14 18 6," +
                "15 5 5," +
                "15 6 5," +
                "15 15 5," +
                "15 19," +
                "16 7 4," +
                "16 8 4," +
                "16 9 4," +
                "16 23," +
                "16 24 4," +
                "17 11 2," +
                "18 13," +
                "18 19 2," +
                "18 20 2," +
                "18 23 2," +
                "19 14," +
                "#camera:0.44 0.65 0.74" +
                "#recipes:" +
                "#mineral_permissions:" +
                "#building_permissions:" +
                "88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,"
                + "16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 6,7 0,8 0,9 0,20 0,21 0,22 0,23 0,"
                + "underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,"
                + "38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,"
                + "58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 3,70 0,71 0,72 0,73 0,74 0,75 0,76 0,"
                + "77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>0 11," +
                "2>26 12," +
                "2>27 14," +
                "#resource_fields:" +
                "#belts:" +
                "3 10 0 3," +
                "2 10 3 0," +
                "2 11 0 1," +
                "3 18 1 1," +
                "4 22 1 1," +
                "15 21 1 1," +
                "15 13 0 0," +
                "12 5 3 3," +
                "#buildings:" +
                "0 6 3 11 3 ," +
                "1 6 4 18 1 ," +
                "2 6 5 22 1 ," +
                "3 6 14 21 1 ," +
                "4 6 15 12 2 ," +
                "5 6 13 5 3 ," +
                "6 5 3 9 0 27," +
                "7 5 2 18 1 26," +
                "8 5 3 22 1 0," +
                "9 1 16 21 1 27," +
                "10 1 15 14 1 26," +
                "11 1 11 5 1 0," +
                "#railways:" +
                "20>5 22>2 ," +
                "21>5 21>0 ," +
                "22>13 7>2 ," +
                "23>13 6>0 2 ," +
                "24>13 5>0 ," +
                "25>3 11>0 ," +
                "26>3 12>2 1 ," +
                "27>4 12>3 ," +
                "28>13 20>1 ," +
                "29>14 20>3 0 ," +
                "30>14 21>2 ," +
                "31>4 18>2 ," +
                "32>4 17>0 ," +
                "33>14 12>1 ," +
                "34>15 12>3 ," +
                "#wagons:" +
                "35 25 25 30," +
                "36 31 31 34," +
                "37 20 20 24," +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "#power_manager:false,0.0 0.0" +
                "#logic_table:A B C D E F G H ,false =false%," +
                "#";
    }


    @Override
    public String getName() {
        // Display title; the key returned below is its lowercase form.
        return "Trainsss";
    }


    @Override
    public String getAuthor() {
        return "Sample Creator";
    }


    @Override
    public String getKey() {
        // Lowercase identifier, kept apart from the display name above.
        return "trainsss";
    }


    /**
     * The body is empty, so asking this level to create scripts has no effect.
     */
    @Override
    public void createScripts() {

    }
}
