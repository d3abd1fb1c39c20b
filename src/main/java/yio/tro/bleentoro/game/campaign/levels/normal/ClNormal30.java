/*
 * Defines one normal campaign level by returning fixed text: a full level description, a hook with
 * no scripts, and one hint string. Every method returns literal data or does nothing, so no state
 * is shared and the methods can be called in any order and any number of times.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

/**
 * Holds no fields; each call to getSource and getHints builds its result from literals alone.
 */
public class ClNormal30 extends AbstractNormalLevel{

    @Override
    public String getSource() {
        // The literal pieces are joined at compile time, so the breaks between them fall
        // mid-token, even inside numbers, and mean nothing; only the joined text counts. Sections
        // begin with '#', a name and a colon, and the text ends with '#'. Some sections, such as
        // belts, railways, wagons, wires and pipes, are present with nothing after the colon, so
        // an edit must keep each section marker in place even when it holds no data.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 14,0 5 13" +
                ",0 6 11,0 7 7,0 8 6,0 9 6,0 10 5,0 11 5,0 12 6,0 13 5,0 14 4" +
                ",0 15 3,0 16 5,0 17 4,0 18 2,0 19 7,0 20 7,0 21 6,0 22 8,0 23" +
                " 7,0 24 7,0 25 6,0 26 5,0 27 8,0 28 20,0 29 20,5 15,5 18 3,7 " +
                "12 2,7 14,7 15 2,7 16 2,7 26 3,8 8,8 10,8 13,8 19,8 21,8 25,1" +
                "0 15,10 17,10 18,10 22,10 24 2,10 25,10 27 10,11 10 2,11 11,1" +
                "1 26 9,12 12,12 13,12 14,12 15,12 18,12 19,12 20,13 6 7,13 7 " +
                "7,13 8 7,13 23 4,13 24,14 9 6,14 10 2,14 11 2,14 13 6,14 14 6" +
                ",14 15 6,14 18,15 4 5,15 5 5,15 19,15 22 5,15 25 5,16 12 4,16 " +
                "20 4,16 21 4,17 11 3,17 16 3,17 17 3,17 19 3,17 24 3,18 10 2,1" +
                "8 18 2,18 23 2,#camera:0.55 0.8 0.65#recipes:4>4 31 26 >32 ,5" +
                ">32 6 >35 33 ,6>35 27 >3 34 ,7>12 6 >1 ,8>1 31 >0 33 ,9>4 34 " +
                ">30 ,10>1 3 >13 ,11>31 35 4 >32 ,12>31 33 >6 4 ,13>28 1 >33 ," +
                "14>13 1 >6 12 ,15>0 27 >31 ,16>26 29 >28 ,17>33 12 >6 3 ,18>" +
                "12 33 >29 4 ,19>31 12 >35 28 ,20>32 13 >1 4 ,21>1 13 >33 34 ," +
                "22>0 27 >6 3 ,23>13 34 >3 35 ,24>1 12 >32 ,25>6 3 >12 13 ,26>" +
                "33 0 >13 31 ,27>26 35 >28 32 ,28>33 33 >34 6 ,29>33 13 >28 ,3" +
                "0>33 32 >0 ,31>31 1 >4 ,32>0 13 >12 ,33>31 1 >6 4 ,34>1 1 >32" +
                " 27 ,35>30 29 >27 26 ,36>26 33 31 >3 ,37>33 12 >0 ,38>31 13 >" +
                "28 35 ,39>13 35 >29 31 ,40>28 28 >13 27 ,41>3 13 >1 32 ,42>13" +
                " 12 34 >30 ,43>35 33 >32 3 ,44>27 12 >1 0 ,45>1 30 >0 ,46>28 2" +
                "8 >26 27 ,47>0 1 >6 ,48>4 26 >30 33 ,49>32 32 >29 26 ,50>31 1" +
                "2 >1 35 ,51>30 35 >28 ,#mineral_permissions:0 1 3 4 12 26 27 2" +
                "8 13 29 30 31 32 33 34 35 6 #building_permissions:88 0,89 0,90" +
                " 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 " +
                "0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 " +
                "0,2 0,3 1,4 -1,5 0,6 0,7 -1,8 0,9 0,20 0,21 0,22 0,23 0,underg" +
                "round_belt 1,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30" +
                " 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 " +
                "2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0" +
                ",55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,6" +
                "7 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0" +
                ",78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>30" +
                " 16,3>75,#resource_fields:#belts:#buildings:0 5 12 6 0 27,1 5 " +
                "7 8 0 0,2 5 10 7 0 12,3 1 12 25 1 30,#railways:#wagons:#wires:" +
                "#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }

    /**
     * Has an empty body, so this level runs no scripts of its own.
     */
    @Override
    public void createScripts() {

    }

    @Override
    public String[] getHints() {
        // The array holds exactly one hint. Its sections put a semicolon after each name instead
        // of the colon used in getSource, still start with '#' and end with '#', and the cells
        // section lists comma-separated pairs of numbers.
        return new String[]{
                "camera;0.57 0.82 0.65#belts;#buildings;52 24 8 11 1 11,53 4 9" +
                        " 13 1 46,54 4 11 16 1 2,55 24 8 17 1 43,56 7 11 22 1 38,5" +
                        "7 4 9 19 1 21,#pipes;#cells;8 11,9 11,10 14,9 14,9 13,10 1" +
                        "3,11 14,11 13,9 17,8 17,12 17,11 17,11 16,12 16,13 16,13 1" +
                        "7,10 20,9 20,9 19,10 19,11 19,11 20,12 23,11 23,11 22,12 2" +
                        "2,#"
        };
    }
}
