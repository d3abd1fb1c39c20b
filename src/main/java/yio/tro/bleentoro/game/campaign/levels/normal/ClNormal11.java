/*
 * Describes a normal-difficulty level whose only content is the map string returned by getSource;
 * createScripts adds nothing.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

public class ClNormal11 extends AbstractNormalLevel{


    @Override
    public void createScripts() {
        // nothing
    }


    @Override
    public String getSource() {
        // The holes section contains two empty string literals that add nothing, and every hole
        // entry here has three numbers. Recipes is the longest section, numbered from 6 to 33, and
        // each entry is split by '>' into three parts, as in 6>2 9 >37. Goals holds 10>31 20 and
        // 5>0. Power_manager is false with both values at zero.
        return "general:0 " +
                "#holes:" +
                "0 0 20,0 1 20,0 2 20,0 3 6,0 4 7,0 5 6,0 6 6,0 7 5,0 8 5,0 9 5,0 10 5,0 11 5,0 12 5,0 13 20,0 14 4,0 15 3,0 16 4,0 17 4,0 18 5,0 19 5,0 20 6,0 21 9,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20," +
                "" +
                "5 14 6," +
                "7 12 13,7 15 4,7 16 4," +
                "8 17 2," +
                "9 3 2,9 10 2,9 11 2," +
                "" +
                "12 3 8,12 20 8,12 21 8," +
                "13 4 7,13 18 7,13 19 7," +
                "14 5 6,14 6 6,14 7 6,14 10 6,14 11 6,14 14 6,14 15 6,14 16 6,14 17 6," +
                "15 8 5,15 9 5," +
                "#camera:0.46 0.59 0.64" +
                "#recipes:6>2 9 >37 ,7>3 3 >29 ,8>30 3 3 >1 ,9>25 29 >34 ,10>28 29 >26 ,11>29 37 >6 ,12>24 10 >6 ,13>22 38 >32 ,14>27 22 >32 ,15>12 26 >3 ,16>24 28 >9 ,17>35 23 >38 ,18>31 39 23 >2 ,19>9 22 >33 ,20>11 6 >0 ,21>12 2 >30 ,22>38 39 >36 ,23>24 9 >4 ,24>32 24 >37 ,25>10 28 >11 ,26>31 30 >3 ,27>27 23 >41 ,28>33 6 >9 ,29>12 40 >39 ,30>1 3 >31 ,31>31 0 >9 ,32>11 24 >1 ,33>9 0 >23 ,#mineral_permissions:" +
                "0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 2,4 0,5 0,6 0,7 1,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 2,24 3,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:10>31 20,5>0,#resource_fields:" +
                "#belts:#buildings:" +
                "0 1 9 19 1 31," +
                "1 5 8 11 2 2," +
                "2 43 8 10 2 9," +
                "3 5 11 3 0 26," +
                "4 5 6 3 1 12," +
                "5 5 8 3 3 12," +
                "#railways:#wagons:#wires:#pipes:#modifiable:" +
                "#power_manager:false,0.0 0.0#";
    }
}
