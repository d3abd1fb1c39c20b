/*
 * Starts a blank editor level: the size index comes from the "level_size" parameter, the
 * empty-level generator builds the map, and the scenario is marked as not completable.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.level_generators.EmptyLevelGenerator;
import yio.tro.bleentoro.game.scenario.Scenario;

public class ProcessEditorNew extends AbstractLoadingProcess {


    public ProcessEditorNew(LoadingManager loadingManager) {
        super(loadingManager);
    }


    @Override
    public void prepare() {
        // The Integer is unboxed to pick the index overload. A missing parameter throws a
        // NullPointerException, and an index outside the LevelSize constants throws an
        // ArrayIndexOutOfBoundsException.
        initSizeAndMode((Integer) loadingParameters.getParameter("level_size"), GameMode.modeEditor);
    }


    @Override
    public void applyGameRules() {
        // do nothing
    }


    @Override
    public void loadTree(int currentStep) {
        // do nothing
    }


    @Override
    public void generateLevel() {
        EmptyLevelGenerator levelGenerator = new EmptyLevelGenerator(gameController);
        levelGenerator.generate();
    }


    @Override
    public void onEndCreation() {
        Scenario.getInstance().setCanBeCompleted(false);
    }

}
