/*
 * Reuses the cut selection, but on mode end it only copies the selected cells' objects to the
 * clipboard and leaves them on the field.
 */
package yio.tro.bleentoro.game.touch_modes.copy_paste;

import yio.tro.bleentoro.game.GameController;

public class TouchModeCopy extends TouchModeCut {

    public TouchModeCopy(GameController gameController) {
        super(gameController);
    }


    @Override
    protected void parse() {
        if (cellOne == null || cellTwo == null) return;
        gameController.objectsLayer.clipboardManager.copyObjectsToClipboard(cellOne, cellTwo);
    }

}
