/*
 * Keeps a building's output waypoints in a list and hands them out in round-robin order, so
 * successive minerals spread across outputs. Callers rebuild the list from connected waypoints,
 * optionally trim it with a filter, then ask getNextEmpty for a waypoint whose next waypoint is
 * free.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;

public class OutputWayPointManager {

    Building building;
    ArrayList<WayPoint> output;
    int currentOutputIndex;
    int cutCountDown; // to prevent self lock


    public OutputWayPointManager(Building building) {
        this.building = building;
        output = new ArrayList<>();
        currentOutputIndex = 0;
    }


    public void clear() {
        output.clear();
        currentOutputIndex = 0;
    }


    public void updateByConnectedWayPoint(ArrayList<WayPoint> wayPoints) {
        clear();
        for (WayPoint wayPoint : wayPoints) {
            if (wayPoint.isConnected()) {
                add(wayPoint);
            }
        }
    }


    public void add(WayPoint wayPoint) {
        // Even-sized lists get the new waypoint in the middle and odd-sized lists at the end:
        // adding A, B, C, D gives [A], then [A, B], then [A, C, B], then [A, C, B, D].
        if (output.size() % 2 == 0) {
            int index = output.size() / 2; // without additional element
            ListIterator<WayPoint> it = output.listIterator();
            while (index > 0) {
                index--;
                it.next();
            }
            it.add(wayPoint);
        } else {
            Yio.addToEndByIterator(output, wayPoint);
        }
    }


    public WayPoint getNextEmpty() {
        // finds way point to put mineral in. only returns connected way point whose next way point is empty
        cutCountDown = output.size(); // to prevent self lock
        while (cutCountDown > 0) {
            WayPoint wayPoint = getNext();
            if (wayPoint.isConnected() && wayPoint.getNextWayPoint().isEmpty()) return wayPoint;
            cutCountDown--;
        }
        return null;
    }


    protected WayPoint getNext() {
        // Wraps to 0 after the last element; it must not be called on an empty list.
        WayPoint wayPoint = output.get(currentOutputIndex);
        currentOutputIndex++;
        if (currentOutputIndex >= output.size()) currentOutputIndex = 0;
        return wayPoint;
    }


    public void removeWayPointsFilteredByAdjacent(int adj) {
        // Overwrites each WayPoint's flag. All flags are set against the full list before anything
        // is removed, so a waypoint stays only if its neighbor toward adj was an output at the
        // start.
        for (WayPoint wayPoint : output) {
            wayPoint.flag = false;
            WayPoint adjacent = wayPoint.getAdjacent(adj);
            if (adjacent == null) continue;
            if (output.contains(adjacent)) wayPoint.flag = true;
        }

        removeInvalidWayPoints();
    }


    public void removeWayPointsFilteredByAdjacentCell(Cell cell, int adj) {
        for (WayPoint wayPoint : output) {
            wayPoint.flag = false;
            WayPoint adjacent = wayPoint.getAdjacent(adj);
            if (adjacent == null) continue;
            if (adjacent.getCell() != cell) continue;
            wayPoint.flag = true;
        }

        removeInvalidWayPoints();
    }


    private void removeInvalidWayPoints() {
        // Walks backwards so that removing index i does not shift entries still to be visited.
        for (int i = output.size() - 1; i >= 0; i--) {
            WayPoint wayPoint = output.get(i);
            if (wayPoint.flag) continue;
            output.remove(i);
        }
    }


    public void applyFilter(Cell correctCell) {
        // Keeps only waypoints lying on correctCell.
        for (WayPoint wayPoint : output) {
            wayPoint.flag = false;
            if (wayPoint.getCell() != correctCell) continue;
            wayPoint.flag = true;
        }

        removeInvalidWayPoints();
    }


    public boolean hasOutput() {
        return output.size() > 0;
    }
}
