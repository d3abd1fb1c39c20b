/*
 * Imports a level from text on the system clipboard. perform reads the clipboard and checks that
 * the text contains the section names a level code needs. If it passes, the text is wrapped in a
 * campaign level and handed to the loading manager; if not, the import-failed scene is shown. One
 * shared instance is kept, and initialize drops it so the next getInstance builds a new one.
 */
package yio.tro.bleentoro.game.campaign.levels;

import com.badlogic.gdx.Gdx;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class ClipboardImportManager {

    GameController gameController;
    private String fromClipboard;
    private static ClipboardImportManager instance;


    public static ClipboardImportManager getInstance() {
        if (instance == null) instance = new ClipboardImportManager();
        return instance;
    }


    public static void initialize() {
        instance = null;
    }


    public ClipboardImportManager() {
        this.gameController = null;
    }


    /**
     * A null clipboard returns here without showing the failure scene; because of &&,
     * executeImport runs only after the text passes validation.
     */
    public void perform(GameController gameController) {
        this.gameController = gameController;
        fromClipboard = "";
        fromClipboard = Gdx.app.getClipboard().getContents();
        if (fromClipboard == null) return;
        boolean success = isLevelFromClipboardValid() && executeImport();
        if (!success) {
            Scenes.editorImportFailed.create();
        }
    }


    /**
     * Only checks that each section name appears somewhere in the text, not their order or
     * contents; every name after general includes the '#' that closes the section before it.
     */
    private boolean isLevelFromClipboardValid() {
        if (!fromClipboard.contains("general:")) return false;
        if (!fromClipboard.contains("#mineral_permissions:")) return false;
        if (!fromClipboard.contains("#building_permissions:")) return false;
        if (!fromClipboard.contains("#modifiable:")) return false;
        if (!fromClipboard.contains("#wagons:")) return false;
        if (!fromClipboard.contains("#resource_fields:")) return false;
        if (!fromClipboard.contains("#buildings:")) return false;
        return true;
    }


    private boolean executeImport() {
        // getSource reads the field each time it is called, so a later perform changes the source
        // this level returns.
        AbstractCampaignLevel campaignLevel = new AbstractCampaignLevel() {
            @Override
            public Difficulty getDifficulty() {
                return Difficulty.normal;
            }


            @Override
            public String getSource() {
                return fromClipboard;
            }


            @Override
            public void createScripts() {

            }
        };

        YioGdxGame yioGdxGame = gameController.yioGdxGame;
        // Opens the pause menu first if the game is running, then starts the EDITOR_IMPORT loading
        // screen with the level stored under the key "level".
        if (!yioGdxGame.gamePaused) {
            Reaction.rbPauseMenu.performReactActions(yioGdxGame.menuControllerYio);
        }
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", campaignLevel);
        yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.EDITOR_IMPORT, loadingParameters);
        return true;
    }
}
