/*
 * Lets the player drag a preview of the clipboard contents from the pedestal icon and paste it at
 * the drop rectangle when the mode ends. With an empty clipboard, onModeBegin resets the mode at
 * once and creates no pedestal. Touching the icon sizes previewPosition from the clipboard
 * selection, places it above the finger in world coordinates, and starts appearFactor, which grows
 * viewPosition from the preview's bottom centre. Later drags shift previewPosition by each step
 * and touch-up resets the mode; touches that miss the icon steer the camera.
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

public class TouchModePaste extends TouchMode {

    private GameClipboardManager clipboardManager;
    private final TextureRegion icon = GraphicsYio.loadTextureRegion("game/copy_paste/paste_icon.png", true);
    float hoverOffset;
    public RectangleYio previewPosition;
    public TextureRegion previewTexture;
    PointYio spawnPosition, pos;
    boolean selected;
    protected PointYio lastTouch, delta;
    /**
     * Copy of previewPosition scaled by appearFactor; previewPosition, not this, is the rectangle
     * that gets pasted.
     */
    public RectangleYio viewPosition;
    /**
     * True only after onModeBegin created the pedestal, so onModeEnd destroys it only in that
     * case.
     */
    boolean enabled;
    FactorYio appearFactor;


    public TouchModePaste(GameController gameController) {
        super(gameController);

        previewPosition = new RectangleYio();
        previewTexture = null;
        spawnPosition = new PointYio();
        pos = new PointYio();
        lastTouch = new PointYio();
        delta = new PointYio();
        viewPosition = new RectangleYio();
        enabled = false;
        appearFactor = new FactorYio();
    }


    @Override
    public void onModeBegin() {
        clipboardManager = gameController.objectsLayer.clipboardManager;
        if (clipboardManager.isEmpty()) {
            // Returns early with selected and enabled still false, so onModeEnd neither pastes nor
            // destroys a pedestal.
            gameController.resetTouchMode();
            return;
        }
        Scenes.objectPedestal.create();
        Scenes.objectPedestal.objectPedestal.setIconTexture(icon);
        selected = false;
        enabled = true;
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

        // viewPosition is recomputed only on frames where appearFactor reports movement.
        if (appearFactor.move()) {
            updateViewPosition();
        }
    }


    private void updateViewPosition() {
        // Scales about the bottom centre; e.g. a 100 x 60 preview at x 0 with factor 0.5 gives a
        // 50 x 30 view at x 25.
        viewPosition.width = appearFactor.get() * previewPosition.width;
        viewPosition.height = appearFactor.get() * previewPosition.height;
        viewPosition.x = previewPosition.x + previewPosition.width / 2 - viewPosition.width / 2;
        viewPosition.y = previewPosition.y;
    }


    @Override
    public void onModeEnd() {
        super.onModeEnd();

        // Pastes only if the icon was touched; otherwise previewPosition is still the zero
        // rectangle set in onModeBegin.
        if (selected) {
            clipboardManager.pasteFromClipboard(previewPosition);
        }

        if (enabled) {
            Scenes.objectPedestal.destroy();
        }
        // The copy-paste scene is reopened whether or not anything was pasted.
        Scenes.copyPaste.create();
        selected = false;
        enabled = false;
    }


    @Override
    public void touchDown() {
        // Only the first icon touch spawns the preview; once selected, later touch-downs go to the
        // camera.
        if (!selected && Scenes.objectPedestal.objectPedestal.isTouchInsideIcon(gameController.actualTouchPoint)) {
            spawnConstruction();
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
        // Moves by the step since the last event, so the offset between the finger and the preview
        // is kept.
        delta.x = touchPoint.x - lastTouch.x;
        delta.y = touchPoint.y - lastTouch.y;
        previewPosition.x += delta.x;
        previewPosition.y += delta.y;
        updateViewPosition();
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.renderTmPaste;
    }


    @Override
    public void touchUp() {
        if (!selected) {
            gameController.cameraController.touchUp(gameController.actualTouchPoint);
        } else {
            gameController.resetTouchMode();
        }
    }


    @Override
    public boolean onClick() {
        gameController.resetTouchMode();
        // Resets the mode but returns false.
        return false;
    }


    private void spawnConstruction() {
        updateHoverOffset();
        updateSpawnPosition();

        // Takes the size of the copied selection as the preview's size.
        previewPosition.setBy(clipboardManager.selection);

        RectangleYio cameraFrame = gameController.cameraController.getFrame();
        pos.x = cameraFrame.x + spawnPosition.x / GraphicsYio.width * cameraFrame.width;
        // Stretches only the vertical mapping by sqrt(0.5 + zoom); e.g. zoom 1.5 gives sqrt(2) ≈
        // 1.41.
        float hoverModifier = 0.5f + gameController.cameraController.viewZoomLevel;
        hoverModifier = (float) Math.sqrt(hoverModifier);
        pos.y = cameraFrame.y + spawnPosition.y / GraphicsYio.height * hoverModifier * cameraFrame.height;

        // Centres the preview horizontally on pos, with its bottom edge at pos.y.
        previewPosition.x = pos.x - previewPosition.width / 2;
        previewPosition.y = pos.y;

        // Restarts the grow animation from zero each time the preview spawns.
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);

        Scenes.objectPedestal.onIconTouched();
    }


    protected void updateHoverOffset() {
        hoverOffset = GraphicsYio.width * 0.12f;
        hoverOffset /= gameController.cameraController.viewZoomLevel;
    }


    protected void updateSpawnPosition() {
        spawnPosition.setBy(gameController.actualTouchPoint);
        spawnPosition.y += hoverOffset;
    }
}
