package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.editor.TmEditModifiable;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Marks the cells touched by the current stroke: red when their objects get locked, green when
 * they get unlocked.
 */
public class RenderTmEditModifiable extends GameRender{

    private TmEditModifiable tm;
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
        tm = (TmEditModifiable) gameController.touchMode;
        cellSize = gameController.cellField.cellSize;
        cellTexture = getCellTexture();

        GraphicsYio.setBatchAlpha(batchMovable, 0.5);
        for (Cell cell : tm.cells) {
            batchMovable.draw(cellTexture, cell.getPosition().x, cell.getPosition().y, cellSize, cellSize);
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private TextureRegion getCellTexture() {
        if (tm.forbidMode) return redPixel;
        return greenPixel;
    }


    @Override
    protected void disposeTextures() {
        redPixel.getTexture().dispose();
        greenPixel.getTexture().dispose();
    }
}
