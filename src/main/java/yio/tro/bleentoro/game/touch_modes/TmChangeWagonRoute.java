/*
 * Edits the route of the selected wagon, which runs between two RoutePoints (one and two). The
 * wagon must be set before onModeBegin, and the mode resets at once if the route's onAppear
 * returns false. Each click goes first to the route itself, for example to select an endpoint. If
 * one endpoint has finished its selection animation, a click on a railway with a station moves
 * that endpoint there. Any other click leaves the mode. Touches pan the camera.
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

public class TmChangeWagonRoute extends TouchMode{

    /**
     * Null until setSelectedWagon; onModeBegin and onClick dereference it without a check.
     */
    public Wagon selectedWagon;


    public TmChangeWagonRoute(GameController gameController) {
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

        // If the route refuses to appear, the mode ends immediately instead of showing an empty
        // editor.
        if (!selectedWagon.getRoute().onAppear()) gameController.resetTouchMode();
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();
        gameController.objectsLayer.deselect();
    }


    @Override
    public boolean onClick() {
        // The route's own hit test is tried first, so clicks on its points are not also read as a
        // route change.
        if (selectedWagon.getRoute().checkClick(gameController.convertedTouchPoint)) return true;

        if (checkToChangeRoute()) return true;

        gameController.resetTouchMode();
        return true;
    }


    /**
     * A point counts only once it is selected and its selection factor has reached exactly 1. A
     * point still animating, for example at 0.6, is ignored. Point one is checked before point
     * two.
     */
    private RoutePoint getFullySelectedPoint() {
        RoutePoint routePoint1 = selectedWagon.getRoute().one;
        if (routePoint1.isSelected() && routePoint1.getSelectionFactor().get() == 1) return routePoint1;

        RoutePoint routePoint2 = selectedWagon.getRoute().two;
        if (routePoint2.isSelected() && routePoint2.getSelectionFactor().get() == 1) return routePoint2;

        return null;
    }


    /**
     * Each check below returns false to fall through to resetting the mode. The route changes only
     * when the click hits a railway with a station that differs from the railway under the
     * opposite endpoint.
     */
    private boolean checkToChangeRoute() {
        RoutePoint fullySelectedPoint = getFullySelectedPoint();
        if (fullySelectedPoint == null) return false;

        Cell cellByPoint = gameController.cellField.getCellByPoint(gameController.convertedTouchPoint);
        if (cellByPoint == null || !cellByPoint.hasObject()) return false;

        GameObject object = cellByPoint.getObject();
        if (!(object instanceof Railway)) return false;

        Railway railway = (Railway) object;
        if (!railway.hasRailwayStation()) return false;

        RoutePoint otherPoint = selectedWagon.getRoute().getOpposite(fullySelectedPoint);
        // Moving the selected endpoint onto the same railway as the other endpoint is refused, so
        // the two ends never share one railway.
        if (otherPoint.getRailway() == railway) return false;

        selectedWagon.getRoute().change(fullySelectedPoint, railway);

        return true;
    }


    public void setSelectedWagon(Wagon selectedWagon) {
        this.selectedWagon = selectedWagon;
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.getInstance().renderRailRoute;
    }
}
