/*
 * Runs one lane of an underground belt: a mineral accepted at inputPoint is wrapped in a pooled
 * UbMineralWrapper whose factor rises from 0 to 1. move advances every wrapper and then releases
 * finished ones at outputPoint through the minerals manager. A release happens only while the
 * output point and the way point after it are empty, and each release is reported back to the
 * UndergroundBelt. set must be called before minerals are received, since the points start as
 * null.
 */
package yio.tro.bleentoro.game.game_objects.objects.conveers;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class UbLane {

    public static final int CAPACITY = 8;
    ArrayList<UbMineralWrapper> wrappers;
    ObjectPoolYio<UbMineralWrapper> poolWrappers;
    WayPoint inputPoint;
    WayPoint outputPoint;
    private final UndergroundBelt undergroundBelt;


    public UbLane(UndergroundBelt undergroundBelt) {
        this.undergroundBelt = undergroundBelt;
        inputPoint = null;
        outputPoint = null;
        wrappers = new ArrayList<>();
        initPool();
    }


    private void initPool() {
        poolWrappers = new ObjectPoolYio<UbMineralWrapper>() {
            @Override
            public UbMineralWrapper makeNewObject() {
                return new UbMineralWrapper();
            }
        };
    }


    void clear() {
        wrappers.clear();
        poolWrappers.clear();
    }


    void move() {
        for (UbMineralWrapper wrapper : wrappers) {
            wrapper.move();
        }

        checkToTakeOut();
    }


    boolean isOutputEmpty() {
        // The point after the output must also be empty, so a released mineral has room to move
        // on.
        return outputPoint.isEmpty() && outputPoint.getNextWayPoint().isEmpty();
    }


    void set(WayPoint input, WayPoint output) {
        inputPoint = input;
        outputPoint = output;
    }


    boolean onReceivedMineral(Mineral mineral, WayPoint receiver) {
        if (receiver != inputPoint) return false;
        // The check rejects only when more than CAPACITY wrappers are held, so with CAPACITY 8 a
        // mineral is still accepted while eight are held, and the lane can reach nine.
        if (wrappers.size() > CAPACITY) return false;
        // The same mineral instance is never wrapped twice in a lane.
        if (containsMineral(mineral)) return false;
        wrapMineral(mineral);
        return true;
    }


    private void wrapMineral(Mineral mineral) {
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say("wrap: " + mineral + " in " + undergroundBelt);
        UbMineralWrapper wrapper = poolWrappers.getNext();
        wrapper.set(mineral, undergroundBelt.internalLength);
        Yio.addByIterator(wrappers, wrapper);
    }


    boolean containsMineral(Mineral mineral) {
        for (UbMineralWrapper wrapper : wrappers) {
            if (wrapper.mineral == mineral) return true;
        }

        return false;
    }


    /**
     * The scan runs from the last index downward and stops at the first wrapper that has not
     * finished, so wrappers before it wait. Output space is rechecked before each removal.
     */
    private void checkToTakeOut() {
        for (int i = wrappers.size() - 1; i >= 0; i--) {
            if (!isOutputEmpty()) break;
            UbMineralWrapper wrapper = wrappers.get(i);
            if (!wrapper.isAtTheEnd()) break;
            takeMineralOutOfWrapper(wrapper);
        }
    }


    /**
     * The wrapper is removed from the active list and recycled into the pool, its mineral is
     * placed at the output point, and the owning belt is notified.
     */
    private void takeMineralOutOfWrapper(UbMineralWrapper wrapper) {
        Yio.removeByIterator(wrappers, wrapper);
        poolWrappers.add(wrapper);
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say("taken out: " + wrapper.mineral + " from " + undergroundBelt);
        undergroundBelt.objectsLayer.mineralsManager.placeMineral(wrapper.mineral, outputPoint);
        undergroundBelt.onMineralTakenFromWrappers();
    }
}
