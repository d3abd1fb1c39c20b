/*
 * Merges liquid from two opposite inputs into one side output. Inputs are accepted from the
 * neighbours ahead along direction and behind it. Output goes to the neighbour at
 * rotate(direction, -1). The union does not route impulses itself; each visible impulse only
 * starts a size pulse through pipeEffect, which updateSize reads.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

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

public class PipeUnion extends Building implements LiquidParsingObject {

    /**
     * Pulse animation; updateSize adds its value times 0.35 of defaultSize to the appear factor.
     */
    PipeEffect pipeEffect;


    public PipeUnion(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        pipeEffect = new PipeEffect(objectsLayer);
    }


    @Override
    protected void initType() {
        type = BuildingType.PIPE_UNION;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderPipeUnion;
    }


    @Override
    protected void updateSize() {
        if (!metricsUpdateRequired) return;

        viewWidth = (appearFactor.get() + 0.35f * pipeEffect.get()) * defaultSize;
        viewHeight = viewWidth;
    }


    @Override
    public boolean tellsWhereToGo() {
        return false;
    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse liquidImpulse) {
        return null;
    }


    @Override
    public String getNameKey() {
        return "pipe_union";
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint sender) {
        return false;
    }


    /**
     * Output is allowed only toward the side neighbour at rotate(direction, -1), a quarter turn
     * from the input axis.
     */
    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        return getConnection().getAdjacentCell(Direction.rotate(direction, -1)) == cell;
    }


    /**
     * Both cells on the direction axis count as inputs, so two opposite pipes can feed the same
     * union.
     */
    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        if (getConnection().getAdjacentCell(direction) == cell) return true;
        if (getConnection().getAdjacentCell(Direction.rotate(direction, 2)) == cell) return true;
        return false;
    }


    /**
     * The pulse is started on every visible impulse, even while one is still running.
     */
    @Override
    public void onImpulseReceived(LiquidImpulse liquidImpulse) {
        if (!liquidImpulse.visible) return;
        pipeEffect.start();
    }


    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint thisWayPoint, ImpulseWayPoint otherWayPoint) {
    }


    /**
     * Metrics are recomputed only while the appear factor or the pulse is moving; the connection
     * is refreshed while the union is still appearing.
     */
    @Override
    public void move() {
        metricsUpdateRequired = appearFactor.move();

        if (pipeEffect.move()) metricsUpdateRequired = true;

        updateViewPosition();
        updateViewAngle();
        updateSize();

        if (appearFactor.get() < 1) {
            updateConnection();
        }
    }


    /**
     * Reports the side output direction only when both input-axis neighbours hold objects and the
     * side cell is empty; any missing cell or other layout gives -1.
     */
    @Override
    public int getLastAskedDirection() {
        Cell connection = getConnection();

        Cell tempCell = connection.getAdjacentCell(Direction.rotate(direction, 2));
        if (tempCell == null) return -1;
        if (!tempCell.hasObject()) return -1;

        tempCell = connection.getAdjacentCell(direction);
        if (tempCell == null) return -1;
        if (!tempCell.hasObject()) return -1;

        tempCell = connection.getAdjacentCell(Direction.rotate(direction, -1));
        if (tempCell == null) return -1;
        if (tempCell.hasObject()) return -1;

        return Direction.rotate(direction, -1);
    }

}
