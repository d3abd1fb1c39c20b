/*
 * Defines the user level 'be_efficient' as data: the three string getters give its key, display
 * name and author, getSource returns the map, and createScripts adds nothing, so the level has no
 * scripted messages. Its difficulty comes from AbstractUserLevel as custom.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevBeEfficient extends AbstractUserLevel{


    @Override
    public String getKey() {
        return "be_efficient";
    }


    @Override
    public String getName() {
        return "Be efficient";
    }


    @Override
    public String getAuthor() {
        return "DevTeam";
    }


    @Override
    public String getSource() {
        // This source fills the recipes section with twenty entries indexed 0 to 19, each written
        // as the index, '>', a space-separated list, ' >' and a second list, with entries
        // separated by commas. Building entries are numbered 20 to 31 rather than from 0, and the
        // goals use 13, 0 and 35, each with 11.
        return "general:0 " +
                "#holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 20,0 5 20,0 6 20,0 7 20,0 8 20,0 9 7,0 10 7,0 11 6,0 12 7,0 13 7,0 14 5,0 15 3,0 16 4,0 17 7,0 18 6,0 19 6,0 20 6,0 21 10,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,6 15,7 20 2,8 9 12,8 10 4,8 19,9 14,10 11 2,10 16,10 19,11 13,12 19 8,12 20 8,13 10 7,13 11 7,13 14 7,13 15 7,13 16 7,13 17,13 21 7,14 12 6,14 13 6,15 17 5,16 18 4," +
                "#camera:0.45 0.79 0.45" +
                "#recipes:0>28 32 3 >26 29 ,1>35 3 >12 ,2>29 34 >28 ,3>27 26 30 >31 13 ,4>31 28 0 >13 30 ,5>12 0 >1 ,6>3 4 >0 ,7>4 12 >32 ,8>32 27 >26 ,9>0 27 26 >32 28 ,10>13 13 12 >1 27 ,11>32 27 >0 ,12>13 34 >4 ,13>27 30 3 >13 0 ,14>32 32 >26 ,15>27 26 >30 3 ,16>35 35 >27 ,17>0 26 >3 ,18>26 3 >35 ,19>31 35 >27 ," +
                "#mineral_permissions:0 1 3 4 12 26 27 28 13 29 30 31 32 34 35 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 0,2 0,3 0,4 -1,5 0,6 0,7 0,8 1,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 -1,25 0,26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 -1,43 0,44 0,45 -1,46 0,47 0,48 0,49 0,50 0,51 1,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
                "#goals:2>13 11,2>0 11,2>35 11," +
                "#resource_fields:" +
                "#belts:11 18 2 3,11 20 1 2,11 19 2 2," +
                "#buildings:20 5 9 15 1 26,21 43 10 15 2 25,22 42 11 15 2 ,23 42 5 16 1 ,24 43 5 15 1 25,25 5 5 14 0 27,26 42 10 18 0 ,27 43 10 20 1 10,28 5 9 20 1 3,29 1 7 19 1 13,30 1 9 19 1 0,31 1 12 18 1 35," +
                "#railways:" +
                "#wagons:" +
                "#wires:" +
                "#pipes:" +
                "#modifiable:" +
                "" +
                "#power_manager:false,0.0 0.0" +
                "#logic_table:A B C D E F G H ,false =false%,#"
                ;
    }


    @Override
    public void createScripts() {

    }
}
