/*
 * An AbstractTrOutput that stays outside circuit logic. It neither affects nor is affected by any
 * segment, ignores state changes and cannot be rotated.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class Lantern extends AbstractTrOutput {

    public Lantern(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    @Override
    protected void initType() {
        type = BuildingType.LANTERN;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLantern;
    }


    /**
     * Both segment checks return false, so no segment links to the lantern in either direction and
     * onCircuitStateChanged has nothing to react to.
     */
    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {

    }


    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public String getNameKey() {
        return "lantern";
    }
}
