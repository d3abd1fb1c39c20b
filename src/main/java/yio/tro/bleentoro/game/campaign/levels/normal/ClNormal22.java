/*
 * Supplies the fixed layout of one normal campaign level as a single encoded string, plus an empty
 * script hook. The string is built from literal pieces grouped into sections. Each section opens
 * with '#', a name and a colon. Entries inside a section are separated by commas, and the fields
 * of an entry by spaces. getSource reads no fields or arguments, so every call yields the same
 * text.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

/**
 * Takes all other level behavior from AbstractNormalLevel and overrides only the two methods
 * below.
 */
public class ClNormal22 extends AbstractNormalLevel{


    /**
     * Every piece is a literal, so the result never varies between calls or instances.
     */
    @Override
    public String getSource() {
        // Separators are written into the pieces themselves, so spacing and punctuation here are
        // part of the format. The camera values end without a comma, so '#recipes' follows them
        // directly. Recipe entries split their fields into groups with '>' and end in ' ,'.
        // Building permission entries mix numeric ids with word names such as railway or wires,
        // each followed by a count. Sections with no entries, such as '#railways:', still keep
        // their name, and the whole string ends with a closing '#'.
        return "" +
                "general:0 " +
                "#holes:" +
                "0 0 20," +
                "0 1 20," +
                "0 2 20," +
                "0 3 20," +
                "0 4 20," +
                "0 5 12," +
                "0 6 10," +
                "0 7 3," +
                "0 8 2," +
                "0 9 3," +
                "0 10 5," +
                "0 11 5," +
                "0 12 3," +
                "0 13 4," +
                "0 14 5," +
                "0 15 5," +
                "0 16 6," +
                "0 17 6," +
                "0 18 7," +
                "0 19 20," +
                "0 20 20," +
                "0 21 20," +
                "0 22 20," +
                "0 23 19," +
                "0 24 17," +
                "0 25 15," +
                "0 26 15," +
                "0 27 14," +
                "0 28 15," +
                "0 29 18," +

                "4 7 4," +
                "5 8 3," +
                "12 18 8," +
                "13 9 7," +
                "13 10 7," +
                "13 14 7," +
                "13 15 7," +
                "13 16 7," +
                "13 17 7," +
                "14 5 6," +
                "14 6 6," +
                "14 7 6," +
                "14 8 6," +
                "14 11 6," +
                "14 12 6," +
                "14 13 6," +
                "19 28," +
                "19 29," +
                "#camera:" +
                "0.46 0.57 0.55" +
                "#recipes:" +
                "11>32 35 >3 ," +
                "12>28 28 >3 ," +
                "13>33 13 >35 ," +
                "14>26 0 >27 ," +
                "15>26 1 >35 ," +
                "16>12 0 >27 ," +
                "17>35 30 >1 ," +
                "18>26 27 >30 ," +
                "19>27 29 >0 ," +
                "20>12 1 >35 ," +
                "21>1 3 >29 ," +
                "22>29 27 >30 ," +
                "23>26 29 >1 ," +
                "24>0 1 >27 ," +
                "25>32 12 >29 ," +
                "26>13 26 >1 ," +
                "27>32 12 >3 ," +
                "28>26 29 >28 ," +
                "29>3 12 >28 ," +
                "30>32 27 >1 ," +
                "31>33 3 >29 ," +
                "32>26 30 >1 ," +
                "#mineral_permissions:0 1 3 12 26 27 28 13 29 30 32 33 35 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0," +
                "railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0," +
                "0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 0,24 4,25 0,26 0,27 0,28 0,29 0," +
                "pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 3,43 0,44 0,45 5,46 0,47 0,48 0,49 0," +
                "50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0," +
                "60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0," +
                "80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>35 10," +
                "#resource_fields:" +
                "#belts:17 28 2 2,17 27 2 2,17 26 2 2," +
                "#buildings:" +
                "0 5 9 7 1 0," +
                "1 1 12 6 1 35," +
                "2 26 6 12 3 0," +
                "3 25 17 25 2 0," +
                "4 5 16 27 1 26," +
                "5 5 16 26 1 26," +
                "6 5 18 27 3 26," +
                "7 5 18 26 3 26," +
                "#railways:" +
                "#wagons:" +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "#power_manager:false,0.0 0.0#";
    }


    /**
     * The body is empty, so calling it does nothing for this level.
     */
    @Override
    public void createScripts() {

    }
}
