/*
 * Touch mode for placing a new building. Touching the object pedestal icon spawns a construction
 * plan that floats above the finger. Dragging moves the plan by touch deltas, and a two-finger
 * twist or the mouse wheel turns it. When the two-finger manager's counter is zero at touch up,
 * the plan is either committed to the cell field or dropped. While no plan is selected, touches
 * pan the camera. The fields lastTouch and delta are shared scratch state across these steps.
 */
package yio.tro.bleentoro.game.touch_modes.construction;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingFactory;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.two_finger_touch.TfPoint;
import yio.tro.bleentoro.menu.two_finger_touch.TwoFingerListener;
import yio.tro.bleentoro.menu.two_finger_touch.TwoFingerTouchManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TmAddBuilding extends TouchMode implements TwoFingerListener{

    /**
     * Fixed turn step in radians for each two-finger rotation event; events with an absolute delta
     * below a tenth of it (0.02) are ignored.
     */
    public static final double MAX_ROTATION_DELTA = 0.2;

    protected Building construction;
    /**
     * Stays -1 until setBuildingType is called, and it must be set before a plan is spawned.
     */
    protected int buildingType;
    protected PointYio pos, lastTouch, delta, spawnPosition;
    /**
     * Vertical gap between finger and plan, so the finger does not hide the building; it depends
     * on zoom.
     */
    protected float hoverOffset;
    public boolean selected;
    public FactorYio touchAppearFactor;
    private BuildingFactory buildingFactory;
    public TwoFingerTouchManager twoFingerTouchManager;
    /**
     * Set once the user rotates by hand, after which drags stop calling
     * onRelocatedDuringConstruction; it is cleared again on mode begin.
     */
    boolean disableAutoAdjust;


    public TmAddBuilding(GameController gameController) {
        super(gameController);

        buildingType = -1;
        pos = new PointYio();
        lastTouch = new PointYio();
        delta = new PointYio();
        spawnPosition = new PointYio();
        touchAppearFactor = new FactorYio();

        twoFingerTouchManager = new TwoFingerTouchManager();
        twoFingerTouchManager.setListener(this);

        resetConstruction();
    }


    @Override
    public void move() {
        // Called every frame through moveAllModes even when the mode is inactive, which is why
        // movePlan tolerates a null plan.
        super.move();

        twoFingerTouchManager.move();
        touchAppearFactor.move();
        movePlan();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();

        resetConstruction();
        gameController.cameraController.checkToZoomInIfNeeded();
        selected = false;
        disableAutoAdjust = false;
        touchAppearFactor.reset();
        twoFingerTouchManager.resetCounter();
    }


    private void resetConstruction() {
        construction = null;
    }


    /**
     * Assumes a plan exists; parse only reaches it while selected, which requires a prior spawn.
     */
    private boolean isConstructionInValidPlace() {
        return construction.isInValidPlace();
    }


    private void movePlan() {
        if (construction == null) return;
        construction.move();
    }


    /**
     * Simulates pressing the pedestal at the given point: it feeds the touch to the controller and
     * the two-finger manager, spawns the plan, and then drags it from the converted touch point
     * recorded by onTouchDownPedestal to pointYio. lastTouch is then set to pointYio so later
     * drags are relative to it.
     */
    public void forceToCurrentTouchPoint(PointYio pointYio) {
        gameController.updateTouchPoints((int) pointYio.x, (int) pointYio.y);
        twoFingerTouchManager.touchDown(gameController.convertedTouchPoint);
        onTouchDownPedestal();
        moveDrag(pointYio);
        lastTouch.setBy(pointYio);
    }


    @Override
    public void touchDown() {
        twoFingerTouchManager.touchDown(gameController.convertedTouchPoint);
        touchAppearFactor.appear(3, 1);
        // A new plan can only start from the pedestal icon while none exists; any other touch goes
        // to the camera unless a plan is already selected.
        if (construction == null) {
            if (Scenes.objectPedestal.objectPedestal.isTouchInsideIcon(gameController.actualTouchPoint)) {
                onTouchDownPedestal();
                return;
            }
        }
        if (selected) return;
        gameController.cameraController.touchDown(gameController.actualTouchPoint);
    }


    private void onTouchDownPedestal() {
        spawnConstruction();
        selected = true;
        lastTouch.setBy(gameController.convertedTouchPoint);
    }


    @Override
    public void touchDrag() {
        if (!selected) {
            gameController.cameraController.touchDrag(gameController.actualTouchPoint);
            return;
        }

        twoFingerTouchManager.touchDrag(gameController.convertedTouchPoint);
        // Only the manager's point 1 drives the drag; if it has none, the event is dropped without
        // moving the plan.
        TfPoint tfPoint = twoFingerTouchManager.getPoint(1);
        if (tfPoint == null) return;
        moveDrag(tfPoint.position);
        lastTouch.setBy(tfPoint.position);
    }


    private void moveDrag(PointYio touchPoint) {
        if (!selected) return;

        // The move is incremental from the previous touch. For example, lastTouch (100, 200) and a
        // touch at (110, 195) give delta (10, -5), and the caller then updates lastTouch.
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
            return;
        }

        // With a counter above zero the gesture is still in progress, so the plan is neither
        // placed nor dropped yet.
        if (twoFingerTouchManager.getCounter() == 0) parse();
    }


    private void parse() {
        if (isConstructionInValidPlace()) {
            // Cell occupants are removed before the building connects, so it does not connect over
            // them.
            clearPlace();

            construction.connectToCellField();
            gameController.gameMode.onGameObjectBuilt(construction);
            selectValidCells();
        } else {
            onConstructionEndedInBadPlace();
        }

        // The mode resets whether or not placement succeeded.
        gameController.resetTouchMode();
    }


    private void clearPlace() {
        // Since construction is declared as a Building, this check only rejects a null plan.
        if (!(construction instanceof Building)) return;

        Building building = this.construction;
        for (Cell cell : building.getConnectedCells()) {
            // Railways and pipes under the footprint stay in place; everything else is removed.
            if (cell.hasObject() && cell.getObject() instanceof Railway) continue;
            if (cell.hasObject() && cell.getObject() instanceof Pipe) continue;

            clearCell(cell);
        }
    }


    private void clearCell(Cell cell) {
        if (!cell.hasObject()) return;

        gameController.objectsLayer.removeObject(cell.getObject());
    }


    @Override
    public void onReachedTwoFingerState() {
        disableAutoAdjust = true;
    }


    @Override
    public void onExitedTwoFingerState() {
        if (construction == null) return;

        // Only the direction snaps here; the free angle reached while twisting is kept.
        construction.setDirection(Direction.getNearestDirection(construction.angle));
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        if (construction != null) {
            // Each wheel unit is a quarter turn against the sign of amount: amount 1 turns the
            // plan by -π/2 and amount -2 by +π.
            setConstructionAngle(construction.angle - amount * Math.PI / 2);
            disableAutoAdjust = true;
        }

        return true;
    }


    @Override
    public void onTwoFingerRotated(double delta) {
        if (construction == null) return;
        if (!construction.canBeRotated()) return;
        if (Math.abs(delta) < MAX_ROTATION_DELTA / 10) return;

        // Only the sign of delta matters past the threshold. A delta of 0.015 is ignored, while
        // 0.5 or 0.03 both add exactly 0.2.
        if (delta > 0) {
            setConstructionAngle(construction.angle + MAX_ROTATION_DELTA);
        } else {
            setConstructionAngle(construction.angle - MAX_ROTATION_DELTA);
        }
    }


    private void setConstructionAngle(double angle) {
        if (construction == null) return;

        // Direction is the nearest snapped value, while angle keeps the exact requested value.
        construction.setDirection(Direction.getNearestDirection(angle));
        construction.setAngle(angle);

        // Relocates by a zero vector so the plan is re-placed at its current spot after the turn.
        delta.set(0, 0);
        construction.relocate(delta);
    }


    private void selectValidCells() {
        for (Cell cell : construction.getConnectedCells()) {
            cell.select(Cell.SELECTION_BUILD);
        }
    }


    protected void onConstructionEndedInBadPlace() {
        // Only plans that registered as a mode listener are removed from the controller.
        if (construction.isActionModeListener()) {
            gameController.removeModeListener(construction);
        }
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();

        // Tears down the pedestal and clears the plan and counters, so the next entry starts with
        // nothing selected.
        Scenes.objectPedestal.destroy();
        selected = false;
        resetConstruction();
        twoFingerTouchManager.resetCounter();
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
        RectangleYio cameraFrame = gameController.cameraController.getFrame();
        // Maps screen coordinates into the camera frame. For example, with a screen width of 1000,
        // a spawn x of 250, frame x 0 and frame width 40, pos.x = 0 + 40 × 0.25 = 10. The y
        // mapping also scales by viewZoomLevel + 0.5.
        pos.x = cameraFrame.x + cameraFrame.width * (spawnPosition.x / GraphicsYio.width);
        pos.y = cameraFrame.y + cameraFrame.height * ((gameController.cameraController.viewZoomLevel + 0.5f) * (spawnPosition.y / GraphicsYio.height));
        Cell cell = gameController.cellField.getCellByPoint(pos);

        buildingFactory = gameController.objectsLayer.buildingFactory;
        construction = buildingFactory.createBuilding(buildingType);
        construction.beginConstruction(cell);

        // Only x is shifted to match the touch, so the plan keeps the vertical placement of the
        // cell it began on.
        delta.y = 0;
        delta.x = pos.x - construction.position.x;
        construction.relocate(delta);
        // The view is drawn hoverOffset below pos.y.
        pos.y -= hoverOffset;
        construction.setViewPosition(pos);

        Scenes.objectPedestal.onIconTouched();
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.getInstance().renderTmAddBuilding;
    }


    protected void updateHoverOffset() {
        // That is 12% of the screen width divided by zoom: a width of 1000 at zoom 2 gives 60.
        hoverOffset = GraphicsYio.width * 0.12f;
        hoverOffset /= gameController.cameraController.viewZoomLevel;
    }


    public void setRecipe(Recipe recipe) {
        // Ignored for plans that are not production buildings, including a null plan, since
        // instanceof is false for null.
        if (construction instanceof AbstractProductionBuilding) {
            AbstractProductionBuilding productionBuilding = (AbstractProductionBuilding) construction;
            productionBuilding.setRecipe(recipe);
        }
    }


    protected void updateSpawnPosition() {
        // Must follow updateHoverOffset, as spawnConstruction orders them, so it uses the offset
        // for the current zoom.
        spawnPosition.setBy(gameController.actualTouchPoint);
        spawnPosition.y += hoverOffset;
    }


    @Override
    public void onSecondFingerDragged() {
        // ignore
    }
}
