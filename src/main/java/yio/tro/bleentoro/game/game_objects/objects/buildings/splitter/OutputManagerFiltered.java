/*
 * Keeps the output slots for one filter value of a splitter and hands them out in turn. Each slot
 * is a pair of a source way point and a destination way point, reachable through the directions
 * assigned to that value. updateByConnectedWayPoint rebuilds the list from the building's way
 * points and allowed directions, recycling old pairs through the pair pool. getNextEmpty then
 * cycles through the list from a cursor that persists between calls. Splitter pools these
 * managers, and reset returns one to an empty, unfiltered state.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.splitter;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OutputWpPair;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class OutputManagerFiltered implements ReusableYio{


    /**
     * Owner building, fixed at construction and left untouched by reset.
     */
    Building building;
    /**
     * Mineral type this manager serves; -1, which reset also sets, is the value Splitter uses for
     * unfiltered directions.
     */
    int filterMineralType;
    ArrayList<OutputWpPair> pairs;
    /**
     * currentOutputIndex is the round-robin cursor into pairs, which getNext wraps to stay below
     * pairs.size(). cutCountDown counts the tries left in getNextEmpty.
     */
    int currentOutputIndex, cutCountDown;
    /**
     * Direction codes whose splitter filter equals filterMineralType; only these are probed when
     * pairs are built.
     */
    ArrayList<Integer> allowedDirections;
    ObjectPoolYio<OutputWpPair> poolPairs;


    public OutputManagerFiltered(Building building) {
        this.building = building;
        pairs = new ArrayList<>();
        allowedDirections = new ArrayList<>();
        initPool();
    }


    private void initPool() {
        poolPairs = new ObjectPoolYio<OutputWpPair>() {
            @Override
            public OutputWpPair makeNewObject() {
                return new OutputWpPair();
            }
        };
    }


    @Override
    public void reset(){
        pairs.clear();
        currentOutputIndex = 0;
        filterMineralType = -1;
        cutCountDown = -1;
        allowedDirections.clear();
    }


    public void setFilterMineralType(int filterMineralType) {
        this.filterMineralType = filterMineralType;
    }


    public void addAllowedDirection(int direction) {
        allowedDirections.add(direction);
    }


    public void clearAllowedDirections() {
        allowedDirections.clear();
    }


    /**
     * Pairs go back to the pool before the list is cleared, so add can reuse them.
     */
    public void clearPairs() {
        for (OutputWpPair pair : pairs) {
            poolPairs.addWithCheck(pair);
        }
        pairs.clear();
    }


    public void add(WayPoint source, WayPoint wayPoint) {
        OutputWpPair pair = poolPairs.getNext();

        pair.setSource(source);
        pair.setDestination(wayPoint);

        // Even sizes insert in the middle and odd sizes append, which interleaves the pairs.
        // Example: adding A, B, C, D, E gives [A], then [A,B], then C at index 1 giving [A,C,B],
        // then D appended giving [A,C,B,D], then E at index 2 giving [A,C,E,B,D].
        if (pairs.size() % 2 == 0) {
            int index = pairs.size() / 2;
            ListIterator<OutputWpPair> iterator = pairs.listIterator();
            // Advancing the iterator index times leaves it before position index, so iterator.add
            // inserts there; on an empty list index is 0 and the pair becomes the first element.
            for (int i = index; i > 0; i--) {
                iterator.next();
            }
            iterator.add(pair);
        } else {
            Yio.addToEndByIterator(pairs, pair);
        }
    }


    /**
     * Tries each pair at most once, starting at the cursor, and returns the first whose
     * destination is empty. The cursor then sits just past that pair, so the next call starts one
     * slot later. Returns null when every destination is occupied or when there are no pairs,
     * since the loop never runs.
     */
    public OutputWpPair getNextEmpty() {
        cutCountDown = pairs.size();

        while (cutCountDown > 0) {
            OutputWpPair nextPair = getNext();
            if (nextPair.destination.isEmpty()) return nextPair;

            cutCountDown--;
        }

        return null;
    }


    /**
     * The caller must ensure pairs is non-empty, because get on an empty list throws. Example:
     * with 3 pairs and the cursor at 2, this returns pairs[2] and wraps the cursor to 0.
     */
    protected OutputWpPair getNext() {
        OutputWpPair pair = pairs.get(currentOutputIndex);

        currentOutputIndex++;
        if (currentOutputIndex >= pairs.size()) currentOutputIndex = 0;

        return pair;
    }


    /**
     * Old indices mean nothing after the rebuild, so the cursor restarts at 0. Each source gets
     * one pair per allowed direction whose adjacent way point exists and is connected to it.
     */
    public void updateByConnectedWayPoint(ArrayList<WayPoint> connectedWayPoints) {
        clearPairs();
        currentOutputIndex = 0;

        for (WayPoint source : connectedWayPoints) {
            if (!isWayPointValid(source)) continue;

            for (Integer direction : allowedDirections) {
                WayPoint destination = source.getAdjacent(direction);
                if (destination == null) continue;
                if (!source.isConnectedTo(destination)) continue;
                add(source, destination);
            }
        }
    }


    /**
     * True when at least one allowed direction leads to an existing, connected neighbor.
     */
    private boolean isWayPointValid(WayPoint source) {
        for (Integer direction : allowedDirections) {
            WayPoint neighbor = source.getAdjacent(direction);
            if (neighbor == null) continue;
            if (!source.isConnectedTo(neighbor)) continue;
            return true;
        }

        return false;
    }


    public ArrayList<OutputWpPair> getPairs() {
        return pairs;
    }


    public int getFilterMineralType() {
        return filterMineralType;
    }


    public boolean hasAnyOutput() {
        return pairs.size() > 0;
    }


    /**
     * Keeps only pairs going the same direction as the first pair. Removal goes through the
     * iterator so the list can change during the loop, and dropped pairs return to the pool.
     */
    public void filterOutputBySingleDirection() {
        if (!hasAnyOutput()) return;

        OutputWpPair firstPair = pairs.get(0);
        int singleDirection = firstPair.getDirection();
        ListIterator<OutputWpPair> iterator = pairs.listIterator();
        while (iterator.hasNext()) {
            OutputWpPair pair = iterator.next();
            if (pair.getDirection() == singleDirection) continue;

            poolPairs.addWithCheck(pair);
            iterator.remove();
        }
    }


    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Direction names are separated by single spaces, with none after the last.
        for (int i = 0; i < allowedDirections.size(); i++) {
            stringBuilder.append(Direction.getName(allowedDirections.get(i)));
            if (i != allowedDirections.size() - 1) stringBuilder.append(" ");
        }
        return "[OutputManagerFiltered (" + MineralType.getNameKey(filterMineralType)
                + ") : " + stringBuilder.toString() + "]";
    }

}
