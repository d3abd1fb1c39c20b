/*
 * Finds a way between two railways by greedy best-first search. Each step expands the queued
 * railway closest to the end by fast distance, and each railway reached records in algoPointer the
 * railway it came from. The used list, not algoPointer, marks railways as taken, so only end's
 * pointer is reset per search. Exceptions are put into used before the search, so it never enters
 * them. The way, queue and used lists are reused, so a returned way changes on the next call.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;

public class RailPathFinder {

    RailwayModel railwayModel;
    ArrayList<Railway> way, queue, used;
    Railway start, end;


    public RailPathFinder(RailwayModel railwayModel) {
        this.railwayModel = railwayModel;

        way = new ArrayList<>();
        queue = new ArrayList<>();
        used = new ArrayList<>();
    }


    public ArrayList<Railway> findWay(Railway start, Railway end) {
        begin(start, end);

        cycle();

        collectWay();

        return way;
    }


    /**
     * Walks back-pointers from end and stops at start, so start itself is not included. When end
     * equals start, the way is empty.
     */
    private void collectWay() {
        if (end.algoPointer == null) return; // no way available

        Railway obj = end;
        while (obj != start) {
            Yio.addByIterator(way, obj);
            obj = obj.algoPointer;
        }
    }


    private void addToQueue(Railway giver, Railway item) {
        item.algoPointer = giver;
        Yio.addToEndByIterator(queue, item);
        Yio.addByIterator(used, item);
    }


    private boolean isUsed(Railway railway) {
        return used.contains(railway);
    }


    /**
     * Stops as soon as end has been reached. If the queue runs out first, end's pointer stays null
     * and the way stays empty.
     */
    private void cycle() {
        while (queue.size() > 0) {
            Railway railway = getClosestToFinishRailFromQueue();

            propagateRail(railway);

            if (end.algoPointer != null) break;
        }
    }


    private void propagateRail(Railway railway) {
        for (GameObject go : railway.linkedObjects) {
            Railway item = (Railway) go;

            if (!isRailSuitable(item)) continue;

            addToQueue(railway, item);
        }
    }


    private boolean isRailSuitable(Railway item) {
        return !isUsed(item);
    }


    /**
     * Ties keep the earlier queued railway, since only a strictly smaller distance replaces it.
     */
    private Railway getClosestToFinishRailFromQueue() {
        float minDistance = 0;
        Railway closestRailway = null;

        for (Railway railway : queue) {
            float distance = fastDistance(railway, end);

            if (closestRailway != null) {
                if (distance < minDistance) {
                    closestRailway = railway;
                    minDistance = distance;
                }
            } else {
                closestRailway = railway;
                minDistance = distance;
            }
        }

        Yio.removeByIterator(queue, closestRailway);

        return closestRailway;
    }


    private float fastDistance(Railway one, Railway two) {
        return one.position.fastDistanceTo(two.position);
    }


    private void begin(Railway start, Railway end) {
        this.start = start;
        this.end = end;
        end.algoPointer = null;

        way.clear();
        queue.clear();
        used.clear();

        // Start points to itself and is marked used, so it is never queued again.
        addToQueue(start, start);
    }


    public ArrayList<Railway> findWayWithExceptions(Railway start, Railway end, ArrayList<Railway> exceptions) {
        begin(start, end);

        // add exceptions
        for (Railway ex : exceptions) {
            Yio.addByIterator(used, ex);
        }

        cycle();

        collectWay();

        return way;
    }
}
