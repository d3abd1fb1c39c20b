/*
 * Describes one expert campaign level as a constant string and registers no scripts. Unlike the
 * other levels shown, it also fills the belts, railways and wagons sections. Each entry in those
 * sections is a comma-separated run of space-separated numbers, and the two overrides share no
 * state.
 */
package yio.tro.bleentoro.game.campaign.levels.expert;

public class ClExpert18 extends AbstractExpertLevel{

    /**
     * Empty body, so no scripts come from this level.
     */
    @Override
    public void createScripts() {

    }


    /**
     * Returns a constant, so repeated calls give the same string.
     */
    @Override
    public String getSource() {
        // Railway entries pair groups with '>', as in 20>7 23>1. Most building entries carry six
        // numbers, but several, such as "5 6 15 21 2 ", end in a trailing space with no sixth
        // number. The + pieces form one constant, so a break like "#mine" + "ral_permissions"
        // still reads as a single label.
        return "general:0 #holes:0 0 20,0 1 20,0 2 12,0 3 9,0 4 6,0 5" +
                " 4,0 6 3,0 7 4,0 8 5,0 9 5,0 10 6,0 11 12,0 12 13,0 13 5,0 14 4,0 15 4,0 16 4,0 17" +
                " 4,0 18 7,0 19 6,0 20 4,0 21 5,0 22 5,0 23 7,0 24 9,0 25 20,0 26 20,0 27 20,0 28 20,0" +
                " 29 20,5 17 2,6 15 2,6 16,7 4 3,7 7 6,7 13 13,7 14 13,8 5 3,8 6 5,8 8 5,8 10 5,8 20" +
                " 2,8 22 2,9 9 3,9 15 4,9 16 3,9 17 3,9 18,9 19,9 21,11 18 2,11 19 2,11 22,12 5,12 20" +
                " 3,12 24 8,13 22,13 23 7,14 2 6,14 7 6,14 8 2,14 9 2,14 12,14 15 6,14 16 2,15 17,16 6" +
                " 4,16 12 4,16 20 4,16 21 4,16 22 4,17 3 3,17 4 3,17 5 3,17 8 3,17 9 3,17 10 3,17 11" +
                " 3,17 16 3,17 17 3,17 18 3,17 19 3,#camera:0.51 0.67 0.75#recipes:0>13 6 35 >30 ,#mine" +
                "ral_permissions:26 13 30 35 6 9 #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94" +
                " 0,railway -1,95 0,96 0,97 0,10 0,98 0,11 0,99 0,12 1,13 0,14 0,15 0,16 0,17 0,18 0,19" +
                " 0,0 0,wires 0,1 1,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt" +
                " 1,24 0,25 0,26 0,27 2,28 0,29 0,pipe_straight -1,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37" +
                " 0,38 0,39 0,40 0,41 0,42 0,43 0,44 0,45 1,46 0,47 0,48 0,49 0,50 0,51 0,52 1,53 0,54" +
                " 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0" +
                ",70 0,71 0,72 0,73 0,74 0,75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0" +
                ",87 0,#goals:5>0,4>2,#resource_fields:#belts:5 7 0 0,6 7 0 3,4 7 0 1,5 8 0 0,7 22 0 0" +
                ",11 3 3 0,15 20 1 2,#buildings:1 5 6 5 0 9,2 5 4 5 0 26,3 43 4 6 1 1,4 43 6 6 0 1,5 6" +
                " 15 21 2 ,6 6 7 23 0 ,7 13 13 10 3 -1,8 25 14 18 0 0,9 26 15 11 3 0,10 8 13 7 1 0,11" +
                " 22 11 4 1 ,12 43 15 19 3 1,#railways:20>7 23>1 ,21>8 23>3 ,22>14 21>1 ,23>15 21>3 ,#w" +
                "agons:24 23 23 20,25 20 20 23,#wires:#pipes:#modifiable:#power_manager:false,0.0 0.0#lo" +
                "gic_table:A B C D E F G H ,false =false%,#";
    }
}
