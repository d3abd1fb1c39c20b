/*
 * Defines one hard campaign level purely as text data: getSource returns the whole level as a
 * single string, getHints returns two further strings in a similar form, and createScripts adds
 * nothing. Each string is a run of named sections, each ended by '#'. In the source a section name
 * is followed by ':', in the hints by ';', and the entries inside a section are separated by
 * commas.
 */
package yio.tro.bleentoro.game.campaign.levels.hard;

public class ClHard6 extends AbstractHardLevel{

    /**
     * The body is empty, so this override creates no scripts for the level.
     */
    @Override
    public void createScripts() {

    }


    /**
     * Each call builds a new two-element array. Each element is one hint made of camera, belts,
     * buildings, pipes and cells sections. The pipes section has no entries but still keeps its
     * name and closing '#'.
     */
    @Override
    public String[] getHints() {
        // The literals are cut at fixed widths, often in the middle of a number: "45 4 3 18 3 1" +
        // "7" reads as 17. Edit the joined text rather than one piece, or a number or separator
        // can silently change.
        return new String[]{"camera;0.36 0.9 0.55#belts;9 20 3 3,8 20 3 3,9 22 3 2,9 21 2 3,8 21" +
                " 3 3,6 21 3 3,5 20 2 2,#buildings;43 24 7 20 0 10,44 4 10 20 0 8,45 4 3 18 3 1" +
                "7,#pipes;#cells;5 20,5 19,5 18,4 18,3 18,3 19,4 19,4 20,6 20,7 20,7 21,6 21,6 2" +
                "2,7 22,8 22,9 22,9 21,8 21,8 20,9 20,10 21,10 22,11 22,11 21,11 20,10 20,#",
                "camera;0.65 0.6 0.55#belts;12 7 1 1,13 7 1 0,13 8 0 0,13 9 0 0,13 10 0 0,13 13" +
                        " 0 0,13 14 0 0,15 13 0 0,15 14 0 0,#buildings;46 4 13 11 1 34,47 4 13 15 1 3" +
                        "0,48 24 11 7 2 28,#pipes;#cells;11 8,11 7,12 7,12 8,13 7,12 9,13 8,13 9,11 9," +
                        "14 9,14 10,14 8,13 10,13 11,14 11,14 12,15 12,13 12,15 11,12 12,12 11,12 13,1" +
                        "2 10,13 13,14 13,15 13,15 14,15 15,14 15,13 15,13 14,12 14,14 14,14 16,13 16,1" +
                        "2 15,15 16,#"};
    }

    @Override
    public String getSource() {
        // Entries in holes mix two-number and three-number forms, such as "0 17" next to "0 5 5",
        // so the count per entry is not fixed. The resource_fields, railways, wagons, wires, pipes
        // and modifiable sections are empty but keep their names and closing '#'. The last
        // section, power_manager, ends with a '#' as well.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 5,0 6 3,0 7 2,0 8 2,0" +
                " 9 3,0 10 3,0 11 2,0 12 2,0 13 2,0 14 3,0 15 3,0 16 2,0 17,0 18,0 19,0 20 2,0 2" +
                "1 3,0 22 3,0 23 5,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,2 17,2 18,4 8" +
                ",4 13,4 14,4 15,6 9 5,6 10 6,6 11 6,6 14 5,6 15 4,6 16 4,6 19 3,7 12 5,7 13 5,7 " +
                "17 5,7 18 3,8 5 2,9 23,11 15,12 5,12 6,13 21,14 5 6,14 6 6,14 13,14 19,14 20,14 " +
                "23 6,15 22 5,16 7 4,16 8 4,16 9 4,16 12 4,16 15 4,16 18 4,17 10 3,17 11 3,17 13 " +
                "3,17 14 3,17 16 3,17 17 3,17 19 3,17 20 3,17 21 3,#camera:0.49 0.7 0.84#recipes:" +
                "6>12 30 >27 34 ,7>27 26 >1 ,8>27 30 >4 ,9>31 34 >0 4 ,10>2 29 >4 3 ,11>27 32 >0" +
                " 13 ,12>34 0 >3 33 ,13>33 27 >13 30 ,14>28 27 >13 12 ,15>12 28 >29 34 ,16>13 12" +
                " >4 ,17>12 33 >1 30 ,18>30 3 >31 2 ,19>12 27 >3 2 ,20>3 0 >32 26 ,21>29 13 >12 0" +
                " ,22>35 31 >27 12 ,23>26 2 >31 35 ,24>32 26 >1 12 ,25>29 1 >4 0 ,26>32 13 >31 29" +
                " ,27>34 4 >1 2 ,28>4 2 >28 ,29>28 27 >2 ,30>35 31 >13 32 ,31>29 33 >0 28 ,32>29" +
                " 35 >1 ,33>30 12 >26 34 ,34>29 31 >30 ,35>28 2 >1 3 ,36>31 33 >28 27 ,37>27 31 >" +
                "13 30 ,38>35 3 >32 28 ,39>31 31 >32 33 ,40>30 27 >31 33 ,41>13 2 >26 12 ,42>2 27" +
                " >33 29 ,43>0 30 >34 ,#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 " +
                "33 34 35 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0," +
                "96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires " +
                "0,1 0,2 0,3 0,4 -1,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 " +
                "2,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37" +
                " 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53" +
                " 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69" +
                " 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 " +
                "0,84 0,85 0,86 0,87 0,#goals:10>4 25,#resource_fields:#belts:4 21 1 1,#buildings" +
                ":0 5 15 10 0 27,1 43 3 21 2 10,2 5 3 22 2 4,3 1 5 21 1 4,4 5 3 20 2 26,#railways" +
                ":#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }
}
