/*
 * Mode entered with a selected TeleportOut and drawn by renderTmShowTeleportOut. On entry it asks
 * every teleport input without an output to fill one, then restarts appearFactor. Touches only pan
 * the camera, and any click ends the mode, which deselects the objects layer on the way out.
 * selectedTeleport is stored by setSelectedTeleport and is not read by any handler in this class.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportIn;
import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportOut;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TouchModeShowTeleportOut extends TouchMode{

    public TeleportOut selectedTeleport;
    public FactorYio appearFactor;


    public TouchModeShowTeleportOut(GameController gameController) {
        super(gameController);
        selectedTeleport = null;
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();
        checkForEmptyOutputs();
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);
    }


    private void checkForEmptyOutputs() {
        // Scans the whole buildings list and acts only on teleport inputs that still lack an
        // output.
        for (Building building : gameController.objectsLayer.buildings) {
            // 25 is the building type of a teleport input
            if (building.isNot(BuildingType.TELEPORT_IN)) continue;
            // This cast relies on the BuildingType.TELEPORT_IN check just above.
            TeleportIn teleportIn = (TeleportIn) building;
            if (teleportIn.hasOutput()) continue;
            teleportIn.checkToFillEmptyOutput();
        }
    }


    @Override
    public void move() {
        appearFactor.move();
    }


    @Override
    public void touchDown() {
        gameController.cameraController.touchDown(gameController.actualTouchPoint);
    }


    @Override
    public void touchDrag() {
        gameController.cameraController.touchDrag(gameController.actualTouchPoint);
    }


    @Override
    public void touchUp() {
        gameController.cameraController.touchUp(gameController.actualTouchPoint);
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();
        gameController.objectsLayer.deselect();
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.renderTmShowTeleportOut;
    }


    @Override
    public boolean onClick() {
        // Any click, wherever it lands, ends the mode without changing any link.
        gameController.resetTouchMode();

        return true;
    }


    public void setSelectedTeleport(TeleportOut selectedTeleport) {
        this.selectedTeleport = selectedTeleport;
    }
}
