/*
 * Tracks every mineral on the conveyors in two lists, one for moving minerals and one for halted
 * minerals, and drives them once per action-mode tick. Each tick shuffles minerals between the
 * lists by their go flag, advances the shared movement factors, flushes a queue of minerals that
 * are waiting to reach parsing buildings, and then moves each active mineral. Minerals enter
 * through placeMineral, which links them to a waypoint and starts them, and leave through
 * removeMineralFromArrays or clear. Killed minerals go back into poolMinerals. The permission and
 * movement sub-managers are built here and each keeps a reference back to this manager.
 */
package yio.tro.bleentoro.game.game_objects.objects.minerals;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.MineralParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OutputWpPair;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.Splitter;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class MineralsManager implements SavableYio, ActionModeListener {

    private final ObjectsLayer objectsLayer;
    /**
     * Stays null until createPossibleMinerals is called.
     */
    public ArrayList<Integer> possibleMinerals;
    public PermissionMineralsManager permissionMineralsManager;
    public ArrayList<Mineral> activeMinerals; // all actively moving minerals
    /**
     * Holds minerals whose go flag was false at the last transfer check; moveInActionMode neither
     * buffer-checks nor moves them.
     */
    public ArrayList<Mineral> stoppedMinerals;
    public RepeatYio<MineralsManager> repeatCheckToTransfer;
    /**
     * Queue of minerals for checkForBuffer to hand to the MineralParsingObject that owns each
     * mineral's current waypoint; addToBuffer fills it.
     */
    public ArrayList<Mineral> buffer;
    public MineralsMovementManager movementManager;
    public ObjectPoolYio<Mineral> poolMinerals;
    /**
     * Lets checkForBuffer return at once on ticks with nothing queued; addToBuffer sets it to
     * false and a flush sets it back to true.
     */
    private boolean isBufferEmpty;


    public MineralsManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        // Registering as a mode listener is what lets onApplyActionModePhaseOne restart the
        // movement factors whenever action mode begins.
        objectsLayer.gameController.addModeListener(this);
        activeMinerals = new ArrayList<>();
        stoppedMinerals = new ArrayList<>();
        buffer = new ArrayList<>();
        isBufferEmpty = true;
        permissionMineralsManager = new PermissionMineralsManager(this);
        movementManager = new MineralsMovementManager(this);

        initPool();
        initRepeats();
    }


    private void initRepeats() {
        // The anonymous RepeatYio calls back into its parent, so the list transfer only happens
        // when repeatCheckToTransfer.move() triggers it, not on every call to moveInActionMode.
        repeatCheckToTransfer = new RepeatYio<MineralsManager>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToTransfer();
            }
        };
    }


    private void initPool() {
        poolMinerals = new ObjectPoolYio<Mineral>() {
            @Override
            public Mineral makeNewObject() {
                return new Mineral(objectsLayer);
            }
        };
    }


    public void createPossibleMinerals() {
        // Builds a fresh list each call, replacing any earlier one rather than adding to it.
        possibleMinerals = new ArrayList<Integer>();

        for (int i = 0; i < MineralType.normalMinerals.length; i++) {
            possibleMinerals.add(MineralType.normalMinerals[i]);
        }
    }


    private void checkToTransfer() {
        // Active-to-stopped runs first, so a mineral that was just halted cannot bounce straight
        // back in the second step, because its go flag is still false.
        checkToTransferFromActiveToStopped();
        checkToTransferFromStoppedToActive();
    }


    private void checkToTransferFromStoppedToActive() {
        Mineral mineral;
        ListIterator<Mineral> iterator = stoppedMinerals.listIterator();
        while (iterator.hasNext()) {
            mineral = iterator.next();

            if (!mineral.go) continue;

            // The mineral is removed before the add, so if the add fails because the mineral is
            // already active, it ends up only in activeMinerals and not in both lists.
            iterator.remove();
            boolean result = addMineralToActiveList(mineral);

            if (DebugFlags.logEnabled) {
                if (result) {
                    LogCollectorYio.getInstance().say(mineral + " was transferred to active");
                } else {
                    LogCollectorYio.getInstance().say(mineral + " had problems with transferring from stopped to active");
                    System.out.println(mineral + " had problems with transferring from stopped to active");
                }
            }
        }
    }


    private void checkToTransferFromActiveToStopped() {
        Mineral mineral;
        ListIterator<Mineral> iterator = activeMinerals.listIterator();

        while (iterator.hasNext()) {
            mineral = iterator.next();

            if (mineral.go) continue;

            iterator.remove();
            Yio.addByIterator(stoppedMinerals, mineral);

            if (DebugFlags.logEnabled) {
                GameObject objectUnder = mineral.getLastWayPoint().getCell().getObject();
                LogCollectorYio.getInstance().say(mineral + " was transferred to stopped at " + objectUnder);
            }
        }
    }


    /**
     * The order matters: list transfer, then the shared factor step, then each mineral's own
     * buffer check, then the buffer flush, and only after that each active mineral's move.
     */
    public void moveInActionMode() {
        repeatCheckToTransfer.move();
        movementManager.move();

        for (Mineral mineral : activeMinerals) {
            mineral.checkForBuffer();
        }

        checkForBuffer();

        for (Mineral mineral : activeMinerals) {
            mineral.move();
        }
    }


    public void moveWithConstantSpeed() {

    }


    private void checkForBuffer() {
        if (isBufferEmpty) return;

        // Minerals are taken from the front, so owners are notified in the order addToBuffer
        // queued them. Each mineral is marked out of the buffer before its owner is told.
        while (buffer.size() > 0) {
            Mineral mineral = buffer.get(0);
            buffer.remove(0);
            mineral.setInBuffer(false);

            WayPoint currentWayPoint = mineral.getCurrentWayPoint();
            GameObject owner = currentWayPoint.getOwner();
            // If the owner is not a MineralParsingObject, the mineral still leaves the buffer but
            // no callback is made.
            if (owner instanceof MineralParsingObject) {
                MineralParsingObject parsingObject = (MineralParsingObject) owner;
                parsingObject.onMineralStoppedBelow(mineral, currentWayPoint);
            }
        }

        isBufferEmpty = true;
    }


    public void addToBuffer(Mineral mineral) {
        buffer.add(mineral);
        mineral.setInBuffer(true);
        isBufferEmpty = false;
    }


    public void disconnectMineral(Mineral mineral) {
        objectsLayer.removeObject(mineral);
    }


    /**
     * With logging on, this scans only Splitter buildings for a lingering stuck reference to the
     * dead mineral. Either way, the mineral is then returned to the pool.
     */
    public void onMineralKilled(Mineral mineral) {
        if (DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say(mineral + " was killed");
            for (Building building : objectsLayer.buildings) {
                if (!(building instanceof Splitter)) continue;

                if (building.hasThisMineralStuck(mineral)) {
                    LogCollectorYio.getInstance().say(mineral + " was found in stuck minerals after death. Building = " + building);
                }
            }
        }

        poolMinerals.add(mineral);
    }


    /**
     * Minerals are not saved or loaded through this manager; both methods do nothing.
     */
    @Override
    public void loadFrom(NodeYio<String, String> nodeYio) {

    }


    @Override
    public void saveTo(NodeYio<String, String> nodeYio) {

    }


    /**
     * activeMinerals.contains compares with equals, so a mineral that is already present leaves
     * the list unchanged and returns false. For example, adding the same mineral twice gives true
     * and then false, with the list holding one copy.
     */
    private boolean addMineralToActiveList(Mineral mineral) {
        if (activeMinerals.contains(mineral)) {
            System.out.println("Problem in MineralsManager.addMineralToActiveList(): already contains " + mineral);

            if (DebugFlags.logEnabled) {
                LogCollectorYio.getInstance().say("Problem in MineralsManager.addMineralToActiveList(): already contains " + mineral);
                LogCollectorYio.getInstance().addProblemObject(mineral);
            }

            return false;
        }

        Yio.addToEndByIterator(activeMinerals, mineral);
        return true;
    }


    /**
     * The mineral is added to the active list, given its two waypoints, and started. The current
     * waypoint is then linked to it, and that link is what checkIfAnyWayPointIsLinkedToMineral
     * searches for.
     */
    public void placeMineral(Mineral mineral, WayPoint lastWayPoint, WayPoint currentWayPoint) {
        addMineralToActiveList(mineral);
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(mineral + " was placed on conveyor");

        mineral.lastWayPoint = lastWayPoint;
        mineral.currentWayPoint = currentWayPoint;
        mineral.startMoving();

        currentWayPoint.setLinkedMineral(mineral);
    }


    /**
     * The pair's source becomes the last waypoint and its destination becomes the current one.
     */
    public void placeMineral(Mineral mineral, OutputWpPair outputWpPair) {
        placeMineral(mineral, outputWpPair.source, outputWpPair.destination);
    }


    /**
     * Places the mineral heading from wayPoint toward the waypoint that comes after it.
     */
    public void placeMineral(Mineral mineral, WayPoint wayPoint) {
        placeMineral(mineral, wayPoint, wayPoint.getNextWayPoint());
    }


    /**
     * Walks each list from the end, disconnecting each mineral. The clamp keeps the index valid if
     * a list grows shorter during the loop. Both lists are then cleared no matter what the loop
     * did.
     */
    public void clear() {
        Mineral mineral;
        for (int i = activeMinerals.size() - 1; i >= 0; i--) {
            if (i >= activeMinerals.size()) i = activeMinerals.size() - 1;
            mineral = activeMinerals.get(i);

            if (DebugFlags.logEnabled) {
                LogCollectorYio.getInstance().say("MineralsManager.clear: " + mineral + " removed from active minerals");
            }

            disconnectMineral(mineral);
        }

        for (int i = stoppedMinerals.size() - 1; i >= 0; i--) {
            if (i >= stoppedMinerals.size()) i = stoppedMinerals.size() - 1;
            mineral = stoppedMinerals.get(i);

            if (DebugFlags.logEnabled) {
                LogCollectorYio.getInstance().say("MineralsManager.clear: " + mineral + " removed from stopped minerals");
            }

            disconnectMineral(mineral);
        }

        activeMinerals.clear();
        stoppedMinerals.clear();
    }


    /**
     * Returns true when the object was found and removed from either list, and false when it was
     * in neither.
     */
    public boolean removeMineralFromArrays(GameObject mineralObject) {
        boolean result = false;

        // stopped list is only checked when the object was not among the active ones
        if (Yio.removeByIterator(activeMinerals, mineralObject)) {
            result = true;
        } else if (Yio.removeByIterator(stoppedMinerals, mineralObject)) {
            result = true;
        }

        if (result && DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say(mineralObject + " was removed from arrays");
        }

        return result;
    }


    /**
     * Does a linear scan over the waypoints of every belt and then every building. It stops at the
     * first waypoint whose linked mineral is this very instance, comparing by reference rather
     * than with equals.
     */
    public boolean checkIfAnyWayPointIsLinkedToMineral(Mineral mineral) {
        for (Belt belt : objectsLayer.belts) {
            for (WayPoint wayPoint : belt.getWayPoints()) {
                if (wayPoint.getLinkedMineral() == mineral) {
                    return true;
                }
            }
        }

        for (Building building : objectsLayer.buildings) {
            for (WayPoint wayPoint : building.getWayPoints()) {
                if (wayPoint.getLinkedMineral() == mineral) {
                    return true;
                }
            }
        }

        return false;
    }


    public ObjectsLayer getObjectsLayer() {
        return objectsLayer;
    }


    /**
     * Only phase one does anything here: it re-staggers the movement factors so that the first
     * moves in action mode start from a known pattern.
     */
    @Override
    public void onApplyActionModePhaseOne() {
        movementManager.start();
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
}
