/*
 * Lets the player drag from a cell to place an underground belt two or three cells long in one
 * grid direction. touchDown anchors startPoint half a cell past the start cell's position, and
 * each drag snaps direction and length to the raised finger point and moves endPoint. move eases
 * viewEndPoint and viewAngle toward that point for drawing. The belt is built only in onModeEnd,
 * after touchUp has taken the final finger position.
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

public class TmAddUndergroundBelt extends TouchMode{

    public FactorYio appearFactor;
    Cell startCell;
    int length; // in tiles
    int direction;
    public PointYio startPoint;
    public PointYio endPoint;
    /**
     * Drawn end point that trails endPoint each frame; see move.
     */
    public PointYio viewEndPoint;
    public PointYio currentTouchPoint;
    /**
     * Upward offset added to every touch point, equal to 5% of the screen width.
     */
    float touchDelta;
    public double viewAngle;


    public TmAddUndergroundBelt(GameController gameController) {
        super(gameController);
        appearFactor = new FactorYio();
        startPoint = new PointYio();
        endPoint = new PointYio();
        viewEndPoint = new PointYio();
        currentTouchPoint = new PointYio();
        touchDelta = GraphicsYio.width * 0.05f;
    }


    @Override
    public void onModeBegin() {
        // Length and direction of -1 mark that no drag has happened, so a tap alone builds
        // nothing.
        startCell = null;
        length = -1;
        direction = -1;
    }


    @Override
    public void onModeEnd() {
        hideFactor();
        checkToBuildUndergroundBelt();
    }


    /**
     * Steps length cells from the start in the chosen direction; leaving the field or landing on
     * an occupied or inactive cell cancels the build.
     */
    private void checkToBuildUndergroundBelt() {
        if (!canBuildUndergroundBelt()) return;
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
        // Length must be at least 2, and updateLengthByTouchPoint caps it at 3; the start cell
        // must also still be present, empty and active.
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

        double defaultSm = 0.2;

        // Each frame viewEndPoint closes 20% of the remaining gap: a 100-unit gap shrinks by 20,
        // then 16, and so on.
        viewEndPoint.x += defaultSm * (endPoint.x - viewEndPoint.x);
        viewEndPoint.y += defaultSm * (endPoint.y - viewEndPoint.y);

        viewAngle = startPoint.angleTo(viewEndPoint);
    }


    @Override
    public boolean onClick() {
        return false;
    }


    @Override
    public void touchDown() {
        updateCurrentTouchPoint();
        startCell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        // A touch outside the field leaves startCell null, so drags do nothing and touchUp just
        // resets the mode.
        if (startCell == null) return;
        startPoint.set(
                startCell.getPosition().x + startCell.getSize() / 2f,
                startCell.getPosition().y + startCell.getSize() / 2f
        );
        endPoint.setBy(startPoint);
        viewEndPoint.setBy(startPoint);
        appearFactor.appear(3, 1);
    }


    private void pullCameraCloser(boolean condition) {
        if (!condition) return;
        CameraController cameraController = gameController.cameraController;
        float maxZoomLevel = cameraController.getZoomMinimum() * 1.3f;
        if (cameraController.getTargetZoomLevel() > maxZoomLevel * 1.5) {
            gameController.cameraController.focusOnPoint(startPoint);
            cameraController.setTargetZoomLevel(maxZoomLevel);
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
        if (startCell == null) {
            gameController.resetTouchMode();
            return;
        }
        // The end point is recomputed from the final finger position before the mode resets, so
        // onModeEnd builds with the last length and direction.
        updateCurrentTouchPoint();
        updateEndPoint();
        gameController.resetTouchMode();
    }


    private void updateEndPoint() {
        if (startCell == null) return;
        updateDirectionByTouchPoint();
        updateLengthByTouchPoint();
        endPoint.setBy(startPoint);
        // endPoint is placed length cells from the start along the snapped direction rather than
        // at the finger.
        endPoint.relocateRadial(length * startCell.getSize(), Direction.getAngle(direction));
    }


    private void updateLengthByTouchPoint() {
        // Rounds the distance in cells to the nearest whole number and caps it at 3: 2.4 cells
        // gives 2, 2.6 gives 3, and 5 gives 3.
        length = (int) (startPoint.distanceTo(currentTouchPoint) / startCell.getSize() + 0.5);
        if (length > 3) length = 3;
    }


    private void updateDirectionByTouchPoint() {
        direction = Direction.getNearestDirection(startPoint.angleTo(currentTouchPoint));
    }


    public Cell getStartCell() {
        return startCell;
    }

}
