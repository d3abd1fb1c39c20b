package yio.tro.bleentoro.game.debug.tests.snapshot_tests;

/**
 * Snapshot of three lanes that run from spawners on row 24 to cargo stations on row 36, the layout
 * of TestSameSpeed: lane 16 is plain belt, lanes 18 and 20 cross gaps with underground belts. The
 * goal is five apples delivered by the lane at column 20.
 */
public class TestSnap2 extends AbstractSnapshotTest{
    @Override
    protected AbstractSnapshotLevel getSnapshotLevel() {
        return new AbstractSnapshotLevel() {
            @Override
            public String getSource() {
                // No pipes are allowed. Belts are "x y startDirection endDirection", buildings
                // "id type x y direction" followed by the mineral of a spawner (type 5). Cargo
                // stations (type 1) carry no filter, and "ub 3" entries are underground belts from
                // entry to exit cell.
                return "general:1 #holes:#camera:#recipes:#mineral_permissions:#building_permissions:pipe_straight 0," +
                        "#goals:2>0 5," +
                        "#resource_fields:" +
                        "#belts:16 25 0 0,16 26 0 0,16 27 0 0,16 28 0 0,16 29 0 0,16 30 0 0,16 31 0 0," +
                        "16 32 0 0,16 33 0 0,16 34 0 0,16 35 0 0," +
                        "18 25 0 0,18 26 0 0,18 27 0 0,18 28 0 0,18 32 0 0,18 33 0 0,18 34 0 0,18 35 0 0," +
                        "20 25 0 0,20 26 0 0,20 27 0 0,20 32 0 0,20 33 0 0,20 34 0 0,20 35 0 0," +
                        "#buildings:0 5 16 24 0 2,1 5 18 24 0 3,2 5 20 24 0 0," +
                        "3 1 16 36 0 ,4 1 18 36 0 ,5 1 20 36 0 ," +
                        "ub 3 18 29 18 31,ub 3 20 28 20 31," +
                        "#railways:#wagons:#wires:#pipes:#modifiable:#power_manager:#logic_table:#editor_messages:#";
            }
        };
    }
}
