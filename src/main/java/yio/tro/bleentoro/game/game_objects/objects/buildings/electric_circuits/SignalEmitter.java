/*
 * Defines a two-by-two circuit building, type number 46, that takes no part in circuit logic. It
 * neither affects nor is affected by any segment, ignores circuit state changes and always reports
 * an off output.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class SignalEmitter extends AbstractCircuitBuilding{

    public SignalEmitter(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    @Override
    protected void initType() {
        type = 46;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderSignalEmitter;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 2;
    }


    @Override
    public String getNameKey() {
        return "signal_emitter";
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment electricCircuitSegment) {
        // Returns false for every segment, so this building never drives a wire.
        return false;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment electricCircuitSegment) {
        // Returns false for every segment, so no segment can change this building.
        return false;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment electricCircuitSegment) {

    }


    @Override
    public boolean getOutputState() {
        // Stays false whatever the circuit state, since nothing here tracks a signal.
        return false;
    }
}
