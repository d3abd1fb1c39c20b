/*
 * Defines a normal campaign level whose createScripts is empty and whose getSource returns one
 * long constant. The constant is cut into fixed-width chunks joined with +, and the breaks fall
 * inside numbers and words, as in 'und' + 'erground_belt'. Any edit must therefore be checked
 * against the joined text, not a single chunk.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

public class ClNormal40 extends AbstractNormalLevel{


    /**
     * No scripts for this level.
     */
    @Override
    public void createScripts() {

    }


    /**
     * Among the levels in this package listing, only this text begins with 'bleentoro_level_code#'
     * before the general section. It also ends with extra logic_table and editor_messages sections
     * after power_manager.
     */
    @Override
    public String getSource() {
        // The belts section is filled here with five entries of four numbers each, and goals holds
        // the single entry 2>26 12. In building_permissions, only 4 and 24 carry -1, while every
        // other key is 0.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 5,0 7 2" +
                ",0 8 3,0 9 3,0 10 3,0 11 5,0 12 3,0 13 5,0 14 2,0 15 5,0 16 3,0 17 3,0 18 5,0 19 10,0 20 15,0 21 " +
                "20,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,3 14,5 16,6 6 6,7 7,7 11 3,7 1" +
                "2 4,7 13 3,7 15,7 18,8 10 5,9 14 3,9 18 2,10 7 10,10 15,10 16,11 13 2,11 19 5,12 11,12 12,12 15,1" +
                "4 6 6,15 8 5,15 10 5,15 11 5,15 12 5,15 13 5,15 15 5,16 9 4,16 14 4,16 16 4,16 20 4,17 17 3,17 18" +
                " 3,17 19 3,#camera:0.46 0.65 0.65#recipes:0>41 27 >3 ,1>3 28 >30 ,2>25 38 >37 ,3>30 25 >36 ,4>38 2" +
                "8 >0 ,5>28 37 >0 ,6>0 27 >4 ,7>6 24 >38 ,8>26 34 >27 ,9>32 25 >13 ,10>38 29 >35 ,11>31 24 >38 ,12>" +
                "9 0 >37 ,13>39 3 >32 ,14>4 31 >22 30 ,15>26 35 >26 26 ,16>4 29 >26 ,17>36 33 >3 ,18>1 26 >30 ,19>4" +
                " 27 >26 ,20>25 27 >41 ,21>28 39 >26 ,22>41 3 >35 ,23>31 9 >37 ,24>36 25 >4 ,25>11 38 >12 ,26>24 26" +
                " >10 ,27>3 12 >13 ,28>11 23 >39 ,29>30 12 >3 ,30>29 3 >34 ,31>23 11 >22 ,32>27 34 >1 ,33>11 4 >6 ," +
                "34>36 0 >41 ,35>28 27 >39 ,36>4 30 >29 ,37>23 30 >24 36 ,38>23 33 >32 ,#mineral_permissions:0 1 3" +
                " 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 41 9 10 11 22 23 24 25 #building_permissions:" +
                "88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0," +
                "15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,und" +
                "erground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0," +
                "37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56" +
                " 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,7" +
                "4 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>26 12,#resource_fie" +
                "lds:#belts:5 7 2 1,6 7 1 0,6 8 0 0,6 9 0 1,7 9 1 1,#buildings:39 24 8 16 0 8,40 5 7 8 1 1,41 5 14" +
                " 10 0 28,42 5 12 17 3 3,43 5 5 15 2 0,44 5 6 12 2 27,45 5 10 9 1 12,46 5 13 13 0 4,47 5 9 16 3 26," +
                "48 1 3 7 1 26,49 5 3 10 2 35,50 43 14 17 2 5,51 5 14 18 2 29,52 24 13 14 1 36,#railways:#wagons:#wi" +
                "res:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#edi" +
                "tor_messages:nothing#";
    }
}
