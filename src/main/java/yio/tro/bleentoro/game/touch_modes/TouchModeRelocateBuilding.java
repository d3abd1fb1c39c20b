/*
 * Moves an already placed building by reusing the placement flow of TouchModeAddBuilding.
 * setConstruction lifts the building off the field, starts its destroy animation and remembers its
 * current cell. Touching the pedestal icon then takes that same building as the construction
 * instead of spawning a new one, placing it at the spawn position mapped into world coordinates. A
 * plain click puts the building back on its remembered cell before the parent's click handling
 * runs.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.touch_modes.construction.TouchModeAddBuilding;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class TouchModeRelocateBuilding extends TouchModeAddBuilding {

    /**
     * The cell the building occupied when setConstruction was called;
     * onConstructionEndedInBadPlace reconnects the building there.
     */
    Cell returnCell;

    public TouchModeRelocateBuilding(GameController gameController) {
        super(gameController);
        returnCell = null;
    }


    @Override
    public void touchDown() {
        // The two-finger manager receives every touch down, whether or not the building has been
        // taken.
        twoFingerTouchManager.touchDown(gameController.convertedTouchPoint);
        if (!selected && Scenes.objectPedestal.objectPedestal.isTouchInsideIcon(gameController.actualTouchPoint)) {
            takeConstruction();
            selected = true;

            lastTouch.setBy(gameController.convertedTouchPoint);
        } else if (!selected) {
            gameController.cameraController.touchDown(gameController.actualTouchPoint);
        }
    }


    @Override
    protected void spawnConstruction() {
        // Overridden so that the parent's spawn step reuses the relocated building instead of
        // creating a new one.
        takeConstruction();
    }


    private void takeConstruction() {
        // The building is taken out of the buildings list while it is being placed again.
        Yio.removeByIterator(gameController.objectsLayer.buildings, construction);
        updateHoverOffset();
        updateSpawnPosition();
        RectangleYio frame = gameController.cameraController.getFrame();
        // Maps the screen spawn position into world coordinates through the camera frame. For
        // example, frame.x 100, frame.width 400, screen width 800 and spawnPosition.x 200 give
        // pos.x = 100 + 200 / 800 * 400 = 200.
        pos.x = frame.x + spawnPosition.x / GraphicsYio.width * frame.width;
        pos.y = frame.y + spawnPosition.y / GraphicsYio.height * frame.height;
        Cell cell = gameController.cellField.getCellByPoint(pos);
        construction.appearFactor.setValues(0,0);
        construction.appearFactor.appear(3, 2);
        construction.beginConstruction(cell);
        delta.y = 0;
        // Only a horizontal shift is applied, moving the building's x onto pos.x after
        // beginConstruction has attached it to the cell; y is handled by the view position below.
        delta.x = pos.x - construction.position.x;
        construction.relocate(delta);
        // The drawn position is lowered by hoverOffset from the world spawn point, while the
        // building's own position is left as it is.
        pos.y -= 1 * hoverOffset;
        construction.setViewPosition(pos);

        Scenes.objectPedestal.onIconTouched();
    }


    @Override
    public boolean onClick() {
        // The building is snapped back to returnCell and reconnected first, so the parent's click
        // handling works on a building that sits on the field again.
        onConstructionEndedInBadPlace();
        construction.onAppear();
        return super.onClick();
    }


    @Override
    protected void onConstructionEndedInBadPlace() {
        jumpBuildingBackToValidPlace();
        construction.connectToCellField();
    }


    private void jumpBuildingBackToValidPlace() {
        construction.setConnection(returnCell);
    }


    /**
     * Must be called before the building is taken, because takeConstruction and
     * jumpBuildingBackToValidPlace both rely on construction and returnCell.
     */
    public void setConstruction(Building construction) {
        this.construction = construction;
        construction.disconnectFromField();
        construction.appearFactor.destroy(1, 4);
        returnCell = construction.getConnection();
    }
}
