/*
 * Defines an easy campaign level whose entire layout is the text returned by getSource. That text
 * is split into named sections closed by '#'. The class overrides only createScripts, which is
 * empty, and getSource; getHints is not overridden here.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy28 extends AbstractEasyLevel{

    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // The recipes section has 22 entries, numbered 7 to 28. Some entries repeat a number on
        // the right-hand side, such as "16>12 >12 12". The mineral_permissions list is not in
        // ascending order (13 follows 28, and 6 follows 35). The resource_fields section is empty,
        // and there is a single belt. Building entries are numbered 0 to 5. Goals holds one entry,
        // 2>32 15.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20," +
                "0 4 20,0 5 20,0 6 5,0 7 4,0 8 3,0 9 3,0 10" +
                " 2,0 11 2,0 12 2,0 13 3,0 14 3,0 15 3,0 16" +
                " 3,0 17 3,0 18 2,0 19 2,0 20 2,0 21 2,0 22" +
                " 3,0 23 4,0 24 5,0 25 8,0 26 19,0 27 20,0 28" +
                " 20,0 29 20,8 6 6,11 25 7,13 24 6,14 23 2,16" +
                " 6 4,18 7 2,19 8," +
                "#camera:0.52 0.74 0.65#recipes:7>6 29 1 >30 12 ," +
                "8>32 13 >33 1 ,9>4 9 22 >34 ,10>24 35 >4 ,11>33" +
                " 26 38 >24 ,12>36 >39 37 ,13>3 2 >38 ,14>38 28 >25 35" +
                " ,15>0 27 >28 31 ,16>12 >12 12 ,17>13 29 13 >34 ,18>2 35 37" +
                " >40 ,19>39 2 25 >13 ,20>22 0 >35 11 ,21>23 0 >41 40 ,22>26 3 >6 ,23>1 1 12 >29" +
                " ,24>4 30 3 >32 ,25>29 4 >4 29 ,26>36 >24 23 ,27>6 12 >3 4 ,28>33 33 34 >31 ,#" +
                "mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 " +
                "36 37 38 39 40 41 9 10 11 22 23 24 25 #building_permissions:88 0,89 0,90 0,91 0,92 " +
                "0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11" +
                " 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2" +
                " 0,3 0,4 -1,5 0,6 0,7 -1,8 -1,9 0,20 0,21 0,22 0,23" +
                " 0,underground_belt -1,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0," +
                "31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43" +
                " 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0," +
                "56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67" +
                " 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0," +
                "76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0," +
                "86 0,87 0,#goals:2>32 15,#resource_fields:#belts:18 13 0 0," +
                "#buildings:0 43 18 12 1 10,1 5 18 11 0 12,2 5 12 7 0 1,3 5 8 8" +
                " 0 26,4 5 16 8 0 3,5 1 4 12 1 32,#railways:#wagons:#wires:#pipes" +
                ":#modifiable:#power_manager:false,0.0 0.0#";
    }
}
