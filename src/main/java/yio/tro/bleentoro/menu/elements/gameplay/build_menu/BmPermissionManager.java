/*
 * Keeps a count for each build-menu command of how many more of that object the menu allows.
 * syncPermissions rebuilds the map from the level's permission buildings manager. It then
 * subtracts one for every building, pipe, railway, wagon and wire already placed. getPermission
 * reads the result and gives -1 for commands with no entry.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import java.util.HashMap;
import java.util.Map;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;

public class BmPermissionManager {

    /**
     * Keys are the command strings that buttons carry, such as "railway" or a building type number
     * written as text.
     */
    HashMap<String, Integer> permissionMap;


    public BmPermissionManager() {
        permissionMap = new HashMap<>();
    }


    public void syncPermissions(ObjectsLayer objectsLayer) {
        PermissionBuildingsManager permissionBuildingsManager = objectsLayer.permissionBuildingsManager;
        // Cleared first so that entries no longer in the level's map do not carry over from an
        // earlier sync.
        permissionMap.clear();
        for (Map.Entry<String, Integer> entry : permissionBuildingsManager.getPermissionMap().entrySet()) {
            setPermission(entry.getKey(), entry.getValue());
        }
        // Must run after the copy above, because decrements only change commands that already have
        // an entry.
        decreasePermissionsByBuiltBuildings(objectsLayer);
    }


    private void decreasePermissionsByBuiltBuildings(ObjectsLayer objectsLayer) {
        for (Building building : objectsLayer.buildings) {
            decreasePermission(getCommandByBuildingType(building.getType()));
        }
        for (Pipe pipe : objectsLayer.pipeManager.pipes) {
            decreasePermission("pipe_straight");
        }
        for (Railway railway : objectsLayer.railwayModel.railways) {
            decreasePermission("railway");
        }
        for (Wagon wagon : objectsLayer.railwayModel.wagons) {
            decreasePermission("wagon");
        }
        for (Wire wire : objectsLayer.wiresManager.wires) {
            decreasePermission("wires");
        }
    }


    private void decreasePermission(String command) {
        // Commands with no entry stay absent rather than getting a count. A stored -1 is never
        // decremented. Other values stop at zero: with 2 allowed and three pipes built, the count
        // goes 1, 0, 0.
        if (!permissionMap.containsKey(command)) return;
        int permission = getPermission(command);
        if (permission == -1) return;
        permission--;
        if (permission < 0) permission = 0;
        setPermission(command, permission);
    }


    /**
     * Turns a building type into the command string that buttons use. Type 3 gives
     * "underground_belt", and any other type gives its decimal text, so 5 gives "5".
     */
    private String getCommandByBuildingType(int buildingType) {
        // building type 3 is the underground belt
        if (buildingType == 3) return "underground_belt";
        return "" + buildingType;
    }


    public int getPermission(String command) {
        if (permissionMap.containsKey(command)) {
            return permissionMap.get(command);
        }
        // -1 comes back both for a missing command and for a stored -1, so callers cannot tell the
        // two apart.
        return -1;
    }


    public void setPermission(String command, int permission) {
        permissionMap.put(command, permission);
    }

}
