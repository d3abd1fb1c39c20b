package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import yio.tro.bleentoro.game.touch_modes.editor.TmEditModifiable;

/**
 * Marks the cells touched by the current stroke: red when their objects get locked, green when
 * they get unlocked.
 */
public class RenderTmEditModifiable extends RenderTmEditGround{


    @Override
    public void render() {
        TmEditModifiable tm = (TmEditModifiable) gameController.touchMode;
        renderCells(tm.cells, !tm.forbidMode);
    }
}
