/*
 * Runs a marker that sits on an existing straight pipe, turns to the pipe's direction, and pulses
 * when its pipe effect is started. It is valid only on a straight pipe that has no indicator yet.
 * When connected to the cell field, it registers itself with that pipe and matches its direction.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeEffect;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class PipeIndicator extends Building{

    public Pipe parentPipe;
    public PipeEffect pipeEffect;


    public PipeIndicator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        parentPipe = null;
        pipeEffect = new PipeEffect(objectsLayer);
    }


    @Override
    protected void initType() {
        type = BuildingType.PIPE_INDICATOR;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderPipeIndicator;
    }


    @Override
    public boolean isInValidPlace() {
        // Delegates to isCellValid on the connection cell, so a placement is valid only over a
        // straight pipe that has no indicator.
        return isCellValid(getConnection());
    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByParentPipe();
    }


    private void adjustAngleByParentPipe() {
        // isCellValid rejects a pipe that already has an indicator, so the second check still
        // allows alignment for a connected cell whose pipe carries one.
        if (!isCellValid(getConnection()) && !isAlreadyBuiltAndConnected()) return;

        updateParentPipe();
        // Direction is set only when it differs, which avoids a redundant setDirection call.
        if (parentPipe.direction == direction) return;
        setDirection(parentPipe.direction);
    }


    private boolean isAlreadyBuiltAndConnected() {
        Cell cell = getConnection();
        if (cell == null) return false;
        GameObject gameObject = cell.getObject();
        if (gameObject instanceof Pipe) {
            Pipe pipe = (Pipe) gameObject;
            return pipe.hasIndicator();
        }

        return false;
    }


    private void updateParentPipe() {
        // The cast assumes the connection holds a Pipe; anything else throws ClassCastException.
        parentPipe = (Pipe) getConnection().getObject();
    }


    @Override
    public void move() {
        metricsUpdateRequired = appearFactor.move();

        if (pipeEffect.move()) metricsUpdateRequired = true;

        updateViewPosition();
        updateViewAngle();
        updateSize();

        if (appearFactor.get() < 1) updateConnection();
    }


    @Override
    protected void updateSize() {
        if (!metricsUpdateRequired) return;

        // Same sizing as the fork: the pulse adds up to 35% of defaultSize on top of the appear
        // factor.
        viewWidth = defaultSize * (appearFactor.get() + 0.35f * pipeEffect.get());
        viewHeight = viewWidth;
    }


    @Override
    public void connectToCellField() {
        // The parent pipe must be found before the indicator is positioned and registered with it,
        // and alignment comes last so it can use that pipe.
        updateParentPipe();
        objectsLayer.addBuildingToArrays(this);
        setPosition(getConnection());
        parentPipe.setPipeIndicator(this);
        adjustAngleByParentPipe();
    }


    @Override
    public boolean isCellValid(Cell cell) {
        if (cell == null) return false;
        if (!cell.hasObject()) return false;
        GameObject gameObject = cell.getObject();
        if (!(gameObject instanceof Pipe)) return false;
        Pipe pipe = (Pipe) gameObject;
        // Only straight pipes accept an indicator, and each pipe accepts at most one.
        if (pipe.viewType != Pipe.VIEW_TYPE_STRAIGHT) return false;
        if (pipe.hasIndicator()) return false;

        return true;
    }


    @Override
    public String getNameKey() {
        return "indicator";
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint currentWayPoint) {
        // do nothing
        return false;
    }
}
