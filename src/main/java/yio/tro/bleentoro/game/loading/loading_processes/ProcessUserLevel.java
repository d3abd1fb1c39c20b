/*
 * Loads a user-made level in custom mode from the "level" parameter. prepare stores the level and
 * takes its size, and applyGameRules writes its key into GameRules. generateLevel may queue an
 * author message, then builds the map with the campaign generator. onEndCreation queues the
 * level's hints and applies any editor messages. Every later step reads the level stored by
 * prepare.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.campaign.levels.user_levels.AbstractUserLevel;
import yio.tro.bleentoro.game.editor_messages.EditorMessagesManager;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.level_generators.CampaignLevelGenerator;
import yio.tro.bleentoro.game.scripts.ScriptType;
import yio.tro.bleentoro.menu.LanguagesManager;

public class ProcessUserLevel extends AbstractLoadingProcess {

    private AbstractUserLevel userLevel;


    public ProcessUserLevel(LoadingManager loadingManager) {
        super(loadingManager);
    }


    @Override
    public void prepare() {
        userLevel = (AbstractUserLevel) loadingParameters.getParameter("level");
        initSizeAndMode(userLevel.getSize(), GameMode.modeCustom);
    }


    @Override
    public void applyGameRules() {
        GameRules.userLevelKey = userLevel.getKey();
    }


    @Override
    public void loadTree(int currentStep) {
        // do nothing
    }


    @Override
    public void generateLevel() {
        // Levels whose author is "example_author" get no author line. Otherwise a message is
        // queued before the map is built, made of the localized "level_author" text, a colon and
        // the author name.
        if (!userLevel.getAuthor().equals("example_author")) {
            gameController.scriptManager.addScript(
                    ScriptType.message,
                    LanguagesManager.getInstance().getString("level_author") + ": " + userLevel.getAuthor()
            );
        }

        CampaignLevelGenerator levelGenerator = new CampaignLevelGenerator(gameController, userLevel);
        levelGenerator.generate();
    }


    @Override
    public void onEndCreation() {
        applyHints();
        applyEditorMessages();
    }


    private void applyEditorMessages() {
        EditorMessagesManager editorMessagesManager = gameController.objectsLayer.editorMessagesManager;
        if (!editorMessagesManager.containsSomething()) return;

        editorMessagesManager.applyMessagesToScenario();
    }


    private void applyHints() {
        String[] hints = userLevel.getHints();
        // A level without hints returns null, which ends the method before the loop.
        if (hints == null) return;

        for (String key : hints) {
            gameController.hintDecodeManager.addHint(key);
        }
    }

}
