/*
 * Encodes a user-made level as a fixed source string, plus constant values for the author, the key
 * and the display name. There is no scripting and no state.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevSlightlyHarder extends AbstractUserLevel{


    @Override
    public String getSource() {
        // Uses the 'bleentoro_level_code#' prefix and then the same tagged sections as the other
        // levels. Recipes are indexed from 0 to 22, and the goals section holds two entries.
        // Belts, wires and pipes are empty, and power_manager is false.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 3,0 4,0 5,0 10 3,0 14 3,0 16,0 17,0 18,0 19 2,0 20 3,0 22 7,0 23 5,0 25 12,0 26 20,0 27 20,0 28 20,0 29 20,1 6 2,1 11 3,1 15 2,2 5 2,2 16,2 18,2 24 2,3 4 2,3 13,3 19,3 21,4 6 2,5 8,5 15,5 24 6,6 3 8,6 11,6 16,6 17,7 4 3,7 23 2,8 5,8 6,8 10,8 11,8 16,8 20,8 21,9 22,10 9,10 14,10 15,10 20 4,10 21 5,10 23 2,11 6,11 11,11 22 3,12 8,12 9,12 16,12 18,13 4 4,13 6,13 25 7,14 7 2,14 19,14 23 2,14 24 3,15 5,15 6,15 22,16 3 2,16 11 3,16 13,16 16 3,16 20 2,16 21 4,17 5,17 7 3,17 8 3,17 9,17 12 2,17 17,17 18 2,17 19,17 22 3,17 23 3,18 13 2,18 14,18 15,19 4,19 17,19 20,#camera:0.5 0.61 0.65#recipes:0>32 1 >35 0 ,1>32 30 1 >0 ,2>3 12 12 >29 ,3>4 >32 0 ,4>35 0 33 >29 ,5>3 33 33 >0 ,6>0 28 >33 ,7>1 26 31 >32 ,8>33 28 >26 ,9>30 13 >32 ,10>26 27 30 >1 ,11>3 12 >32 ,12>0 26 26 >31 ,13>32 35 >0 ,14>13 32 33 >30 ,15>12 1 26 >3 ,16>30 12 >35 ,17>4 >13 1 ,18>35 4 >32 ,19>26 3 32 >30 ,20>30 4 >33 0 ,21>28 35 32 >26 ,22>27 27 >4 ,#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 33 35 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 1,4 -1,5 0,6 0,7 -1,8 2,9 0,20 0,21 0,22 0,23 0,underground_belt -1,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 4,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:4>10,5>0,#resource_fields:#belts:#buildings:23 5 11 13 2 1,24 5 14 16 1 26,25 5 6 13 3 28,26 5 5 9 1 3,27 5 7 9 0 12,28 5 12 10 0 4,29 1 9 10 1 30,30 22 10 10 1 ,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#";
    }


    /**
     * No scripts are attached to this level.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "skyforge";
    }


    /**
     * The lower snake case key mirrors the display name 'Slightly harder'.
     */
    @Override
    public String getKey() {
        return "slightly_harder";
    }


    @Override
    public String getName() {
        return "Slightly harder";
    }
}
