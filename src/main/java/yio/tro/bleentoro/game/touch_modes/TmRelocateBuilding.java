/*
 * Moves an existing building, reusing TmAddBuilding's drag-and-place flow. setConstruction
 * detaches the building from the field, fades it out and records its cell and direction as a
 * fallback. Touching the pedestal icon picks the building up again at the spawn position. On a
 * click, or when the mode ends while the pedestal is fully shown, the building is snapped back to
 * its recorded place. canFallBack keeps that snap-back to one run per onModeBegin.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddBuilding;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class TmRelocateBuilding extends TmAddBuilding{

    /**
     * Cell and direction the building had before the move, captured in setConstruction.
     */
    Cell fallBackCell;
    int fallBackDirection;
    /**
     * Reset to true in onModeBegin and cleared on first use, so repeated end paths do not restore
     * twice.
     */
    boolean canFallBack;


    public TmRelocateBuilding(GameController gameController) {
        super(gameController);

        fallBackCell = null;
        fallBackDirection = -1;
    }


    @Override
    public void touchDown() {
        twoFingerTouchManager.touchDown(gameController.convertedTouchPoint);

        // The first touch on the pedestal icon picks the building up. Later touches while selected
        // fall through without panning.
        if (!selected && (Scenes.objectPedestal.objectPedestal.isTouchInsideIcon(gameController.actualTouchPoint))) {
            takeConstruction();
            selected = true;
            lastTouch.setBy(gameController.convertedTouchPoint);
            return;
        }

        if (!selected) {
            gameController.cameraController.touchDown(gameController.actualTouchPoint);
            return;
        }
    }


    @Override
    protected void spawnConstruction() {
        // The base spawn step is replaced: the existing building is reused rather than a new one
        // being created.
        takeConstruction();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();
        canFallBack = true;
    }


    private void takeConstruction() {
        // The building is taken out of the buildings list while it is carried.
        Yio.removeByIterator(gameController.objectsLayer.buildings, construction);
        updateHoverOffset();
        updateSpawnPosition();
        RectangleYio frame = gameController.cameraController.getFrame();
        // The screen-space spawn position is mapped into the camera frame. With frame.x 100,
        // frame.width 500 and a spawn x at half the screen width, pos.x = 100 + 0.5 * 500 = 350.
        pos.x = frame.x + spawnPosition.x / GraphicsYio.width * frame.width;
        pos.y = frame.y + spawnPosition.y / GraphicsYio.height * frame.height;
        Cell cellByPoint = gameController.cellField.getCellByPoint(pos);
        construction.appearFactor.setValues(0, 0);
        construction.appearFactor.appear(3, 2);
        construction.beginConstruction(cellByPoint);
        // Only a horizontal shift is applied to the logical position. The view position is then
        // raised by hoverOffset, so the building floats above the finger.
        delta.y = 0;
        delta.x = pos.x - construction.position.x;
        construction.relocate(delta);
        pos.y -= hoverOffset * 1;
        construction.setViewPosition(pos);
        Scenes.objectPedestal.onIconTouched();
    }


    @Override
    public boolean onClick() {
        // The building is first put back at its fallback place, then the parent click logic runs.
        // If the parent also reaches the bad-place hook, canFallBack makes that call a no-op.
        onConstructionEndedInBadPlace();
        construction.onAppear();
        return super.onClick();
    }


    @Override
    public void onModeEnd() {
        // Restores the building only if one is being carried and the pedestal is fully shown
        // (factor exactly 1).
        if (construction != null
                && Scenes.objectPedestal.objectPedestal != null
                && Scenes.objectPedestal.objectPedestal.getFactor().get() == 1
                ) {
            onConstructionEndedInBadPlace();
            construction.onAppear();
        }

        super.onModeEnd();
    }


    @Override
    protected void onConstructionEndedInBadPlace() {
        if (!canFallBack) return;
        canFallBack = false;
        jumpBuildingBackToValidPlace();
        // The restored building is connected to the field again after being moved back.
        construction.connectToCellField();
    }


    private void jumpBuildingBackToValidPlace() {
        construction.fallBackFromRotation(fallBackDirection, fallBackCell);
    }


    /**
     * Must be called before the mode begins, because takeConstruction and the fallback both use
     * the recorded values.
     */
    public void setConstruction(Building construction) {
        this.construction = construction;
        construction.disconnectFromField();
        // Fades the building out while it waits on the pedestal.
        construction.appearFactor.destroy(1, 4);
        fallBackCell = construction.getConnection();
        fallBackDirection = construction.getDirection();
    }
}
