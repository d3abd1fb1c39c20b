/*
 * Describes one campaign level purely as data. getSource returns the whole level layout as a
 * single serialized string, and getHints returns three hint overlays. No parsing or state lives
 * here, since each method only returns constants. Changing the level means editing these strings
 * while keeping their delimiter format intact.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

public class ClNormal19 extends AbstractNormalLevel{

    @Override
    public String getSource() {
        // The string is split into named sections, each introduced by '#' and a name followed by
        // ':'. Within a section, entries are separated by ',' and fields within an entry by
        // spaces. Empty sections such as railways, wagons, wires and pipes still keep their tag,
        // and a final '#' closes the string. Dropping a tag, '#' or ',' would shift later entries
        // into the wrong section. Each recipes entry has three parts separated by '>'.
        return "general:0 #holes:0 12 8,0 13 10,0 14 4," +
                "0 15 4,0 17 12,0 18 13,0 19 20,0 20 20,0 21," +
                "0 25,1 1,1 16 4,2 0 3,2 11 4,2 25,2 27,4 27 4," +
                "5 14 5,5 21,6 0 8,6 15 4,6 16 6,6 28 2," +
                "7 10 13,7 11,8 1 6,8 8 12,8 9 12,8 21 12,9 2 5,9 3 6," +
                "9 7 6,9 11 11,9 12,9 22 11,9 23 11,10 4 5," +
                "10 5 5,10 6 5,10 24 10,10 25 10,10 26 10,11 27 9," +
                "11 28 9,11 29 9,13 12 7,17 2,17 18 3," +
                "18 7 2,18 13 2,19 3,19 6,#camera:0.41 0.58 0.4" +
                "#recipes:14>4 26 >34 ,15>26 3 >32 ,16>26 32 >0 ,17>27 32 >35 36 ," +
                "18>33 26 >32 31 ,19>27 3 3 >12 ,20>36 27 >12 ,21>26 27 >12 ,22>29 27 >0 34 ," +
                "23>32 27 >3 ,24>30 32 >34 ,25>29 4 >13 ,26>28 13 >33 27 ,27>34 3 >33 ," +
                "28>32 12 >13 35 ,29>27 26 >30 ,30>34 32 >27 ,31>28 0 >35 36 ,32>13 35 >33 ," +
                "33>30 28 31 >0 ,34>36 34 >28 ,35>34 27 >36 12 ,36>33 32 >31 ,37>31 13 >34 ," +
                "38>32 35 >0 31 ,39>0 27 >34 ,40>13 3 36 >35 ,41>34 28 >27 ,42>0 33 >29 13 ," +
                "43>33 31 >29 ,44>30 12 >0 34 ,45>3 0 >31 ,46>29 12 27 >35 ,47>31 30 >32 ," +
                "48>4 30 >28 ,49>30 4 >36 31 ," +
                "#mineral_permissions:0 3 4 12 26 27 28 13 29 30 31 32 33 34 35 36 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0," +
                "95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0," +
                "wires 0,1 0,2 0,3 0,4 1,5 0,6 0,7 1,8 0,9 0,20 0,21 0,22 1,23 0," +
                "underground_belt 0,24 4,25 0,26 0,27 0,28 0,29 0," +
                "pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 5,43 0,44 0,45 4,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:5>0,10>29 9,10>30 9,4>15,#resource_fields:" +
                "#belts:0 7 2 2,0 6 2 2,0 5 2 2,0 4 2 2,0 3 2 2,1 2 1 0,0 2 2 1,0 8 2 2," +
                "#buildings:0 5 4 1 0 27,1 5 9 4 3 26,2 5 1 11 2 3,3 5 13 18 2 31,4 1 16 15 1 29,5 1 16 13 1 30," +
                "#railways:#wagons:#wires:#pipes:" +
                "#modifiable:#power_manager:false,0.0 0.0#";
    }


    @Override
    public String[] getHints() {
        // Each array element is one hint, written in sections like the level source but with ';'
        // after each section name instead of ':', so the two formats are not interchangeable.
        // Every hint begins with a camera section, has an empty pipes section, and ends with a
        // cells list followed by a closing '#'. Some building entries leave their last field
        // blank, keeping a trailing space before the comma.
        return new String[]{
                "camera;0.69 0.64 0.5#belts;13 17 2 2,13 16 2 1,15 15 1 1,17 15 1 2,17 13 1 0,12 15 0 1,13 15 1 1,12 13 2 1,13 13 1 1,14 13 1 1,15 13 1 1,10 13 0 0,10 14 0 1,11 14 1 1," +
                        "#buildings;42 24 14 15 2 29,43 42 12 14 2 ,44 22 17 14 1 ," +
                        "#pipes;" +
                        "#cells;10 13,10 14,10 15,11 15,11 14,11 13,11 12,12 13,12 14,12 15,12 12,12 16,13 17,13 16,13 15,13 14,12 17,14 17,14 16,14 15,14 14,13 13,14 13,15 13,15 14,15 15,16 14,17 14,17 15,17 13,17 16,16 16,15 16,15 17,16 17,17 17,#",
                "camera;0.25 0.37 0.5#belts;6 9 0 0,6 10 0 0,7 8 0 0,7 9 0 3,7 7 0 0,5 10 0 1," +
                        "#buildings;45 24 2 7 2 1,46 4 3 7 1 14,47 7 4 5 1 5,48 24 4 9 1 18,49 42 1 8 3 ," +
                        "#pipes;" +
                        "#cells;6 10,6 9,5 9,5 10,7 9,7 8,7 7,4 9,4 8,5 8,5 7,4 7,3 7,3 8,2 8,2 7,1 8,5 6,4 6,4 5,5 5,#",
                "camera;0.2 0.23 0.4#belts;3 4 0 0,2 5 3 0," +
                        "2 6 0 1,3 6 1 1,4 2 0 0,4 3 0 0,#buildings;50 24 6 5 1 15,51 42 4 4 1 ," +
                        "52 42 3 5 1 ,53 45 1 3 1 ,54 45 3 2 3 ,55 42 7 4 0 ,#pipes;" +
                        "#cells;6 5,7 5,7 4,3 6,2 5,3 5,2 6,3 4,4 4,4 3,3 3,3 2,4 2,5 2,1 3,#"
        };
    }


    /**
     * The body is empty, so this level adds no scripted behaviour of its own.
     */
    @Override
    public void createScripts() {
    }
}
