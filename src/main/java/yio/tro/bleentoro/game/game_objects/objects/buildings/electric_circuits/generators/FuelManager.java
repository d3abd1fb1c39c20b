/*
 * Tracks one generator's fuel level between 0 and 1 and drives both its power and its gauge.
 * setFuelValue is the hub: in action mode it calls the generator back when the level drops to zero
 * or rises from zero, and it flags the gauge for an update. move then eases viewFuelValue toward
 * the real level and maps it to viewPointerAngle. The easing stops once both the value and the
 * generator angle have settled. Only the starting level is saved, and loading resets the live
 * level to it.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators;

import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class FuelManager implements SavableYio {


    public static final double DEFAULT_FUEL_VALUE = 0.2;
    public static final double CONSUMPTION_RATE = 0.0005;
    public double fuelValue; // from zero to 1
    public double viewFuelValue;
    public double viewPointerAngle;
    double lowAngle, highAngle;
    private double startingFuelValue;
    boolean needToUpdateViewValue;
    double cut;
    AbstractPowerGenerator powerGenerator;
    private double increaseRate;


    public FuelManager(AbstractPowerGenerator powerGenerator) {
        this.powerGenerator = powerGenerator;
        lowAngle = 3.455751918948773;
        highAngle = -Math.PI / 10;
        fuelValue = 0;
        viewFuelValue = 0;
        cut = 0.01;
        increaseRate = 0.1;
        startingFuelValue = DEFAULT_FUEL_VALUE;
        needToUpdateViewValue = true;
        // Assigned directly rather than through setFuelValue, so construction fires no generator
        // callbacks.
        fuelValue = startingFuelValue;
    }


    public void setIncreaseRate(double increaseRate) {
        this.increaseRate = increaseRate;
    }


    void move() {
        updateViewFuelValue();

        if (needToUpdateViewValue) {
            updateViewPointerAngle();
        }
    }


    void consumeFuel() {
        // At exactly zero nothing runs, so onFuelValueReachedZero fires once each time the tank
        // empties.
        if (fuelValue == 0) return;

        setFuelValue(fuelValue - CONSUMPTION_RATE);

        // Overshoot is clamped in a second call: 0.0003 goes to -0.0002 with no callback, since
        // both values are nonzero, then to 0, which fires the zero callback.
        if (fuelValue < 0) {
            setFuelValue(0);
        }
    }


    public void resetFuel() {
        setFuelValue(startingFuelValue);
    }


    public double getStartingFuelValue() {
        return startingFuelValue;
    }


    public void setStartingFuelValue(double startingFuelValue) {
        this.startingFuelValue = startingFuelValue;
    }


    private void updateViewPointerAngle() {
        // Full fuel puts the pointer at highAngle and empty fuel at lowAngle, linear in between,
        // then the generator's viewAngle is added.
        viewPointerAngle = highAngle + (1 - viewFuelValue) * (lowAngle - highAngle);
        viewPointerAngle += powerGenerator.viewAngle;
    }


    public void setFuelValue(double fuelValue) {
        // Callbacks run before the new value is stored, so the generator still sees the old
        // fuelValue; outside action mode they are skipped.
        if (this.fuelValue != 0 && fuelValue == 0 && powerGenerator.objectsLayer.gameController.objectsLayer.actionMode) {
            powerGenerator.onFuelValueReachedZero();
        }

        if (this.fuelValue == 0 && fuelValue != 0 && powerGenerator.objectsLayer.gameController.objectsLayer.actionMode) {
            powerGenerator.onFuelValueIncreasedFromZero();
        }

        this.fuelValue = fuelValue;
        needToUpdateViewValue = true;
    }


    void increaseFuel() {
        setFuelValue(fuelValue + increaseRate);

        if (fuelValue > 1) {
            setFuelValue(1d);
        }
    }


    private void updateViewFuelValue() {
        if (!needToUpdateViewValue) return;

        if (viewFuelValue == fuelValue && powerGenerator.angle == powerGenerator.viewAngle) {
            needToUpdateViewValue = false;
            return;
        }

        // Closes 10% of the gap per call: from 0 toward 0.2 it goes to 0.02, then 0.038, and it
        // snaps once within 0.01.
        viewFuelValue += (fuelValue - viewFuelValue) * 0.1;

        if (Math.abs(fuelValue - viewFuelValue) < cut) {
            viewFuelValue = fuelValue;
        }
    }


    public boolean needsMoreFuel() {
        return fuelValue < 0.95;
    }


    public boolean hasFuel() {
        return fuelValue > 0;
    }


    void triggerViewValueUpdate() {
        needToUpdateViewValue = true;
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        // Only the starting level is written; the current fuel is rebuilt from it on load.
        data.addChild("start_fuel", startingFuelValue);
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        startingFuelValue = data.getChild("start_fuel").getDoubleValue();

        onLoaded();
    }


    public void onLoaded() {
        resetFuel();
        updateViewPointerAngle();
    }
}
