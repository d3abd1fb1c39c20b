/*
 * Destroys JUNK minerals arriving from any side and refuses every other type. Each destroyed
 * mineral is reported to the scenario's event controller and to the minerals manager; the building
 * cannot be rotated.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class Utilizer extends Building{

    public Utilizer(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    @Override
    protected void initType() {
        type = BuildingType.UTILIZER;
    }


    /**
     * The mineral is first eaten by the building, then reported as utilized to the scenario, then
     * removed through the minerals manager.
     */
    private void utilizeMineral(Mineral mineral) {
        eatMineral(mineral);
        Scenario.getInstance().eventController.onMineralUtilized(mineral);
        objectsLayer.mineralsManager.onMineralKilled(mineral);
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderUtilizer;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // Any type other than JUNK is refused by returning false.
        if (mineral.type != MineralType.JUNK) return false;
        utilizeMineral(mineral);
        return true;
    }


    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "utilizer";
    }
}
