/*
 * Sending end of a transmitter pair: it ignores circuit changes around it and may drive only the
 * segment lying in the direction it faces. Pairing and input-change handling come from
 * AbstractTrOutput.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class TransmitterOutput extends AbstractTrOutput{


    public TransmitterOutput(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    @Override
    protected void initType() {
        type = BuildingType.TRANSMITTER_OUTPUT;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderTransmitterOutput;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {

    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByNearbyObjects(0);
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // Drives only the segment on its facing side, whereas a TransmitterInput listens on the
        // side rotated two steps from its own facing.
        return isSegmentAtDirection(segment, direction);
    }


    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public String getNameKey() {
        return "transmitter_output";
    }
}
