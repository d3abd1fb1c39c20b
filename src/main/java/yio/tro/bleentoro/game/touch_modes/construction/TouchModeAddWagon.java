/*
 * Lets the player drag a new wagon from the object pedestal icon onto the field, and keeps it only
 * if it is released over a free railway that accepts spawns. A touch-down on the icon creates the
 * wagon above the finger, in world coordinates taken from the camera frame, and sets selected.
 * Later drags move the wagon by the change in the converted touch point and turn it to match any
 * railway under it. On touch-up the wagon joins the railway model's wagon list only when
 * isWagonInValidPlace approves its connection cell, and the mode resets either way. Touches that
 * don't start on the icon steer the camera.
 */
package yio.tro.bleentoro.game.touch_modes.construction;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class TouchModeAddWagon extends TouchMode {

    /**
     * Screen-space lift above the finger, recomputed at each spawn; it shrinks as the zoom level
     * grows.
     */
    private float hoverOffset;
    /**
     * Null until the pedestal icon is touched, and cleared again on mode begin and mode end.
     */
    Wagon wagon;
    PointYio pos;
    /**
     * True from the icon touch onward; it sends drag and up events to the wagon instead of the
     * camera.
     */
    boolean selected;
    /**
     * lastTouch holds the previous converted touch point, so each drag moves the wagon only by the
     * step since the last event; delta is reused to hold that step.
     */
    PointYio lastTouch, delta, spawnPosition;


    public TouchModeAddWagon(GameController gameController) {
        super(gameController);

        pos = new PointYio();
        lastTouch = new PointYio();
        delta = new PointYio();
        spawnPosition = new PointYio();

        resetWagon();
    }


    @Override
    public void move() {
        super.move();

        // move runs every frame even before the icon is touched, so the wagon may still be null
        // here.
        if (wagon != null) {
            wagon.move();
        }
    }


    private void resetWagon() {
        wagon = null;
    }


    @Override
    public void onModeBegin() {
        super.onModeBegin();

        resetWagon();
        selected = false;
    }


    private void beginConstruction() {
        updateHoverOffset();
        updateSpawnPosition();
        RectangleYio cameraFrame = gameController.cameraController.getFrame();
        // Maps the screen spawn point into the world by its fraction of the screen across the
        // camera frame; e.g. spawn x at half the screen width, with a frame at x 100 and 400 wide,
        // gives 100 + 0.5 * 400 = 300.
        pos.x = cameraFrame.x + spawnPosition.x / GraphicsYio.width * cameraFrame.width;
        pos.y = cameraFrame.y + spawnPosition.y / GraphicsYio.height * cameraFrame.height;

        Cell connection = gameController.cellField.getCellByPoint(pos);
        wagon = new Wagon(gameController.objectsLayer);
        wagon.setConnection(connection);
        // Places the wagon on the cell under pos, so it starts from grid coordinates.
        wagon.setPosition(connection);

        delta.y = 0;
        // Shifts the placed wagon sideways by its gap from pos.x, so it lines up with the finger
        // horizontally while keeping the cell's y.
        delta.x = pos.x - wagon.position.x;
        wagon.relocate(delta);

        Scenes.objectPedestal.onIconTouched();
    }


    private void updateHoverOffset() {
        // 12% of screen width divided by zoom; e.g. width 1000 at zoom 2 gives 60.
        hoverOffset = GraphicsYio.width * 0.12f;
        hoverOffset /= gameController.cameraController.viewZoomLevel;
    }


    /**
     * True only when the cell holds a Railway that has no wagon and that
     * Wagon.isRailwayValidForSpawnPlace accepts; an empty cell or any other object gives false.
     */
    public static boolean isWagonInValidPlace(Cell connection) {
        boolean valid = false;

        if (connection.hasObject()) {
            GameObject object = connection.getObject();
            if (object instanceof Railway) {
                Railway railway = (Railway) object;
                if (!railway.hasWagon()) {
                    valid = Wagon.isRailwayValidForSpawnPlace(railway);
                }
            }
        }

        return valid;
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();

        // The pedestal is removed whether or not a wagon was placed.
        Scenes.objectPedestal.destroy();
        resetWagon();
    }


    public Wagon getWagon() {
        return wagon;
    }


    @Override
    public void touchDown() {
        // Construction starts only while no wagon exists and the screen touch point hits the icon;
        // lastTouch stores the converted point because drags move the wagon in that space.
        if (wagon == null && Scenes.objectPedestal.objectPedestal.isTouchInsideIcon(gameController.actualTouchPoint)) {
            beginConstruction();
            selected = true;
            lastTouch.setBy(gameController.convertedTouchPoint);
        } else {
            gameController.cameraController.touchDown(gameController.actualTouchPoint);
        }
    }


    @Override
    public void touchDrag() {
        if (!selected) {
            gameController.cameraController.touchDrag(gameController.actualTouchPoint);
        } else {
            moveDrag(gameController.convertedTouchPoint);
            lastTouch.setBy(gameController.convertedTouchPoint);
        }
    }


    private void moveDrag(PointYio touchPoint) {
        if (!selected) return;

        delta.x = touchPoint.x - lastTouch.x;
        delta.y = touchPoint.y - lastTouch.y;

        wagon.relocate(delta);

        updateWagonAngle();
    }


    private void updateWagonAngle() {
        // The angle follows a railway only when one sits in the connection cell; otherwise the
        // wagon keeps its current angle.
        if (!wagon.getConnection().hasObject()) return;
        GameObject gameObject = wagon.getConnection().getObject();
        if (!(gameObject instanceof Railway)) return;
        Railway railway = (Railway) gameObject;
        wagon.updateAngleByRailway(railway);
    }


    @Override
    public void touchUp() {
        if (!selected) {
            gameController.cameraController.touchUp(gameController.actualTouchPoint);
        } else {
            // An invalid drop never adds the wagon to the wagon list, so it is simply abandoned.
            if (isWagonInValidPlace(wagon.getConnection())) {
                Yio.addToEndByIterator(gameController.objectsLayer.railwayModel.wagons, wagon);
                wagon.onFinishedBuilding();
            }
            gameController.resetTouchMode();
        }
    }


    @Override
    public boolean onClick() {
        gameController.resetTouchMode();

        return true;
    }


    private void updateSpawnPosition() {
        spawnPosition.setBy(gameController.actualTouchPoint);
        // Moves the spawn point's y away from the actual touch point by hoverOffset.
        spawnPosition.y += hoverOffset;
    }
}
