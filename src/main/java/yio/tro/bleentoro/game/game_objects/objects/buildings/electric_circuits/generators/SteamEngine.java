/*
 * Turns a liquid fuel supply into electricity. Liquid impulses that arrive from one side cell and
 * carry the fuel type feed a FuelManager, which the engine ticks every frame and drains only in
 * action mode. The fuel callbacks switch the generator's electricity on when fuel rises from zero
 * and off when it reaches zero. Fuel is reset on entering build mode and on the first phase of
 * action mode, so each run starts from the same level. The engine gives no liquid output, offers
 * no route for impulses and refuses minerals.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class SteamEngine extends AbstractPowerGenerator implements LiquidParsingObject {

    public FuelManager fuelManager;
    public final static int FUEL_TYPE = 5;


    public SteamEngine(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        // The manager is created only after super(...) returns, so fuelManager is null until this
        // line. Its increase rate is set to 0.2.
        fuelManager = new FuelManager(this);
        fuelManager.setIncreaseRate(0.2);
    }


    @Override
    public void move() {
        super.move();
        fuelManager.move();
    }


    @Override
    public void setAngle(double angle) {
        super.setAngle(angle);

        // fuelManager is assigned only after the superclass constructor finishes, so a setAngle
        // call arriving before that would see null. The check skips the view update in that case.
        if (fuelManager != null) {
            fuelManager.triggerViewValueUpdate();
        }
    }


    @Override
    public void onRotated() {
        super.onRotated();
        fuelManager.triggerViewValueUpdate();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        // Fuel is drained only here, once per action-mode tick, while move() keeps ticking the
        // manager in every mode.
        fuelManager.consumeFuel();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        fuelManager.resetFuel();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        fuelManager.resetFuel();
    }


    @Override
    protected void initReachRadius() {
        reachRadius = 12;
    }


    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        return false;
    }


    @Override
    public String getNameKey() {
        return "steam_engine";
    }


    @Override
    public void onFuelValueReachedZero() {
        setElectricityOn(false);
    }


    @Override
    public void onFuelValueIncreasedFromZero() {
        setElectricityOn(true);
    }


    @Override
    public FuelManager getFuelManager() {
        return fuelManager;
    }


    @Override
    protected void initType() {
        type = BuildingType.STEAM_ENGINE;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        GameRendersList gameRendersList = GameRendersList.getInstance();
        return gameRendersList.renderSteamEngine;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        // Input is accepted only from the neighbour one rotation step from the facing direction,
        // found through the connection. Any other adjacent cell, including the one in front, is
        // refused.
        Cell side = getConnection().getAdjacentCell(Direction.rotate(direction, 1));
        return side == cell;
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint wayPointOutput, ImpulseWayPoint parsingObjectOutput) {

    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {
        // Liquids of any other type are ignored. Fuel impulses are also ignored once the manager
        // says it needs no more, so surplus fuel adds nothing.
        if (impulse.liquid.type != FUEL_TYPE) {
            return;
        }

        if (!fuelManager.needsMoreFuel()) {
            return;
        }

        fuelManager.increaseFuel();
    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse impulse) {
        return null;
    }


    @Override
    public int getLastAskedDirection() {
        return -1;
    }


    @Override
    public boolean canBeRotated() {
        return true;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        return false;
    }


    @Override
    public boolean tellsWhereToGo() {
        return false;
    }
}
