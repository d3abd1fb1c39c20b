/*
 * Raises build permissions so that each building type that has at least one modifiable building on
 * the map is allowed at least as many times as it currently occurs. perform runs three passes in a
 * fixed order: collect types from modifiable buildings, count all buildings of those types, then
 * raise any permission that is too low. The construction menu is told to refresh only if some
 * permission actually changed.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class CampaignPermissionsFixer {

    ObjectsLayer objectsLayer;
    /**
     * Distinct types seen among modifiable buildings; it is rebuilt on each perform before
     * counting.
     */
    ArrayList<Integer> filteredTypes;
    /**
     * Maps a type to the number of buildings of that type on the layer; it is cleared and refilled
     * on each perform.
     */
    HashMap<Integer, Integer> quantitiesMap;
    /**
     * Reset at the start of perform and set by changePermissions; it decides whether the menu is
     * notified.
     */
    boolean changedSomething;


    public CampaignPermissionsFixer(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        filteredTypes = new ArrayList<>();
        quantitiesMap = new HashMap<>();
    }


    public void perform(){
        changedSomething = false;
        updateFilteredTypes();
        updateQuantitiesMap();
        changePermissions();

        if (changedSomething){
            Scenes.constructionMenu.constructionMenu.onPermissionsChanged();
        }
    }


    /**
     * Example: with three storages and a permission of 2 for "8", the permission becomes 3. A
     * value of 3 or more, or a stored -1, is left as it is.
     */
    private void changePermissions() {
        PermissionBuildingsManager manager = objectsLayer.permissionBuildingsManager;
        for (Map.Entry<Integer, Integer> entry : quantitiesMap.entrySet()) {
            int type = entry.getKey();
            int limit = entry.getValue();
            int currentPermission = manager.getPermission("" + type);
            if (currentPermission == -1) continue;
            if (currentPermission >= limit) continue;
            manager.setPermission("" + type, limit);
            changedSomething = true;
        }
    }


    private void updateQuantitiesMap() {
        quantitiesMap.clear();
        for (Building building : objectsLayer.buildings) {
            // Non-modifiable buildings also count here, as long as their type was collected from
            // some modifiable building.
            if (!filteredTypes.contains(building.type)) continue;
            countBuilding(building);
        }
    }


    private void countBuilding(Building building) {
        if (quantitiesMap.containsKey(building.type)) { // increase
            int value = quantitiesMap.get(building.type);
            quantitiesMap.put(building.type, value + 1);
        } else { // create
            quantitiesMap.put(building.type, 1);
        }
    }


    private void updateFilteredTypes() {
        filteredTypes.clear();
        for (Building building : objectsLayer.buildings) {
            if (!building.isModifiable()) continue;
            int type = building.type;
            if (filteredTypes.contains(type)) continue;
            filteredTypes.add(type);
        }
    }
}
