/*
 * Touch mode for viewing a teleport output. On entry it asks each teleport input that has no
 * output to try filling it, then restarts a fade-in factor that move advances. Every touch pans
 * the camera, and a click resets the touch mode through the game controller. Leaving the mode
 * deselects objects in the objects layer.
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

public class TmShowTeleportOut extends TouchMode{

    /**
     * Set only through setSelectedTeleport and left public for outside readers; nothing in this
     * class reads it.
     */
    public TeleportOut selectedTeleport;
    public FactorYio appearFactor;


    public TmShowTeleportOut(GameController gameController) {
        super(gameController);

        selectedTeleport = null;
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();

        checkForEmptyOutputs();

        // Both values go to zero before appear, so the animation starts from nothing on every
        // entry rather than from where it was left.
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);
    }


    /**
     * Scans every building but calls checkToFillEmptyOutput only on teleport inputs that currently
     * lack an output; all other buildings are skipped.
     */
    private void checkForEmptyOutputs() {
        for (Building building : gameController.objectsLayer.buildings) {
            if (building.isNot(BuildingType.TELEPORT_IN)) continue;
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
        return GameRendersList.getInstance().renderTmShowTeleportOut;
    }


    @Override
    public boolean onClick() {
        // Any click ends the viewing and hands control back to the controller's reset.
        gameController.resetTouchMode();
        return true;
    }


    public void setSelectedTeleport(TeleportOut selectedTeleport) {
        this.selectedTeleport = selectedTeleport;
    }
}
