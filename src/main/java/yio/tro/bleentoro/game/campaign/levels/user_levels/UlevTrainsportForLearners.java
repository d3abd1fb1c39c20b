/*
 * Supplies one user level as fixed data. getSource returns the whole map as a single text string,
 * and getName, getAuthor and getKey return its title, credit and identifier. No state is kept and
 * call order does not matter, because each method only returns a literal. Turning the string into
 * a playable map is left to whoever calls getSource.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevTrainsportForLearners extends AbstractUserLevel{


    @Override
    public String getSource() {
        // The string is one line of '#'-tagged sections, including holes, camera, permissions,
        // resource_fields, belts, buildings, railways, wagons and modifiable. Each section holds
        // comma-separated entries of space-separated values. The string opens with a
        // bleentoro_level_code prefix and ends in a newline. In building_permissions, railway is
        // paired with -1 and wagon with 1, while most keys carry 0. editor_messages holds the two
        // in-level notes, each ended by '@'.
        return "bleentoro_level_code#general:0 #holes:0 21 6,0 22 6,0 23 6,0 24 6,0 25 6,0 26 6,0 27 6,0 28 6,0 29 6,1 " +
                "10 4,1 11 2,1 12 2,1 13 2,1 14 2,1 15 2,1 16 2,1 17 3,1 18 3,1 19 3,2 5 9,2 9 4,3 4 8,4 3 7,7 21 4,7 22 " +
                "4,7 23 4,7 24 4,7 25 4,7 26 4,7 27 4,7 28 4,7 29 4,8 0 3,8 1 3,8 2 3,8 6 3,8 7 3,8 8 3,8 9 3,8 10 3,8 " +
                "11 9,8 12 9,8 13 9,8 16 12,8 17 12,8 18 12,8 19 3,8 20 3,12 2 2,12 3 2,12 4 2,12 5 2,12 6 2,12 7 2,12 8 " +
                "4,12 9,13 28 6,15 21,15 23,15 24,15 25 4,17 0 3,17 1 3,17 2 3,17 3 3,17 4 3,18 5 2,18 6 2,18 26,18 27," +
                "19 7,19 8,19 9,#camera:0.23 0.36 0.55#recipes:#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 " +
                "33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25 7 8 18 19 20 21 #building_permissions:88 0,89 0,90 0," +
                "91 0,92 0,93 0,94 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19" +
                " 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 1,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0," +
                "26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 0,43" +
                " 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 " +
                "0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 1,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82" +
                " 0,83 0,84 0,85 0,86 0,87 0,#goals:#resource_fields:5 18 39,5 19 39,6 14 39,6 15 39,6 16 39,6 17 39,6 " +
                "18 39,6 19 39,6 20 39,7 14 39,7 15 39,7 16 39,7 17 39,7 18 39,7 19 39,7 20 39,11 0 4,11 1 4,11 2 4,11 " +
                "3 4,11 4 4,11 5 4,12 0 4,12 1 4,#belts:4 1 1 1,5 1 1 1,6 1 1 1,#buildings:0 22 7 0 1 ,1 1 7 1 1 -1,2 " +
                "29 7 19 1 ,3 6 7 18 1 ,4 45 15 6 1 ,5 22 18 13 1 ,6 1 18 12 1 -1,#railways:10>7 18>2 ,11>7 17>0 2 ,12>7 " +
                "16>0 2 ,13>7 15>0 2 ,14>7 14>0 2 ,15>7 13>0 3 ,16>6 13>1 3 ,17>5 13>1 3 ,18>4 13>1 3 ,19>3 13>1 2 ,20>3 " +
                "12>0 2 ,21>3 11>0 1 ,22>4 11>3 1 ,23>5 11>3 1 ,24>6 11>3 1 ,25>7 11>3 2 ,26>7 10>0 2 ,27>7 9>0 2 ,28>7 8>0" +
                " 2 ,29>7 7>0 2 ,30>7 6>0 3 ,31>6 6>1 0 ,32>6 7>2 0 ,33>6 8>2 3 ,34>5 8>1 3 ,35>4 8>1 3 ,36>3 8>1 3 ,37>2 8>1 " +
                "3 ,38>1 8>1 ,#wagons:39 10 -1 -1,#wires:#pipes:#modifiable:15 6,17 6,#power_manager:false,0.0 0.0#logic_table:" +
                "A B C D E F G H ,false =false%,#editor_messages:0=Easy map for learners ;)@1=Hope you enjoy!!@#\n";
    }


    @Override
    public String getName() {
        // Human-readable title, kept separate from the lowercase key returned below.
        return "Trainsport for learners";
    }


    @Override
    public String getAuthor() {
        return "Puzzle Fan";
    }


    @Override
    public String getKey() {
        // Lowercase, underscore-joined form of the title, distinct from the display name.
        return "trainsport_for_learners";
    }


    /**
     * The body is empty, so calling it does nothing for this level.
     */
    @Override
    public void createScripts() {

    }
}
