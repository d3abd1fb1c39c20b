/*
 * Draws the cut or copy selection over the game field while the touch mode is visible. First it
 * lays a translucent square on each cell of the rectangle between the mode's two corner cells that
 * the clipboard manager would take. Then it draws a shaded, bordered frame over the selection
 * rectangle. The mode is handed in through setTm and read again every frame, so setTm must be
 * called before render. Whether the mode is a copy or a cut picks the cell colour.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.clipboard.GameClipboardManager;
import yio.tro.bleentoro.game.touch_modes.copy_paste.TmCopy;
import yio.tro.bleentoro.game.touch_modes.copy_paste.TmCut;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Draws the rectangle being dragged for cut or copy. Cells whose objects will be taken are marked:
 * red when they are cut away, green when they are only copied.
 */
public class RenderTmCut extends GameRender{

    /**
     * Set from outside; its visibility, corner cells and selection rectangle drive every frame.
     */
    private TmCut tm;
    private TextureRegion redPixel;
    private TextureRegion greenPixel;
    private CellField cellField;


    @Override
    protected void loadTextures() {
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
        greenPixel = GraphicsYio.loadTextureRegion("game/construction/green.png", false);
    }


    public void setTm(TmCut tm) {
        this.tm = tm;
    }


    @Override
    public void render() {
        if (!tm.visible) return;

        renderTakenCells();
        renderSelectionFrame();
    }


    private void renderTakenCells() {
        // A corner outside the field means nothing will be taken.
        if (tm.cellOne == null || tm.cellTwo == null) return;

        // Read fresh on each call rather than once at load, then used by the loops below.
        cellField = gameController.cellField;
        GameClipboardManager clipboardManager = gameController.objectsLayer.clipboardManager;
        // 0.4 alpha lets the field show through the marks; alpha goes back to 1 afterwards so
        // later draws in the shared batch are not faded.
        GraphicsYio.setBatchAlpha(batchMovable, 0.4);
        // The loops expect cellOne to hold the lower i and j and cellTwo the higher ones. With
        // cellOne.i = 2 and cellTwo.i = 4, rows 2, 3 and 4 are visited; with the corners the other
        // way round, nothing is drawn.
        for (int i = tm.cellOne.i; i <= tm.cellTwo.i; i++) {
            for (int j = tm.cellOne.j; j <= tm.cellTwo.j; j++) {
                Cell cell = cellField.matrix[i][j];
                // Cells the clipboard would skip stay unmarked, so the marks show what will be
                // taken.
                if (!clipboardManager.isCellGoodForCopy(cell)) continue;
                batchMovable.draw(
                        getCellTexture(),
                        cell.getPosition().x,
                        cell.getPosition().y,
                        cellField.cellSize,
                        cellField.cellSize
                );
            }
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private TextureRegion getCellTexture() {
        // A TmCopy gets green; any other TmCut counts as a cut and is shown red.
        if (tm instanceof TmCopy) return greenPixel;
        return redPixel;
    }


    private void renderSelectionFrame() {
        GraphicsYio.setBatchAlpha(batchMovable, 0.15);
        // The frame is drawn after the cell marks, so its shade lies over them; the border
        // thickness is scaled by the camera zoom level.
        GraphicsYio.drawByRectangle(batchMovable, getBlackPixel(), tm.selectionPosition);
        GraphicsYio.setBatchAlpha(batchMovable, 1);
        GraphicsYio.renderBorder(
                batchMovable,
                getBlackPixel(),
                tm.selectionPosition,
                GraphicsYio.borderThickness * gameController.cameraController.viewZoomLevel
        );
    }


    @Override
    protected void disposeTextures() {
        // Disposes the whole textures behind the two regions.
        redPixel.getTexture().dispose();
        greenPixel.getTexture().dispose();
    }
}
