/*
 * Keeps a first-in, first-out queue of minerals, each wrapped in a pooled TmcWrapper with a lock
 * delay and an optional output waypoint. put appends to the end, and take only ever removes the
 * head, and only once its wrapper is unlocked. An optional limit, off until setLimit is called,
 * makes put silently drop minerals once the queue is full. move advances every wrapper each tick.
 */
package yio.tro.bleentoro.game.game_objects.objects.minerals;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.TmcWrapper;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class MineralContainer {


    /**
     * Used as the lock delay when a caller gives none.
     */
    public static final int DEFAULT_LOCK_DELAY = 50;
    ArrayList<TmcWrapper> tmcWrappers;
    ObjectPoolYio<TmcWrapper> poolWrappers;
    int limit;
    boolean limited;


    public MineralContainer() {
        tmcWrappers = new ArrayList<>();
        limit = -1;
        limited = false;
        initPool();
    }


    private void initPool() {
        poolWrappers = new ObjectPoolYio<TmcWrapper>() {
            @Override
            public TmcWrapper makeNewObject() {
                return new TmcWrapper();
            }
        };
    }


    public void put(Mineral mineral) {
        put(mineral, DEFAULT_LOCK_DELAY);
    }


    public void put(Mineral mineral, int lockDelay) {
        put(mineral, lockDelay, null);
    }


    public void put(Mineral mineral, int lockDelay, WayPoint output) {
        // Drops the mineral without any signal when full: with a limit of 3 and 3 entries, nothing
        // is added.
        if (limited && isFull()) return;

        TmcWrapper tmcWrapper = poolWrappers.getNext();
        tmcWrapper.set(mineral, lockDelay);
        tmcWrapper.setOutput(output);

        Yio.addToEndByIterator(tmcWrappers, tmcWrapper);
    }



    /**
     * Returns null both when the queue is empty and when the head is still locked, even if later
     * entries are unlocked.
     */
    public Mineral take() {
        ListIterator<TmcWrapper> it = tmcWrappers.listIterator();
        if (!it.hasNext()) return null;

        TmcWrapper wrapper = it.next();
        if (wrapper.isLocked()) return null;

        it.remove();
        // The wrapper goes back to the pool before its mineral is read, and nothing takes from the
        // pool in between, so the mineral is still there.
        poolWrappers.add(wrapper);

        return wrapper.getMineral();
    }


    /**
     * Finds the first mineral of the given type, then removes it by identity; if none matches,
     * nothing changes.
     */
    public void remove(int type) {
        Mineral mineral = findMineral(type);
        if (mineral == null) return;

        remove(mineral);
    }


    public void remove(Mineral mineral) {
        // Scans from the end and removes only the last wrapper that holds this exact instance.
        for (int i = tmcWrappers.size() - 1; i >= 0; i--) {
            TmcWrapper wrapper = tmcWrappers.get(i);
            if (wrapper.getMineral() != mineral) continue;

            tmcWrappers.remove(wrapper);
            break;
        }
    }


    private Mineral findMineral(int type) {
        for (TmcWrapper wrapper : tmcWrappers) {
            if (wrapper.getMineral().type != type) continue;

            return wrapper.getMineral();
        }
        return null;
    }


    public void move() {
        for (TmcWrapper wrapper : tmcWrappers) {
            wrapper.move();
        }
    }


    public void clear() {
        for (TmcWrapper tmcWrapper : tmcWrappers) {
            poolWrappers.addWithCheck(tmcWrapper);
        }
        tmcWrappers.clear();
    }


    public boolean isFull() {
        if (!limited) return false;

        // Counts as full once the size reaches the limit.
        return tmcWrappers.size() >= limit;
    }


    public void setLimit(int limit) {
        this.limit = limit;
        limited = true;
    }


    public ArrayList<TmcWrapper> getTmcWrappers() {
        return tmcWrappers;
    }


    public boolean isEmpty() {
        return !tmcWrappers.listIterator().hasNext();
    }


    public int getCurrentSize() {
        return tmcWrappers.size();
    }


    @Override
    public String toString() {
        return "[MineralContainer: " + tmcWrappers.size() + "]";
    }
}
