/*
 * Forms the base for circuit buildings: they refuse every mineral, use no power, and share helpers
 * that look at wires in neighbouring cells.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitObject;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;

public abstract class AbstractCircuitBuilding extends Building implements ElectricCircuitObject{

    public AbstractCircuitBuilding(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    /**
     * True only when the neighbour in direction start is a wire belonging to the given segment.
     */
    protected boolean isSegmentAtDirection(ElectricCircuitSegment segment, int start) {
        GameObject object = getAdjacent(start);
        if (object == null) return false;
        if (!(object instanceof Wire)) return false;
        return ((Wire) object).segment == segment;
    }


    // turns towards the first adjacent wire, rotated by startDirection
    protected void adjustAngleByNearbyObjects(int startDirection) {
        // Directions are scanned in index order 0 to 3 and only the first wire found is used, e.g.
        // the first wire at index 2 with startDirection 1 gives Direction.rotate(2, 1).
        for (int i = 0; i < 4; i++) {
            GameObject object = getAdjacent(i);
            if (object == null) continue;
            if (!(object instanceof Wire)) continue;
            int newDirection = Direction.rotate(i, startDirection);
            // setDirection is called only when the new direction differs from the current one.
            if (direction == newDirection) return;
            setDirection(newDirection);
            return;
        }
    }


    @Override
    public boolean canReceiveMineral() {
        // Refusing here, and returning false in onReceivedMineral, keeps minerals out of every
        // circuit building.
        return false;
    }


    @Override
    public double getPowerUsage() {
        return 0;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        return false;
    }

}
