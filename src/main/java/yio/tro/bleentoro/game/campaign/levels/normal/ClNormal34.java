/*
 * Supplies one level as data plus two hints: getSource returns a fixed text made of named
 * sections, getHints returns a new two-element array of hint texts, and createScripts does
 * nothing. All three override members of AbstractNormalLevel, and none keeps any state.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

public class ClNormal34 extends AbstractNormalLevel {

    /**
     * Builds a new array on every call, so a caller that changes the array does not change later
     * results.
     */
    @Override
    public String[] getHints() {
        // Each hint uses the same '#'-separated layout as the level text, but with a semicolon
        // after each section name: camera, belts, buildings, an empty pipes section, and cells,
        // whose entries are pairs of numbers.
        return new String[]{
                "camera;0.48 0.52 0.55#belts;5 8 3 0,5 9 0 1,5 10 0 0,5 11 0 1,6 11 1 1,#buildings;47 4 6 8 0 16,48 24 8 9 0 19,#pipes;#cells;6 11,5 11,5 10," +
                        "5 9,6 9,6 8,6 10,7 10,7 9,7 8,5 8,8 10,8 9,#",
                "camera;0.48 0.52 0.55#belts;10 8 3 0,9 9 3 3,#buildings;45 8 10 9 1 0,46 4 10 10 3 31,49 42 11 8 3 ,#pipes;#cells;9 9,10 9,10 8,11 8,11 10,11 11,10 11," +
                        "10 10,12 10,12 11,#"
        };
    }


    /**
     * Empty body: calling it has no effect.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // Some breaks between literals fall inside a token. For example, "10>33 0 2" + "7 >28"
        // joins to 10>33 0 27 >28, and "0.5 " + "0.6" gives 0.5 0.6, so an edit near a break has
        // to read across both literals. Unlike ClNormal33, this text lists four belts entries.
        return "bleentoro_level_code#general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 7,0 7 7,0 8 5,0 9 5,0 10 5,0 11 4,0 12 4,0 13 4,0 14 5,0 15 6," +
                "0 16 6,0 17 7,0 18 9,0 19 10,0 20 20,0 21 20,0 22 8,0 23 7,0 24 8,0 25 8,0 26 20,0 27 20,0 28 20,0 29 20,8 6 12,8 8 2,9 7 11,9 12,9 13,9 14 3,9 15 4,9 25 11," +
                "10 24,12 8,12 19 8,12 22 8,13 10 2,13 12,13 18 7,14 8 6,14 9 6,14 23 6,14 24 6,15 12 5,15 13 5,15 14 5,15 17 5,16 10 4,16 11 4,16 15 4,18 16 2,#camera:0.5 " +
                "0.6 0.55#recipes:0>32 >0 ,1>13 27 3 >34 ,2>35 31 32 >3 ,3>1 >32 ,4>0 30 >31 ,5>3 4 >28 ,6>31 33 34 >32 ,7>30 26 >1 3 ,8>4 1 26 >12 ,9>34 29 >0 ,10>33 0 2" +
                "7 >28 ,11>33 4 33 >0 ,12>27 34 >35 ,13>13 30 30 >35 ,14>27 29 >13 ,15>31 12 >35 ,16>29 >29 29 ,17>4 35 >0 ,18>13 30 3 >12 ,19>26 1 >29 ,20>31 13 28 >34 ,21" +
                ">13 31 >28 ,22>28 1 >29 ,23>13 34 >4 ,24>28 28 1 >30 ,25>35 30 13 >0 ,26>29 12 >35 ,27>34 32 >4 ,28>1 29 35 >28 ,29>0 26 32 >29 ,30>3 34 >1 ,31>32 1 >26 " +
                "26 ,32>12 3 >29 ,33>33 32 >12 ,34>0 29 >3 ,#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 33 34 35 #building_permissions:88 0,89 0,90 0,91 0,92" +
                " 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 1,8 1,9 0,20 0,21 " +
                "0,22 0,23 0,underground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44" +
                " 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0," +
                "73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:5>0,10>26 10,#resource_fields:#belts:9 23 1 1,11 23 1 1,8 23 1 1,11 18" +
                " 2 2,#buildings:35 26 11 9 2 0,36 25 12 23 1 0,37 5 6 13 1 27,38 1 13 9 1 26,39 22 13 8 1 ,40 43 10 23 2 8,41 5 9 24 2 26,42 5 8 24 2 1,43 5 10 18 1 3,44 5 " +
                "12 18 3 3,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }
}
