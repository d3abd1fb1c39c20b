/*
 * Runs a one-cell pipe junction that takes liquid from one side and splits it between two output
 * sides. On each query it hands a passing impulse the next outgoing waypoint, toggling between the
 * first and second, and the toggle is reset whenever action mode starts. It also reports a
 * direction for the impulse when no waypoint is returned. A visible impulse passing through starts
 * a pulse effect that briefly enlarges the drawn fork.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeEffect;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.PointYio;

public class PipeFork extends Building implements LiquidParsingObject{

    PipeEffect pipeEffect;
    /**
     * Cached from the last query; lastSize is its size at that time and controls
     * getLastAskedDirection.
     */
    private ArrayList<ImpulseWayPoint> nextPoints;
    private ImpulseWayPoint result;
    /**
     * Only ever 0 or 1, flipped by switchIndex after each query.
     */
    int nextWpIndex;
    int lastDirection;
    private int lastSize;


    public PipeFork(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        pipeEffect = new PipeEffect(objectsLayer);
        lastDirection = -1;
    }


    @Override
    protected void initType() {
        type = BuildingType.PIPE_FORK;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        // Resets the alternation so that the first impulse after a mode change takes the first
        // next point.
        nextWpIndex = 0;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderPipeFork;
    }


    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        // Output goes to the cell in the facing direction or to the cell two rotation steps away;
        // input comes from the cell one step away.
        if (getConnection().getAdjacentCell(direction) == cell) return true;
        if (getConnection().getAdjacentCell(Direction.rotate(direction, 2)) == cell) return true;

        return false;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        return getConnection().getAdjacentCell(Direction.rotate(direction, 1)) == cell;
    }


    @Override
    public void move() {
        metricsUpdateRequired = appearFactor.move();

        if (pipeEffect.move()) metricsUpdateRequired = true;

        updateViewPosition();
        updateViewAngle();
        updateSize();

        // The connection is updated only while the fork is still appearing, that is while the
        // appear factor is below 1.
        if (appearFactor.get() < 1) updateConnection();
    }


    @Override
    protected void updateSize() {
        if (!metricsUpdateRequired) return;

        // The pulse adds up to 35% to the size, e.g. with appear 1 and effect 1 the width is 1.35
        // times defaultSize.
        viewWidth = defaultSize * (appearFactor.get() + 0.35f * pipeEffect.get());
        viewHeight = viewWidth;
    }


    @Override
    public void connectToCell(Cell cell) {
        super.connectToCell(cell);

        PointYio targetPoint;
        if (getConnection() != null) {
            targetPoint = getConnection().getPosition();
        } else {
            targetPoint = cell.getPosition();
        }

        // defaultSize is half a cell, and the position is offset by that half in x and y from the
        // cell's position.
        defaultSize = 0.5f * objectsLayer.gameController.cellField.cellSize;
        position.x = targetPoint.x + defaultSize;
        position.y = targetPoint.y + defaultSize;

        viewPosition.setBy(position);
    }


    @Override
    public void onImpulseReceived(LiquidImpulse impulse) {
        if (impulse.visible) pipeEffect.start();
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint fromWayPoint, ImpulseWayPoint toWayPoint) {

    }


    @Override
    public boolean tellsWhereToGo() {
        return true;
    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse impulse) {
        nextPoints = impulse.wayPoint.nextPoints;
        lastSize = nextPoints.size();

        // An index within range returns that waypoint. Otherwise null is returned, and
        // lastDirection points two rotation steps away from the first next point.
        if (nextWpIndex < lastSize) {
            result = nextPoints.get(nextWpIndex);
        } else {
            result = null;
            lastDirection = getConnection().directionTo(nextPoints.get(0).cell);
            lastDirection = Direction.rotate(lastDirection, 2);
        }
        // Toggled on every query, including a null result, so successive impulses alternate
        // between outputs.
        switchIndex();
        return result;
    }


    private void switchIndex() {
        if (nextWpIndex == 0) {
            nextWpIndex = 1;
        } else {
            nextWpIndex = 0;
        }
    }


    @Override
    public int getLastAskedDirection() {
        // When the last query found no next points, the index is toggled again and one of two
        // directions is chosen from the facing minus 2, rotated by 0 or 2 depending on the new
        // index.
        if (lastSize == 0) {
            switchIndex();
            return Direction.rotate(direction - 2, nextWpIndex * 2);
        }
        return lastDirection;
    }


    @Override
    public String getNameKey() {
        return "pipe_fork";
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint currentWayPoint) {
        // doesn't do anything
        return false;
    }
}
