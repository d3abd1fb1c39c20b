/*
 * Lets the player place the clipboard's contents by dragging a preview rectangle off the pedestal
 * icon. With an empty clipboard, onModeBegin resets the mode at once. Otherwise it shows the
 * pedestal with the paste icon and loads the clipboard preview. A press on the icon sizes
 * previewPosition from the clipboard selection near the touch and starts appearFactor from zero;
 * drags then move it by touch deltas, and once selected, onModeEnd pastes there. viewPosition is
 * the drawn, animated copy of previewPosition. Other touches go to the camera controller.
 */
package yio.tro.bleentoro.game.touch_modes.copy_paste;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.objects.clipboard.GameClipboardManager;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TmPaste extends TouchMode{

    private final TextureRegion icon;
    public RectangleYio previewPosition;
    public TextureRegion previewTexture;
    float hoverOffset;
    PointYio spawnPosition;
    PointYio pos;
    private GameClipboardManager clipboardManager;
    protected PointYio lastTouch;
    boolean selected;
    protected PointYio delta;
    public RectangleYio viewPosition;
    /**
     * Set after the pedestal is created in onModeBegin and cleared in onModeEnd, so only a mode
     * that created it destroys it; the empty-clipboard path never sets it.
     */
    boolean enabled;
    FactorYio appearFactor;


    public TmPaste(GameController gameController) {
        super(gameController);

        icon = GraphicsYio.loadTextureRegion("game/copy_paste/paste_icon.png", true);
        previewPosition = new RectangleYio();
        previewTexture = null;
        spawnPosition = new PointYio();
        pos = new PointYio();
        lastTouch = new PointYio();
        delta = new PointYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        enabled = false;
    }


    @Override
    public void onModeBegin() {
        clipboardManager = gameController.objectsLayer.clipboardManager;
        if (clipboardManager.isEmpty()) {
            gameController.resetTouchMode();
            return;
        }

        Scenes.objectPedestal.create();
        Scenes.objectPedestal.objectPedestal.setIconTexture(icon);

        selected = false;
        enabled = true;
        // Both rectangles stay zero-sized until the icon is touched.
        previewPosition.set(0, 0, 0, 0);
        viewPosition.setBy(previewPosition);
        updatePreviewTexture();
    }


    private void updatePreviewTexture() {
        previewTexture = clipboardManager.getPreview();
    }


    @Override
    public void move() {
        super.move();

        // Recomputes viewPosition only on frames where appearFactor.move() returns true.
        if (appearFactor.move()) updateViewPosition();
    }


    private void updateViewPosition() {
        viewPosition.width = appearFactor.get() * previewPosition.width;
        viewPosition.height = appearFactor.get() * previewPosition.height;

        // Keeps the scaled rectangle centred horizontally on the preview and on its bottom edge:
        // preview x 100, width 200 at factor 0.5 gives width 100 and x 150.
        viewPosition.x = previewPosition.x + previewPosition.width / 2 - viewPosition.width / 2;
        viewPosition.y = previewPosition.y;
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();

        // Pastes wherever the preview rectangle ended up, once the icon has been touched.
        if (selected) clipboardManager.pasteFromClipboard(previewPosition);
        if (enabled) Scenes.objectPedestal.destroy();
        Scenes.copyPaste.create();

        selected = false;
        enabled = false;
    }


    @Override
    public void touchDown() {
        // The icon works only before selection; afterwards every press is passed to the camera.
        if (!selected && Scenes.objectPedestal.objectPedestal.isTouchInsideIcon(gameController.actualTouchPoint)) {
            spawnConstruction();
            selected = true;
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
        lastTouch.setBy(gameController.convertedTouchPoint);
    }


    private void moveDrag(PointYio touchPoint) {
        // No selected check here; touchDrag calls this only when selected.
        delta.x = touchPoint.x - lastTouch.x;
        delta.y = touchPoint.y - lastTouch.y;

        previewPosition.x += delta.x;
        previewPosition.y += delta.y;
        // Refreshing the view here keeps it following drags on frames when appearFactor.move()
        // returns false.
        updateViewPosition();
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.getInstance().renderTmPaste;
    }


    @Override
    public void touchUp() {
        if (!selected) {
            gameController.cameraController.touchUp(gameController.actualTouchPoint);
            return;
        }

        gameController.resetTouchMode();
    }


    @Override
    public boolean onClick() {
        gameController.resetTouchMode();
        return false;
    }


    private void spawnConstruction() {
        updateHoverOffset();
        updateSpawnPosition();

        // Copies the selection's size; its position is replaced below.
        previewPosition.setBy(clipboardManager.selection);
        RectangleYio viewFrame = gameController.cameraController.getFrame();
        pos.x = viewFrame.x + spawnPosition.x / GraphicsYio.width * viewFrame.width;
        // k = sqrt(zoom + 0.5) scales the vertical screen fraction: zoom 0.5 gives k 1, zoom 1.5
        // gives k about 1.41.
        float k = (float) Math.sqrt((gameController.cameraController.viewZoomLevel + 0.5f));

        pos.y = viewFrame.y + k * (spawnPosition.y / GraphicsYio.height) * viewFrame.height;

        // Centres the preview horizontally on pos and puts its bottom edge at pos.y.
        previewPosition.x = pos.x - previewPosition.width / 2;
        previewPosition.y = pos.y;

        // Starting the factor at 0 makes the preview grow from nothing around its horizontal
        // centre.
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);

        Scenes.objectPedestal.onIconTouched();
    }


    /**
     * Same 12%-of-screen-width offset divided by zoom as in wagon placement, e.g. 60 for width
     * 1000 at zoom 2.
     */
    protected void updateHoverOffset() {
        hoverOffset = 0.12f * GraphicsYio.width;
        hoverOffset /= gameController.cameraController.viewZoomLevel;
    }



    protected void updateSpawnPosition() {
        // Must follow updateHoverOffset, since it adds the offset in y to the actual touch point.
        spawnPosition.setBy(gameController.actualTouchPoint);
        spawnPosition.y += hoverOffset;
    }
}
