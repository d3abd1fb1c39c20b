/*
 * Marks a list of cells with translucent squares, green or red as one flag says. render reads the
 * game's current touch mode as a TmEditGround and passes its cells and its add flag. Subclasses
 * reuse renderCells with their own mode's cells and flag. render may only run while the touch mode
 * is a TmEditGround, or the cast throws.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.editor.TmEditGround;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Marks the cells of the current ground stroke: green where ground will be added, red where it
 * will be removed. The other editor strokes mark their cells the same way.
 */
public class RenderTmEditGround extends GameRender{

    private TextureRegion redPixel;
    private TextureRegion greenPixel;


    @Override
    protected void loadTextures() {
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
        greenPixel = GraphicsYio.loadTextureRegion("game/construction/green.png", false);
    }


    @Override
    public void render() {
        TmEditGround tm = (TmEditGround) gameController.touchMode;
        renderCells(tm.cells, tm.addMode);
    }


    protected void renderCells(ArrayList<Cell> cells, boolean green) {
        float cellSize = gameController.cellField.cellSize;
        TextureRegion cellTexture = green ? greenPixel : redPixel;

        // Half alpha for each square, set back to 1 afterwards so later draws in the shared batch
        // are opaque; an empty list draws nothing.
        GraphicsYio.setBatchAlpha(batchMovable, 0.5);
        for (Cell cell : cells) {
            batchMovable.draw(cellTexture, cell.getPosition().x, cell.getPosition().y, cellSize, cellSize);
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    @Override
    protected void disposeTextures() {
        redPixel.getTexture().dispose();
        greenPixel.getTexture().dispose();
    }
}
