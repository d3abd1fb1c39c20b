/*
 * Tracks the electricity a level draws in action mode and checks it against two optional limits.
 * Each tick, moveInActionMode drives two RepeatYio timers: one re-sums the power usage of enabled
 * buildings into currentPower, the other adds currentPower to the running usedEnergy total. The
 * peak of currentPower is kept in maxPower, and once maxPower passes powerLimit or usedEnergy
 * passes energyLimit, a flag latches and the scenario's event controller is told. Only the two
 * limits are saved, loaded, encoded and decoded; the measured values are reset when level creation
 * ends or action mode starts.
 */
package yio.tro.bleentoro.game.game_objects.objects.energy_consumption;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class PowerConsumptionManager implements SavableYio, Encodeable{

    ObjectsLayer objectsLayer;
    public double currentPower;
    public double maxPower;
    RepeatYio<PowerConsumptionManager> repeatUpdateCurrentEnergy;
    RepeatYio<PowerConsumptionManager> repeatUpdateUsedPower;
    public double usedEnergy;
    /**
     * Grace counter set to 60 by resetValues and lowered by one per action-mode tick; while it is
     * above zero, maxPower is not tracked and no limit is checked. It starts at 0, so there is no
     * grace before the first reset.
     */
    int canFailCountDown;
    public boolean isEnergyLimitExceeded;
    public boolean isPowerLimitExceeded;
    /**
     * A limit of 0 means off: the string helpers show "off" and updateLimitStatus skips that
     * limit.
     */
    public double energyLimit;
    public double powerLimit;


    public PowerConsumptionManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        setPowerLimit(0);
        setEnergyLimit(0);
        initRepeats();
    }


    public static String getEnergyLimitString(double energyLimit) {
        if (energyLimit == 0) return LanguagesManager.getInstance().getString("off");
        return getJouleString(energyLimit);
    }


    public static String getPowerLimitString(double powerLimit) {
        if (powerLimit == 0) return LanguagesManager.getInstance().getString("off");
        return getWattString(powerLimit);
    }


    /**
     * Values below 1000 are rounded to one decimal with the "kw" string; larger ones are divided
     * by 1000 first and use "mw", so 1500 becomes 1.5 with "mw".
     */
    public static String getWattString(double wattAmount) {
        if (wattAmount < 1000) {
            return Yio.roundUp(wattAmount, 1)
                + " " + LanguagesManager.getInstance().getString("kw");
        } else {
            return Yio.roundUp(wattAmount / 1000d, 1)
                + " " + LanguagesManager.getInstance().getString("mw");
        }
    }


    public static String getJouleString(double joulesAmount) {
        if (joulesAmount < 1000) {
            return Yio.roundUp(joulesAmount, 1) + " " + LanguagesManager.getInstance().getString("kj");
        } else {
            return Yio.roundUp(joulesAmount / 1000d, 1) + " " + LanguagesManager.getInstance().getString("mj");
        }
    }


    private void initRepeats() {
        repeatUpdateUsedPower = new RepeatYio<PowerConsumptionManager>(this, 60) {
            @Override
            public void performAction() {
                parent.updateUsedPower();
            }
        };
        repeatUpdateCurrentEnergy = new RepeatYio<PowerConsumptionManager>(this, 12) {
            @Override
            public void performAction() {
                parent.updateCurrentEnergy();
            }
        };
    }


    /**
     * Rebuilds currentPower from zero as the sum of getPowerUsage over enabled buildings, so
     * having no enabled buildings gives 0.
     */
    private void updateCurrentEnergy() {
        currentPower = 0;
        for (Building building : objectsLayer.buildings) {
            if (!building.isEnabled()) continue;
            currentPower += building.getPowerUsage();
        }
    }


    private void updateUsedPower() {
        usedEnergy += currentPower;
    }


    /**
     * Skipped entirely when electricity is off in GameRules; the peak is updated before
     * updateLimitStatus reads maxPower.
     */
    public void moveInActionMode() {
        if (!GameRules.electricityEnabled) return;
        moveCanFailCountDown();
        repeatUpdateCurrentEnergy.move();
        repeatUpdateUsedPower.move();
        updateMaxEnergy();
        updateLimitStatus();
    }


    private void moveCanFailCountDown() {
        if (isTooEarlyToFail()) {
            canFailCountDown--;
        }
    }


    private void updateLimitStatus() {
        if (isTooEarlyToFail()) return;

        // The flag latches, so each limit's event fires at most once until resetValues clears it.
        if (!isPowerLimitExceeded && powerLimit > 0) {
            if (isValueMuchBiggerThanLimit(maxPower, powerLimit)) {
                isPowerLimitExceeded = true;
                onExceededPowerLimit();
            }
        }

        if (!isEnergyLimitExceeded && energyLimit > 0) {
            if (isValueMuchBiggerThanLimit(usedEnergy, energyLimit)) {
                isEnergyLimitExceeded = true;
                onEnergyLimitExceeded();
            }
        }
    }


    /**
     * Compares with the same unit switch and one-decimal Yio.roundUp as the display strings, so a
     * limit counts as passed only when the shown value would beat the shown limit. With a limit of
     * 800, rounded raw values are compared; with a limit of 2500, the value divided by 1000 is
     * compared with 2.5. The limit alone picks the scale.
     */
    private boolean isValueMuchBiggerThanLimit(double value, double valueLimit) {
        if (valueLimit < 1000) {
            return Yio.roundUp(value, 1) > Yio.roundUp(valueLimit, 1);
        } else {
            return Yio.roundUp( value / 1000d, 1) > Yio.roundUp(valueLimit/1000d, 1);
        }
    }


    private void onEnergyLimitExceeded() {
        Scenario.getInstance().eventController.onExceededEnergyLimit();
    }


    private void onExceededPowerLimit() {
        Scenario.getInstance().eventController.onExceededPowerLimit();
    }


    private void updateMaxEnergy() {
        if (isTooEarlyToFail()) return;
        if (currentPower > maxPower) {
            maxPower = currentPower;
        }
    }


    private boolean isTooEarlyToFail() {
        return canFailCountDown > 0;
    }


    public void setPowerLimit(double powerLimit) {
        this.powerLimit = powerLimit;
    }


    public void onEndCreation() {
        resetValues();
    }


    public void onActionMode() {
        resetValues();
    }


    @Override
    public void saveTo(NodeYio<String, String> yioFile) {
        yioFile.addChild("power_limit", powerLimit);
        yioFile.addChild("energy_limit", energyLimit);
    }


    @Override
    public void loadFrom(NodeYio<String, String> yioFile) {
        powerLimit = yioFile.getChild("power_limit").getDoubleValue();
        energyLimit = yioFile.getChild("energy_limit").getDoubleValue();
    }


    @Override
    public String encode() {
        // decode expects this layout, reading the first two space-separated parts as the power
        // limit and then the energy limit.
        return String.format("%s %s", powerLimit, energyLimit);
    }


    @Override
    public void decode(String source) {
        String[] parts = source.split(" ");
        powerLimit = Double.valueOf(parts[0]);
        energyLimit = Double.valueOf(parts[1]);
    }


    /**
     * Clears the measured values and both flags and restarts the grace countdown; the limits
     * themselves are kept.
     */
    private void resetValues() {
        currentPower = 0;
        maxPower = 0;
        isPowerLimitExceeded = false;
        usedEnergy = 0;
        repeatUpdateUsedPower.setCountDown(60);
        isEnergyLimitExceeded = false;
        canFailCountDown = 60;
    }


    public void setEnergyLimit(double energyLimit) {
        this.energyLimit = energyLimit;
    }


    public void onBuildMode() {
        currentPower = 0;
    }
}
