/*
 * Builds one expert campaign level as a text string, which getSource puts together from '#'-tagged
 * sections and returns. createScripts does nothing. In this level, some recipe entries list two
 * numbers after their second '>', not one.
 */
package yio.tro.bleentoro.game.campaign.levels.expert;

public class ClExpert9 extends AbstractExpertLevel{

    @Override
    public String getSource() {
        String s = "bleentoro_level_code";
        // A marker word comes first, then the general section, holes entries of one to three
        // numbers each, and three camera decimals.
        s += "#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 10,0 5 9,0 6 8,0 7 6,0 8 7,0 9 9,0 10 9,0 11 12,0 12 11,0 13 10,0 14 9,0 15 8,0 16 7,0 18,0 19,0 20 2,0 22,0 23,0 24,0 25,0 26 3,0 27 4,0 28 6,0 29 20,4 25,5 17 4,5 23,6 18,6 25,7 19 2,8 18,8 28 12,9 8,9 27 11,10 22 10,10 26 10,11 23 9,12 7,12 21,12 24 8,12 25 8,13 19,14 4 6,15 6 5,15 7 5,15 8 5,15 10 5,15 11 5,15 21 5,16 5 4,16 9 4,16 17 4,16 18 4,16 19 4,16 20 4,17 12 3,17 13 3,17 14 3,17 16 3,18 15 2,#camera:0.47 0.8 0.74#recipes:";
        // Recipes run from 0 to 46. Entries such as this one end with two numbers, and a few, such
        // as 29, 36, 37 and 45, take three numbers before the second '>'.
        s+= "0>0 34 >30 27 ,";
        s+= "1>33 0 >32 ,";
        s+= "2>1 9 >2 13 ,";
        s+= "3>9 26 >28 ,";
        s+= "4>24 3 >26 ,";
        s+= "5>2 12 >34 9 ,";
        s+= "6>33 32 >29 ,";
        s+= "7>30 31 >34 ,";
        s+= "8>29 6 >12 13 ,";
        s+= "9>0 12 >33 ,";
        s+= "10>12 1 >0 2 ,";
        s+= "11>27 34 >30 ,";
        s+= "12>34 2 >27 ,";
        s+= "13>0 26 >31 3 ,";
        s+= "14>32 12 >26 ,";
        s+= "15>32 30 >29 6 ,";
        s+= "16>9 13 >3 ,";
        s+= "17>28 24 >26 ,";
        s+= "18>34 0 >31 ,";
        s+= "19>24 13 >12 34 ,";
        s+= "20>31 34 >33 ,";
        s+= "21>0 3 >32 ,";
        s+= "22>34 2 >32 30 ,";
        s+= "23>13 9 >2 24 ,";
        s+= "24>32 32 >27 ,";
        s+= "25>12 30 >2 26 ,";
        s+= "26>24 33 >6 ,";
        s+= "27>29 27 >0 26 ,";
        s+= "28>1 33 >3 ,";
        s+= "29>34 27 13 >29 ,";
        s+= "30>28 9 >0 1 ,";
        s+= "31>28 2 >34 13 ,";
        s+= "32>6 0 >12 ,";
        s+= "33>26 30 >12 2 ,";
        s+= "34>30 1 >9 32 ,";
        s+= "35>2 1 >3 ,";
        s+= "36>30 28 1 >0 ,";
        s+= "37>0 33 33 >1 ,";
        s+= "38>26 27 >33 ,";
        s+= "39>31 1 >28 9 ,";
        s+= "40>26 0 >33 ,";
        s+= "41>3 28 >33 6 ,";
        s+= "42>13 27 >26 ,";
        s+= "43>26 33 >29 ,";
        s+= "44>26 28 >0 ,";
        s+= "45>3 29 6 >34 ,";
        s+= "46>32 30 >12 ,";

        // The mineral list holds 9 and 24, and both also appear in the recipes above.
        s+= "#mineral_permissions:0 1 2 3 12 26 27 28 13 29 30 31 32 33 34 6 9 24 ";
        s += "#building_permissions:";
        s+= "88 0,89 0,90 0,91 0,92 0,93 0,94 0,";
        s += "railway 0,";
        s += "95 0,96 0,97 0,";
        s += "10 0,98 0,";
        s += "11 0,99 0,";
        s += "12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,";
        s += "0 0,";
        s += "wires 0,";
        // Non-zero permission values in this level are 1 for 2; -1 for 4, 7, 24 and 27; and 3 for
        // 42.
        s += "1 0,2 1,3 0,4 -1,5 0,6 0,7 -1,8 0,9 0,";
        s += "20 0,21 0,22 0,23 0,";
        s += "underground_belt 0,";
        s += "24 -1,";
        s += "25 0,26 0,27 -1,28 0,29 0,";
        s += "pipe_straight 0,";
        s += "30 0,31 0,32 0,33 0,";
        s += "34 0,";
        s += "35 0,";
        s += "36 0,37 0,38 0,39 0,40 0,";
        s += "41 0,42 3,43 0,44 0,45 0,46 0,";
        s += "47 0,48 0,49 0,50 0,51 0,52 0,53 0,";
        s += "54 0,";
        s += "55 0,56 0,57 0,58 0,";
        s += "59 0,";
        s += "60 0,61 0,62 0,63 0,";
        s += "64 0,65 0,66 0,67 0,";
        s += "68 0,";
        s += "69 0,";
        s += "wagon 0,";
        s += "70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,";
        s += "83 0,84 0,85 0,86 0,87 0,";

        // Buildings 47 to 56 carry on numbering where the recipes stop. The last entry ends in -1,
        // while all the others end in zero or a positive number.
        s += "#goals:2>30 4,#resource_fields:#belts:#buildings:47 44 13 15 1 3,48 5 8 15 1 9,49 5 12 5 0 0,50 5 14 5 0 12," +
                "51 5 8 7 1 0,52 5 8 6 1 26,53 5 3 20 2 27,54 5 8 27 2 28,55 5 2 24 1 3,56 1 3 17 1 -1,";

        // Empty sections are closed off, then the logic_table and editor_messages sections, and a
        // final '#' ends the string.
        s+= "#railways:#wagons:#wires:#pipes:#modifiable:" +
                "#power_manager:false,0.0 0.0" +
                "#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#";
        return s;
    }

    /**
     * Left empty: this level registers no scripts.
     */
    @Override
    public void createScripts() {

    }
}
