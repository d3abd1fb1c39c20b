/*
 * Inverts the state of its input segment onto its output side. Each notification from an input
 * segment sets outputState to the opposite of that segment's activated flag. The wires manager is
 * told only when the value actually changes. Entering action mode resets the output to off, and it
 * stays off until an input notification arrives.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

/**
 * IT IS
 * NOT element.
 * Inverts input state.
 * If input == on, output == off
 * If input == off, output == on
 * TT
 */

public class LogicNotElement extends AbstractCircuitBuilding {

    boolean outputState;


    public LogicNotElement(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        outputState = false;
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_NOT;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicNotElement;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        outputState = false;
    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByNearbyObjects(1);
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment sourceSegment) {
        // Example: an active input gives a target of off, and if the output is already off nothing
        // is reported.
        if (outputState == !sourceSegment.activated)
            return; // state has not changed

        outputState = !sourceSegment.activated;

        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // The output side is direction rotated by -1 and the input side is direction rotated by
        // +1.
        return isSegmentAtDirection(segment, Direction.rotate(direction, -1));
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return isSegmentAtDirection(segment, Direction.rotate(direction, 1));
    }


    @Override
    public boolean getOutputState() {
        return outputState;
    }


    @Override
    public String getNameKey() {
        return "logic_not";
    }
}
