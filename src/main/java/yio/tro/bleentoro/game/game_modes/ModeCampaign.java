/*
 * Campaign mode, with index 2, which leaves level tracking to the shared CampaignProgressManager
 * singleton. Restarting reloads the current level through the loading screen. Saving stores that
 * level's internal index and difficulty prefix; loadFrom turns the prefix back into a difficulty,
 * looks the level up in LevelStorage and makes it current again. The save slot title combines the
 * mode name, a localized level word, the prefix and the index. Its per-frame and object hooks do
 * nothing, and isGameWon and isGameLost return false.
 */
package yio.tro.bleentoro.game.game_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.Difficulty;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class ModeCampaign extends GameMode {

    public ModeCampaign(GameController gameController) {
        super(gameController);
    }


    @Override
    protected String getNameKey() {
        return "game_mode_campaign";
    }


    @Override
    public void move() {

    }


    @Override
    public void onGameObjectBuilt(GameObject gameObject) {

    }


    @Override
    public void onObjectSelected(GameObject gameObject) {

    }


    @Override
    public void onObjectDeselected(GameObject gameObject) {

    }


    @Override
    public void onGameResumed() {

    }


    @Override
    public boolean isGameWon() {
        return false;
    }


    @Override
    public boolean isGameLost() {
        return false;
    }


    @Override
    public void restartGame() {
        LoadingParameters loadingParameters = new LoadingParameters();
        // The level object itself is passed as a parameter, and loadingManager must already have
        // been set by updateLoadingController.
        loadingParameters.addParameter("level", getInstance().getCurrentLevel());
        loadingManager.applyLoadingScreen(LoadingType.CAMPAIGN_LEVEL, loadingParameters);
    }


    @Override
    public void createGameObjects() {

    }


    @Override
    public void createAfterGameScene() {

    }


    @Override
    public int getIndex() {
        return 2;
    }


    @Override
    public String getSaveSlotTitle() {
        AbstractCampaignLevel currentLevel = getInstance().getCurrentLevel();
        // The prefix and the index are joined with no space between them, after the mode name, a
        // comma and the localized level word.
        return getName() + ", " + LanguagesManager.getInstance().getString("game_mode_lvl") +
                " " + currentLevel.getPrefix() + currentLevel.getInternalIndex();
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        AbstractCampaignLevel currentLevel = getInstance().getCurrentLevel();
        // Both values are saved because the prefix picks the difficulty and the index picks the
        // level within that difficulty.
        parent.addChild("index", currentLevel.getInternalIndex());
        parent.addChild("prefix", currentLevel.getPrefix());
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        int internalIndex = parent.getChild("index").getIntValue();
        String prefix = parent.getChild("prefix").getValue();
        // Reverses saveTo by rebuilding the difficulty from the saved prefix before asking
        // LevelStorage for the level at the saved index.
        Difficulty difficulty = getInstance().convertPrefixToDifficulty(prefix);
        AbstractCampaignLevel level = LevelStorage.getInstance().getLevel(difficulty, internalIndex);
        getInstance().setCurrentLevel(level);
    }


    @Override
    public boolean isRestartSupported() {
        return true;
    }


    private CampaignProgressManager getInstance() {
        return CampaignProgressManager.getInstance();
    }
}
