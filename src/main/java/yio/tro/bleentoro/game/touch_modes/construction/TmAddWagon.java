/*
 * Lets the player drag a new wagon off the pedestal icon and keep it only if it is released on a
 * suitable railway. A press on the icon builds the wagon near the touch. Drags shift it by the
 * change between converted touch points and turn it along the railway beneath. Release adds it to
 * the railway model's wagons when the spot is valid, then resets the touch mode. Other touches go
 * to the camera controller.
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

public class TmAddWagon extends TouchMode{

    PointYio pos;
    Wagon wagon;
    /**
     * Set only once a press on the icon has actually produced a wagon; it decides whether drags
     * and releases move the wagon or the camera.
     */
    boolean selected;
    private float hoverOffset;
    PointYio lastTouch;
    PointYio delta;
    PointYio spawnPosition;


    public TmAddWagon(GameController gameController) {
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

        if (wagon != null) wagon.move();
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
        RectangleYio viewFrame = gameController.cameraController.getFrame();
        // Maps the screen spawn point into the camera frame: with a frame at x 100 and width 400,
        // a spawn point at half the screen width gives pos.x = 100 + 0.5 * 400 = 300.
        pos.x = viewFrame.x + spawnPosition.x / GraphicsYio.width * viewFrame.width;
        pos.y = viewFrame.y + spawnPosition.y / GraphicsYio.height * viewFrame.height;
        // When the hover offset pushes the point out of view, the wagon falls back to the centre
        // of the field bounds.
        if (!gameController.cameraController.isPosInViewFrame(pos, 0)) {
            pos.set(gameController.boundWidth / 2, gameController.boundHeight / 2);
        }
        Cell cell = gameController.cellField.getCellByPoint(pos);
        // No cell under the point means no wagon, so touchDown leaves the mode unselected.
        if (cell == null) return;
        wagon = new Wagon(gameController.objectsLayer);
        wagon.setConnection(cell);
        wagon.setPosition(cell); // for correct relocation by delta
        // Only the horizontal gap is corrected, so the wagon keeps the cell's vertical position
        // but lines up with pos.x.
        delta.y = 0;
        delta.x = pos.x - wagon.position.x;
        wagon.relocate(delta);
        Scenes.objectPedestal.onIconTouched();
    }


    private void updateHoverOffset() {
        // Offset is 12% of screen width divided by the zoom level, e.g. width 1000 at zoom 2 gives
        // 60.
        hoverOffset = 0.12f * GraphicsYio.width;
        hoverOffset /= gameController.cameraController.viewZoomLevel;
    }


    /**
     * Accepts only a non-null cell holding a railway that has no wagon yet and also passes the
     * wagon's own spawn-place check; every other case returns false.
     */
    public static boolean isWagonInValidPlace(Cell connection) {
        if (connection == null) return false;
        if (!connection.hasObject()) return false;

        GameObject gameObject = connection.getObject();
        if (!(gameObject instanceof Railway)) return false;

        Railway railway = (Railway) gameObject;
        if (railway.hasWagon()) return false;

        return Wagon.isRailwayValidForSpawnPlace(railway);
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();

        Scenes.objectPedestal.destroy();
        resetWagon();
    }


    public Wagon getWagon() {
        return wagon;
    }


    @Override
    public void touchDown() {
        if (wagon == null && Scenes.objectPedestal.objectPedestal.isTouchInsideIcon(gameController.actualTouchPoint)) {
            beginConstruction();
            if (wagon == null) return;
            selected = true;
            // Seeds lastTouch so the first drag moves the wagon only by the distance from this
            // press.
            lastTouch.setBy(gameController.convertedTouchPoint);
            return;
        }
        gameController.cameraController.touchDown(gameController.actualTouchPoint);
    }


    @Override
    public void touchDrag() {
        if (!selected) {
            gameController.cameraController.touchDrag(gameController.actualTouchPoint);
            return;
        }

        moveDrag(gameController.convertedTouchPoint);
        // Stored after moving so each drag applies only the step since the previous event.
        lastTouch.setBy(gameController.convertedTouchPoint);
    }


    private void moveDrag(PointYio touchPoint) {
        if (!selected) return;

        delta.x = touchPoint.x - lastTouch.x;
        delta.y = touchPoint.y - lastTouch.y;
        wagon.relocate(delta);
        updateWagonAngle();
    }


    /**
     * The angle changes only while the wagon's connection holds a railway; otherwise the previous
     * angle stays.
     */
    private void updateWagonAngle() {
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
            return;
        }

        // A wagon released in an invalid place is never added to the wagons list or finished.
        if (isWagonInValidPlace(wagon.getConnection())) {
            Yio.addToEndByIterator(gameController.objectsLayer.railwayModel.wagons, wagon);
            wagon.onFinishedBuilding();
        }

        gameController.resetTouchMode();
    }


    @Override
    public boolean onClick() {
        gameController.resetTouchMode();
        return true;
    }


    private void updateSpawnPosition() {
        // Starts from the actual touch point and shifts it in y by the hover offset, which
        // updateHoverOffset must have set first.
        spawnPosition.setBy(gameController.actualTouchPoint);
        spawnPosition.y += hoverOffset;
    }
}
