/*
 * Lists the user levels from LevelStorage in a scrollable list and rebuilds the list each time the
 * scene appears. Each entry carries the level name, a description of "completed" or a blank, and
 * the level key. Tapping an entry looks up the level by that key and starts the USER_LEVEL loading
 * screen with the level as a parameter. The back button goes to the game mode chooser.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.campaign.UserLevelProgressManager;
import yio.tro.bleentoro.game.campaign.levels.user_levels.AbstractUserLevel;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScListBehavior;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;

public class SceneUserLevels extends SceneYio{

    private ScrollableListYio scrollableList;


    @Override
    protected void initialize() {
        setBackground(2);

        initList();

        spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.chooseGameMode.create();
            }
        });
    }


    @Override
    protected void onAppear() {
        // Rebuilding on every appearance picks up new completions and changes to the easy-trim
        // setting.
        updateListItems();
    }


    private void initList() {
        scrollableList = uiFactory.getScrollableList()
                .setPosition(0.05, 0.05, 0.9, 0.8)
                .setActiveArea(0, 0, 1, 0.87)
                .setBehavior(new ScListBehavior() {
                    @Override
                    public void reaction(ScrollableListYio list, int textLineIndex) {
                        onListItemClicked(list, textLineIndex);
                    }
                });
    }


    private void updateListItems() {
        scrollableList.clearItems();

        for (AbstractUserLevel userLevel : LevelStorage.getInstance().userLevels) {
            // When easyTrimEnabled is off, levels marked easy-trimmed are left out; when it is on,
            // every user level is listed.
            if (!SettingsManager.getInstance().easyTrimEnabled) {
                if (userLevel.isEasyTrimmed()) continue;
            }

            // The level key is stored with the item so the click handler can find the level again.
            scrollableList.addListItem(userLevel.getName(), getItemDescription(userLevel), userLevel.getKey());
        }
    }


    private String getItemDescription(AbstractUserLevel userLevel) {
        UserLevelProgressManager progressManager = UserLevelProgressManager.getInstance();
        if (progressManager.isUserLevelCompleted(userLevel.getKey())) {
            return LanguagesManager.getInstance().getString("completed");
        }
        // Uncompleted levels get a single space as their description.
        return " ";
    }


    private void onListItemClicked(ScrollableListYio list, int textLineIndex) {
        // The clicked index is mapped back to the level key stored by updateListItems.
        String levelKey = list.getListItem(textLineIndex).getKey();
        AbstractUserLevel level = LevelStorage.getInstance().getUserLevel(levelKey);

        LoadingParameters loadingParameters = new LoadingParameters();
        // The level object travels to the loading manager under the "level" parameter name.
        loadingParameters.addParameter("level", level);
        yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.USER_LEVEL, loadingParameters);
    }

}
