/*
 * A greedy best-first search over the grid. Starting from start, it repeatedly takes the queued
 * cell nearest to end by Manhattan distance and expands it in four directions, recording each new
 * cell's predecessor in algoPointer. It stops as soon as end has a predecessor or the queue runs
 * empty. The lists way, queue and used are instance fields that are reused, and findWay returns
 * way itself, so the next search overwrites an earlier result.
 */
package yio.tro.bleentoro.game.game_objects.cell_field;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;

public class FieldWayFinder {

    boolean ignoreWires;
    boolean ignoreRailway;
    CellField cellField;
    ArrayList<Cell> way, queue, used;
    Cell start, end;
    int maxStep;
    private Cell adjacentCell;
    private boolean foundSuitableCellToExpand;


    public FieldWayFinder(CellField cellField) {
        this.cellField = cellField;
        way = new ArrayList<>();
        queue = new ArrayList<>();
        used = new ArrayList<>();
    }


    public ArrayList<Cell> findWay(Cell start, Cell end) {
        return findWay(start, end, 1);
    }


    /**
     * Both ignore flags are reset to false after this search.
     */
    public ArrayList<Cell> findWay(Cell start, Cell end, boolean ignoreRailway, boolean ignoreWires) {
        setIgnoreRailway(ignoreRailway);
        setIgnoreWires(ignoreWires);

        ArrayList<Cell> way = findWay(start, end, 1);

        setIgnoreRailway(false);
        setIgnoreWires(false);

        return way;
    }


    /**
     * n is how many cells along each direction the search may look for a suitable cell before
     * giving up on that direction.
     */
    public ArrayList<Cell> findWay(Cell start, Cell end, int n) {
        maxStep = n;

        begin(start, end);
        cycle();
        collectWay();

        return way;
    }


    public void showWayInConsole() {
        System.out.print("way = ");
        for (Cell cell : way) {
            System.out.print(cell + " ");
        }
        System.out.println();
    }


    /**
     * The result runs from end back towards start and leaves out start. If start equals end,
     * start's pointer to itself fills end.algoPointer and the loop ends at once, giving an empty
     * list.
     */
    private void collectWay() {
        // When end was never reached, way stays empty because begin cleared it.
        if (end.algoPointer == null) return;

        Cell t = end;
        while (t != start) {
            Yio.addByIterator(way, t);
            t = t.algoPointer;
        }
    }


    /**
     * A cell is marked used when queued rather than when taken out, so it enters the queue at most
     * once and its predecessor is never overwritten.
     */
    private void addToQueue(Cell cell, Cell pointer) {
        cell.algoPointer = pointer;
        Yio.addToEndByIterator(queue, cell);
        Yio.addByIterator(used, cell);
    }


    private boolean isUsed(Cell cell) {
        return used.contains(cell);
    }


    private void cycle() {
        while (queue.size() > 0) {
            Cell cell = getClosestToFinishCellFromQueue();
            propagateCell(cell);
            if (end.algoPointer != null) break;
        }
    }


    private Cell getFirstCellFromQueue() {
        ListIterator<Cell> iterator = queue.listIterator();
        Cell cell = iterator.next();
        iterator.remove();
        return cell;
    }


    /**
     * Because the comparison is strict, ties keep the earliest queued cell. The greedy choice
     * means the path found need not be the shortest.
     */
    private Cell getClosestToFinishCellFromQueue() {
        Cell bestCell = null;
        int bestDistance = 0, currentDistance;
        for (Cell cell : queue) {
            currentDistance = fastDistance(cell, end);
            if (bestCell == null || currentDistance < bestDistance) {
                bestCell = cell;
                bestDistance = currentDistance;
            }
        }

        Yio.removeByIterator(queue, bestCell);

        return bestCell;
    }


    /**
     * This is the Manhattan distance; for example, (1, 2) to (4, 0) gives 3 + 2 = 5.
     */
    private int fastDistance(Cell a, Cell b) {
        // this method does not provide exact value, it only gives a hint
        return Math.abs(a.i - b.i) + Math.abs(a.j - b.j);
    }


    /**
     * Each direction is walked for up to maxStep cells. Unsuitable cells are stepped over, but a
     * missing, inactive or already used cell ends that direction. For example, with maxStep 2, a
     * neighbour holding a blocking object is skipped and the empty cell beyond it is queued with
     * cell as its predecessor.
     */
    private void propagateCell(Cell cell) {
        for (int direction = 0; direction < 4; direction++) {
            adjacentCell = cell;
            foundSuitableCellToExpand = false;
            for (int startI = maxStep; startI > 0; startI--) {
                adjacentCell = adjacentCell.getAdjacentCell(direction);
                if (adjacentCell == null || !adjacentCell.active) break;
                if (isUsed(adjacentCell)) break;
                if (isCellSuitable(adjacentCell)) {
                    foundSuitableCellToExpand = true;
                    break;
                }
            }
            if (foundSuitableCellToExpand) {
                addToQueue(adjacentCell, cell);
            }
        }
    }


    /**
     * An empty cell is always suitable. If ignoreRailway is set, only railway objects can be
     * passed; otherwise, if ignoreWires is set, only wires can. With both flags set, wires block.
     */
    private boolean isCellSuitable(Cell cell) {
        if (cell == null) return false;
        if (!cell.hasObject()) return true;
        if (ignoreRailway) {
            if (!(cell.getObject() instanceof Railway)) return false;
        } else if (ignoreWires) {
            if (!(cell.getObject() instanceof Wire)) return false;
        } else {
            return false;
        }

        return true;
    }


    /**
     * end's old pointer is cleared so that a stale value cannot end the loop at once; start gets
     * itself as its pointer, which is where collectWay stops.
     */
    private void begin(Cell start, Cell end) {
        this.start = start;
        this.end = end;
        this.end.algoPointer = null;
        way.clear();
        queue.clear();
        used.clear();

        addToQueue(start, start);
    }


    public void setIgnoreWires(boolean ignoreWires) {
        this.ignoreWires = ignoreWires;
    }


    public void setIgnoreRailway(boolean ignoreRailway) {
        this.ignoreRailway = ignoreRailway;
    }


    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
    }

}
