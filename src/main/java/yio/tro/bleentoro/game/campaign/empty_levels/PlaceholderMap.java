package yio.tro.bleentoro.game.campaign.empty_levels;

/**
 * The one plain map of every placeholder level, whose own map is not in the project: a small
 * field, a spawner of mineral 2 and a cargo station four cells above it, free floor between them,
 * and a goal of five delivered minerals. Belts are all that may be built.
 */
public final class PlaceholderMap {

    public static final String SOURCE = "general:1 #holes:#camera:0.45 0.78 0.3" +
            "#recipes:" +
            "#mineral_permissions:2 " +
            "#building_permissions:88 0,89 0,90 0,91 0,92 0,93 0,94 0,railway 0,95 0,96 0,97 0,10 0,98 0,11 0,99 0," +
            "12 0,13 0,14 0,15 0,16 0,17 0,18 0,19 0,0 0,1 0,2 0,3 0,4 0,5 0,6 0," +
            "7 0,8 0,9 0,20 0,21 0,22 0,23 0,underground_belt 0,24 0,25 0," +
            "26 0,27 0,28 0,29 0,pipe_straight 0,30 0,31 0,32 0,33 0,34 0,35 0,36 0,37 0,38 0," +
            "39 0,40 0,41 0,42 0,43 0,44 0,45 0,46 0,47 0,48 0,49 0,50 0,51 0," +
            "52 0,53 0,54 0,55 0,56 0,57 0,58 0,59 0,60 0,61 0,62 0,63 0," +
            "64 0,65 0,66 0,67 0,68 0,69 0,wagon 0,70 0,71 0,72 0,73 0,74 0," +
            "75 0,76 0,77 0,78 0,79 0,80 0,81 0,82 0,83 0,84 0,85 0,86 0,87 0," +
            "#goals:1>5," +
            "#resource_fields:" +
            "#belts:" +
            "#buildings:0 1 9 17 1 -1,1 5 9 13 0 2," +
            "#railways:" +
            "#wagons:" +
            "#wires:" +
            "#pipes:" +
            "#modifiable:" +
            "#power_manager:false,0.0 0.0#";


    private PlaceholderMap() {
    }
}
