package yio.tro.bleentoro.game;

import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

/**
 * The view on the level. position and targetZoomLevel are where the camera goes, viewPosition and
 * viewZoomLevel where it is now; move() brings the view to the target and puts it into orthoCam.
 * One finger drags the level (and lets it glide on), two fingers zoom, a double tap zooms in on
 * the tapped place or back out. Touch points are in screen pixels, y up.
 * Zoom is world pixels per screen pixel: at 1 the screen shows one screen width of the level.
 */
public class CameraController implements SavableYio {

    public static final float ZOOM_MINIMUM = 0.3f;
    public static final float COMFORTABLE_ZOOM_LEVEL = 0.55f;
    // share of the remaining way the view makes each frame
    public static final float FOLLOW_SPEED = 0.3f;
    public static final float SLOW_FOLLOW_SPEED = 0.04f;
    public static final float INERTIA_FRICTION = 0.9f;
    public static final long TAP_TIME = 300;
    public static final long DOUBLE_TAP_DELAY = 350;
    public static final int MAX_FINGERS = 2;
    GameController gameController;
    public OrthographicCamera orthoCam;
    public PointYio position;
    public PointYio viewPosition;
    public float targetZoomLevel;
    public float viewZoomLevel;
    public float comfortableZoomLevel;
    float zoomMaximum;
    float boundWidth;
    float boundHeight;
    RectangleYio frame;
    double[][] zoomValues;
    boolean locked;
    boolean slowMode;
    ArrayList<PointYio> fingers;
    PointYio speed;
    long lastDragTime;
    float pinchStartDistance;
    float pinchStartZoom;
    boolean tapPossible;
    long touchDownTime;
    PointYio touchDownPoint;
    long lastTapTime;
    PointYio lastTapPoint;
    float tapDistance;


    public CameraController(GameController gameController) {
        this.gameController = gameController;
        orthoCam = null;
        position = new PointYio();
        viewPosition = new PointYio();
        frame = new RectangleYio();
        fingers = new ArrayList<>();
        speed = new PointYio();
        touchDownPoint = new PointYio();
        lastTapPoint = new PointYio();
        tapDistance = 0.04f * GraphicsYio.width;
        comfortableZoomLevel = COMFORTABLE_ZOOM_LEVEL;
        zoomMaximum = 2 * comfortableZoomLevel;
        targetZoomLevel = comfortableZoomLevel;
        viewZoomLevel = comfortableZoomLevel;
        boundWidth = 0;
        boundHeight = 0;
        initZoomValues();
    }


    /**
     * Zoom thresholds of the texture qualities, a row for each LevelSize: below the first the
     * normal textures are drawn, below the second the low ones, above it the lowest. The low
     * ground textures are made at 1/1.5 and the lowest at 1/3 of the normal size, so from these
     * zooms on they lose nothing.
     */
    private void initZoomValues() {
        zoomValues = new double[LevelSize.values().length][];
        for (int i = 0; i < zoomValues.length; i++) {
            zoomValues[i] = new double[]{1.5, 3};
        }
    }


    /**
     * Before a level is made, once its bounds are known: the camera looks at the middle of the
     * level at the comfortable zoom.
     */
    public void defaultValues() {
        locked = false;
        slowMode = false;
        fingers.clear();
        speed.reset();
        tapPossible = false;
        forgetAboutLastTap();
        position.set(boundWidth / 2, boundHeight / 2);
        targetZoomLevel = comfortableZoomLevel;
        forceToTargetPosition();
    }


    /**
     * Takes the camera of the game view (made anew for each level).
     */
    public void createCamera() {
        orthoCam = gameController.yioGdxGame.gameView.orthoCam;
        updateCamera();
    }


    /**
     * At the end of level creation: whatever the level set, the camera starts inside the level and
     * at rest.
     */
    public void init() {
        targetZoomLevel = limitZoom(targetZoomLevel);
        limitPosition();
        forceToTargetPosition();
    }


    public void setBounds(float boundWidth, float boundHeight) {
        this.boundWidth = boundWidth;
        this.boundHeight = boundHeight;
        // far enough out to see the whole level
        float wholeLevel = Math.max(boundWidth / gameController.w, boundHeight / gameController.h);
        zoomMaximum = 1.1f * Math.max(wholeLevel, comfortableZoomLevel);
    }


    public void move() {
        moveInertia();
        moveView();
        updateFrame();
        updateCamera();
    }


    private void moveInertia() {
        if (fingers.size() > 0) return;
        if (speed.x == 0 && speed.y == 0) return;
        position.x += speed.x;
        position.y += speed.y;
        limitPosition();
        speed.x *= INERTIA_FRICTION;
        speed.y *= INERTIA_FRICTION;
        if (Math.abs(speed.x) + Math.abs(speed.y) < 0.1f) {
            speed.reset();
        }
    }


    private void moveView() {
        float k = FOLLOW_SPEED;
        if (slowMode) {
            k = SLOW_FOLLOW_SPEED;
        }
        viewPosition.x += k * (position.x - viewPosition.x);
        viewPosition.y += k * (position.y - viewPosition.y);
        viewZoomLevel += k * (targetZoomLevel - viewZoomLevel);
        if (slowMode && isViewNearTarget()) {
            slowMode = false;
        }
    }


    private boolean isViewNearTarget() {
        if (viewPosition.distanceTo(position) > 0.01f * GraphicsYio.width) return false;
        return Math.abs(viewZoomLevel - targetZoomLevel) < 0.01f;
    }


    private void updateFrame() {
        frame.width = gameController.w * viewZoomLevel;
        frame.height = gameController.h * viewZoomLevel;
        frame.x = viewPosition.x - frame.width / 2;
        frame.y = viewPosition.y - frame.height / 2;
    }


    private void updateCamera() {
        if (orthoCam == null) return;
        orthoCam.position.set(viewPosition.x, viewPosition.y, 0);
        orthoCam.zoom = viewZoomLevel;
        gameController.yioGdxGame.gameView.updateCam();
    }


    public void forceToTargetPosition() {
        viewPosition.setBy(position);
        viewZoomLevel = targetZoomLevel;
        updateFrame();
        updateCamera();
    }


    private void limitPosition() {
        if (boundWidth == 0 || boundHeight == 0) return;
        if (position.x < 0) position.x = 0;
        if (position.x > boundWidth) position.x = boundWidth;
        if (position.y < 0) position.y = 0;
        if (position.y > boundHeight) position.y = boundHeight;
    }


    private float limitZoom(float zoom) {
        if (zoom < ZOOM_MINIMUM) return ZOOM_MINIMUM;
        if (zoom > zoomMaximum) return zoomMaximum;
        return zoom;
    }


    public void touchDown(PointYio touchPoint) {
        if (locked) return;
        // the player takes over from a slow script focus
        slowMode = false;
        if (fingers.size() >= MAX_FINGERS) return;

        PointYio finger = new PointYio();
        finger.setBy(touchPoint);
        fingers.add(finger);
        speed.reset();

        if (fingers.size() == 1) {
            tapPossible = true;
            touchDownTime = System.currentTimeMillis();
            touchDownPoint.setBy(touchPoint);
        } else {
            tapPossible = false;
            beginPinch();
        }
    }


    public void touchDrag(PointYio touchPoint) {
        if (locked) return;
        PointYio finger = getNearestFinger(touchPoint);
        if (finger == null) return;

        if (fingers.size() == 1) {
            dragLevel(finger, touchPoint);
        }
        finger.setBy(touchPoint);
        if (fingers.size() == MAX_FINGERS) {
            updatePinch();
        }
        if (touchPoint.distanceTo(touchDownPoint) > tapDistance) {
            tapPossible = false;
        }
    }


    /**
     * The level follows the finger at once; the last step is kept as the speed it glides on with.
     */
    private void dragLevel(PointYio finger, PointYio touchPoint) {
        float dx = (touchPoint.x - finger.x) * viewZoomLevel;
        float dy = (touchPoint.y - finger.y) * viewZoomLevel;
        position.x -= dx;
        position.y -= dy;
        limitPosition();
        viewPosition.setBy(position);
        speed.set(-dx, -dy);
        lastDragTime = System.currentTimeMillis();
    }


    public void touchUp(PointYio touchPoint) {
        if (locked) return;
        PointYio finger = getNearestFinger(touchPoint);
        if (finger == null) return;

        boolean wasPinch = fingers.size() == MAX_FINGERS;
        fingers.remove(finger);
        if (wasPinch) {
            // the finger left goes on dragging from where it is
            speed.reset();
            return;
        }

        // a finger that stood still before leaving does not throw the level
        if (System.currentTimeMillis() - lastDragTime > 100) {
            speed.reset();
        }
        if (tapPossible && System.currentTimeMillis() - touchDownTime < TAP_TIME) {
            onTap(touchPoint);
        }
        tapPossible = false;
    }


    private PointYio getNearestFinger(PointYio touchPoint) {
        PointYio nearest = null;
        float minDistance = 0;
        for (PointYio finger : fingers) {
            float distance = finger.distanceTo(touchPoint);
            if (nearest == null || distance < minDistance) {
                nearest = finger;
                minDistance = distance;
            }
        }
        return nearest;
    }


    private void beginPinch() {
        pinchStartDistance = fingers.get(0).distanceTo(fingers.get(1));
        pinchStartZoom = viewZoomLevel;
    }


    /**
     * Fingers moving apart zoom in: the zoom changes by the inverse ratio of their distances.
     */
    private void updatePinch() {
        float distance = fingers.get(0).distanceTo(fingers.get(1));
        if (distance < 1 || pinchStartDistance < 1) return;
        targetZoomLevel = limitZoom(pinchStartZoom * pinchStartDistance / distance);
        viewZoomLevel = targetZoomLevel;
    }


    private void onTap(PointYio touchPoint) {
        long time = System.currentTimeMillis();
        boolean doubleTap = lastTapTime > 0
                && time - lastTapTime < DOUBLE_TAP_DELAY
                && touchPoint.distanceTo(lastTapPoint) < 2 * tapDistance;
        if (doubleTap && SettingsManager.getInstance().doubleTapEnabled) {
            forgetAboutLastTap();
            onDoubleTap(touchPoint);
            return;
        }
        lastTapTime = time;
        lastTapPoint.setBy(touchPoint);
    }


    /**
     * Zoomed out: zooms in to the comfortable level on the tapped place. Otherwise shows the
     * level from afar.
     */
    private void onDoubleTap(PointYio touchPoint) {
        if (targetZoomLevel > comfortableZoomLevel * 1.05f) {
            focusOnPoint(
                    viewPosition.x + (touchPoint.x - gameController.w / 2f) * viewZoomLevel,
                    viewPosition.y + (touchPoint.y - gameController.h / 2f) * viewZoomLevel
            );
            setTargetZoomLevel(comfortableZoomLevel);
        } else {
            setTargetZoomLevel(zoomMaximum);
        }
    }


    /**
     * A tap that something in the level took (an object touched or selected) must not become the
     * first half of a double tap.
     */
    public void forgetAboutLastTap() {
        lastTapTime = 0;
    }


    public void onMouseWheelScrolled(int amount) {
        changeZoomLevel(0.1 * amount * viewZoomLevel);
    }


    public void changeZoomLevel(double delta) {
        setTargetZoomLevel((float) (targetZoomLevel + delta));
    }


    public void setTargetZoomLevel(float zoomLevel) {
        targetZoomLevel = limitZoom(zoomLevel);
    }


    public float getTargetZoomLevel() {
        return targetZoomLevel;
    }


    public float getZoomMinimum() {
        return ZOOM_MINIMUM;
    }


    /**
     * Buildings are hard to place from far away, so building starts no farther out than twice the
     * comfortable zoom.
     */
    public void checkToZoomInIfNeeded() {
        if (targetZoomLevel <= 2 * comfortableZoomLevel) return;
        setTargetZoomLevel(comfortableZoomLevel);
    }


    public void focusOnPoint(PointYio point) {
        focusOnPoint(point.x, point.y);
    }


    public void focusOnPoint(double x, double y) {
        position.set(x, y);
        speed.reset();
        limitPosition();
    }


    public void focusOnGameObject(GameObject gameObject) {
        focusOnPoint(gameObject.getPosition());
    }


    /**
     * The view glides slowly to the target (a script showing something); the player's next touch
     * ends it.
     */
    public void enableSlowMode() {
        slowMode = true;
    }


    /**
     * While locked the player's touches do not move the camera.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            fingers.clear();
            speed.reset();
            tapPossible = false;
        }
    }


    public RectangleYio getFrame() {
        return frame;
    }


    public boolean isPosInViewFrame(PointYio pos, float radius) {
        if (pos.x + radius < frame.x) return false;
        if (pos.x - radius > frame.x + frame.width) return false;
        if (pos.y + radius < frame.y) return false;
        if (pos.y - radius > frame.y + frame.height) return false;
        return true;
    }


    public boolean isRectInViewFrame(RectangleYio rect, float offset) {
        if (rect.x + rect.width < frame.x - offset) return false;
        if (rect.x > frame.x + frame.width + offset) return false;
        if (rect.y + rect.height < frame.y - offset) return false;
        if (rect.y > frame.y + frame.height + offset) return false;
        return true;
    }


    public double[][] getZoomValues() {
        return zoomValues;
    }


    /**
     * "x y zoom", x and y in screen widths, as the level files and hints keep the camera.
     */
    public String getValuesAsString() {
        return Yio.roundUp(position.x / GraphicsYio.width, 2) + " " +
                Yio.roundUp(position.y / GraphicsYio.width, 2) + " " +
                Yio.roundUp(targetZoomLevel, 2);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        focusOnPoint(node.getChild("x").getFloatValue() * GraphicsYio.width, node.getChild("y").getFloatValue() * GraphicsYio.width);
        setTargetZoomLevel(node.getChild("zoom").getFloatValue());
        forceToTargetPosition();
    }


    /**
     * In screen widths, so a save opens at the same place on another screen.
     */
    @Override
    public void saveTo(NodeYio<String, String> node) {
        node.addChild("x", position.x / GraphicsYio.width);
        node.addChild("y", position.y / GraphicsYio.width);
        node.addChild("zoom", targetZoomLevel);
    }
}
