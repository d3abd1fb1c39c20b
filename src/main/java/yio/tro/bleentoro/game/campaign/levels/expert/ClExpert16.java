/*
 * Supplies one expert campaign level as a constant text string and sets up no scripts for it. The
 * string is a chain of labelled sections, each opened by '#' and a name ending in ':', with the
 * entries inside a section split by commas. The two overrides share no state, so either may be
 * called first or more than once.
 */
package yio.tro.bleentoro.game.campaign.levels.expert;

public class ClExpert16 extends AbstractExpertLevel{

    /**
     * Empty body, so this level registers no scripts of its own.
     */
    @Override
    public void createScripts() {
    }


    /**
     * Returns the same constant on every call, since nothing is built at run time.
     */
    @Override
    public String getSource() {
        // Java joins these + pieces into one constant, so a split inside a token changes nothing:
        // the piece ending "13 2" and the next starting "9 30" read as 13 29 30. Sections such as
        // belts and railways are empty here, their label followed straight by the next '#'.
        return "bleentoro_level_code#general:0 #holes:0 0 13,0 1 14,0 2 15,0 3 16,0 4 17,0 5 18,0 6 19," +
                "0 7 20,0 8 20,0 9 20,0 10 20,0 11 7,0 12 7,0 13 8,0 14 9,0 15 10,0 16 11,0 17 12,0 18" +
                " 20,0 19 20,0 20 20,0 21 20,0 22 20,0 25,0 26 2,0 27 3,0 28 4,0 29 5,1 23 19,2 24 18,3 25" +
                " 17,4 26 16,5 27 15,6 28 14,7 29 13,8 11 12,9 12 11,10 13 10,11 14 9,12 15 8,13 16 7,13" +
                " 17 7,15 0 5,16 1 4,17 2 3,18 3 2,19 4,#camera:0.5 0.72 0.45#recipes:0>29 >13 ,1>26 >32 ," +
                "2>10 >30 ,3>40 >31 ,4>28 >4 " +
                ",5>26 >3 ,6>31 >12 ,7>27 >35 ,8>29 >36 ,9>35 >37 ,10>34 " +
                ">6 ,11>12 >34 ,12>36 >30 ,13>32 >34 ,14>13 >37 ,15>33 >4 ,16>4 >0 ,17>37 >30 ,18>25 >39 ," +
                "19>40 >35 ,20>31 >38 ,21>1 >0 ,22>26 >28 ,23>39 >29 ,24>1 >40 ,25>0 >38 ,26>27 >13 ," +
                "27>28 >33 ,28>41 >29 ,29>3 >25 ,30>26 >1 ,31>6 >30 " +
                ",#mineral_permissions:0 1 3 4 12 26 27 28 13 2" +
                "9 30 31 32 33 34 35 6 36 37 38 39 40 41 10 25" +
                " #building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95" +
                " 0,96 0,97 0,10 0,98 0,11 0,99 0,12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,wires 0,1 " +
                "0,2 0,3 0,4 0,5 0,6 0,7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 5,25 0,26" +
                " 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0,39 0,40 0" +
                ",41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0,52 0,53 0,54 0,55 0,56 0,57 0,58 0" +
                ",59 0,60 0,61 0,62 0,63 0,64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0" +
                ",75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0,#goals:2>30 1,#resource" +
                "_fields:#belts:#buildings:32 5 7 11 0 26,33 1 12 17 1 30,#railways:#wagons:#wires:#pipes" +
                ":#modifiable:#power_manager:false,0.0 0.0#logic_table:A B C D E F G H ,false =false%,#editor_messages:" +
                "nothing#";
    }
}
