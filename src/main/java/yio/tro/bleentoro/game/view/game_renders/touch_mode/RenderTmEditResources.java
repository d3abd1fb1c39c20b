package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import yio.tro.bleentoro.game.touch_modes.editor.TmEditResources;

/**
 * Marks the cells of the current stroke: red when their resources will be cleared, green when they
 * will get the mineral chosen after release.
 */
public class RenderTmEditResources extends RenderTmEditGround{


    @Override
    public void render() {
        TmEditResources tm = (TmEditResources) gameController.touchMode;
        renderCells(tm.cells, !tm.deleteMode);
    }
}
