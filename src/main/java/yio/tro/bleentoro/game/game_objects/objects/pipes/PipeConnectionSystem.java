/*
 * Builds the directed graph of way points that liquid impulses follow. When action mode is
 * applied, phase one returns all old points to a pool and creates one point per pipe cell and per
 * connected cell of every building that is a LiquidParsingObject, indexed by cell in wpMap. Phase
 * three then checks each point against its four neighbours and adds a one-way link wherever the
 * first object allows output toward the second and the second allows input from the first.
 * Impulses and buildings then look points up by cell.
 */
package yio.tro.bleentoro.game.game_objects.objects.pipes;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class PipeConnectionSystem implements ActionModeListener{

    public ArrayList<ImpulseWayPoint> impulseWayPoints;
    /**
     * Lookup from cell to its way point, kept in step with impulseWayPoints; rebuilt from scratch
     * each time action mode is applied.
     */
    HashMap<Cell, ImpulseWayPoint> wpMap;
    PipeManager pipeManager;
    ObjectPoolYio<ImpulseWayPoint> poolWayPoints;


    public PipeConnectionSystem(PipeManager pipeManager) {
        this.pipeManager = pipeManager;
        impulseWayPoints = new ArrayList<>();
        wpMap = new HashMap<>();

        pipeManager.objectsLayer.gameController.addModeListener(this);

        initPool();
    }


    private void initPool() {
        poolWayPoints = new ObjectPoolYio<ImpulseWayPoint>() {
            @Override
            public ImpulseWayPoint makeNewObject() {
                return new ImpulseWayPoint();
            }
        };
    }


    @Override
    public void onApplyActionModePhaseOne() {
        // Clearing first ensures no links from a previous layout survive into the new graph.
        clear();
        createWayPoints();
    }


    @Override
    public void onApplyActionModePhaseTwo() {

    }


    @Override
    public void onApplyActionModePhaseThree() {
        // Linking runs in phase three, after phase one has created the points.
        connectWayPoints();
    }


    private void connectWayPoints() {
        for (ImpulseWayPoint primary : impulseWayPoints) {
            // The four directions 0 to 3 cover every orthogonal neighbour, and a neighbour with no
            // way point yields null and is skipped.
            for (int i = 0; i < 4; i++) {
                ImpulseWayPoint second = getAdjacentWayPoint(primary, i);
                if (second != null) {
                    tryToConnectTwoPoints(primary, second);
                }
            }
        }
    }


    /**
     * A link is added from first to second only. For example, pipe A with direction d, next to
     * pipe B in that direction with lastDirection d, passes both checks, so A links to B. The
     * reverse pair fails A's input check because its lastDirection differs, so no link goes back
     * from B to A. The first object is then told about the new link.
     */
    private void tryToConnectTwoPoints(ImpulseWayPoint first, ImpulseWayPoint second) {
        GameObject objectFirst = first.cell.getObject();
        if (!(objectFirst instanceof LiquidParsingObject)) return;
        LiquidParsingObject liquidObjectFirst = (LiquidParsingObject) objectFirst;

        GameObject objectSecond = second.cell.getObject();
        if (!(objectSecond instanceof LiquidParsingObject)) return;
        LiquidParsingObject liquidObjectSecond = (LiquidParsingObject) objectSecond;

        if (liquidObjectFirst == null) return;
        if (liquidObjectSecond == null) return;

        if (!liquidObjectFirst.isLiquidOutputAllowed(second.cell)) return;
        if (!liquidObjectSecond.isLiquidInputAllowed(first.cell)) return;

        first.addNextWayPoint(second);
        liquidObjectFirst.onConnectedToImpulseWayPoint(first, second);
    }


    private ImpulseWayPoint getAdjacentWayPoint(ImpulseWayPoint impulseWayPoint, int direction) {
        Cell adjacentCell = impulseWayPoint.cell.getAdjacentCell(direction);
        return getImpulseWayPoint(adjacentCell);
    }


    public ImpulseWayPoint getImpulseWayPoint(Cell cell) {
        return wpMap.get(cell);
    }


    /**
     * Returns the first cell in list order whose way point has at least one outgoing link, or null
     * if none does.
     */
    public ImpulseWayPoint getOutputWayPoint(ArrayList<Cell> cells) {
        for (Cell cell : cells) {
            ImpulseWayPoint impulseWayPoint = getImpulseWayPoint(cell);
            if (impulseWayPoint == null) continue;
            if (!impulseWayPoint.hasNext) continue;

            // found it

            return impulseWayPoint;
        }

        return null; // nothing was found
    }


    /**
     * Buildings contribute every cell they occupy, so a multi-cell building becomes several points
     * that can each take or give liquid.
     */
    private void createWayPoints() {
        for (Pipe pipe : pipeManager.pipes) {
            addWayPoint(pipe.getConnection());
        }

        for (Building building : pipeManager.objectsLayer.buildings) {
            if (!(building instanceof LiquidParsingObject)) continue;
            ArrayList<Cell> connectedCells = building.getConnectedCells();
            for (Cell cell : connectedCells) {
                addWayPoint(cell);
            }
        }
    }


    private void addWayPoint(Cell cell) {
        ImpulseWayPoint impulseWayPoint = poolWayPoints.getNext();
        impulseWayPoint.setCell(cell);

        impulseWayPoints.add(impulseWayPoint);
        wpMap.put(cell, impulseWayPoint);
    }


    private void clear() {
        for (ImpulseWayPoint wp : impulseWayPoints) {
            // Way points go back to the pool before the list and map are emptied.
            poolWayPoints.addWithCheck(wp);
        }
        impulseWayPoints.clear();
        wpMap.clear();
    }


    @Override
    public void onApplyBuildMode() {

    }
}
