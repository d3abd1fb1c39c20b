/*
 * Defines a tutorial level that has layout data but no scripted steps: createScripts adds nothing,
 * so no messages, camera locks or removals are queued. What the level contains comes only from the
 * text returned by getSource. That text uses the same '#'-separated sections as the other tutorial
 * levels. Of the three, only this one lists entries under #modifiable: fourteen coordinate pairs.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

public class ClTut30 extends AbstractTutorialLevel{


    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        // #recipes holds five entries numbered 9 to 13. Every number after a recipe's first '>'
        // (27, 38, 29, 36, 41, 1, 37, 32, 30, 34) is exactly the set in #mineral_permissions. The
        // #goals value 34 is the final number of recipe 13. The #resource_fields entries end only
        // in 36, 41, 37 or 38, and all four are in that permission list.
        String source = "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 11," +
                "0 4 9,0 5 5,0 6 5,0 7 3,0 8 2,0 9 2,0 10 2,0 11,0 12," +
                "0 13 2,0 14 2,0 15 4,0 16 7,0 17 7,0 18 6,0 19 10,0 20 10," +
                "0 21 10,0 22 20,0 23 20,0 24 20,0 25 20,0 26 20,0 27 20,0 28 20,0 29 20,7 5," +
                "7 6,7 7 2,11 21 9,12 3 8,12 18 2,12 19 8,12 20 8,16 4 4," +
                "16 18 4,17 5 3,17 10 3,17 11 3,17 12 3,17 16 3,17 17 3,18 6 2," +
                "18 7 2,18 8 2,18 9 2,18 13 2,18 14 2,18 15 2,#camera:0.51 0.62 0.55" +
                "#recipes:9>27 38 >29 ,10>36 41 >1 ,11>36 37 >32 ,12>32 37 38 >30 ,13>30 1 29 >34 ," +
                "#mineral_permissions:1 27 29 30 32 34 36 37 38 41 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0," +
                "10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0," +
                "1 0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0," +
                "underground_belt 0,24 0,25 0,26 0,27 0,28 0,29 -1,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0," +
                "38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0," +
                "54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0," +
                "wagon 0,70 0,71 0,72 0,73 0,74 0,75 0,76 0," +
                "77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0," +
                "85 0,86 0,87 0," +
                "#goals:2>34 18," +
                "#resource_fields:2 8 36,2 9 36,2 10 41,2 11 41,2 12 41,2 13 41,2 14 41,3 7 36,3 8 36," +
                "3 9 36,3 11 41,3 12 41,3 13 41,3 14 41,4 7 36,4 8 36,5 6 36,5 7 36,6 5 37," +
                "8 5 37,8 6 37,9 4 37,9 5 37,9 6 37,10 5 37,11 3 37,11 4 37,11 5 37," +
                "13 4 38,14 4 38,15 4 38,15 5 38,15 6 38,16 5 38,16 6 38," +
                "17 6 38," +
                "#belts:" +
                "10 19 0 0,10 20 0 0," +
                "#buildings:0 7 9 17 1 12,1 24 13 16 0 10,2 24 6 14 2 11," +
                "3 24 10 10 1 10,4 7 10 13 0 13,5 5 14 16 3 27,6 1 10 21 1 34," +
                "#railways:" +
                "#wagons:" +
                "#wires:"+
                "#pipes:"+
                "#modifiable:6 14,6 15,9 17,9 18,10 10,10 13,10 14,10 17,10 18,11 10,11 13,11 14,13 16,13 17," +
                "#power_manager:false," +
                "0.0 0.0#"
                ;
        return source;
    }
}
