/*
 * Describes one normal campaign level through the two hooks of AbstractNormalLevel that it
 * overrides: createScripts does nothing, and getSource returns the whole level as one constant
 * string. No fields or other state are kept, so every call gives the same result.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

public class ClNormal38 extends AbstractNormalLevel{


    /**
     * An empty body means this level adds no script actions of its own.
     */
    @Override
    public void createScripts() {

    }


    /**
     * The sections run in a fixed order. Each is written as a name, a colon and comma-separated
     * entries, and each is closed by '#', including the last one. Empty sections such as belts,
     * wires and pipes are a name followed straight by '#'.
     */
    @Override
    public String getSource() {
        // Here power_manager is true with 50.0 as its first number, whereas ClNormal39, ClNormal4,
        // ClNormal40 and ClNormal5 all have false,0.0 0.0. Recipe entries take the form
        // number>list >list, with a space before the second '>' and another before each closing
        // comma.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 15,0 7 14,0 8 7,0 9 3,0 10 3,0 11 3,0 12 2,0 13 2,0 14 2,0 16,0 17 2,0 18,0 20 7,0 21 10,0 22 8,0 23 6,0 24 2,0 25 4,0 26 8,0 27 14,0 28,0 29,1 15,2 16,2 19,2 29 2,3 13 3,3 14,3 15 2,3 17 4,3 18 2,3 28 8,4 19,4 24,5 9 4,5 10 15,5 14 2,5 25,5 29 4,6 18,6 19,6 24 3,7 11 3,7 23 11,8 8 3,8 12 4,8 20 2,8 25 4,9 17,9 22 3,9 26 6,10 9 4,10 14,10 24 3,10 29 3,11 16 6,11 20 9,12 15,12 19 6,12 21 3,12 28 4,13 8 7,13 11 2,13 12 4,13 13,13 17 3,13 18 7,13 22 2,13 25 3,14 14,14 24 2,14 29,15 9 5,15 13 2,15 15 5,16 7 2,16 11 4,16 14,16 21 4,16 22 4,16 26 4,17 6 3,17 24,17 25,17 27 3,17 28 3,17 29 3,18 16 2,18 17,19 7,19 14,19 19,19 24,19 25,#camera:0.42 0.79 0.35#recipes:8>3 27 13 >35 ,9>27 31 35 >12 13 ,10>3 29 >1 ,11>29 27 35 >34 30 ,12>12 0 30 >31 1 ,13>0 30 >4 ,14>30 12 27 >33 0 ,15>28 26 >12 ,16>34 30 >35 ,17>29 29 34 >12 26 ,18>13 1 >0 30 ,19>12 27 >1 32 ,20>29 32 0 >33 3 ,21>31 0 28 >26 ,22>28 1 >35 30 ,23>27 34 >1 ,24>26 1 >3 ,25>30 27 31 >33 35 ,26>3 1 28 >35 31 ,27>4 35 0 >33 1 ,28>13 31 >35 ,29>1 26 26 >4 28 ,30>4 13 >26 ,31>26 35 >32 ,32>1 32 32 >30 35 ,33>34 3 >27 33 ,34>13 35 >0 ,35>29 1 >13 ,36>13 4 >32 ,37>28 27 >30 0 ,38>31 27 1 >29 3 ,39>27 26 >33 ,40>4 33 27 >28 34 ,41>3 33 0 >27 31 ,42>3 33 >13 30 ,43>30 3 >34 ,44>26 3 >1 ,45>4 27 34 >13 1 ,46>27 30 >1 ,47>0 4 31 >1 28 ,48>4 3 35 >29 ,49>32 32 1 >35 30 ,50>30 31 35 >29 12 ,51>31 27 >28 35 ,52>34 31 12 >28 33 ,53>4 3 29 >26 1 ,#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 33 34 35 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 -1,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:4>10,5>0,7>0,#resource_fields:#belts:#buildings:0 5 7 16 0 0,1 5 5 15 1 26,2 25 5 16 3 0,3 22 7 19 1 ,4 5 6 13 1 12,5 5 10 13 3 27,6 1 8 19 1 29,7 26 11 19 3 0,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:true,50.0 0.0#";
    }
}
