/*
 * Provides a single level as a constant text string, grouped into '#'-prefixed tagged sections,
 * together with a script hook that does nothing. No state is held, so the two methods can be
 * called in any order and any number of times.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard35 extends AbstractHardLevel{

    /**
     * Returns the same constant on each call; the literal pieces form one constant expression, so
     * no string work happens per call.
     */
    @Override
    public String getSource() {
        // The recipes section lists 25 entries numbered 0 to 24 and goals has one entry. The
        // buildings section holds five entries whose leading numbers run from 25 to 29. A space
        // lost or added where two pieces meet would change the text.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20," +
                "0 7 20,0 8 20,0 9 20,0 10 20,0 11 20,0 12 7,0 13 7,0 14 7,0 15 7," +
                "0 16 7,0 17 20,0 18 7,0 19 7,0 20 7,0 21 7,0 22 20,0 23 20,0 24 20," +
                "0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,8 16 5,9 14 4,9 15 4,10 12," +
                "10 13 2,10 18 5,10 19 3,11 20 2,12 21,15 16 5,16 12 4,16 13 4," +
                "16 14 4,16 15 4,16 18 4,16 19 4,16 20 4,16 21 4," +
                "#camera:0.56 0.86 0.55#recipes:0>6 4 >13 ,1>6 32 1 >30 ,2>34 1 32 >13 ," +
                "3>35 27 >6 ,4>6 32 >27 ,5>26 3 >34 ,6>28 3 4 >0 ,7>13 34 >32 ,8>30 12 >28 ," +
                "9>0 1 >13 ,10>12 13 12 >0 ,11>32 6 >13 ,12>35 30 27 >4 ,13>12 1 >31 29 ," +
                "14>28 4 >13 ,15>34 32 13 >26 ,16>31 28 >27 ,17>13 13 >28 ,18>30 31 33 >27 ," +
                "19>31 13 29 >26 ,20>3 28 >4 ,21>1 12 >27 ,22>13 3 35 >26 ,23>33 33 >30 ," +
                "24>31 27 33 >30 ,#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 33 " +
                "34 35 6 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0," +
                "95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0," +
                "0 0,wires 0,1 0,2 0,3 7,4 1,5 0,6 0,7 1,8 1,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt -1,24 2,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0," +
                "32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0,45 0,46 0," +
                "47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0," +
                "62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
                "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>34 15,#resource_fields:#belts:#buildings:25 5 7 21 2 0,26 5 9 18 0 3," +
                "27 5 10 20 0 1,28 5 13 20 2 12,29 1 9 20 1 34,#railways:#wagons:#wires:#pipes:" +
                "#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#";
    }


    @Override
    public void createScripts() {

    }
}
