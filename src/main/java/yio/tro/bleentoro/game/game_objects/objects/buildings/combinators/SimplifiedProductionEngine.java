/*
 * Lets a production building count arriving minerals and produce once the counts cover its recipe.
 * Each mineral the building needs raises its type's count and marks the building ready to try
 * producing. A fresh mineral of the same type goes into the building's mineralContainer, and the
 * received one is consumed. checkToProduce lowers the counts by the recipe composition and calls
 * the building's produce. Phase one of action mode reads the simplified-mechanics setting and
 * clears all counts.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.combinators;

import java.util.HashMap;
import java.util.Map;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;

public class SimplifiedProductionEngine implements ActionModeListener {

    AbstractProductionBuilding building;
    boolean enabled;
    HashMap<Integer, Integer> consumed;


    public SimplifiedProductionEngine(AbstractProductionBuilding building) {
        this.building = building;
        enabled = false;
        consumed = new HashMap<>();
    }


    /**
     * Always returns true, so every mineral is accepted; one the building does not need is not
     * counted, but its copy still goes into the container.
     */
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        if (building.isMineralNeeded(mineral)) {
            building.applyReadyToTryProducing();
            increaseMapValue(mineral.type);
        }
        building.mineralContainer.put(building.objectsLayer.objectFactory.makeMineral(mineral.type));
        building.consumeMineral(mineral);
        return true;
    }


    private void increaseMapValue(int type) {
        // The first mineral of a type seen since the last clear sets its count to 1.
        if (consumed.containsKey(type)) {
            consumed.put(type, consumed.get(type) + 1);
        } else {
            consumed.put(type, 1);
        }
    }


    public void checkToProduce() {
        if (!canProduce()) return;
        decreaseMapValuesByRecipe();
        building.produce();
    }


    private void decreaseMapValuesByRecipe() {
        // Each composition entry lowers its type's count by one and removes one mineral of that
        // type from the container, so a composition listing a type twice lowers it by two.
        for (Mineral mineral : building.recipe.getComposition()) {
            int consumedAmount = consumed.get(mineral.type);
            consumed.put(mineral.type, consumedAmount - 1);
            building.mineralContainer.remove(mineral.type);
        }
    }


    private boolean canProduce() {
        if (!building.hasRecipe()) return false;
        // Each recipe type must have a count of at least its required amount; e.g. a requirement
        // of 2 with a count of 1 returns false. A type never seen returns false before get is
        // read.
        for (Map.Entry<Integer, Integer> entry : building.recipe.getMap().entrySet()) {
            int type = entry.getKey();
            if (!consumed.containsKey(type)) return false;
            int required = entry.getValue();
            if (consumed.get(type) < required) return false;
        }
        return true;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        // The setting is read again each time action mode starts, and counts from earlier runs are
        // dropped.
        enabled = SettingsManager.getInstance().simplifiedMechanics;
        consumed.clear();
    }


    @Override
    public void onApplyActionModePhaseTwo() {

    }


    @Override
    public void onApplyActionModePhaseThree() {

    }


    @Override
    public void onApplyBuildMode() {

    }


    public boolean isEnabled() {
        return enabled;
    }

}
