/*
 * Defines the user level titled Too easy purely as constant values: a key, a name, an author label
 * and a source string that encodes the level in labelled sections. Its recipes section is long,
 * whereas the other two levels leave that section empty or hold a single entry, and this class
 * supplies no hints or scripts of its own. Each method returns a fixed value, so call order does
 * not matter.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevTooEasy extends AbstractUserLevel {


    @Override
    public String getKey() {
        // Fixed identifier, distinct from the display title in getName.
        return "too_easy";
    }


    @Override
    public String getName() {
        return "Too easy";
    }


    @Override
    public String getAuthor() {
        return "LevelAuthorFour";
    }


    @Override
    public String getSource() {
        // Each recipe entry is a number, '>', a space-separated list, ' >', and a second list, as
        // in '4>35 4 >29 '. The belts, railways, wagons, wires, pipes and modifiable sections are
        // empty, and every building entry carries six space-separated fields.
        return "general:0 #holes:0 0 8,0 1 9,0 2 5,0 4,0 5 20,0 6 2,0 7 4,0 8,0 9 4,0 10 5," +
                "0 11 2,0 12 2,0 13 2,0 14 3,0 15,0 16 2,0 17 2,0 20,0 21,0 22,0 23 2,0 25 2," +
                "0 26 2,0 27,0 28 12,0 29 2,1 3 5,1 18 3,1 19 3,2 20 3,2 21 4,2 24,3 4 2,3 6 2," +
                "3 8,3 11,3 15 2,3 22 3,3 23,3 25 5,3 26 5,3 27 17,3 29 4,4 12,4 14,4 24 3,5 8,5 9," +
                "5 23,6 2 7,6 4 14,6 6 14,6 7 3,7 3 13,7 23,8 8,8 24,9 0 3,9 9,9 23,9 25,9 26 2,9 29 2," +
                "10 1 10,10 7 10,10 16,10 24,11 9 2,11 10,11 17,12 8 8,12 20 2,12 21 8,12 22,12 24," +
                "12 26,12 29 8,13 10 2,13 12,13 18 2,13 19,13 25 2,13 28,14 0 6,14 9 2," +
                "14 11 2,14 14 6,14 15 3,14 16 4,14 17,14 22 2,14 23,14 26,15 2 5,15 20 4,15 28 5,16 10 2,16 13 2," +
                "16 24 4,16 25 4,16 26 4,17 9 2,17 11 3,17 12,17 17 3,17 18,17 22 3,17 23 3,19 10,19 13,19 16," +
                "19 18,19 19," +
                "#camera:0.46 0.83 0.55" +
                "#recipes:4>35 4 >29 ,5>1 27 31 >29 ,6>27 26 >31 1 ,7>28 32 >12 26 ,8>27 12 >1 ,9>26 31 >0 ,10>1 0 >31 ,11>0 28 >35 ," +
                "12>13 12 35 >1 ,13>31 1 >35 ,14>31 33 >0 28 ,15>13 4 >33 ,16>33 26 >4 28 ,17>30 4 >1 ,18>29 33 >26 ,19>26 29 >32 12 ,20>32 30 >27 ," +
                "21>31 27 33 >13 ,22>30 35 >31 ,23>29 13 >1 35 ,24>28 35 >13 ,25>31 12 >13 ,26>1 35 >30 ,27>0 4 >33 35 ," +
                "#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 33 35 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0," +
                "97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0," +
                "4 1,5 0,6 0,7 1,8 -1,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 4," +
                "25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 4,43 0,44 0," +
                "45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0," +
                "61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0," +
                "76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>30 6," +
                "#resource_fields:#belts:" +
                "#buildings:0 5 10 13 0 0,1 5 11 13 2 12,2 5 5 14 1 27,3 1 11 24 1 30," +
                "#railways:#wagons:#wires:#pipes:#modifiable:" +
                "#power_manager:false,0.0 0.0" +
                "#logic_table:A B C D E F G H ,false =false%," +
                "#";
    }


    @Override
    public void createScripts() {

    }
}
