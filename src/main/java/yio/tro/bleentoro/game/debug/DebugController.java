/*
 * Base for debug controllers. The constructor caches the game controller, the game object and menu
 * controller reached through it, and a MediumFPS that averages 20 samples. Subclasses define what
 * move does.
 */
package yio.tro.bleentoro.game.debug;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.menu.MenuControllerYio;

public abstract class DebugController {

    public static final int DEBUG_TYPE_INFO = 4;

    GameController gameController;
    YioGdxGame yioGdxGame;
    MenuControllerYio menuControllerYio;
    MediumFPS mediumFPS;


    public DebugController(GameController gameController) {
        this.gameController = gameController;
        // gameController has to be assigned first, because the other two references are read
        // through it.
        yioGdxGame = this.gameController.yioGdxGame;
        menuControllerYio = yioGdxGame.menuControllerYio;
        mediumFPS = new MediumFPS(20);
    }


    public abstract void move();
}
