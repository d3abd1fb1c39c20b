/*
 * Holds one hard campaign level as constant data: getSource returns the level layout, getHints
 * returns two hint layouts, and createScripts does nothing. Both kinds of string are made of
 * '#'-separated sections of comma-ended entries whose fields are split by spaces. The source names
 * each section with a colon and the hints use a semicolon, as in "#belts:" against "#belts;".
 * getHints allocates a new array on every call, but the strings inside it are compile-time
 * constants.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard24 extends AbstractHardLevel {
    
    @Override
    public String[] getHints() {
        // Returns two hints. Each is a self-contained string with camera, belts, buildings, pipes
        // and cells sections and a closing '#'. Each '+' joins one entry, and the compiler folds
        // the joins into a single constant. Building entries begin with either a number or the
        // token "ub". Some entries end in a blank field, as in "41 14 10 15 1 ," where a space
        // comes just before the comma. The second hint keeps its pipes section but gives it no
        // entries.
        return new String[]{
                "camera;0.49 0.64 0.55" +
                "#belts;" +
                "7 17 0 1," +
                "#buildings;" +
                "36 15 8 16 1 18," +
                "ub 3 7 13 7 16," +
                "38 12 7 14 2 -1," +
                "39 15 11 13 1 11," +
                "40 28 9 12 3 9," +
                "41 14 10 15 1 ," +
                "42 14 8 14 1 ," +
                "43 12 11 11 1 -1," +
                "#pipes;" +
                "45 0 0 12 12," +
                "46 0 1 11 12," +
                "47 3 0 12 15," +
                "48 3 3 11 15," +
                "49 2 2 10 14," +
                "50 0 3 8 12," +
                "51 0 0 8 13," +
                "52 2 1 9 14," +
                "53 0 3 9 15," +
                "54 0 0 8 15," +
                "#cells;" +
                "7 17," +
                "7 16," +
                "7 15," +
                "7 14," +
                "7 13," +
                "8 17," +
                "9 17," +
                "9 16," +
                "8 16," +
                "8 15," +
                "9 15," +
                "10 15," +
                "11 15," +
                "12 15," +
                "12 14," +
                "12 13," +
                "12 12," +
                "12 11," +
                "11 11," +
                "11 12," +
                "11 13," +
                "11 14," +
                "10 14," +
                "10 13," +
                "10 12," +
                "9 12," +
                "8 12," +
                "8 13," +
                "9 13," +
                "9 14," +
                "8 14," +
                "13 14," +
                "13 13," +
                "#",
                "camera;0.4 0.42 0.45" +
                "#belts;" +
                "9 4 2 3," +
                "8 4 3 2," +
                "8 3 2 3," +
                "7 3 3 0," +
                "6 7 0 0," +
                "9 9 1 1," +
                "8 10 0 1," +
                "9 10 1 2," +
                "#buildings;" +
                "ub 3 7 4 7 7," +
                "45 42 8 7 0 ," +
                "46 24 9 6 0 24," +
                "47 42 9 5 0 ," +
                "48 4 6 8 1 10," +
                "49 27 10 9 2 ," +
                "#pipes;" +
                "#cells;" +
                "9 7," +
                "9 6," +
                "9 5," +
                "9 4," +
                "8 4," +
                "8 3," +
                "7 3," +
                "7 4," +
                "8 7," +
                "7 7," +
                "6 7," +
                "6 8," +
                "7 8," +
                "7 9," +
                "8 9," +
                "8 8," +
                "6 9," +
                "8 10," +
                "9 10," +
                "9 9," +
                "10 9," +
                "#",
        };
    }


    /**
     * The body is empty, so calling it creates nothing for this level.
     */
    @Override
    public void createScripts() {
    }


    @Override
    public String getSource() {
        // Uses the same layout as getSource in the other hard levels, with colon-named sections
        // and a final '#'. A split between literals can fall mid-entry: "...,0" + " 13 5" becomes
        // "0 13 5". Entries within one section can differ in length. In holes, "0 5" has two
        // fields while the entry next to it, "0 6 3", has three. The goals section lists three
        // entries, "5>0", "4>18" and "10>18 9", and the last has a longer right-hand part.
        return "general:0 #holes:0 0 20,0 1 6,0 2 5,0 3 5,0 4 2,0 5,0 6 3,0 7 4,0 8 6,0 9 6,0 10 6,0 11 5,0 12 5,0" +
                " 13 5,0 14 6,0 15 5,0 16 7,0 17 7,0 18 9,0 19 5,0 20 4,0 21 7,0 22 9,0 23 20,0 24 20,0 25 20,0 26 20,0 " +
                "27 20,0 28 20,0 29 20,3 4 2,5 7,6 3,6 4,7 10,8 1 12,8 5,8 19,9 2 11,9 3 11,10 4 10,10 8 10,10 17 10,10 20,10" +
                " 22 10,11 5 9,11 16 9,11 18 9,11 21 9,12 6,12 19 8,12 20 8,13 9 7,13 10 7,13 12 7,13 15 7,14 6 6,14 7 6" +
                ",14 11 6,14 13 6,15 14 5,#camera:0.43 0.61 0.65#recipes:11>30 9 24 >26 0 ,12>34 27 29 >1 26 ,13>9 26 >1 " +
                ",14>32 33 1 >6 28 ,15>30 30 34 >9 12 ,16>12 30 9 >28 27 ,17>13 9 >12 ,18>0 3 >28 ,19>1 9 9 >24 30 ,20>2" +
                "0 7 >19 20 ,21>12 27 32 >24 6 ,22>19 21 >8 ,23>24 27 >6 ,24>27 3 >24 ,25>0 3 27 >6 12 ,26>26 3 >28 ,27>3" +
                "0 27 >0 ,28>34 6 >32 ,29>20 8 >18 ,30>27 29 >1 ,31>1 24 >28 ,32>26 28 >12 ,33>28 3 >6 ,34>28 27 >32 ,35" +
                ">12 0 >27 ,#mineral_permissions:0 1 3 12 26 27 28 13 29 30 32 33 34 6 9 24 #building_permissions:88 0,8" +
                "9 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 2,13 0,14 2,15 2,16 0,17 " +
                "0,18 0,19 0,0 0,wires 0,1 0,2 0,3 2,4 -1,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 2,24 " +
                "-1,25 0,26 0,27 1,28 1,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 " +
                "0,42 2,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0" +
                ",62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 " +
                "0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:5>0,4>18,10>18 9,#resource_fields:#belts:#buildings:0 21 9" +
                " 18 1 -1,1 22 10 19 1 ,2 23 9 20 1 ,3 1 6 15 1 9,4 22 5 15 1 ,5 5 10 5 3 12,6 5 10 7 3 0,7 5 4 6 2 26,8" +
                " 5 5 4 0 3,9 5 9 8 0 9,10 11 10 16 2 7,#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:fal" +
                "se,0.0 0.0#";
    }
}
