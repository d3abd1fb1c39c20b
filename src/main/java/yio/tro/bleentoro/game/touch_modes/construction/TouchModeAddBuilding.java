/*
 * Places a new building chosen by buildingType, which stays -1 until setBuildingType is called.
 * Pressing the pedestal icon spawns a construction raised above the finger by hoverOffset.
 * Dragging then moves it by per-event deltas measured from lastTouch, and a two-finger twist or
 * the mouse wheel turns it while its direction snaps to the nearest one. When the two-finger
 * manager's counter drops back to zero, parse either connects the construction or calls the
 * bad-place hook, and then resets the touch mode. The selected flag decides whether touches go to
 * the construction or to the camera.
 */
package yio.tro.bleentoro.game.touch_modes.construction;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingFactory;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.two_finger_touch.TfPoint;
import yio.tro.bleentoro.menu.two_finger_touch.TwoFingerListener;
import yio.tro.bleentoro.menu.two_finger_touch.TwoFingerTouchManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class TouchModeAddBuilding extends TouchMode implements TwoFingerListener {

    protected int buildingType;
    protected Building construction;
    protected float hoverOffset;
    protected PointYio pos;
    private BuildingFactory buildingFactory;
    protected PointYio lastTouch;
    /**
     * True once a construction has been spawned by touching the icon; while it is set, camera
     * panning is skipped.
     */
    public boolean selected;
    protected PointYio delta;
    protected PointYio spawnPosition;
    protected TwoFingerTouchManager twoFingerTouchManager;
    /**
     * Set by a two-finger gesture or a wheel turn and cleared only in onModeBegin, so after any
     * rotation, drags no longer call onRelocatedDuringConstruction.
     */
    boolean disableAutoAdjust;
    /**
     * The fixed angle step applied for each accepted two-finger rotation event.
     */
    public static final double MAX_ROTATION_DELTA = 0.2;


    public TouchModeAddBuilding(GameController gameController) {
        super(gameController);

        buildingType = -1;
        pos = new PointYio();
        lastTouch = new PointYio();
        delta = new PointYio();
        spawnPosition = new PointYio();
        twoFingerTouchManager = new TwoFingerTouchManager();
        twoFingerTouchManager.setListener(this);

        resetConstruction();
    }


    @Override
    public void move() {
        super.move();

        twoFingerTouchManager.move();

        movePlan();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();

        resetConstruction();
        gameController.cameraController.checkToZoomInIfNeeded();
        selected = false;
        disableAutoAdjust = false;
        twoFingerTouchManager.resetCounter();
    }


    private void resetConstruction() {
        construction = null;
    }


    private boolean isConstructionInValidPlace() {
        return construction.isInValidPlace();
    }


    private void movePlan() {
        if (construction != null)
            construction.move();
    }


    @Override
    public void touchDown() {
        twoFingerTouchManager.touchDown(gameController.convertedTouchPoint);

        // A construction spawns only if none exists yet and the touch lands on the pedestal icon;
        // other touches pan the camera unless a construction is already held.
        if (construction == null && Scenes.objectPedestal.objectPedestal.isTouchInsideIcon(gameController.actualTouchPoint)) {
            spawnConstruction();
            selected = true;
            lastTouch.setBy(gameController.convertedTouchPoint);
        } else if (!selected) {
            gameController.cameraController.touchDown(gameController.actualTouchPoint);
        }
    }


    @Override
    public void touchDrag() {
        if (!selected) {
            gameController.cameraController.touchDrag(gameController.actualTouchPoint);
            return;
        }

        twoFingerTouchManager.touchDrag(gameController.convertedTouchPoint);
        // If the manager has no point at index 1, the drag is ignored and lastTouch is left as it
        // was.
        TfPoint mainTfPoint = twoFingerTouchManager.getPoint(1);
        if (mainTfPoint == null) return;

        moveDrag(mainTfPoint.position);
        lastTouch.setBy(mainTfPoint.position);
    }


    private void moveDrag(PointYio touchPoint) {
        if (!selected) return;
        // Example: lastTouch (100, 200) and a touch at (110, 195) give delta (10, -5). touchDrag
        // then stores the touch as lastTouch, so every step moves the construction only by the
        // distance since the previous event.
        delta.x = touchPoint.x - lastTouch.x;
        delta.y = touchPoint.y - lastTouch.y;
        construction.relocate(delta);
        if (!disableAutoAdjust) {
            construction.onRelocatedDuringConstruction();
        }
    }


    @Override
    public void touchUp() {
        twoFingerTouchManager.touchUp(gameController.convertedTouchPoint);

        if (!selected) {
            gameController.cameraController.touchUp(gameController.actualTouchPoint);
        } else {
            // Placement is judged only when the manager's counter is zero; touch-ups that leave it
            // nonzero keep the construction held.
            if (twoFingerTouchManager.getCounter() == 0) {
                parse();
            }
        }
    }


    private void parse() {
        // A valid construction is connected to the cell field, reported to the game mode, and then
        // its cells are highlighted. In both cases the touch mode is reset afterwards.
        if (isConstructionInValidPlace()) {
            construction.connectToCellField();
            gameController.gameMode.onGameObjectBuilt(construction);
            selectValidCells();
        } else {
            onConstructionEndedInBadPlace();
        }
        gameController.resetTouchMode();
    }


    @Override
    public void onReachedTwoFingerState() {
        disableAutoAdjust = true;
    }


    @Override
    public void onExitedTwoFingerState() {
        if (construction != null) {
            // Only the direction snaps to the nearest one for the current angle; the free angle
            // itself is kept.
            construction.setDirection(Direction.getNearestDirection(construction.angle));
        }
    }


    @Override
    public void onSecondFingerDragged() {
        // do nothing
    }


    @Override
    public boolean onMouseWheelScrolled(int direction) {
        if (construction != null) {
            // Each wheel step turns the construction a quarter turn; a direction of 1 subtracts
            // PI/2. The method returns true even when there is no construction.
            setConstructionAngle(construction.angle - direction * (Math.PI / 2));
            disableAutoAdjust = true;
        }
        return true;
    }


    @Override
    public void onTwoFingerRotated(double delta) {
        if (construction == null) return;
        if (!construction.canBeRotated()) return;
        // Events whose magnitude is below 0.02 are ignored. Larger ones turn the construction by
        // exactly 0.2 whatever their size, so both 0.05 and 0.9 add 0.2.
        boolean smallEnough = Math.abs(delta) < 0.1 * MAX_ROTATION_DELTA;
        if (smallEnough) return;
        if (delta > 0) {
            setConstructionAngle(construction.angle + MAX_ROTATION_DELTA);
        } else {
            setConstructionAngle(construction.angle - MAX_ROTATION_DELTA);
        }
    }


    private void setConstructionAngle(double angle) {
        if (construction == null) return;
        construction.setDirection(Direction.getNearestDirection(angle));
        construction.setAngle(angle);
        // Relocates by a zero delta so the construction is placed again at its current position
        // after the new angle is applied.
        delta.set(0, 0);
        construction.relocate(delta);
    }


    private void selectValidCells() {
        for (Cell cell : construction.getConnectedCells()) {
            cell.select(Cell.SELECTION_BUILD);
        }
    }


    /**
     * Hook for subclasses; here a badly placed construction is simply dropped when the mode ends.
     */
    protected void onConstructionEndedInBadPlace() {
        // empty method
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();

        // Clears the construction, so a construction that was never connected is discarded here.
        Scenes.objectPedestal.destroy();
        selected = false;

        resetConstruction();
    }


    @Override
    public boolean onClick() {
        gameController.resetTouchMode();
        return true;
    }


    public Building getConstructionPlan() {
        return construction;
    }


    public void setBuildingType(int buildingType) {
        this.buildingType = buildingType;
    }


    protected void spawnConstruction() {
        updateHoverOffset();
        updateSpawnPosition();

        RectangleYio viewFrame = gameController.cameraController.getFrame();

        // Maps the screen x proportionally into the camera frame. With a frame starting at x 0 and
        // 10 wide, a touch at half the screen width gives pos.x 5. The y value is also scaled by
        // 0.5 plus the zoom level.
        pos.x = viewFrame.x + (spawnPosition.x / GraphicsYio.width) * viewFrame.width;
        float hoverModifier = 0.5f + gameController.cameraController.viewZoomLevel;
        pos.y = viewFrame.y + (spawnPosition.y / GraphicsYio.height) * hoverModifier * viewFrame.height;

        Cell cell = gameController.cellField.getCellByPoint(pos);
        buildingFactory = gameController.objectsLayer.buildingFactory;
        construction = buildingFactory.createBuilding(buildingType);
        construction.beginConstruction(cell);
        // beginConstruction places the building on the cell; only the horizontal gap to pos.x is
        // then corrected, and the vertical position stays at the cell.
        delta.y = 0;
        delta.x = pos.x - construction.position.x;
        construction.relocate(delta);

        // The view position is shifted down by hoverOffset, while spawnPosition was earlier
        // shifted up by it in screen coordinates.
        pos.y -= 1 * hoverOffset;
        construction.setViewPosition(pos);

        Scenes.objectPedestal.onIconTouched();
    }


    protected void updateHoverOffset() {
        // Example: a screen width of 1000 and a zoom level of 2 give 120 / 2 = 60.
        hoverOffset = 0.12f * GraphicsYio.width;
        hoverOffset /= gameController.cameraController.viewZoomLevel;
    }


    protected void updateSpawnPosition() {
        spawnPosition.setBy(gameController.actualTouchPoint);
        spawnPosition.y += hoverOffset;
    }
}
