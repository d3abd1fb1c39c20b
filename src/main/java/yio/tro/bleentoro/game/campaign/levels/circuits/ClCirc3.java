/*
 * Defines one circuits campaign level as data rather than logic. createScripts passes three
 * message keys to addMessage, and getSource returns the whole level as one string joined from
 * literals. That string is a chain of sections. Each section opens with a "#name:" header and
 * holds comma-separated entries. Nothing in this class reads or checks the string.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

/**
 * This level overrides getSource but not getHints, so any getHints call resolves to an inherited
 * version from AbstractCircuitsLevel or above.
 */
public class ClCirc3 extends AbstractCircuitsLevel{


    /**
     * Calls addMessage once per key, in the order listed; super is never called, so an inherited
     * createScripts body does not run.
     */
    @Override
    public void createScripts() {
        addMessage("c3_hello");
        addMessage("c3_launch");
        addMessage("c3_tip");
    }


    @Override
    public String getSource() {
        // The literals are joined with no separator, so each trailing comma, space or "#" is part
        // of the format; dropping the comma after an entry fuses it with the next one. The four
        // entries tagged A to D in #buildings match the four values before "=" in each
        // #logic_table row, and that header's letters begin at E, right after D. Each row ends
        // with "%", and the last row is followed by ",".
        return "" +
                "general:0 " +
                "#holes:" +
                "0 0 6,0 1 6,0 2 6,0 3 8,0 4 7,0 5 6,0 6 6,0 7 5,0 8 5,0 9 5,0 10 5,0 11 5,0 12 7,0 13 6,0 14 5," +
                "0 15 5,0 16 5,0 17 5,0 18 5,0 19 5,0 20 6,0 21 6,0 22 6,0 23 7,0 24 8,0 25 8,0 26 8,0 27 6,0 28 6,0 29 6," +
                "6 10 2,6 11 2,6 19 2," +
                "7 1,7 7 2,7 8 2,7 9 2,7 21 3,7 27," +
                "8 0 5,8 23 3," +
                "9 6,9 11,9 27,9 29 11," +
                "10 3 2,10 8,10 9,10 18," +
                "11 1,11 22,11 28 9," +
                "12 6 8,12 14,12 19 2,12 21,12 23 2,12 27 8," +
                "13 4 7,13 5 7,13 7 7,13 8 7,13 9 7,13 10 7,13 11 7,13 17 7,13 25 7,13 26 7," +
                "14 0 6,14 1 6,14 2 6,14 3 6,14 12 6,14 13 6,14 14 6,14 18 6,14 24 6," +
                "15 15 5,15 16 5,15 19 5,15 20 5,15 21 5,15 22 5,15 23 5," +
                "#camera:" +
                "0.47 0.82 0.45" +
                "#recipes:" +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires -1,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 -1,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:" +
                "11>nothing,#resource_fields:" +
                "#belts:" +
                "" +
                "#buildings:" +
                "0 48 7 12 1 A,1 48 8 12 1 B,2 48 10 12 1 C,3 48 11 12 1 D," +
                "4 32 10 14 1 ," +
                "5 33 7 16 1 ," +
                "6 33 10 16 1 ," +
                "7 32 8 18 1 ," +
                "8 33 9 20 1 ," +
                "9 49 10 22 1 ," +
                "10 32 7 14 1 ," +
                "#railways:" +
                "" +
                "#wagons:" +
                "" +
                "#wires:" +
                "11>7 13>0 2 ," +
                "12>7 15>0 2 ," +
                "13>10 13>0 2 ," +
                "14>10 15>0 2 ," +
                "15>11 13>0 2 ," +
                "16>11 14>0 2 ," +
                "17>11 15>0 2 ," +
                "18>8 17>0 2 ," +
                "19>8 19>1 2 ," +
                "20>9 19>0 3 ," +
                "21>11 17>0 2 ," +
                "22>11 18>0 2 ," +
                "23>11 19>2 3 ," +
                "24>10 19>0 1 ," +
                "25>10 21>0 2 ," +
                "26>8 13>0 2 ," +
                "27>8 14>0 2 ," +
                "28>8 15>0 2 ," +
                "#pipes:" +
                "" +
                "#modifiable:" +
                "7 13,7 14,7 15,8 13,8 14,8 15,8 17,8 18,8 19,9 19,10 13,10 14,10 15,10 21," +
                "#power_manager:false,0.0 0.0#logic_table:E F G H ," +
                "true true false true =true%" +
                "true false false true =false%," +
                "#";
    }
}
