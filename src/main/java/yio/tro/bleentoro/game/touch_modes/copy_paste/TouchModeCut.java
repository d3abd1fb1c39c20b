/*
 * Lets the player drag a rectangle over the field; on mode end the objects in the covered cells
 * are copied to the clipboard and removed. Each touch-down or drag rebuilds selectionPosition from
 * the first and the latest converted touch points, clamps its size, and maps its minimum and
 * maximum corners to cellOne and cellTwo. Touch-up resets the mode, and onModeEnd then calls parse
 * and opens the copy-paste scene.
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

public class TouchModeCut extends TouchMode{

    PointYio initialTouch;
    PointYio currentTouch;
    /**
     * Kept normalised: x, y is the minimum corner, and width and height are never negative.
     */
    public RectangleYio selectionPosition;
    PointYio one, two, temp;
    /**
     * Cells under the minimum and maximum corners; both stay null until the first touch, in which
     * case parse does nothing.
     */
    public Cell cellOne;
    public Cell cellTwo;
    float maxWidth;
    float maxHeight;
    public boolean visible;
    private float x2;
    private float y2;


    public TouchModeCut(GameController gameController) {
        super(gameController);

        initialTouch = new PointYio();
        currentTouch = new PointYio();
        selectionPosition = new RectangleYio();
        one = new PointYio();
        two = new PointYio();
        temp = new PointYio();
        // Size limits are computed from the screen size once, at construction.
        maxWidth = GraphicsYio.width * 0.95f;
        maxHeight = GraphicsYio.height * 0.95f;
    }


    @Override
    public void onModeBegin() {
        // Points the shared cut render at this instance, so subclasses draw through it too.
        GameRendersList.renderTmCut.setTm(this);
        visible = false;
        cellOne = null;
        cellTwo = null;
    }


    @Override
    public void onModeEnd() {
        parse();
        visible = false;
        Scenes.copyPaste.create();
    }


    protected void parse() {
        if (cellOne == null || cellTwo == null) return;
        gameController.objectsLayer.clipboardManager.copyObjectsToClipboard(cellOne, cellTwo);
        removeSelectedObjects();
    }


    protected void removeSelectedObjects() {
        // Walks the inclusive index range from cellOne to cellTwo on both axes.
        for (int i = cellOne.i; i <= cellTwo.i; i++) {
            for (int j = cellOne.j; j <= cellTwo.j; j++) {
                Cell cell = gameController.cellField.matrix[i][j];
                // Skips cells the clipboard manager wouldn't copy; outside the editor it also
                // skips objects that are not modifiable, so those stay on the field.
                if (!gameController.objectsLayer.clipboardManager.isCellGoodForCopy(cell)) continue;
                if (!cell.getObject().isModifiable() && gameController.gameMode != GameMode.modeEditor) continue;
                gameController.objectsLayer.removeObject(cell.getObject());
            }
        }
    }


    @Override
    public GameRender getRender() {
        return GameRendersList.renderTmCut;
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
        // e.g. initial (10, 50) and current (30, 20) give x 10, y 20, width 20, height 30.
        selectionPosition.x = Math.min(initialTouch.x, temp.x);
        selectionPosition.y = Math.min(initialTouch.y, temp.y);
        x2 = Math.max(initialTouch.x, temp.x);
        selectionPosition.width = x2 - selectionPosition.x;
        y2 = Math.max(initialTouch.y, temp.y);
        selectionPosition.height = y2 - selectionPosition.y;
        updateCells();
    }


    private void limitTemp() {
        // Clamps the moving corner to within maxWidth and maxHeight of the initial touch, in both
        // directions.
        if (temp.x > initialTouch.x + maxWidth) temp.x = initialTouch.x + maxWidth;
        if (temp.x < initialTouch.x - maxWidth) temp.x = initialTouch.x - maxWidth;
        if (temp.y > initialTouch.y + maxHeight) temp.y = initialTouch.y + maxHeight;
        if (temp.y < initialTouch.y - maxHeight) temp.y = initialTouch.y - maxHeight;
    }


    private void updateCells() {
        one.set(selectionPosition.x, selectionPosition.y);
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
        // Returns false and doesn't reset the mode, unlike the paste and wagon modes.
        return false;
    }
}
