/*
 * Supplies one fixed guest level as constants from the AbstractUserLevel overrides: a key, a name,
 * the 'guest_author_two' tag and a serialized level string. That string is the fullest of these
 * levels, filling the railway, wagon, pipe and modifiable sections and ending with editor
 * messages. No method keeps state or depends on call order.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

public class UlevOrangeJuice extends AbstractUserLevel {

    @Override
    public String getKey() {
        return "orange_juice";
    }


    @Override
    public String getName() {
        return "Orange juice";
    }


    /**
     * Unlike the other level strings, this one opens with an extra tag segment ending in '#'
     * before 'general:0'. It closes with an #editor_messages section whose entries take the form
     * index, '=', text, '@', indexed 0 to 2. The message text avoids '@' and '#', the characters
     * that separate entries and sections.
     */
    @Override
    public String getSource() {
        // The #railways entries lead with 40 to 99, the #wagons entries with 100 and 101, and the
        // #pipes entries with 102 to 105. Each wagon entry also holds 40 and 75, both of which
        // lead railway entries. The four #modifiable pairs, 9 24, 9 25, 10 25 and 11 25, match the
        // first two numbers of four #belts entries, for example '9 25 3 2'.
        return "bleentoro_level_code#general:0 #holes:0 0 3,0 1 3,0 2 3,0 3 4,0 4 4,0 5 4,0 6 11,0 7 11,0" +
                " 8 10,0 9 10,0 10 10,0 11 10,0 12 10,0 13 11,0 14 11,0 15 11,0 16 11,0 17 11,0 18 11,0 19 11,0 20 11,0 21 " +
                "11,0 22 11,0 23,0 25,0 26,0 28 7,0 29 20,2 26 5,3 27 4,4 25 3,5 2 2,5 3 8,5 4 15,5 24 2,7 0 13,8 24,8 25,8" +
                " 26 5,8 27 5,8 28 5,10 24 3,12 2,12 5 8,12 6 8,12 7 8,12 8 8,12 9 8,12 10 8,12 11 8,12 12 8,12 18 8,12 19 " +
                "8,12 20,12 21,12 22,12 23,13 13 7,13 14 7,13 15 7,13 16 7,13 17 7,14 1 6,14 2 6,17 3 3,19 20,19 21,19 22,1" +
                "9 23,19 24,19 25,19 26,19 27,19 28,#camera:0.44 0.68 1.1#recipes:0>9 12 >11 ,1>38 3 >24 ,2>19 20 >8" +
                " ,#mineral_permissions:0 1 2 3 4 12 26 27 28 13 29 30 31 32 33 34 35 6 36 37 38 39 40 41 9 10 11 22 23 24 25" +
                " #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,9" +
                "6 0,97 0,10 0,98 0,11 0,99 0,12 2,13 1,14 0,15 1,16 -1,17 0,18 0,19 0,0 0,wires 0,1" +
                " 0,2 0,3 0,4 0,5 0,6 0,7 0,8 2,9 0,20 0,21 0,22 0,23 0,underground_belt 0" +
                ",24 2,25 0,26 0,27 0,28 0,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,3" +
                "6 0,37 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0," +
                "51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 " +
                "0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74" +
                " 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>11 40,#reso" +
                "urce_fields:#belts:2 24 1 1,7 26 2 2,7 25 2 2,6 23 1 1,8 23 1 1,9 23 " +
                "1 1,10 23 1 1,13 2 0 0,13 3 0 1,15 3 1 1,1 24 1 1,2 25 3 3,1 25 3" +
                " 0,1 26 0 0,11 25 3 3,10 25 3 3,9 25 3 2,9 24 2 2,#buildings:3 5 7 28 2 12,4 43 7 27 3" +
                " 10,5 5 0 24 1 22,6 12 3 24 2 -1,7 16 3 23 3 ,8 23 1 23 0 ,9 26 5 2" +
                "3 1 0,10 24 7 23 2 0,11 6 13 1 2 ,12 6 11 23 1 ,13 8 14 3 1 5,14 1" +
                " 16 3 1 11,15 25 2 27 1 0,16 42 1 27 1 ,17 25 0 27 3 1,18 26 13 20 1 1,19 5 18 20 0 3,20 5 1" +
                "7 20 0 38,21 11 18 28 3 19,#railways:40>11 23>2 ,41>11 22>0 2 ,42>11 21>0 2 ,43>11 20>0 2 ,44>11" +
                " 19>0 2 ,45>11 18>0 2 ,46>11 17>0 1 2 ,47>11 16>0 2 ,48>11 15>0 2 ,49>11 14>0 2 ,50>11 13>0 1 2 ,51>1" +
                "1 12>0 2 3 ,52>11 11>0 2 ,53>11 10>0 2 ,54>11 9>0 2 ,55>11 8>0 2 3 ,56>11 7>0" +
                " 2 ,57>11 6>0 2 ,58>11 5>0 3 ,59>8 5>1 3 ,60>7 5>1 3 ,61>6 5>1 3 ,62>5 5>1 3 ,63>4 5>1 2 ,64>4 4>0" +
                " 2 ,65>4 2>0 2 3 ,66>4 1>0 1 ,67>5 1>3 1 ,68>6 1>3 1 2 ,69>7 1>3 0" +
                " 1 ,70>8 1>3 1 ,71>9 1>3 1 ,72>10 1>3 1 ,73>11 1>3 0 1 ,74>12 1>3 1 ,75>13 1>3 ," +
                "76>4 3>0 2 ,77>9 5>3 1 ,78>10 5>1 3 ,79>10 8>1 0 ,80>10 9>2 0 ,81>10 10>2 0 ,82>10 11>2 0 ,83" +
                ">10 12>1 2 ,84>12 13>3 0 ,85>12 14>2 0 ,86>12 15>2 0 ,87>12 16>2 0 ,88>12 17>3 2 ,89>7 2>2 1 ,90>8 2>3" +
                " 1 ,91>9 2>3 1 ,92>10 2>3 1 ,93>11 2>2 3 ,94>6 0>0 3 ,95>5 0>1 3 ,96>4 0>1 3 ,97>3 0>" +
                "1 0 ,98>3 1>2 0 ,99>3 2>1 2 ,#wagons:100 40 40 75,101 75 75 40,#wires:#pipes:102 2 1 4 24,103 3 2 " +
                "4 23,104 3 3 3 23,105 3 3 2 23,#modifiable:9 24,9 25,10 25,11 25,#power_m" +
                "anager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:0=Hi!" +
                " Here you have to solve the problem with the supply of orange juice to the customer.@" +
                "1=We have 10 oranges left, but that's not enough to satisfy the customer's request.@2" +
                "=Can you find another way and deliver another 30 pieces to the customer?@#";
    }


    /**
     * Left without a body, so calling it adds nothing for this level.
     */
    @Override
    public void createScripts() {

    }


    @Override
    public String getAuthor() {
        return "guest_author_two";
    }

}
