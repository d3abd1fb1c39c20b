package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import yio.tro.bleentoro.game.touch_modes.copy_paste.TmPaste;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Draws the clipboard preview where it will be pasted, half-transparent and framed, once it has
 * been taken from the pedestal.
 */
public class RenderTmPaste extends GameRender{

    private TmPaste tm;


    @Override
    protected void loadTextures() {

    }


    @Override
    public void render() {
        tm = (TmPaste) gameController.touchMode;
        if (tm.previewTexture == null) return;
        // The preview has no size until the icon is touched.
        if (tm.viewPosition.width == 0 || tm.viewPosition.height == 0) return;

        GraphicsYio.setBatchAlpha(batchMovable, 0.7);
        GraphicsYio.drawByRectangle(batchMovable, tm.previewTexture, tm.viewPosition);
        GraphicsYio.setBatchAlpha(batchMovable, 1);
        GraphicsYio.renderBorder(
                batchMovable,
                getBlackPixel(),
                tm.viewPosition,
                GraphicsYio.borderThickness * gameController.cameraController.viewZoomLevel
        );
    }


    @Override
    protected void disposeTextures() {

    }
}
