/*
 * Ends a pipe line: it takes liquid impulses and removes them, and handles no minerals at all.
 * Water impulses are reported as evaporated. Any other liquid sets a flag and is reported to the
 * pollution manager. The flag is cleared whenever action mode or build mode is applied.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidType;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class Vaporizer extends Building implements LiquidParsingObject {

    /**
     * True once any non-water impulse arrived since the last action-mode or build-mode switch.
     */
    public boolean receivedAtLeastOneBadLiquid;

    public Vaporizer(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    @Override
    protected void initType() {
        type = BuildingType.VAPORIZER;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderVaporizer;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint me, WayPoint otherWayPoint) {
        // Minerals are refused by every mineral entry point, so the building only ever handles
        // liquids.
        return false;
    }


    @Override
    public boolean onReceivedMineral(Mineral catchedMineral, WayPoint wayPoint) {
        return false;
    }


    @Override
    public boolean canReceiveMineral() {
        return false;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        receivedAtLeastOneBadLiquid = false;
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        receivedAtLeastOneBadLiquid = false;
    }


    @Override
    public boolean tellsWhereToGo() {
        return false;
    }


    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        return false;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        // Liquid is accepted only from the cell lying in the building's direction rotated by +1,
        // as seen from its connection.
        if (getConnection().directionTo(cell) != Direction.rotate(direction, 1)) return false;
        return true;
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint entryPoint, ImpulseWayPoint exitPoint) {

    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {
        // Every impulse is killed on arrival, whatever its type.
        impulse.kill();
        if (impulse.liquid.type != LiquidType.WATER) {
            onReceivedBadLiquid(impulse);
        }else {
            Scenario.getInstance().eventController.onLiquidEvaporated(impulse.liquid.type);
        }
    }


    private void onReceivedBadLiquid(LiquidImpulse impulse) {
        receivedAtLeastOneBadLiquid = true;
        // The pollution manager is given this building and the liquid type.
        objectsLayer.pollutionManager.onVaporizerReceivedBadLiquid(this, impulse.liquid.type);
    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse impulse) {
        return null;
    }


    @Override
    public int getLastAskedDirection() {
        return 0;
    }


    @Override
    public String getNameKey() {
        return "vaporizer";
    }
}
