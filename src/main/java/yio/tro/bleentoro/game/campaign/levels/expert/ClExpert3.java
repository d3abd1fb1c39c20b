/*
 * Describes one expert campaign level entirely as data: getSource returns a fixed text block in
 * which each section starts with '#' and a name, covering holes, camera, recipes, permissions,
 * goals and placed buildings. createScripts has an empty body, so within this class getSource is
 * the only member that carries level content. The returned text is built only from string literals
 * joined by '+', so Java folds it into one compile-time constant, and every call yields the same
 * interned String. Nothing is stored between calls and no call order is required.
 */
package yio.tro.bleentoro.game.campaign.levels.expert;

/**
 * Declares no fields and keeps no state; both overrides are self-contained, so any two instances
 * behave identically and can be created or dropped freely. Only the two hooks shown here are
 * filled in; everything else comes from AbstractExpertLevel. To change the level, edit the text in
 * getSource and keep the section order and separators it already uses. A stray missing comma or
 * '#' there silently merges two entries or two sections, because the literals are glued together
 * with no separator added.
 */
public class ClExpert3 extends AbstractExpertLevel {

    /**
     * Overrides the parent hook with an empty body, so calling it registers nothing and changes no
     * state. Any scripted behaviour for this level would therefore have to come from the parent
     * class, not from here.
     */
    @Override
    public void createScripts() {

    }


    /**
     * The returned text opens with the marker bleentoro_level_code, then runs general, holes,
     * camera, recipes, mineral_permissions, building_permissions, goals, resource_fields, belts,
     * buildings, railways, wagons, wires, pipes, modifiable, power_manager, logic_table and
     * editor_messages, and a lone '#' closes it. Inside a section, entries end with a comma (the
     * mineral list uses a trailing space instead) and fields are split by spaces. resource_fields,
     * belts, railways, wagons, wires, pipes and modifiable are empty here, so each header is
     * followed directly by the next '#'. The two-literal line "#goals:2>30 16,#resource_fields:"
     * shows this.
     */
    @Override
    public String getSource() {
        // Hole entries mix two and three fields, e.g. "0 8," against "0 0 9,". Recipes 0 to 41
        // each split on '>' into an index and two space-separated lists: "7>35 33 >4 26 ," gives
        // 7, then 35 33, then 4 26. The mineral list holds 15 ids. Building permission values are
        // 0 except 3, 25, 26 and underground_belt with 2, and 4, 7, 8, 24 and 42 with -1. Six
        // building records begin 42 to 47. The tail joins into "#power_manager:false,0.0
        // 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#".
        return "bleentoro_level_code" +
                "#general:0 " +
                "#holes:" +
                "0 0 9," +
                "0 1 5," +
                "0 2 7," +
                "0 3 9," +
                "0 4 4," +
                "0 6 2," +
                "0 7 2," +
                "0 8," +
                "0 10 2," +
                "0 11," +
                "0 12 4," +
                "0 14 3," +
                "0 15 3," +
                "0 16 3," +
                "0 17 7," +
                "0 18 3," +
                "0 22," +
                "1 5," +
                "1 13," +
                "1 19 2," +
                "1 23," +
                "1 29," +
                "2 8 2," +
                "2 20 2," +
                "2 22," +
                "2 25 3," +
                "3 5 2," +
                "3 7 2," +
                "3 11," +
                "3 13 4," +
                "3 21," +
                "3 29," +
                "4 10," +
                "4 14 3," +
                "4 18 6," +
                "4 19 7," +
                "4 24," +
                "5 4 2," +
                "5 6," +
                "5 8 5," +
                "5 9," +
                "5 12 3," +
                "5 16 2," +
                "5 20 2," +
                "5 22," +
                "5 26 2," +
                "6 7 2," +
                "6 11 2," +
                "6 21 2," +
                "6 23," +
                "6 27," +
                "6 28 2," +
                "7 5 3," +
                "7 6 2," +
                "7 9 2," +
                "7 22 9," +
                "7 24 2," +
                "8 4 2," +
                "8 16 3," +
                "8 17 3," +
                "8 20 2," +
                "8 23 9," +
                "8 26 9," +
                "9 1 7," +
                "9 7," +
                "9 21 2," +
                "9 25," +
                "9 27 7," +
                "10 0," +
                "10 10," +
                "10 11,"+
                "10 12 2," +
                "10 13 2," +
                "10 24 4," +
                "10 28 2," +
                "11 2 8," +
                "11 4 6," +
                "11 5 2," +
                "11 18," +
                "12 0 2," +
                "12 3 2," +
                "12 29 3," +
                "13 10," +
                "13 16," +
                "13 17," +
                "13 21 6," +
                "13 25," +
                "13 28," +
                "14 5 2," +
                "14 13," +
                "14 15," +
                "14 20," +
                "15 0 5," +
                "15 3 5," +
                "15 6 3," +
                "15 24 2," +
                "15 25 5," +
                "15 28 5," +
                "16 7 4," +
                "16 8," +
                "16 9 4," +
                "16 10 3," +
                "16 11," +
                "16 16 2," +
                "16 19 4," +
                "16 20 4," +
                "16 29," +
                "17 1 3," +
                "17 5 2," +
                "17 12 3," +
                "17 13 3," +
                "17 14 3," +
                "17 15 2," +
                "17 17 3," +
                "17 18 3," +
                "17 27 3," +
                "18 4 2," +
                "18 8 2," +
                "18 11 2," +
                "18 22," +
                "18 23 2," +
                "18 24 2," +
                "18 26 2," +
                "18 29 2," +
                "19 6," +
                "#camera:0.6 0.66 0.55" + // c x y
                "#recipes:" +
                "0>35 0 32 >12 ," +
                "1>3 3 >32 ," +
                "2>32 34 >13 ," +
                "3>34 30 >13 ," +
                "4>26 3 12 >28 ," +
                "5>13 34 1 >26 ," +
                "6>27 28 >13 ," +
                "7>35 33 >4 26 ," +
                "8>12 3 >13 ," +
                "9>29 3 >13 12 ," +
                "10>0 0 >35 ," +
                "11>35 1 33 >13 ," +
                "12>12 34 >1 ," +
                "13>27 27 >3 ," +
                "14>0 26 >35 ," +
                "15>12 4 >28 ," +
                "16>35 32 1 >13 ," +
                "17>1 12 >30 ," +
                "18>0 13 >26 ," +
                "19>0 3 >26 ," +
                "20>30 1 4 >33 ," +
                "21>26 28 >3 27 ," +
                "22>35 30 >32 ," +
                "23>4 1 >34 ," +
                "24>26 28 >4 ," +
                "25>0 4 >13 ," +
                "26>12 28 >32 ," +
                "27>12 4 29 >27 ," +
                "28>27 3 >28 ," +
                "29>12 3 >26 28 ," +
                "30>26 34 >0 ," +
                "31>27 27 >35 ," +
                "32>12 1 >27 ," +
                "33>26 35 >33 ," +
                "34>4 29 >3 ," +
                "35>30 1 >32 ," +
                "36>28 0 >12 ," +
                "37>4 12 35 >26 ," +
                "38>12 30 28 >33 ," +
                "39>12 1 >13 ," +
                "40>34 27 >28 ," +
                "41>13 27 3 >1 ," +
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
                "32 " +
                "33 " +
                "34 " +
                "35 " +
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
                "3 2," +
                "4 -1," +
                "5 0," +
                "6 0," +
                "7 -1," +
                "8 -1," +
                "9 0," +
                "20 0," +
                "21 0," +
                "22 0," +
                "23 0," +
                "underground_belt 2," +
                "24 -1," +
                "25 2," +
                "26 2," +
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
                "#goals:2>30 16,#resource_fields:" +
                "#belts:" +
                "" +
                "#buildings:" +
                "42 " +
                "5 " + // state
                "7 " + // x
                "14 " + // y
                "1 " + // angle
                "0," + // position in numbers array
                "43 " +
                "5 " +
                "10 " +
                "8 " +
                "0 " + // angle
                "26," +
                "44 " +
                "5 " +
                "12 " +
                "7 " +
                "1 " + // angle
                "27," +
                "45 " +
                "5 " +
                "13 " +
                "5 " +
                "0 " + // angle
                "3," +
                "46 " +
                "5 " +
                "10 " +
                "7 " +
                "1 " + // angle
                "12," +
                "47 " +
                "1 " + // state
                "10 " + // x
                "20 " + // y
                "1 " + // angle
                "30," + // position in numbers array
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
