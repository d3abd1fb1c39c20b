/*
 * Keeps an on/off flag for each mineral type in MineralType.allTypes, and every flag starts as on.
 * The bulk actions are a mass switch that toggles between all on and all off, and an align action
 * that turns on only the types used by some building or by a possible recipe. The flags are saved
 * as one child node holding space-separated "type-flag" tokens, and loading parses those tokens
 * back into the map.
 */
package yio.tro.bleentoro.game.game_objects.objects.minerals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class PermissionMineralsManager implements SavableYio {

    HashMap<Integer, Boolean> permissionMap;
    MineralsManager mineralsManager;


    public PermissionMineralsManager(MineralsManager mineralsManager) {
        this.mineralsManager = mineralsManager;

        initPermissionMap();
    }


    private void initPermissionMap() {
        permissionMap = new HashMap<>();
        for (int i = 0; i < MineralType.allTypes.length; i++) {
            permissionMap.put(MineralType.allTypes[i], true);
        }
    }


    public void resetPermissions() {
        for (Integer mineralType : permissionMap.keySet()) {
            setPermission(mineralType, true);
        }
    }


    /**
     * If any type is off, all types are switched on. Only when every type is already on are they
     * all switched off.
     */
    public void applyMassSwitch() {
        boolean exists = isAtLeastOneNotPermitted();
        if (exists) {
            resetPermissions();
        } else {
            deactivateAll();
        }
    }


    /**
     * Everything is switched off first, so a type stays on only if a building uses it or a
     * possible recipe contains it. For example, a type needed only by a recipe ends up on, while
     * an unused type ends up off.
     */
    public void applyAlignByLevel() {
        deactivateAll();
        for (Integer mineralType : permissionMap.keySet()) {
            boolean value = isMineralTypeUsedByAnyone(mineralType);
            if (value) {
                setPermission(mineralType, true);
            }
        }
    }


    private boolean isMineralTypeUsedByAnyone(int mineralType) {
        ObjectsLayer objectsLayer = mineralsManager.getObjectsLayer();

        for (Building building : objectsLayer.buildings) {
            if (building.isMineralTypeUsed(mineralType)) {
                return true;
            }
        }

        for (Recipe recipe : objectsLayer.recipeManager.getPossibleRecipes()) {
            if (recipe.containsMineral(mineralType)) {
                return true;
            }
        }

        return false;
    }


    private void deactivateAll() {
        for (Integer mineralType : permissionMap.keySet()) {
            setPermission(mineralType, false);
        }
    }


    private boolean isAtLeastOneNotPermitted() {
        for (Integer mineralType : permissionMap.keySet()) {
            if (!isPermitted(mineralType)) {
                return true;
            }
        }
        return false;
    }


    public boolean isPermitted(int mineralType) {
        // these two types are always permitted
        if (mineralType == MineralType.FAKE_NOTHING) return true;
        if (mineralType == MineralType.FAKE_NO_FILTER) return true;
        // Any other type's answer comes straight from the map.
        return permissionMap.get(mineralType);
    }


    public void setPermission(int mineralType, boolean value) {
        permissionMap.put(mineralType, value);
    }


    /**
     * For example, type 3 permitted and type 5 forbidden gives "3-1 5-0 ". Token order follows the
     * HashMap iteration order, and each token is followed by a space.
     */
    @Override
    public void saveTo(NodeYio<String, String> root) {
        StringBuilder stringBuilder = new StringBuilder();

        for (Map.Entry<Integer, Boolean> entry : permissionMap.entrySet()) {
            int value = 0;
            if (entry.getValue()) value = 1;

            stringBuilder.append(entry.getKey());
            stringBuilder.append("-");
            stringBuilder.append(value);
            stringBuilder.append(" ");
        }

        root.addChild(stringBuilder.toString());
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        ArrayList<NodeYio<String, String>> listOfChildren = root.getListOfChildren();

        // With no child node, the current flags are left untouched.
        if (listOfChildren.size() == 0) {
            return;
        }

        NodeYio<String, String> child = listOfChildren.get(0);
        String data = child.getValue();

        StringTokenizer stringTokenizer = new StringTokenizer(data, " ");
        // Resetting first means that any type missing from the saved string ends up permitted.
        resetPermissions();

        String token;
        int dashIndex;
        int mineralType;
        boolean permission;

        while (stringTokenizer.hasMoreTokens()) {
            token = stringTokenizer.nextToken();
            dashIndex = token.indexOf("-");
            // The token is split at its first dash: the text before it is the type and the text
            // after it is the flag.
            mineralType = Integer.valueOf(token.substring(0, dashIndex));
            int value = Integer.valueOf(token.substring(dashIndex + 1));
            // Only a stored 1 means permitted; any other number means not permitted.
            permission = value == 1;
            setPermission(mineralType, permission);
        }
    }
}
