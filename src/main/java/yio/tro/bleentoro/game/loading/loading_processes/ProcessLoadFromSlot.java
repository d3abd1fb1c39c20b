/*
 * Restores a saved game from the preferences named by "prefs_name". loadTree turns the stored
 * preferences into a string map at step 0 and into a node tree at step 1. prepare reads the size
 * index and the game mode index from the tree's general_info node, and applyGameRules stores the
 * slot key. generateLevel rebuilds the level from the tree. Saves in editor or sandbox mode are
 * then marked as not completable.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;

import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.level_generators.LevelGeneratorFromTree;
import yio.tro.bleentoro.game.save.TreeHashMapConverter;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class ProcessLoadFromSlot extends AbstractLoadingProcess {


    private HashMap<String, String> hashMap;
    private NodeYio<String, String> rootNode;


    public ProcessLoadFromSlot(LoadingManager loadingManager) {
        super(loadingManager);
    }


    @Override
    public void prepare() {
        // Both indexes come from the parsed tree, so rootNode must already exist from loadTree.
        // The size index goes through the int overload and must be a valid LevelSize position.
        initSizeAndMode(
                rootNode
                        .getChild("general_info")
                        .getChild("level_size")
                        .getIntValue(),
                GameMode.getGameModeByIndex(
                        rootNode
                                .getChild("general_info")
                                .getChild("game_mode_index")
                                .getIntValue()
                )
        );
    }


    @Override
    public void applyGameRules() {
        GameRules.loadedSlotKey = (String) loadingParameters.getParameter("prefs_name");
    }


    @Override
    public void loadTree(int currentStep) {
        TreeHashMapConverter treeHashMapConverter = yioGdxGame.getSaveSystem().treeHashMapConverter;

        if (currentStep == 0) {
            String prefsName = (String) loadingParameters.getParameter("prefs_name");
            Preferences preferences = Gdx.app.getPreferences(prefsName);
            hashMap = treeHashMapConverter.getHashMap(preferences);
        } else if (currentStep == 1) {
            rootNode = treeHashMapConverter.parseHashMap(hashMap);
        }
    }


    @Override
    public void generateLevel() {
        LevelGeneratorFromTree levelGeneratorFromTree = new LevelGeneratorFromTree(gameController, rootNode);
        levelGeneratorFromTree.generate();
    }


    @Override
    public void onEndCreation() {
        // The check reads the mode on the game controller after creation; other modes leave the
        // scenario's completion flag unchanged.
        if (gameController.gameMode == GameMode.modeEditor || gameController.gameMode == GameMode.modeSandbox) {
            Scenario.getInstance().setCanBeCompleted(false);
        }
    }

}
