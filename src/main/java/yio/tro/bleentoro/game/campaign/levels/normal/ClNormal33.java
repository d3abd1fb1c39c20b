/*
 * Supplies one level entirely as data: getSource returns a fixed text made of named sections, and
 * createScripts is an empty override. Both methods override members of AbstractNormalLevel, as
 * their @Override annotations require, and neither reads nor keeps any state.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

public class ClNormal33 extends AbstractNormalLevel{


    /**
     * Empty body: calling it has no effect, so this level adds no scripts.
     */
    @Override
    public void createScripts() {

    }


    /**
     * Every piece is a string literal joined by +, which makes one constant expression in Java, so
     * each call returns the same String instead of building it again.
     */
    @Override
    public String getSource() {
        // The text starts with bleentoro_level_code and runs through '#'-marked sections, each
        // made of a name, a colon and comma-separated entries, from general and holes through
        // recipes, permissions, goals and buildings to power_manager, logic_table and
        // editor_messages. Here resource_fields, belts, railways, wagons, wires, pipes and
        // modifiable are empty. The breaks between literals fall after commas or spaces, so an
        // edit to one literal must keep those separators intact.
        return "bleentoro_level_code#general:0 #holes:0 0 7,0 1 5,0 3,0 5 11,0 6 4,0 12,0 13 2,0 14 6,0 15 6,0 16 5,0 18 3,0 20 7," +
                "0 21,0 22 2,0 24 10,0 25,0 26 2,0 27 3,0 28 5,0 29,1 2 2,1 4 2,1 7 6,1 8 4,1 9 7,1 10 3,1 19 6,1 23 3,2 11,2 12 5,2 17 5,2 21 4,2 29 4,3 3 11,3 13 5," +
                "3 22 3,3 25 6,4 2 10,4 4 9,4 11 3,4 18 2,5 6 2,5 10 3,5 23,5 26 4,5 27,6 1 14,6 8,7 21,7 22 4,7 23 3,7 28,7 29 4,9 0 11,9 6 4,9 8,9 9 6,9 10,9 21,9 28 4," +
                "10 25 9,10 26 2,10 27 2,11 10 6,11 11 9,11 14 4,11 17 5,11 18 6,11 23 4,11 24 9,12 8,12 13 4,12 16 3,12 19 5,12 20 6,12 21,12 22,12 29 5,13 12 4,13 15 2," +
                "13 27 3,14 21,14 26,14 28,15 22,16 2 4,16 14,16 15 2,16 16 3,16 21 4,16 23 2,16 28 4,17 17 3,17 22,17 27 3,18 9 2,18 10 2,18 13,18 14 2,18 18,18 19 2,18 26," +
                "18 29 2,19 3,19 4,19 5,19 8,19 15,19 20,19 22,#camera:0.61 0.58 0.65#recipes:0>29 31 >0 ,1>34 0 >31 ,2>35 3 >30 ,3>28 33 >32 ,4>12 27 >26 ,5>3 29 >6 ," +
                "6>35 0 >3 ,7>29 33 >1 ,8>34 1 >27 ,9>29 4 >27 ,10>31 32 >34 ,11>30 27 >26 ,12>6 33 >30 ,13>35 29 >27 ,14>31 35 >12 ,15>4 33 >34 ,16>33 35 >30 ,17>0 27 >13 ,18>28 " +
                "26 >33 ,19>0 27 >28 ,20>13 35 >31 ,21>33 0 >34 ,22>3 32 >29 ,23>32 29 >33 ,24>33 31 >26 ,25>26 35 >28 ,26>32 31 >12 ,27>33 32 >12 ,28>31 34 >33 ," +
                "#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97" +
                " 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 -1,25 0,26 " +
                "0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 7,43 0,44 0,45 -1,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55" +
                " 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 " +
                "0,86 0,87 0,#goals:5>0,10>30 9,#resource_fields:#belts:#buildings:29 5 17 3 0 0,30 5 15 2 0 26,31 5 13 5 1 28,32 5 6 15 1 3,33 22 8 21 1 ,34 1 11 20 1 30," +
                "#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:nothing#";
    }
}
