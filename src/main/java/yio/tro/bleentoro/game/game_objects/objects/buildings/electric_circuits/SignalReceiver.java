/*
 * Defines a two-by-two circuit building, type number 47, that takes no part in circuit logic. It
 * neither affects nor is affected by any segment, ignores circuit state changes and always reports
 * an off output.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class SignalReceiver extends AbstractCircuitBuilding{

    public SignalReceiver(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    @Override
    protected void initType() {
        type = 47;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderSignalReceiver;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 2;
    }


    @Override
    public String getNameKey() {
        return "signal_receiver";
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment electricCircuitSegment) {
        // Returns false for every segment, so no wire is ever driven from here.
        return false;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment electricCircuitSegment) {
        // Returns false for every segment, so incoming circuit changes never reach this building.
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
