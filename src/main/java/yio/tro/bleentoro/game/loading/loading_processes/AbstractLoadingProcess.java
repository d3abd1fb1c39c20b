/*
 * Base for the level-loading processes: each subclass fills five hooks that set size and mode,
 * write static game rules, read saved data in numbered steps, build the level and finish it. The
 * manager, game and controller references are copied once in the constructor. The parameters
 * arrive later through setLoadingParameters.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.LoadingParameters;

public abstract class AbstractLoadingProcess {

    LoadingManager loadingManager;
    YioGdxGame yioGdxGame;
    GameController gameController;
    LoadingParameters loadingParameters;


    public AbstractLoadingProcess(LoadingManager loadingManager) {
        this.loadingManager = loadingManager;
        yioGdxGame = loadingManager.yioGdxGame;
        gameController = yioGdxGame.gameController;
        // Left null until setLoadingParameters is called, so subclasses that read parameters in
        // prepare need it set before that call.
        loadingParameters = null;
    }


    public void setLoadingParameters(LoadingParameters loadingParameters) {
        this.loadingParameters = loadingParameters;
    }


    public void initSizeAndMode(int sizeIndex, GameMode gameMode) {
        // values() follows declaration order, so index 0 is the first LevelSize constant; an index
        // outside that array throws.
        LevelSize levelSize = LevelSize.values()[sizeIndex];
        initSizeAndMode(levelSize, gameMode);
    }


    public void initSizeAndMode(LevelSize levelSize, GameMode gameMode) {
        loadingManager.initSizeAndMode(levelSize, gameMode);
    }


    public abstract void prepare();


    public abstract void applyGameRules();


    public abstract void loadTree(int currentStep);


    public abstract void generateLevel();


    public abstract void onEndCreation();

}
