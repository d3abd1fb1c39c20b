/*
 * Info-type debug controller: it starts with an empty infoString, and its move does nothing on
 * each call.
 */
package yio.tro.bleentoro.game.debug;

import yio.tro.bleentoro.game.GameController;

public class DebugControllerInfo extends DebugController {

    String infoString;


    public DebugControllerInfo(GameController gameController) {
        super(gameController);
        infoString = "";
    }


    @Override
    public void move() {

    }
}
