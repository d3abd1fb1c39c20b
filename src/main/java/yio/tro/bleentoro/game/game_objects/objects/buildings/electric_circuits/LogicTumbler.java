/*
 * Works as a manual switch: every click in action mode flips activated and always notifies the
 * wires manager, and the output state simply reports that flag. It accepts no input from segments
 * and can feed any adjacent segment. Entering action mode or build mode resets it to off directly,
 * without a notification. It cannot be rotated.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

/**
 * IT IS
 * a switch.
 * Clicking it in action mode toggles its state.
 * Its output follows that state.
 * TTT
 */

public class LogicTumbler extends AbstractCircuitBuilding {

    public boolean activated;


    public LogicTumbler(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        resetActivated();
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_TUMBLER;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        resetActivated();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        resetActivated();
    }


    /**
     * Writes the field directly, so mode changes do not trigger a circuit update.
     */
    private void resetActivated() {
        activated = false;
    }


    /**
     * Every call changes the state, so the notification below is sent every time.
     */
    public void switchActivatedStatus() {
        if (activated) {
            activated = false;
        } else {
            activated = true;
        }
        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicTumbler;
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // With no direction check, the output reaches any segment, while canBeAffectedBySegment
        // refuses all of them.
        return true;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public String getNameKey() {
        return "logic_tumbler";
    }


    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public boolean onClickedInActionMode() {
        switchActivatedStatus();
        return true;
    }


    @Override
    public boolean getOutputState() {
        return activated;
    }


    /**
     * Left empty because no segment may affect a tumbler.
     */
    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment sourceSegment) {

    }
}
