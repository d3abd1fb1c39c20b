/*
 * Base for tests that run as movables. setYioGdxGame must be called before start. start registers
 * the test with the movable controller and resets the result to success. The test stays valid
 * until it is tagged as failed or its own isTestValid turns false. getName reports the runtime
 * class's simple name.
 */
package yio.tro.bleentoro.game.debug.tests;

import yio.tro.bleentoro.MovableYio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.menu.MenuControllerYio;

public abstract class AbstractTest implements MovableYio {


    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAIL = 2;
    protected GameController gameController;
    protected YioGdxGame yioGdxGame;
    protected int result;
    protected MenuControllerYio menuControllerYio;


    public void start() {
        yioGdxGame.movableController.addMovable(this);

        // Reset on every start, so a test reused after a failure begins as a success again.
        result = RESULT_SUCCESS;
    }


    public String getName() {
        return "" + getClass().getSimpleName();
    }


    public abstract boolean isAutomated();


    protected void tagAsFailed() {
        result = RESULT_FAIL;
    }


    @Override
    public boolean isValid() {
        // A failure ends the test at once, whatever isTestValid says.
        if (result == RESULT_FAIL) return false;

        return isTestValid();
    }


    protected abstract boolean isTestValid();


    public int getResult() {
        return result;
    }


    public void setYioGdxGame(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        this.gameController = this.yioGdxGame.gameController;
        this.menuControllerYio = yioGdxGame.menuControllerYio;
    }
}
