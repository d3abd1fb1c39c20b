/*
 * Shows the campaign level tabs with a back button to the game-mode menu, then jumps straight to
 * the best tab once they are built. It also passes level-completion events on to the tabs.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LevelTabsUI;

public class SceneCampaignMenu extends SceneYio {

    public LevelTabsUI levelTabsUI;


    @Override
    public void initialize() {
        setBackground(1);
        spawnBackButton(Reaction.rbChooseGameModeMenu);
        createLevelTabsUI();
        jumpToBestTab();
    }


    private void jumpToBestTab() {
        levelTabsUI.jumpToBestTab();
    }


    private void createLevelTabsUI() {
        levelTabsUI = uiFactory.getLevelTabsUI()
                .setPosition(0.05, 0.05, 0.9, 0.8)
                .renderTabs();
    }


    public void onLevelCompleted(AbstractCampaignLevel level) {
        // Ignored until initialize has created the tabs, because the field is null before then.
        if (levelTabsUI == null) return;
        levelTabsUI.onLevelCompleted(level);
    }

}
