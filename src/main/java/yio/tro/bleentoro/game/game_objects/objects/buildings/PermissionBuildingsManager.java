/*
 * Keeps a table of build limits keyed by string: decimal building type numbers, "underground_belt"
 * for type 3, and keys such as "pipe_straight", "railway", "wagon" and "wires". A value of -1
 * means unlimited, and any other value is the total number of objects of that kind allowed on the
 * field. canBuildGameObject compares a limit with the count of matching objects already in the
 * ObjectsLayer lists, while the bulk operations rewrite every entry at once. The table is saved
 * to, and loaded from, a single child node as space-separated key-value tokens.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class PermissionBuildingsManager implements SavableYio {

    /**
     * Keys "0" through "99" are created at construction, each starting unlimited.
     */
    public static final int NUMBER_OF_PERMISSIONS = 100;

    HashMap<String, Integer> permissionMap;
    ObjectsLayer objectsLayer;


    public PermissionBuildingsManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        initPermissionMap();
    }


    private void initPermissionMap() {
        permissionMap = new HashMap<>();
        for (int i = 0; i < NUMBER_OF_PERMISSIONS; i++) {
            // Keys are decimal strings so that they match what getCommandByBuildingType produces
            // for ordinary building types.
            permissionMap.put("" + i, -1);
        }
    }


    /**
     * Toggles the whole table: if any entry is limited, everything becomes unlimited; if all
     * entries are unlimited, everything drops to zero.
     */
    public void applyMassSwitch() {
        if (isAtLeastOneLimitation()) {
            resetPermissions();
        } else {
            limitAllToZero();
        }
    }


    /**
     * Turns the current layout into limits: after zeroing, each key is set to how many matching
     * objects exist now, so no more can be built than are already placed.
     */
    public void applyAlignByLevel() {
        limitAllToZero();

        for (String key : permissionMap.keySet()) {
            if (key.equals("pipe_straight")) {
                // Pipes are capped by the pipe count, so 12 placed pipes give a limit of 12.
                setPermission(key, objectsLayer.pipeManager.pipes.size());
                continue;
            }

            if (key.equals("wagon")) {
                setPermission(key, objectsLayer.railwayModel.wagons.size());
                continue;
            }

            if (key.equals("railway")) {
                // Railways and wires are not counted: any existing track leaves the key unlimited,
                // and none sets it to 0. These branches have no continue, but their keys are
                // non-numeric, so the type lookup below returns -1 and the loop moves on.
                if (objectsLayer.railwayModel.railways.size() > 0) {
                    setPermission(key, -1);
                } else {
                    setPermission(key, 0);
                }
            }

            if (key.equals("wires")) {
                if (objectsLayer.wiresManager.wires.size() > 0) {
                    setPermission(key, -1);
                } else {
                    setPermission(key, 0);
                }
            }

            // Non-numeric keys other than "underground_belt" map to -1 and are skipped; numeric
            // keys get the count of buildings of that type.
            int buildingType = getBuildingTypeByCommand(key);

            if (buildingType == -1) continue;

            int counter = 0;
            for (Building building : objectsLayer.buildings) {
                if (building.type == buildingType) {
                    counter++;
                }
            }

            setPermission(key, counter);
        }
    }


    public void limitAllToZero() {
        for (String key : permissionMap.keySet()) {
            setPermission(key, 0);
        }
    }


    private boolean isAtLeastOneLimitation() {
        // Any value other than -1, including 0, counts as a limitation.
        for (int permission : permissionMap.values()) {
            if (permission != -1) return true;
        }

        return false;
    }


    public void resetPermissions() {
        for (String key : permissionMap.keySet()) {
            setPermission(key, -1);
        }
    }


    public String getPermissionString(String key) {
        int permission = getPermission(key);
        // -1 is shown as the infinity sign; other values are shown as plain numbers.
        if (permission == -1) {
            return "∞";
        } else {
            return permission + "";
        }
    }


    public int getPermission(String key) {
        // Unknown keys are treated as unlimited.
        if (permissionMap.containsKey(key)) {
            return permissionMap.get(key);
        }
        return -1;
    }


    public boolean canBuildGameObject(GameObject gameObject) {
        // The editor ignores all limits.
        if (objectsLayer.gameController.gameMode == GameMode.modeEditor) return true;

        // Stays -1 for objects that are not buildings, pipes, railways or wagons, so the final pr
        // != 0 lets them through.
        int pr = -1;

        if (gameObject instanceof Building) {
            Building building = (Building) gameObject;
            String command = getCommandByBuildingType(building.getType());
            // The remaining allowance is the limit minus the existing buildings of the same type:
            // a limit of 3 with 2 present leaves 1 and returns true, while 3 present leaves 0 and
            // returns false.
            pr = getPermission(command);
            if (pr == -1) return true;
            for (Building building1 : objectsLayer.buildings) {
                if (building1.type == building.getType()) {
                    pr--;
                }
            }
            // Clamping keeps an over-limit count at 0, so it still blocks building instead of
            // becoming a nonzero negative.
            if (pr < 0) pr = 0;
        }

        if (gameObject instanceof Pipe) {
            pr = getPermission("pipe_straight");
            if (pr == -1) return true;
            pr -= objectsLayer.pipeManager.pipes.size();
            if (pr < 0) pr = 0;
        }

        if (gameObject instanceof Railway) {
            pr = getPermission("railway");
            if (pr == -1) return true;
            pr -= objectsLayer.railwayModel.railways.size();
            if (pr < 0) pr = 0;
        }

        if (gameObject instanceof Wagon) {
            pr = getPermission("wagon");
            if (pr == -1) return true;
            pr -= objectsLayer.railwayModel.wagons.size();
            if (pr < 0) pr = 0;
        }

        // True while at least one more object of that kind is allowed.
        return pr != 0;
    }


    private String getCommandByBuildingType(int type) {
        // type 3 is the underground belt
        if (type == 3) {
            return "underground_belt";
        }

        return "" + type;
    }


    /**
     * Inverse of getCommandByBuildingType; keys that are neither numeric nor "underground_belt"
     * give -1.
     */
    private int getBuildingTypeByCommand(String command) {
        if (command.equals("underground_belt")) {
            return 3;
        }

        if (Yio.isNumeric(command)) {
            return Integer.valueOf(command);
        }

        return -1;
    }


    /**
     * Returns the field itself, so changes made through it alter the limits directly.
     */
    public HashMap<String, Integer> getPermissionMap() {
        return permissionMap;
    }


    public void setPermission(String key, int value) {
        permissionMap.put(key, value);
    }


    /**
     * Adds unseen tokens as unlimited keys and leaves existing ones untouched, for example adding
     * "wires" when only numeric keys exist.
     */
    public void beAwareAboutAdditionalKeys(String[] tokens) {
        for (int i = 0; i < tokens.length; i++) {
            String key = tokens[i];
            if (!permissionMap.containsKey(key)) {
                setPermission(key, -1);
            }
        }
    }


    public void applyCampaignPermissionsFix() {
        new CampaignPermissionsFixer(objectsLayer).perform();
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        // Each entry is written as "key-value " followed by a space, so an unlimited pipe limit
        // becomes "pipe_straight--1".
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, Integer> entry : permissionMap.entrySet()) {
            stringBuilder.append(entry.getKey()).append("-").append(entry.getValue()).append(" ");
        }
        rootNode.addChild(stringBuilder.toString());
    }


    @Override
    public void loadFrom(NodeYio<String, String> object) {
        ArrayList<NodeYio<String, String>> children = object.getListOfChildren();
        // With no child node, the current table is left unchanged.
        if (children.size() == 0) return;

        String raw = children.get(0).getValue();
        StringTokenizer stringTokenizer = new StringTokenizer(raw, " ");
        // Entries missing from the saved string end up unlimited, because every entry is reset
        // before parsing.
        resetPermissions();
        while (stringTokenizer.hasMoreTokens()) {
            String token = stringTokenizer.nextToken();
            // Splitting at the first dash keeps negative values intact: "wagon--1" gives the key
            // "wagon" and the value "-1".
            int dashIndex = token.indexOf("-");
            String key = token.substring(0, dashIndex);
            int pr = Integer.valueOf(token.substring(dashIndex + 1));
            setPermission(key, pr);
        }
    }
}
