/*
 * Keeps one shared list of sample buildings, filled once by asking the building factory for every
 * type id from 0 up to MAX_SAMPLES_COUNT - 1, and answers lookups against it by type or by
 * accepted recipe. The list lives in a lazily created singleton that initialize() discards, so the
 * next getInstance() starts with an empty list.
 */
package yio.tro.bleentoro.game.game_objects.objects;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.recipe.Recipe;

public class SampleManager {


    private ArrayList<GameObject> samples;
    private static SampleManager instance;
    private static final int MAX_SAMPLES_COUNT = 200;


    public SampleManager() {
        samples = new ArrayList<>();
    }


    public static void initialize() {
        instance = null;
    }


    public static SampleManager getInstance() {
        if (instance == null) {
            instance = new SampleManager();
        }

        return instance;
    }


    /**
     * Runs only while the list is empty, so later calls keep the first set. Type ids for which the
     * factory returns null are skipped. Each sample is taken out of the controller's mode
     * listeners so it does not react to mode changes.
     */
    public void createSamples(ObjectsLayer objectsLayer) {
        if (samples.size() > 0) return;
        for (int i = 0; i < MAX_SAMPLES_COUNT; i++) {
            Building sample = objectsLayer.buildingFactory.createBuilding(i);
            if (sample == null) continue;
            objectsLayer.gameController.removeModeListener(sample);
            samples.add(sample);
        }
    }


    /**
     * Returns the first sample of the given type, or null if no sample has that type.
     */
    public Building getBuilding(int type) {
        for (GameObject sample : samples) {
            if (!(sample instanceof Building)) continue;
            Building building = (Building) sample;
            if (building.getType() != type) continue;
            return building;
        }
        return null;
    }


    /**
     * Returns the first production sample that accepts the recipe, in factory type order, or null
     * if none does.
     */
    public Building getBuildingThatAcceptsRecipe(Recipe recipe) {
        for (GameObject sample : samples) {
            if (!(sample instanceof AbstractProductionBuilding)) continue;
            AbstractProductionBuilding production = (AbstractProductionBuilding) sample;
            if (!production.acceptsRecipe(recipe)) continue;
            return production;
        }
        return null;
    }


    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<GameObject> getSamples() {
        return samples;
    }
}
