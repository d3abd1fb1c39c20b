/*
 * Describes one level as a single fixed text string and provides an empty script hook. The string
 * is a chain of sections, each opened by '#' and a tag such as holes, camera, recipes, goals or
 * buildings; entries inside a section are split by commas and fields by spaces. Unlike ClHard33
 * through ClHard37, it begins with a 'bleentoro_level_code' tag and ends with an editor_messages
 * section, as ClHard38 does.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard32 extends AbstractHardLevel{

    /**
     * The joined literals form one constant expression, so each call returns the same interned
     * String and no text is built at run time.
     */
    @Override
    public String getSource() {
        // The breaks between pieces exist only for width, so a space gained or lost where two
        // pieces meet changes the content. Here the recipes section has 26 entries numbered 0 to
        // 25 and goals has two entries. Modifiable is filled only in this level.
        return "bleentoro_level_code#general:0 #holes:0 2 4,0 4 6,0 5 13,0 6 4,0 7 16," +
                "0 8 4,0 9 11,0 10 5,0 11,0 12 7,0 15 6,0 16 7,0 17 4,0 18 2,0 19 6,0 21," +
                "0 22 3,0 23 3,0 24 14,0 25 2,0 26 5,0 27 4,0 28,0 29 14,1 0 4,1 3 4,1 13 6," +
                "1 20 3,2 1,2 11 3,2 14 4,2 21,2 28 3,3 18,4 1 2,4 22,4 23 5,5 6 15,5 17 2," +
                "5 18 3,5 20 3,5 21 5,5 25,5 27 5,6 3,6 8,6 10 2,6 11 4,6 22 9,6 26,6 28 3," +
                "7 0,7 1 3,7 2 4,7 4 2,7 19 5,7 25 8,8 8 2,8 16 2,9 0,9 3,9 10 2,9 18 11," +
                "9 20 3,9 26,10 4 10,11 1,11 3,11 8 7,11 21 6,11 23 9,11 26 3,12 0 4,12 2 2," +
                "12 27 8,12 28 3,13 1 5,13 3 7,13 9,13 15 4,13 16 7,13 19 2,14 10,14 11," +
                "14 12 6,14 13 6,14 14,14 20 6,15 2 2,15 5 5,15 17 3,15 24 5,15 26,15 29 3," +
                "16 9,16 10,16 11 4,16 14 4,16 19 2,16 22,16 25,16 28 4,17 7,17 26 3,18 0 2," +
                "18 9,18 10 2,18 15 2,18 21,18 22 2,18 25 2,19 1,19 2,19 7,19 8,19 17," +
                "19 19,19 29,#camera:0.53 0.68 0.55#recipes:0>6 6 >3 ,1>30 27 >12 ," +
                "2>6 3 >29 ,3>3 0 28 >6 ,4>13 28 >3 ,5>30 30 >13 ,6>13 30 >12 ,7>29 0 >30 ," +
                "8>4 6 >0 ,9>1 13 >3 ,10>0 29 >31 ,11>12 26 >0 ,12>12 34 >1 ,13>3 13 >26 ," +
                "14>30 6 >13 ,15>4 6 >27 ,16>4 27 >0 ,17>28 30 >0 ,18>29 30 >1 ,19>4 31 >6 ," +
                "20>30 30 >3 ,21>27 3 >34 ,22>27 1 >3 ,23>29 34 >30 ,24>0 28 >31 ,25>6 4 >1 ," +
                "#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 34 6 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0," +
                "97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0," +
                "wires 0,1 0,2 0,3 2,4 0,5 0,6 0,7 -1,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 2," +
                "24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0," +
                "37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 2,52 0," +
                "53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0," +
                "69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0," +
                "83 0,84 0,85 0,86 0,87 0,#goals:2>32 15,2>29 15,#resource_fields:#belts:#buildings:" +
                "26 5 11 16 3 26,27 5 10 14 3 3,28 5 8 13 0 12,29 5 13 10 0 13,30 5 12 17 2 28," +
                "31 1 14 17 1 32,32 5 9 12 3 32,33 1 12 9 1 29,34 24 10 15 2 11,#railways:#wagons:" +
                "#wires:#pipes:#modifiable:10 15,10 16,#power_manager:false,0.0 0.0#logic_table:" +
                "A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }


    /**
     * The body is empty, so a call changes nothing.
     */
    @Override
    public void createScripts() {

    }
}
