package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.editor.TmMakeHint;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Marks every cell picked so far for the hint, over all strokes of the mode.
 */
public class RenderTmMakeHint extends GameRender{

    private TmMakeHint tm;
    private TextureRegion greenPixel;
    private float cellSize;


    @Override
    protected void loadTextures() {
        greenPixel = GraphicsYio.loadTextureRegion("game/construction/green.png", false);
    }


    @Override
    public void render() {
        tm = (TmMakeHint) gameController.touchMode;
        cellSize = gameController.cellField.cellSize;

        GraphicsYio.setBatchAlpha(batchMovable, 0.5);
        for (Cell cell : tm.cells) {
            batchMovable.draw(greenPixel, cell.getPosition().x, cell.getPosition().y, cellSize, cellSize);
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    @Override
    protected void disposeTextures() {
        greenPixel.getTexture().dispose();
    }
}
