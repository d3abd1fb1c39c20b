/*
 * Lists every building type for the help section and opens a description of the chosen one. The
 * sample objects it lists only exist after a level has been loaded. initList therefore first loads
 * the first campaign level, pauses it and tears down its view and interface, and only then reads
 * SampleManager. Each list item stores its building type as a string key, which the click handler
 * turns back into a number to fetch the matching sample and open the building topic scene.
 */
package yio.tro.bleentoro.menu.scenes.info.help;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.SampleManager;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScListBehavior;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneSelectionOverlay;

public class SceneHelpMenu extends SceneYio{

    private CircleButtonYio backButton;
    private ScrollableListYio scrollableList;


    @Override
    protected void initialize() {
        setBackground(1);

        // initList runs before the back button is spawned, so the interface teardown inside
        // prepareSamples happens while only the list exists in this scene.
        initList();

        yioGdxGame.beginBackgroundChange(1);
        yioGdxGame.beginBackgroundChange(1);
        backButton = spawnBackButton(Reaction.rbMainMenu);
    }


    private void initList() {
        scrollableList = uiFactory.getScrollableList();
        scrollableList.setBehavior(new ScListBehavior() {
            @Override
            public void reaction(ScrollableListYio scrollableListYio, int index) {
                onListItemClicked(scrollableListYio, index);
            }
        });
        scrollableList.setPosition(0.05, 0.05, 0.9, 0.8);
        scrollableList.setActiveArea(0, 0, 1, 0.87);

        // Must come before the loop below, because the loop reads SampleManager's samples.
        prepareSamples();

        scrollableList.clearItems();

        for (GameObject gameObject : SampleManager.getInstance().getSamples()) {
            // Samples that are not buildings are skipped, so the list holds buildings only.
            if (!(gameObject instanceof Building)) continue;
            Building building = (Building) gameObject;
            String label = LanguagesManager.getInstance().getString(building.getNameKey());
            String value = "";
            // The type is stored as text, for example type 3 becomes key "3". onListItemClicked
            // parses it back into the number 3.
            String key = "" + building.getType();
            scrollableList.addListItem(label, value, key);
        }
    }


    /**
     * The topic scene is created before it is filled with the building description. Afterwards its
     * own elements are raised to the top, so that the elements just added by
     * createAboutBuildingScene do not cover them.
     */
    private void onListItemClicked(ScrollableListYio list, int index) {
        int buildingTypeIndex = Integer.valueOf(list.getListItem(index).getKey());
        Building building = SampleManager.getInstance().getBuilding(buildingTypeIndex);
        Scenes.topicBuilding.create();
        SceneSelectionOverlay.createAboutBuildingScene(building, true);
        Scenes.topicBuilding.forceElementsToTop();
    }


    /**
     * The player's autosave choice is saved and switched off only for the duration of this level
     * load, then written back at the end.
     */
    private void prepareSamples() {
        // here we load one level to initialize sample manager

        boolean previousAutoSaveSetting = SettingsManager.getInstance().autoSaveEnabled;
        SettingsManager.getInstance().autoSaveEnabled = false;

        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", LevelStorage.getInstance().getFirstLevel());
        // The load runs at once rather than being queued, so the samples exist when initList
        // continues. The game is then paused and sent to its pause state.
        yioGdxGame.loadingManager.startInstantly(LoadingType.CAMPAIGN_LEVEL, loadingParameters);
        yioGdxGame.setGamePaused(true);
        yioGdxGame.gameController.onEscapedToPauseMenu();

        menuControllerYio.destroyGameView();

        // Every interface element created by the load is destroyed, except the ones held in this
        // scene's back button and list fields.
        for (InterfaceElement ie : menuControllerYio.getInterfaceElements()) {
            if (ie == backButton) continue;
            if (ie == scrollableList) continue;
            ie.destroy();
        }

        SettingsManager.getInstance().autoSaveEnabled = previousAutoSaveSetting;
    }

}
