/*
 * Pooled node for one cell of the liquid network, centred on that cell, that records which
 * neighbouring nodes an impulse may move to next. The flags summarise the outgoing links without
 * scanning the list.
 */
package yio.tro.bleentoro.game.game_objects.objects.pipes;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class ImpulseWayPoint implements ReusableYio{

    public Cell cell;
    boolean isForked;
    boolean hasNext;
    public ArrayList<ImpulseWayPoint> nextPoints;
    public PointYio position;


    public ImpulseWayPoint() {
        nextPoints = new ArrayList<>();
        position = new PointYio();
    }


    @Override
    public void reset() {
        cell = null;
        isForked = false;
        hasNext = false;
        nextPoints.clear();
        position.reset();
    }


    public void setCell(Cell cell) {
        this.cell = cell;
        onCellSet();
    }


    /**
     * The position is the centre of the cell, for example a cell at (100, 40) with size 20 gives
     * (110, 50).
     */
    private void onCellSet() {
        position.set(cell.getPosition().x + cell.getSize() / 2.0f, cell.getPosition().y + cell.getSize() / 2.0f);
    }


    public void addNextWayPoint(ImpulseWayPoint impulseWayPoint) {
        nextPoints.add(impulseWayPoint);
        // The first link only sets hasNext, and a second or later link also marks the point as
        // forked.
        if (!isForked && hasNext) isForked = true;
        hasNext = true;
    }


    public PointYio getPosition() {
        return position;
    }
}
