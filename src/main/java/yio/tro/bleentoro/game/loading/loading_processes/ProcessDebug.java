/*
 * Sets up a debug session: a small level in debug mode, filled by the empty-level generator. Once
 * the level exists, the automation test controller is told to update its test references. It reads
 * no loading parameters and has no rule or tree steps.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.level_generators.EmptyLevelGenerator;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class ProcessDebug extends AbstractLoadingProcess {


    public ProcessDebug(LoadingManager loadingManager) {
        super(loadingManager);
    }


    @Override
    public void prepare() {
        initSizeAndMode(LevelSize.small, GameMode.modeDebug);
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
        Scenes.debugTests.automationTestController.updateTestReferences();
    }

}
