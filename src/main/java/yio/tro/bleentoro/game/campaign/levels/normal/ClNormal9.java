/*
 * Supplies a campaign level as a single constant string from getSource and attaches no scripts.
 * The string carries a long recipe list numbered 3 to 36 in order, and a mineral_permissions list
 * whose numbers are not in ascending order. The belts, railways, wagons, wires and pipes sections
 * stay empty.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

public class ClNormal9 extends AbstractNormalLevel{


    /**
     * Empty, so no scripts are attached to this level.
     */
    @Override
    public void createScripts() {

    }


    /**
     * Some recipe entries hold three space-separated numbers before the second '>' instead of two,
     * and a number may repeat within one entry, for example "8>24 13 13 >25 ,".
     */
    @Override
    public String getSource() {
        // Building permissions here mix 0, 1 and -1, for example 3 1, 7 -1, 24 -1 and 42 1. The
        // goals section has only two entries, 4>10 and 5>0.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20," +
                "0 6 20,0 7 2,0 21 16,0 22 16,0 23 20,0 24 20,0 25 20," +
                "0 26 20,0 27 20,0 28 20,0 29 20,5 7 15,5 20 9,6 14 2," +
                "6 15 2,7 8 13,7 19 6,8 17 4,8 18 4,9 9 11,9 12 3,9 13 4," +
                "9 16 3,10 10 8,10 11 6,10 14,10 15 2,14 14 2,14 15 2," +
                "17 21,19 22,#camera:0.53 0.66 0.75#recipes:3>34 26 >13 ," +
                "4>36 37 >6 ,5>31 24 >3 ,6>41 0 >23 ,7>29 4 >9 ,8>24 13 13 >25 ," +
                "9>29 13 >12 ,10>33 32 6 >12 ,11>9 37 >39 ,12>34 12 >1 ,13>33 33 >34 ," +
                "14>6 30 >38 ,15>36 30 >9 ,16>2 26 >25 ,17>6 33 13 >35 ,18>34 38 >12 ," +
                "19>6 38 >11 ,20>12 39 >24 ,21>30 31 >6 ,22>40 31 >12 ,23>37 29 >31 ," +
                "24>29 3 >31 ,25>9 36 >23 ,26>0 27 24 >36 ,27>22 0 >26 ,28>12 26 35 >6 ," +
                "29>41 1 >33 ,30>25 33 >6 ,31>3 41 >39 ,32>11 28 >36 ,33>36 38 >34 ," +
                "34>30 6 >38 ,35>31 10 23 >26 ,36>26 32 >29 ," +
                "#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32" +
                " 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0," +
                "94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0," +
                "15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 1,4 0,5 0,6 0," +
                "7 -1,8 0,9 0,20 0,21 0,22 1,23 0,underground_belt 1," +
                "24 -1,25 0,26 0,27 0,28 0,29 -1,pipe_straight 0,30 0,31 0," +
                "32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0," +
                "42 1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0," +
                "52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0," +
                "62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0," +
                "70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0," +
                "80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:" +
                "4>10,5>0,#resource_fields:0 12 36,0 13 36,0 16 38,0 17 38," +
                "1 10 36,1 11 36,1 17 38,1 18 38,1 19 38,2 8 36,2 9 36," +
                "2 10 36,2 19 38,2 20 38,3 7 37,4 8 37,5 8 37,5 9 37," +
                "6 9 37,7 9 37,#belts:#buildings:0 5 14 20 2 26," +
                "1 5 19 14 3 33,2 1 17 12 1 35,#railways:#wagons:#wires:" +
                "#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }
}
