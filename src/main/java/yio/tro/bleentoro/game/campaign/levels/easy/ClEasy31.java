/*
 * Defines an easy campaign level whose only script step is the e31_recycle message, paired with
 * the map string returned by getSource.
 */
package yio.tro.bleentoro.game.campaign.levels.easy;

public class ClEasy31 extends AbstractEasyLevel{

    @Override
    public void createScripts() {
        addMessage("e31_recycle");
    }


    @Override
    public String getSource() {
        // Every number in mineral_permissions (29 30 33 34 10 24) appears in at least one recipe
        // entry, where entries are shaped like 10>10 29 >30. The railways, wagons, wires, pipes
        // and modifiable sections are present but empty.
        return "general:0 #holes:0 0 20,0 1 20,0 2 20,0 3 20,0 4 4,0 24,0 25 2,0 26 20,0 27 20,0 28 20,0 29 20,3 25 2,11 4 6,15 25 5,16 24 4," +
                "#camera:0.53 0.75 0.64#recipes:10>10 29 >30 ,11>30 30 30 33 >34 ,12>34 33 >24 ,13>8 20 >19 ,14>19 20 >18 21 ,15>18 21 29 >18 ,#mineral_permissions:29 30 33 34 10 24 " +
                "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 2,16 0,17 0,18 1,19 0,0 0," +
                "wires 0,1 0,2 0,3 2,4 0,5 0,6 0,7 1,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 2,24 2,25 0,26 0,27 0,28 1,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0," +
                "35 0,36 0,37 0,38 0,39 0,40 0,41 0,42 3,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 " +
                "0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon " +
                "0,70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:10>18 23,#resource_fields:#belts:9 8 0 0," +
                "#buildings:0 12 7 10 0 -1,1 13 7 21 2 -1,2 21 5 21 2 -1,3 22 6 20 1 ,4 5 11 23 2 29,5 5 15 15 3 33,6 5 9 6 0 24,7 43 9 7 1 40,8 11 2 8 1 8,#railways:#wagons:" +
                "#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#";
    }
}
