/*
 * Holds a user-made level as constant data. getSource supplies the full map string, and the other
 * methods return the author, the key and the display name. The script hook is left empty.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

/**
 * Has no state; every value comes from a literal in one of the overrides below.
 */
public class UlevR1298 extends AbstractUserLevel{


    @Override
    public String getSource() {
        // Sections follow the same tagged layout as its sibling levels: the first is general, each
        // later one starts with '#name:', and entries are separated by commas. Here the goals
        // section has four entries and the buildings section nine, while belts, wires and pipes
        // are left empty.
        return "general:0 #holes:0 0 6,0 1 6,0 2 6,0 3 5,0 4 5,0 5 6,0 6 5,0 7 5,0 8 6,0 9 5,0 10 6,0 11 5,0 12 5,0 13 5,0 14 5,0 15 5,0 16 4,0 17 6,0 18 6,0 19 6,0 20 6,0 21 6,0 22 7,0 23 6,0 24 6,0 25 5,0 26 5,0 27 6,0 28 6,0 29 6,6 6,6 7,6 12,6 26,7 3,7 5 2,7 27,7 29 5,8 28,9 0,9 1,9 9,9 12,9 16,9 20,9 23,9 26,11 13 2,11 18,11 20,11 24 9,11 25,11 27,12 6 8,12 7 8,12 8 8,12 10,12 14 8,12 26,12 28,13 0 7,13 1 7,13 2 7,13 4 7,13 5 7,13 9 7,13 12 7,13 15 7,13 16 7,13 17 7,13 18 7,13 19 7,13 20 7,13 27 7,14 3 6,14 10 6,14 11 6,14 13 6,14 21 6,14 26 6,14 29 6,15 22 5,15 23 5,15 25 5,15 28 5,#camera:0.46 0.73 0.55#recipes:9>31 12 >27 ,10>32 30 >29 ,11>29 30 >0 ,12>3 35 >33 ,13>0 3 >33 ,14>28 27 >35 ,15>33 29 >13 ,16>33 31 >26 ,17>29 26 >34 ,18>1 12 >32 31 ,19>28 29 >12 35 ,20>1 35 >27 ,21>34 4 >1 ,22>27 26 >3 28 ,23>33 12 >1 ,24>28 12 >35 3 ,25>33 27 27 >34 ,26>1 12 >0 ,27>3 >35 33 ,28>33 34 >30 35 ,29>0 30 >4 12 ,30>28 >27 4 ,31>30 >1 27 ,32>0 >32 31 ,33>31 31 >28 ,34>13 27 >4 3 ,35>1 0 32 >27 ,#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 33 34 35 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 -1,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt -1,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:10>30 4,10>35 4,4>8,5>0,#resource_fields:#belts:#buildings:0 5 6 13 1 0,1 5 11 19 1 27,2 5 6 8 1 1,3 5 12 9 3 12,4 5 9 15 2 26,5 5 6 19 1 3,6 1 8 27 1 30,7 1 10 27 1 35,8 22 9 27 1 ,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#";
    }


    /**
     * The empty body means no scripts are attached.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "skyforge";
    }


    /**
     * The key turns the display name 'R12-98' into lowercase with an underscore, giving 'r12_98'.
     */
    @Override
    public String getKey() {
        return "r12_98";
    }


    @Override
    public String getName() {
        return "R12-98";
    }
}
