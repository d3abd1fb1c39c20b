/*
 * Describes an expert campaign level as a fixed text block from getSource, opened by the
 * bleentoro_level_code marker and split into '#'-named sections for holes, camera, recipes,
 * permissions, goals, belts and buildings. createScripts does nothing, so this class contributes
 * only that text. Every piece is a string literal joined with '+', so Java produces one
 * compile-time constant, and each call returns the same String. The class keeps no state and needs
 * no particular call order.
 */
package yio.tro.bleentoro.game.campaign.levels.expert;

/**
 * No fields and no state: the two overrides are the whole class, and their results do not depend
 * on the instance. Edits to the level go into the getSource text. Because literals are
 * concatenated with no separator added, a dropped comma or space merges neighbouring entries.
 */
public class ClExpert6 extends AbstractExpertLevel {

    /**
     * Empty override, so calling it registers nothing and has no side effect for this level.
     */
    @Override
    public void createScripts() {

    }


    /**
     * Section order matches the bleentoro_level_code layout: general, holes, camera, recipes,
     * mineral_permissions, building_permissions, goals, resource_fields, belts, buildings,
     * railways, wagons, wires, pipes, modifiable, power_manager, logic_table, editor_messages,
     * then a closing '#'. The three empty literals after the recipes add nothing, so "32>0 >3 ,"
     * is followed directly by "#mineral_permissions:". Belt entries are spread over separate
     * literals: "6 6 " + "0 " + "0" + "," joins into "6 6 0 0,", and the five belts read 6 6 0 0,
     * 6 7 0 3, 5 7 3 0, 5 8 0 0 and 5 9 0 0.
     */
    @Override
    public String getSource() {
        // Hole entries mix two and three fields, e.g. "0 2," against "0 14 2,". Recipes run 0 to
        // 32, and the list before the second '>' holds one to three numbers: "25>13 >29 ," has
        // one, "6>4 0 27 >31 ," has three. The mineral list holds 17 ids. Building permissions are
        // 0 except 4, 7, 24 and 42, which are -1. The goal is the single entry "2>30 3". Nine
        // building records begin 33 to 41, e.g. "35 5 9 4 0 3,". The tail joins into
        // "#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false
        // =false%,#editor_messages:nothing#".
        return "bleentoro_level_code" +
                "#general:0 " +
                "#holes:" +
                "0 2," +
                "0 3," +
                "0 9," +
                "0 14 2," +
                "0 16," +
                "0 20," +
                "0 21 2," +
                "0 24 2," +
                "0 26 4," +
                "0 27 2," +
                "0 28," +
                "0 29 3," +
                "1 10," +
                "1 11 2," +
                "1 25," +
                "2 4," +
                "2 7," +
                "2 8," +
                "2 12," +
                "2 28," +
                "3 0 3," +
                "3 3," +
                "3 16," +
                "3 18," +
                "3 22," +
                "4 2 2," +
                "4 5," +
                "4 6 2," +
                "4 7," +
                "4 12," +
                "4 23," +
                "4 27 2," +
                "5 21," +
                "6 1," +
                "6 3," +
                "6 17 3," +
                "6 18 3," +
                "7 0,"+
                "7 4 2," +
                "7 5 2," +
                "7 6," +
                "7 22,"+
                "7 23," +
                "7 24," +
                "7 28 2," +
                "8 1 3," +
                "8 13," +
                "8 19," +
                "8 26," +
                "8 29 2," +
                "9 0," +
                "9 2 7," +
                "9 22," +
                "9 25," +
                "10 16," +
                "10 17 3," +
                "11 0," +
                "11 3," +
                "11 11 2," +
                "11 22,"+
                "11 25," +
                "11 27 3," +
                "12 1 3," +
                "12 9," +
                "12 13," +
                "12 26," +
                "13 0 2," +
                "13 3,"+
                "13 6," +
                "13 12," +
                "13 14," +
                "13 20," +
                "13 29," +
                "15 5,"+
                "15 11," +
                "15 13 3,"+
                "15 14 3," +
                "15 19," +
                "15 20 2," +
                "15 21," +
                "15 23," +
                "15 24," +
                "16 0 2," +
                "16 3 3," +
                "16 18," +
                "17 7," +
                "17 10 2," +
                "17 21 3,"+
                "17 24," +
                "17 28," +
                "18 1," +
                "18 2," +
                "18 5," +
                "18 9," +
                "18 12," +
                "18 19," +
                "18 20," +
                "18 25,"+
                "18 26 2," +
                "19 4," +
                "19 14,"+
                "19 15," +
                "19 29," +

                "#camera:0.5 0.92 0.55" + // c x y
                "#recipes:" +
                "0>13 4 >34 30 ," +
                "1>30 1 >12 ," +
                "2>29 31 >30 ," +
                "3>27 26 >35 ," +
                "4>27 28 >4 ," +
                "5>35 27 >26 ," +
                "6>4 0 27 >31 ," +
                "7>12 27 >0 ," +
                "8>28 28 >1 ," +
                "9>32 4 >33 ," +
                "10>31 13 >29 ," +
                "11>28 34 >0 ," +
                "12>3 26 >27 ," +
                "13>31 31 >0 ," +
                "14>0 3 >12 ," +
                "15>0 3 >33 ," +
                "16>27 32 >13 ," +
                "17>31 12 >28 ," +
                "18>1 3 >35 ," +
                "19>28 26 >12 ," +
                "20>33 26 >32 ," +
                "21>34 29 30 >31 ," +
                "22>1 32 >29 ," +
                "23>32 0 >4 ," +
                "24>0 31 >13 ," +
                "25>13 >29 ," +
                "26>31 >28 ," +
                "27>33 12 >4 ," +
                "28>0 26 >32 ," +
                "29>30 32 >6 ," +
                "30>3 33 >0 ," +
                "31>28 28 >26 ," +
                "32>0 >3 ," +
                "" +
                "" +
                "" +
                "#mineral_permissions:" +
                "0 " +
                "1 " +
                "3 " +
                "4 " +
                "12 " +
                "26 " +
                "27 " +
                "28 " +
                "13 " +
                "29 " +
                "30 " +
                "31 " +
                "32 " +
                "33 " +
                "34 " +
                "35 " +
                "6 " +
                "" +
                "#building_permissions:" +
                "88 0," +
                "89 0," +
                "90 0," +
                "91 0," +
                "92 0," +
                "93 0," +
                "94 0," +
                "railway 0," +
                "95 0," +
                "96 0," +
                "97 0," +
                "10 0," +
                "98 0," +
                "11 0," +
                "99 0," +
                "12 0," +
                "13 0," +
                "14 0," +
                "15 0," +
                "16 0," +
                "17 0," +
                "18 0," +
                "19 0," +
                "0 0," +
                "wires 0," +
                "1 0," +
                "2 0," +
                "3 0," +
                "4 -1," +
                "5 0," +
                "6 0," +
                "7 -1," +
                "8 0," +
                "9 0," +
                "20 0," +
                "21 0," +
                "22 0," +
                "23 0," +
                "underground_belt 0," +
                "24 -1," +
                "25 0," +
                "26 0," +
                "27 0," +
                "28 0," +
                "29 0," +
                "pipe_straight 0," +
                "30 0," +
                "31 0," +
                "32 0," +
                "33 0," +
                "34 0," +
                "35 0," +
                "36 0," +
                "37 0," +
                "38 0," +
                "39 0," +
                "40 0," +
                "41 0," +
                "42 -1," +
                "43 0," +
                "44 0," +
                "45 0," +
                "46 0," +
                "47 0," +
                "48 0," +
                "49 0," +
                "50 0," +
                "51 0," +
                "52 0," +
                "53 0," +
                "54 0," +
                "55 0," +
                "56 0," +
                "57 0," +
                "58 0," +
                "59 0," +
                "60 0," +
                "61 0," +
                "62 0," +
                "63 0," +
                "64 0," +
                "65 0," +
                "66 0," +
                "67 0," +
                "68 0," +
                "69 0," +
                "wagon 0," +
                "70 0," +
                "71 0," +
                "72 0," +
                "73 0," +
                "74 0," +
                "75 0," +
                "76 0," +
                "77 0," +
                "78 0," +
                "79 0," +
                "80 0," +
                "81 0," +
                "82 0," +
                "83 0," +
                "84 0," +
                "85 0," +
                "86 0," +
                "87 0," +
                "" +
                "#goals:2>30 3,#resource_fields:" +
                "#belts:" +
                "6 6 " +
                "0 " +
                "0" +
                ","+
                "6 7 " +
                "0 " +
                "3" +
                ","+
                "5 7 " +
                "3 " +
                "0" +
                ","+
                "5 8 " +
                "0 " +
                "0" +
                ","+
                "5 9 " +
                "0 " +
                "0" +
                ","+
                "" +
                "#buildings:" +
                "33 " +
                "5 " + // state
                "17 " + // x
                "5 " + // y
                "3 " + // angle
                "0," +
                "34 " +
                "5 " + // state
                "12 " + // x
                "3 " + // y
                "0 " + // angle
                "26," +
                "35 " +
                "5 " +
                "9 " + // x
                "4 " +
                "0 " + // angle
                "3," +
                "36 " +
                "5 " + // state
                "4 " + // x
                "3 " + // y
                "0 " + // angle
                "27," +
                "37 " +
                "5 " +
                "1 " + // x
                "5 " + // y
                "1 " +
                "12," +
                "38 " +
                "5 " + // state
                "6 " + // x
                "4 " + // y
                "0 " + // angle
                "28," +
                "39 " +
                "1 " +
                "10 " + // x
                "26 " + // y
                "1 " + // angle
                "30," +
                "40 " +
                "24 " +
                "5 " + // x
                "5 " +
                "1 " + // angle
                "4," +
                "41 " +
                "7 " +
                "5 " + // x
                "10 " +
                "1 " + // angle
                "6," +
                "" +
                "#railways:" +
                "" +
                "#wagons:" +
                "" +
                "#wires:" +
                "" +
                "#pipes:" +
                "" +
                "#modifiable:" +
                "" +
                "#power_manager:false," +
                "0.0 0.0" +
                "#logic_table:" +
                "A B C D E F G H " +
                ",false =false%" +
                ",#editor_messages:" +
                "nothing" +
                "#";
    }
}
