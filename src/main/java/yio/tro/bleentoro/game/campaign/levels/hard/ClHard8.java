/*
 * Defines a hard campaign level as one source string returned by getSource, with an empty
 * createScripts and no hints. Its string opens with a bleentoro_level_code prefix before the
 * general section. It closes with logic_table and editor_messages sections, which the ClHard6 and
 * ClHard7 strings lack. Its resource_fields section is filled in, while its belts section is
 * empty.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard8 extends AbstractHardLevel{

    /**
     * Empty, so no scripts are created for this level by this override.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // Recipe entries list either two or three numbers before the second '>', as in 0>27 28 29
        // >34 against 2>29 37 >3, so entry length varies. As in the other levels, literals break
        // mid-token: "1" + "2" forms 12 in the second recipe. Each resource_fields entry has three
        // numbers. The string ends with "nothing#", so the final '#' still closes the last
        // section.
        return "bleentoro_level_code#general:0 #holes:0 0 2,0 15 2,0 17,0 18,0 26 2,0 27,1 8" +
                " 2,1 9 3,1 25,2 2 2,2 3 3,2 6,2 7,2 19,2 22,2 23,2 24 2,2 29,3 1,3 5,3 11 3,3 1" +
                "7,3 27 4,3 28 3,4 7,4 25,4 26,5 4 2,5 8,5 16,5 21,5 24,5 29 2,6 1,6 10,6 12,6 1" +
                "9 3,6 26,7 2,7 8,7 20,8 1 2,8 9,8 25,8 26,8 28,9 3,9 6,9 7,9 22 2,9 27 2,10 8,1" +
                "0 15,10 17 2,10 21,10 23,10 28,11 1 2,11 3,11 16,11 18,11 26 2,12 8 2,12 28 2,13" +
                " 0,13 3 2,13 10,13 20,13 23,13 27,13 29 3,14 4,14 5,14 18 2,14 21 5,14 22,14 24" +
                ",14 26 2,15 0 2,15 14,15 19 2,15 20,15 27 2,16 1 3,16 3 3,16 4 2,16 5 3,16 8,16 " +
                "12,16 15 2,16 28 2,17 14,17 20,17 22,17 25,17 29,18 13 2,18 19 2,18 24,18 26,18 " +
                "27 2,19 8,19 10,19 11,19 28,#camera:0.52 0.73 0.3#recipes:0>27 28 29 >34 ,1>12 1" +
                "2 26 >27 ,2>29 37 >3 ,3>36 26 >3 ,4>12 37 >3 ,5>26 4 >40 ,6>29 3 >12 ,7>26 40 >" +
                "29 ,8>3 4 12 >34 ,9>28 37 4 >3 ,10>29 36 >4 ,11>34 26 >0 ,12>12 36 >29 ,13>28 3" +
                " >0 ,14>0 26 36 >27 ,15>37 12 29 >4 ,16>36 34 >4 ,17>26 28 3 >40 ,18>27 3 >4 ,19" +
                ">27 0 28 >26 ,20>37 40 >12 ,21>29 29 40 >26 ,22>12 0 29 >34 ,23>34 4 >29 ,24>28" +
                " 12 >26 ,25>3 28 >36 ,26>29 36 >27 ,27>4 28 >3 ,28>4 4 34 >29 ,29>0 29 40 >12 ,30" +
                ">4 0 0 >26 ,31>3 4 12 >29 ,32>27 3 >37 ,33>26 36 >29 ,#mineral_permissions:0 3 4 " +
                "12 26 27 28 29 34 36 37 40 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,9" +
                "4 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,1" +
                "8 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 1,8 0,9 0,20 0,21 0,22 0,23 0,und" +
                "erground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 -1,pipe_straight 0,30 0,31 0,32 0,3" +
                "3 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0,45 0,46 0,47 0,48 0" +
                ",49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0" +
                ",65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,7" +
                "9 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>34 12,#resource_fields:0 21" +
                " 12,0 22 12,0 23 12,1 21 12,1 22 12,1 24 12,2 21 12,2 25 12,3 22 12,3 23 12,4 23" +
                " 36,5 5 37,5 22 36,5 25 36,6 6 37,6 22 36,6 23 36,6 24 36,6 25 36,7 3 37,7 4 37," +
                "7 5 37,7 6 37,8 3 37,8 5 37,16 10 40,16 11 40,17 11 40,17 12 40,17 13 40,18 14 4" +
                "0,18 15 40,#belts:#buildings:34 1 11 15 1 34,#railways:#wagons:#wires:#pipes:#mod" +
                "ifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%," +
                "#editor_messages:nothing#";
    }
}
