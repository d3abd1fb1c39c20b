package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import yio.tro.bleentoro.game.touch_modes.editor.TmMakeHint;

/**
 * Marks every cell picked so far for the hint, over all strokes of the mode.
 */
public class RenderTmMakeHint extends RenderTmEditGround{


    @Override
    public void render() {
        TmMakeHint tm = (TmMakeHint) gameController.touchMode;
        renderCells(tm.cells, true);
    }
}
