/*
 * Supplies one hard campaign level purely as data: getSource returns the whole level as one
 * string, and createScripts adds nothing. The string is a run of sections. Each section opens with
 * '#' and a name ending in a colon, such as holes, recipes, goals or buildings. Entries inside a
 * section are split by commas, and their fields are split by spaces.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard22 extends AbstractHardLevel{
    @Override
    public String getSource() {
        // The literal is broken over many lines only for width. All the parts are constants, so
        // Java joins them at compile time, and a break that falls inside a number has no effect:
        // "36 4" + "0" reads as "36 40". Recipe entries use '>' to split their parts, as in "8>0 1
        // >26 ". Several sections, such as belts, railways and wires, are present but hold no
        // entries.
        return "general:1 #holes:0 0 40,0 1 40,0 2 40,0 3 40,0 4 40,0 5 40,0 6 40,0 7 40,0 8 40,0 9 40,0 10 40,0 11 " +
                "40,0 12 40,0 13 40,0 14 40,0 15 40,0 16 40,0 17 40,0 18 40,0 19 40,0 20 40,0 21 40,0 22 40,0 23 40,0" +
                " 24 40,0 25 40,0 26 24,0 27 18,0 28 12,0 29 11,0 30 15,0 31 12,0 32 13,0 33 17,0 34 16,0 35 40,0 36 4" +
                "0,0 37 40,0 38 40,0 39 40,0 40 40,0 41 40,0 42 40,0 43 40,0 44 40,0 45 40,0 46 40,0 47 40,0 48 40,0 4" +
                "9 40,0 50 40,0 51 40,0 52 40,0 53 40,0 54 40,0 55 40,0 56 40,0 57 40,0 58 40,0 59 40,13 28 2,14 31,18 " +
                "33 22,18 34 22,19 32 3,21 27 3,23 31 17,24 32 16,25 26 15,25 27 15,26 30 14,28 28 12,30 29 10,#camera:" +
                "0.77 1.52 0.55#recipes:8>0 1 >26 ,9>12 32 >28 ,10>0 35 >30 ,11>26 30 >0 ,12>6 0 >1 ,13>3 34 >0 ,14>30 " +
                "33 >13 ,15>34 6 >27 ,16>12 13 >6 ,17>30 6 >3 ,18>4 12 >3 29 ,19>30 3 >33 ,20>29 34 >33 ,21>4 12 >0 ,2" +
                "2>1 34 >33 28 ,23>12 1 >35 0 ,24>28 6 >34 ,25>32 28 >3 ,26>27 26 >32 ,27>0 30 >12 28 ,28>33 32 >27 ,2" +
                "9>29 28 >0 ,30>26 0 >27 ,31>13 32 >0 ,32>3 3 >27 ,33>6 32 >29 ,#mineral_permissions:0 1 3 4 12 26 27 2" +
                "8 13 29 30 32 33 34 6 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 " +
                "0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 5,4 -1,5 0,6 0,7 " +
                "0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt -1,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0," +
                "31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,5" +
                "1 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0," +
                "70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>3" +
                "0 10,2>32 6,#resource_fields:#belts:#buildings:0 24 16 30 0 30,1 5 17 31 3 0,2 5 13 32 1 1,3 24 15 29 3" +
                " 26,4 5 13 29 1 12,5 5 24 26 0 26,6 1 15 28 1 32,7 1 26 28 1 30,#railways:#wagons:#wires:#pipes:#modifi" +
                "able:#power_manager:false,0.0 0.0#";
    }


    /**
     * The body is empty, so a call creates no scripts for this level.
     */
    @Override
    public void createScripts() {

    }
}
