/*
 * Edits the two end points of a selected wagon's route. onModeBegin asks the route to appear and
 * resets the touch mode at once if it declines. Each click is offered first to the route itself,
 * then used to move a fully selected end point onto a railway that has a station, and otherwise
 * ends the mode. Touch down, drag and up only pan the camera. selectedWagon has to be set before
 * the mode begins.
 */
package yio.tro.bleentoro.game.touch_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.RoutePoint;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;

public class TouchModeChangeWagonRoute extends TouchMode{

    /**
     * Null until setSelectedWagon is called; every handler below dereferences it without checking.
     */
    public Wagon selectedWagon;

    public TouchModeChangeWagonRoute(GameController gameController) {
        super(gameController);
        selectedWagon = null;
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
    public void onModeBegin() {
        super.onModeBegin();
        // A false result from onAppear cancels the mode before any touch is handled.
        boolean appear = selectedWagon.getRoute().onAppear();
        if (!appear) {
            gameController.resetTouchMode();
        }
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();
        gameController.objectsLayer.deselect();
    }


    @Override
    public boolean onClick() {
        // The route sees the click first. Only a click it does not consume may retarget an end
        // point, and a click used by neither ends the mode.
        if (selectedWagon.getRoute().checkClick(gameController.convertedTouchPoint)) return true;
        if (checkToChangeRoute()) return true;

        gameController.resetTouchMode();
        return true;
    }


    /**
     * A point counts only when it is selected and its selection factor has reached exactly 1.
     * Point one is checked before point two, so if both qualify, point one is returned.
     */
    private RoutePoint getFullySelectedPoint() {
        RoutePoint point = selectedWagon.getRoute().one;
        if (point.isSelected() &&  point.getSelectionFactor().get() == 1) return point;
        point = selectedWagon.getRoute().two;
        if (point.isSelected() && point.getSelectionFactor().get() == 1) return point;
        return null;
    }


    /**
     * Returns true only when the route was actually changed; every rejection returns the unchanged
     * false.
     */
    private boolean checkToChangeRoute() {
        boolean result = false;
        RoutePoint traitorPoint = getFullySelectedPoint();

        // first we need traitor point
        if (traitorPoint == null) return result;

        // second, the touched cell must hold a railway with a station
        Cell cell = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cell == null || !cell.hasObject()) return result;
        GameObject gameObject = cell.getObject();
        if (!(gameObject instanceof Railway)) return result;
        Railway semiTarget = (Railway) gameObject;
        if (!semiTarget.hasRailwayStation()) return result;
        // This is the railway the other end point already uses. Choosing it again would put both
        // ends on the same railway, so it is rejected.
        Railway oppositeSuperTarget = selectedWagon.getRoute().getOpposite(traitorPoint).getRailway();
        if (oppositeSuperTarget == semiTarget) return result; // no changes

        // line our point with new railway
        selectedWagon.getRoute().change(traitorPoint, semiTarget);
        return true;
    }


    public void setSelectedWagon(Wagon selectedWagon) {
        this.selectedWagon = selectedWagon;
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.renderRailRoute;
    }
}
