/*
 * Defines one user-made campaign level purely as data. getSource returns the whole map as a single
 * tagged string, and the remaining overrides return fixed values for the author, the lookup key
 * and the display name. createScripts adds nothing. No state is kept and no method depends on
 * another being called first.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

/**
 * Declares no fields, so any change to the map, recipes or goals is an edit to the string literal
 * in getSource.
 */
public class UlevQuiteAMess extends AbstractUserLevel{


    @Override
    public String getSource() {
        // The text is split into sections: the first is general, and each later one opens with '#'
        // followed by a name ending in ':', such as holes, camera, recipes, goals and buildings.
        // Entries within a section are separated by commas, and empty sections like belts still
        // keep their tag. This level starts directly at 'general:' with no leading prefix.
        return "general:0 #holes:0 0 2,0 1 18,0 2 2,0 4 2,0 7 4,0 8 3,0 9,0 10 2,0 12,0 13 2,0 18 3,0 19 4,0 20 6,0 21 7,0 22 2,0 23 7,0 24 13,0 25 8,0 26 6,0 27 11,0 28,0 29 4,1 3 3,1 11,1 14 2,1 15,2 5 3,2 16,2 28 2,3 0,3 2 11,3 4 2,3 11,3 22 3,4 6 2,4 8,4 18 4,5 0 11,5 3 2,5 7 2,5 11 2,5 29 13,6 8,6 16,6 28 7,7 4 2,7 6,7 12,7 19,7 26 8,8 3 5,8 5 3,8 20,8 22 6,8 23 10,9 6 11,9 8,9 11,9 18,9 25 6,10 4,10 7,10 20 2,10 21 2,11 8,11 10 2,11 11,11 12,11 16,12 4 8,12 5,12 7 8,12 27 3,13 11 2,13 12 2,13 19,13 20,13 21 6,14 3,14 5 6,14 8 6,14 10,14 16 2,14 24 4,14 28 3,15 2,15 19,15 22 2,16 3 4,16 11 4,16 12 4,16 13 4,16 20 4,16 25,16 26,16 27 4,17 0 2,17 2,17 9,17 10 3,17 17,17 18 2,18 14 2,18 15 2,18 19 2,18 22 2,19 1,19 2,19 9,19 17,19 24,19 26,19 28,#camera:0.45 0.71 0.75#recipes:0>29 31 >26 34 ,1>30 32 >3 ,2>1 9 1 >0 ,3>19 18 >21 ,4>13 31 >27 ,5>4 30 >29 34 ,6>0 12 >29 34 ,7>4 28 >13 0 ,8>7 8 >19 18 ,9>4 29 >1 ,10>13 0 >32 9 ,11>26 29 >31 ,12>26 1 >0 4 ,13>26 26 >27 ,14>30 34 >1 0 ,15>1 31 >13 9 ,16>0 1 >13 27 ,17>0 34 26 >1 ,#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 34 9 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 1,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 -1,8 1,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 -1,25 0,26 0,27 1,28 1,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 -1,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:10>21 5,#resource_fields:#belts:#buildings:18 52 10 12 2 ,19 52 8 11 2 ,20 5 6 15 1 26,21 5 4 14 2 0,22 5 5 16 3 12,23 15 6 9 0 3,24 1 15 17 1 -1,25 11 12 17 3 8,26 21 4 10 0 -1,27 23 3 10 0 ,28 22 4 11 1 ,#railways:#wagons:#wires:#pipes:29 3 2 8 10,30 3 3 8 9,#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#";
    }


    /**
     * The empty body means this level registers no scripts.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "skyforge";
    }


    /**
     * This identifier is written in lower snake case and is kept separate from the human-readable
     * name returned by getName.
     */
    @Override
    public String getKey() {
        return "quite_a_mess";
    }


    @Override
    public String getName() {
        return "Quite a mess";
    }
}
