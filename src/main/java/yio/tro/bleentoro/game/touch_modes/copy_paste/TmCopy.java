/*
 * Reuses the cut mode's selection rectangle, but parse only copies the selected cells' objects to
 * the clipboard and removes nothing.
 */
package yio.tro.bleentoro.game.touch_modes.copy_paste;

import yio.tro.bleentoro.game.GameController;

public class TmCopy extends TmCut {

    public TmCopy(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void parse() {
        if (cellOne == null || cellTwo == null) return;

        gameController.objectsLayer.clipboardManager.copyObjectsToClipboard(cellOne, cellTwo);
    }
}
