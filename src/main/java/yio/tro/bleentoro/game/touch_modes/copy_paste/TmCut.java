/*
 * Lets the player drag out a rectangle; when the mode ends, the objects in the cells it covers are
 * copied to the clipboard and removed. Each press or drag rebuilds selectionPosition from the
 * initial touch and the latest converted touch point, clamped in size, then looks up the cells
 * under its lower and upper corners. The render is handed this mode at begin and reads the public
 * fields. Release asks the controller to reset the touch mode, and onModeEnd parses the selection
 * and recreates the copy-paste scene.
 */
package yio.tro.bleentoro.game.touch_modes.copy_paste;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class TmCut extends TouchMode{

    PointYio initialTouch;
    PointYio currentTouch;
    public boolean visible;
    public RectangleYio selectionPosition;
    PointYio one;
    PointYio two;
    PointYio temp;
    public Cell cellOne;
    public Cell cellTwo;
    private float x2, y2;
    /**
     * Largest selection extent from the initial touch, 95% of the screen width and height.
     */
    float maxWidth;
    float maxHeight;


    public TmCut(GameController gameController) {
        super(gameController);
        initialTouch = new PointYio();
        currentTouch = new PointYio();
        selectionPosition = new RectangleYio();
        one = new PointYio();
        two = new PointYio();
        temp = new PointYio();

        maxWidth = 0.95f * GraphicsYio.width;
        maxHeight = 0.95f * GraphicsYio.height;
    }


    @Override
    public void onModeBegin() {
        GameRendersList.getInstance().renderTmCut.setTm(this);
        visible = false;
        cellOne = null;
        cellTwo = null;
    }


    @Override
    public void onModeEnd() {
        // Runs before visible is cleared; the cell pair from the last update decides what is cut.
        parse();

        visible = false;
        Scenes.copyPaste.create();
    }


    protected void parse() {
        if (cellOne == null || cellTwo == null) return;

        gameController.objectsLayer.clipboardManager.copyObjectsToClipboard(cellOne, cellTwo);

        // Removal comes after copying so the clipboard gets the objects before they leave the
        // field.
        removeSelectedObjects();
    }


    protected void removeSelectedObjects() {
        // cellOne comes from the rectangle's minimum corner and cellTwo from its maximum, so the
        // inclusive loops run from one to the other; parse has already returned if either is null.
        for (int i = cellOne.i; i <= cellTwo.i; i++) {
            for (int j = cellOne.j; j <= cellTwo.j; j++) {
                Cell currentCell = gameController.cellField.matrix[i][j];
                if (!gameController.objectsLayer.clipboardManager.isCellGoodForCopy(currentCell)) continue;
                // ignore unmodifiable objects, except for map editor
                if (!currentCell.getObject().isModifiable() && gameController.gameMode != GameMode.modeEditor) continue;
                gameController.objectsLayer.removeObject(currentCell.getObject());
            }
        }
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.getInstance().renderTmCut;
    }


    @Override
    public void touchDown() {
        visible = true;
        initialTouch.setBy(gameController.convertedTouchPoint);
        updateCurrentTouch();
        updateSelectionPosition();
    }


    private void updateSelectionPosition() {
        temp.setBy(currentTouch);
        limitTemp();
        // Normalises the rectangle whatever the drag direction: initial (300, 200) and temp (100,
        // 250) give x 100, y 200, width 200, height 50.
        selectionPosition.x = Math.min(initialTouch.x, temp.x);
        selectionPosition.y = Math.min(initialTouch.y, temp.y);
        x2 = Math.max(initialTouch.x, temp.x);
        selectionPosition.width = x2 - selectionPosition.x;
        y2 = Math.max(initialTouch.y, temp.y);
        selectionPosition.height = y2 - selectionPosition.y;

        updateCells();
    }


    private void limitTemp() {
        // E.g. initial x 100 with maxWidth 950 clamps a touch at 1200 back to 1050.
        if (temp.x > initialTouch.x + maxWidth) temp.x = initialTouch.x + maxWidth;
        if (temp.x < initialTouch.x - maxWidth) temp.x = initialTouch.x - maxWidth;
        if (temp.y > initialTouch.y + maxHeight) temp.y = initialTouch.y + maxHeight;
        if (temp.y < initialTouch.y - maxHeight) temp.y = initialTouch.y - maxHeight;
    }


    private void updateCells() {
        one.set(selectionPosition.x, selectionPosition.y);
        // A null cell here makes parse skip the whole selection.
        cellOne = gameController.cellField.getCellByPoint(one);
        two.set(selectionPosition.x + selectionPosition.width, selectionPosition.y + selectionPosition.height);
        cellTwo = gameController.cellField.getCellByPoint(two);
    }


    private void updateCurrentTouch() {
        currentTouch.setBy(gameController.convertedTouchPoint);
    }


    @Override
    public void touchDrag() {
        updateCurrentTouch();
        updateSelectionPosition();
    }


    @Override
    public void touchUp() {
        gameController.resetTouchMode();
    }


    @Override
    public boolean onClick() {
        // Clicks do not reset this mode; returns false.
        return false;
    }
}
