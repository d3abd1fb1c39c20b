/*
 * A light bulb that mirrors the circuit segment on the side given by rotating its direction by 1.
 * Its activated flag is cleared on construction, on action mode phase one and on build mode;
 * otherwise it follows segment.isActivated through setActivated. It drives no segment, and its
 * output state is always false.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class LightBulb extends AbstractCircuitBuilding{


    public boolean activated;


    public LightBulb(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        resetActivated();
    }


    @Override
    protected void initType() {
        type = BuildingType.LIGHT_BULB;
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


    @Override
    public boolean getOutputState() {
        return false;
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {
        // setActivated compares the values before toggling, so repeated notices with the same
        // value leave both the flag and the change hook alone.
        setActivated(segment.isActivated());
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return isSegmentAtDirection(segment, Direction.rotate(direction, 1));
    }


    @Override
    public void onRelocatedDuringConstruction() {
        // Re-aims the bulb from nearby objects, passing -1 to adjustAngleByNearbyObjects.
        adjustAngleByNearbyObjects(-1);
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLightBulb;
    }


    private void resetActivated() {
        activated = false;
    }


    public void setActivated(boolean b) {
        if (activated == b) return;
        switchActivatedStatus();
    }


    /**
     * Flips the flag and then calls onActivatedStatusChanged. Being public, it toggles the flag
     * regardless of any segment state.
     */
    public void switchActivatedStatus() {
        if (activated) {
            activated = false;
        } else {
            activated = true;
        }
        onActivatedStatusChanged();
    }


    private void onActivatedStatusChanged() {

    }


    @Override
    public String getNameKey() {
        return "lightbulb";
    }

}
