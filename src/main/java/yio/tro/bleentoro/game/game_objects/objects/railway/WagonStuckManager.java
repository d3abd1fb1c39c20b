/*
 * Records the rails where a wagon gets stuck and decides when it is completely stuck. Each
 * onWagonStuck call stores the current rail. Once STUCK_LIMIT calls have been counted, the list is
 * checked for a pattern alternating between two rails. When that pattern is found, the flag is
 * set, the wagon is told once, and later calls are ignored until clear.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;

public class WagonStuckManager {

    Wagon wagon;
    ArrayList<Railway> stuckPoints;
    int counter;
    public static final int STUCK_LIMIT = 10;
    boolean completelyStuck;


    public WagonStuckManager(Wagon wagon) {
        this.wagon = wagon;
        stuckPoints = new ArrayList<>();
        clear();
    }


    void clear() {
        stuckPoints.clear();
        counter = 0;
        completelyStuck = false;
    }


    void onWagonStuck() {
        if (completelyStuck) return;

        Yio.addByIterator(stuckPoints, wagon.currentRail);

        // After the counter reaches the limit it stops growing and the last element is dropped
        // after each add, so the list stops growing too.
        if (counter >= STUCK_LIMIT) {
            removeLastPoint();
        } else {
            counter++;
        }

        checkForCompleteStuck();
    }


    private void checkForCompleteStuck() {
        if (counter < STUCK_LIMIT) return;

        Railway r1 = null;
        Railway r2 = null;
        Railway temp;
        Railway oddRailway;
        for (int i = 0; i < stuckPoints.size(); i++) {
            temp = stuckPoints.get(i);
            if (i == 0) {
                r1 = temp;
                continue;
            }
            if (i == 1) {
                r2 = temp;
                continue;
            }

            // Even indices must equal element 0 and odd ones element 1, e.g. A,B,A,B. Any mismatch
            // returns without marking, and elements 0 and 1 may be the same rail.
            if (i % 2 == 0) {
                oddRailway = r1;
            } else {
                oddRailway = r2;
            }

            if (temp != oddRailway) return;
        }

        completelyStuck = true;
        wagon.onCompletelyStuck();
    }


    private void removeLastPoint() {
        // Walks the iterator to the end so remove() deletes the last element it returned.
        ListIterator<Railway> iterator = stuckPoints.listIterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
        iterator.remove();
    }


    public boolean isCompletelyStuck() {
        return completelyStuck;
    }
}
