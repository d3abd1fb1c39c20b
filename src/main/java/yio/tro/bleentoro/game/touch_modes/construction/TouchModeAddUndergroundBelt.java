/*
 * Lets the player drag from a start cell to pick a direction and a length of up to three cells,
 * then builds an underground belt when the mode ends. The belt runs from the start cell to the
 * cell that many steps away. touchDown fixes the start cell and its centre. touchDrag and touchUp
 * recompute direction, length and endPoint from a touch point raised by touchDelta. move eases
 * viewEndPoint toward endPoint and derives viewAngle from it.
 */
package yio.tro.bleentoro.game.touch_modes.construction;

import yio.tro.bleentoro.game.CameraController;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.conveers.UndergroundBelt;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TouchModeAddUndergroundBelt extends TouchMode {

    public double viewAngle;
    public FactorYio appearFactor;
    public PointYio startPoint;
    public PointYio endPoint;
    public PointYio viewEndPoint;
    public PointYio currentTouchPoint;
    Cell startCell;
    /**
     * Chosen length in cells, -1 until a drag sets it; direction is -1 until then in the same way.
     */
    int length;
    int direction;
    float touchDelta;


    public TouchModeAddUndergroundBelt(GameController gameController) {
        super(gameController);
        appearFactor = new FactorYio();
        startPoint = new PointYio();
        endPoint = new PointYio();
        viewEndPoint = new PointYio();
        currentTouchPoint = new PointYio();
        // Upward offset added to every touch point, equal to 5% of the screen width.
        touchDelta = 0.05f * GraphicsYio.width;
    }


    @Override
    public void onModeBegin() {
        // After this reset, a release without a drag builds nothing, because length -1 fails
        // canBuildUndergroundBelt.
        startCell = null;
        length = -1;
        direction = -1;
    }


    @Override
    public void onModeEnd() {
        hideFactor();
        checkToBuildUndergroundBelt();
    }


    private void checkToBuildUndergroundBelt() {
        if (!canBuildUndergroundBelt()) return;

        // Walks length steps along direction from the start cell; stepping off the field stops
        // without building. The end cell must also be empty and active.
        Cell currentCell = startCell;
        for (int i = 0; i < length; i++) {
            currentCell = currentCell.getAdjacentCell(direction);
            if (currentCell == null) return;
        }

        if (!isCellValid(currentCell)) return;

        UndergroundBelt undergroundBelt = gameController.objectsLayer.buildingFactory.makeUndergroundBelt(startCell, currentCell);
        undergroundBelt.forceAppearance();
        gameController.gameMode.onGameObjectBuilt(undergroundBelt);
    }


    private boolean canBuildUndergroundBelt() {
        // At least two steps are required, so a length of 0 or 1 builds nothing.
        if (length < 2) return false;
        if (direction == -1) return false;
        if (!isCellValid(startCell)) return false;

        return true;
    }


    private boolean isCellValid(Cell cell) {
        if (cell == null) return false;
        if (cell.hasObject()) return false;
        if (!cell.active) return false;
        return true;
    }


    private void hideFactor() {
        appearFactor.destroy(1, 2);
    }


    @Override
    public void move() {
        appearFactor.move();
        // Each move closes 20% of the remaining gap, so a gap of 100 becomes 80, then 64, and the
        // shown end glides toward the snapped end.
        viewEndPoint.x += (endPoint.x - viewEndPoint.x) * 0.2;
        viewEndPoint.y += (endPoint.y - viewEndPoint.y) * 0.2;
        viewAngle = startPoint.angleTo(viewEndPoint);
    }


    @Override
    public void touchDown() {
        updateCurrentTouchPoint();
        startCell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        // A touch outside the field leaves startCell null; updateEndPoint then does nothing, and
        // no belt is built.
        if (startCell == null) return;
        startPoint.set(startCell.getPosition().x + startCell.getSize()/2f, startCell.getPosition().y + startCell.getSize()/2f);
        endPoint.setBy(startPoint);
        viewEndPoint.setBy(startPoint);
        appearFactor.appear(3, 1);
    }


    private void pullCameraCloser(boolean reset) {
        if (!reset) return;

        CameraController cameraController = gameController.cameraController;

        float desiredZoomFactor = 1.3f;
        float desiredZoomLevel = desiredZoomFactor * cameraController.getZoomMinimum();

        double threshold = 1.5;
        if (cameraController.getTargetZoomLevel() > threshold * desiredZoomLevel) {
            gameController.cameraController.focusOnPoint(startPoint);
            cameraController.setTargetZoomLevel(desiredZoomLevel);
        }
    }


    private void updateCurrentTouchPoint() {
        currentTouchPoint.setBy(gameController.convertedTouchPoint);
        currentTouchPoint.y += touchDelta;
    }


    @Override
    public void touchDrag() {
        updateCurrentTouchPoint();
        updateEndPoint();
    }


    @Override
    public void touchUp() {
        updateCurrentTouchPoint();
        // Recomputed on release, so the final finger position decides the belt.
        updateEndPoint();

        gameController.resetTouchMode();
    }


    private void updateEndPoint() {
        if (startCell == null) return;
        updateDirectionByTouchPoint();
        updateLengthByTouchPoint();
        endPoint.setBy(startPoint);
        // endPoint is the start centre moved length cell sizes along the snapped direction, so it
        // follows whole cells rather than the raw finger position.
        endPoint.relocateRadial(length * startCell.getSize(), Direction.getAngle(direction));
    }


    private void updateLengthByTouchPoint() {
        float distance = startPoint.distanceTo(currentTouchPoint);
        // Distance in cells, rounded to the nearest whole number and capped at 3: 2.4 cells gives
        // 2, and 3.6 gives 4, which is then capped to 3.
        length = (int) (distance / startCell.getSize() + 0.5);

        if (length > 3) length = 3;
    }


    private void updateDirectionByTouchPoint() {
        double angle = startPoint.angleTo(currentTouchPoint);
        direction = Direction.getNearestDirection(angle);
    }


    @Override
    public boolean onClick() {
        return false;
    }

    public Cell getStartCell(){
        return startCell;
    }
}
