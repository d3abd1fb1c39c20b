/*
 * Generator that runs on one mineral type. Accepted minerals raise a FuelManager level, and each
 * action tick burns some of it. The manager's zero crossings switch electricity off and back on.
 * Fuel is reset to the starting value whenever action or build mode is applied. While fuel sits at
 * or below 0.85, a RepeatYio asks stuck minerals to move on. Any angle change marks the fuel gauge
 * for redraw.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RepeatYio;

public class FuelEngine extends AbstractPowerGenerator {


    public static final int FUEL_TYPE = 6;
    /**
     * FuelManager.CONSUMPTION_RATE is 0.0005 per action tick, so one mineral's 0.1 lasts 200 ticks
     * and the default 0.2 start lasts 400.
     */
    public static final double FUEL_FROM_SINGLE_MINERAL = 0.1d;
    public FuelManager fuelManager;
    RepeatYio<FuelEngine> repeatCheckToTriggerMinerals;


    public FuelEngine(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        fuelManager = new FuelManager(this);
        fuelManager.setIncreaseRate(FUEL_FROM_SINGLE_MINERAL);
        initRepeats();
    }


    private void initRepeats() {
        // The repeat's action calls triggerStuckMinerals on this engine, which is passed in as
        // parent.
        repeatCheckToTriggerMinerals = new RepeatYio<FuelEngine>(this, 60) {
            @Override
            public void performAction() {
                parent.triggerStuckMinerals();
            }
        };
    }


    @Override
    public void move() {
        super.move();

        fuelManager.move();
    }


    @Override
    public void setAngle(double angle) {
        super.setAngle(angle);

        // fuelManager is assigned only after super(...) returns, so a call arriving earlier sees
        // null and skips the gauge update.
        if (fuelManager != null)
            fuelManager.triggerViewValueUpdate();
    }


    @Override
    public void onRotated() {
        super.onRotated();

        fuelManager.triggerViewValueUpdate();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        fuelManager.consumeFuel();
        checkToTriggerMinerals();
    }


    private void checkToTriggerMinerals() {
        // Above 0.85 the stuck-mineral repeat is not advanced at all.
        if (fuelManager.fuelValue > 0.85) return;

        repeatCheckToTriggerMinerals.move();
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
    public boolean isMineralInputAllowed(WayPoint inputPoint, WayPoint outputPoint) {
        // Minerals are accepted only from the cell one rotation step round from its facing
        // direction.
        return getConnection().getAdjacentCell(Direction.rotate(direction, 1)) == inputPoint.getCell();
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
    public void onFuelValueReachedZero() {
        setElectricityOn(false);
    }


    @Override
    protected void initReachRadius() {
        reachRadius = 12;
    }


    @Override
    protected void initType() {
        type = BuildingType.FUEL_ENGINE;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderFuelEngine;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // Returning false leaves the mineral uneaten; this happens for other types and once fuel
        // reaches 0.95.
        if (mineral.type != FUEL_TYPE) return false;

        if (!fuelManager.needsMoreFuel()) return false;

        eatMineral(mineral);
        // Adds 0.1 clamped at 1, so from 0.94 the level becomes 1 rather than 1.04.
        fuelManager.increaseFuel();

        return true;
    }


    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }


    @Override
    public boolean canBeRotated() {
        return true;
    }


    @Override
    public String getNameKey() {
        return "fuel_engine";
    }


}
