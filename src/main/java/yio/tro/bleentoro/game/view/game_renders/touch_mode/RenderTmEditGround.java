package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.editor.TmEditGround;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Marks the cells of the current ground stroke: green where ground will be added, red where it
 * will be removed.
 */
public class RenderTmEditGround extends GameRender{

    private TmEditGround tm;
    private TextureRegion redPixel;
    private TextureRegion greenPixel;
    private TextureRegion cellTexture;
    private float cellSize;


    @Override
    protected void loadTextures() {
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
        greenPixel = GraphicsYio.loadTextureRegion("game/construction/green.png", false);
    }


    @Override
    public void render() {
        tm = (TmEditGround) gameController.touchMode;
        cellSize = gameController.cellField.cellSize;
        cellTexture = getCellTexture();

        GraphicsYio.setBatchAlpha(batchMovable, 0.5);
        for (Cell cell : tm.cells) {
            batchMovable.draw(cellTexture, cell.getPosition().x, cell.getPosition().y, cellSize, cellSize);
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private TextureRegion getCellTexture() {
        if (tm.addMode) return greenPixel;
        return redPixel;
    }


    @Override
    protected void disposeTextures() {
        redPixel.getTexture().dispose();
        greenPixel.getTexture().dispose();
    }
}
