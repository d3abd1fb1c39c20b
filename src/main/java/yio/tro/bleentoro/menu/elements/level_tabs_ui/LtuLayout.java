/*
 * Computes the geometry of the campaign level tabs from the screen and tab size, and fills each
 * LtuTab with labels and buttons. initMetrics must run first: it takes the owner's default tab
 * position and derives the margins, the icon size and how many icons fit on a page. parseSections,
 * makeExtraTab and addTurnPageButtons then place elements in tab-local coordinates, with y growing
 * upward. updateIcons later swaps level-button textures to match each level's lock and completion
 * state.
 */
package yio.tro.bleentoro.menu.elements.level_tabs_ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class LtuLayout {

    public static final int COLUMNS = 6;
    LevelTabsUI levelTabsUI;
    RectangleYio tabPosition;
    float baseMetric;
    float leftOffset;
    float topOffset;
    float distanceFromTextToButtons;
    float lvlIconSize;
    float turnPageIconSize;
    float iconOffset;
    int maxNumberOfIconsOnOnePage;
    private TextureRegion lockedLevelIcon;
    private TextureRegion unlockedLevelIcon;
    private TextureRegion completedLevelIcon;
    private TextureRegion turnPageIcon;
    private TextureRegion defButtonTexture;


    public LtuLayout(LevelTabsUI levelTabsUI) {
        this.levelTabsUI = levelTabsUI;

        // Textures are loaded once here, but metrics are not, because tabPosition is only set by
        // initMetrics.
        loadTextures();
    }


    /**
     * Every size is a multiple of 2% of the screen width, so the layout scales with the display;
     * for example, width 1000 gives baseMetric 20, side margin 60, top margin 80, title gap 60 and
     * icon gap 30.
     */
    private void updateMetrics() {
        baseMetric = 0.02f * GraphicsYio.width;

        leftOffset = 3 * baseMetric;
        topOffset = 4 * baseMetric;
        distanceFromTextToButtons = 3 * baseMetric;
        iconOffset = 1.5f * baseMetric;

        // Six icons and five gaps fill the width between the two side margins; with a 1000-wide
        // tab and the metrics above, (1000 - 120 - 150) / 6 ≈ 121.7.
        lvlIconSize = (tabPosition.width - 2 * leftOffset - 5 * iconOffset) / COLUMNS;
        turnPageIconSize = lvlIconSize / 2;

        updateMaxNumberOfIconsOnOnePage();
    }


    public void updateMaxNumberOfIconsOnOnePage() {
        // The row count is truncated to an int before it is multiplied by COLUMNS, so only full
        // rows count; continuing the example with a 1200-high tab, (1200 - 160 - 120) / 151.7 ≈
        // 6.07 gives 6 rows and 36 icons.
        maxNumberOfIconsOnOnePage = (int) ((tabPosition.height - 2 * topOffset - 2 * distanceFromTextToButtons) / (lvlIconSize + iconOffset)) * COLUMNS;
    }


    private void loadTextures() {
        lockedLevelIcon = GraphicsYio.loadTextureRegion("menu/campaign/locked.png", false);
        unlockedLevelIcon = GraphicsYio.loadTextureRegion("menu/campaign/unlocked.png", false);
        completedLevelIcon = GraphicsYio.loadTextureRegion("menu/campaign/completed.png", false);
        turnPageIcon = GraphicsYio.loadTextureRegion("menu/campaign/arrow.png", true);
        defButtonTexture = GraphicsYio.loadTextureRegion("menu/campaign/def_button.png", true);
    }


    /**
     * Needs initMetrics first, and levelTabsUI.tabs must hold at least as many tabs as there are
     * sections, since section i is laid out into tab i.
     */
    public void parseSections(ArrayList<LtuSection> sections) { // also makes layout
        levelTabsUI.clearTabs();
        for (int i = 0; i < sections.size(); i++) {
            LtuSection ltuSection = sections.get(i);
            LtuTab ltuTab = levelTabsUI.tabs.get(i);

            float x = leftOffset;
            // Coordinates are tab-local with y pointing up, so the title starts one top margin
            // below the tab's upper edge.
            float y = tabPosition.height - topOffset;

            String name = LanguagesManager.getInstance().getString(ltuSection.nameKey);
            ltuTab.addLabel(name, new PointYio(x, y));

            y -= GraphicsYio.getTextHeight(levelTabsUI.titleFont, name) + distanceFromTextToButtons;
            // Adds back the gap that the first row's step will subtract, so the top of the first
            // icon row sits exactly distanceFromTextToButtons below the title.
            y += iconOffset;

            ArrayList<AbstractCampaignLevel> levels = ltuSection.camLevSection.getLevels();
            for (int j = ltuSection.start; j < ltuSection.finish; j++) {
                // Rows break on the level index itself, not on its offset from start; with start
                // 0, j = 0 and j = 6 each move y down by one icon plus one gap and reset x.
                if (j % COLUMNS == 0) {
                    y -= lvlIconSize + iconOffset;
                    x = leftOffset;
                }

                AbstractCampaignLevel camLvl = levels.get(j);
                // The caption is the level's internal index, and the true flag marks the button as
                // a level icon so updateIcons refreshes it.
                LtuButton ltuButton = ltuTab.addButton(
                        getLevelIcon(camLvl),
                        new RectangleYio(x, y, lvlIconSize, lvlIconSize),
                        "" + camLvl.getInternalIndex(),
                        true
                );
                ltuButton.setDifficulty(ltuSection.camLevSection.difficulty);

                x += iconOffset + lvlIconSize;
            }
        }
    }


    public void initMetrics() {
        tabPosition = levelTabsUI.defaultTabPosition;
        updateMetrics();
    }


    /**
     * Only re-picks textures on level buttons; snapshots already made by LtuRenderer keep the old
     * look until the tab is rendered again.
     */
    public void updateIcons() {
        for (LtuTab ltuTab : levelTabsUI.tabs) {
            for (LtuButton ltuButton : ltuTab.buttons) {
                if (!ltuButton.isLevelIcon) continue;
                ltuButton.textureRegion = getLevelIcon(ltuButton.getLevel());
            }
        }
    }


    private TextureRegion getLevelIcon(AbstractCampaignLevel camLev) {
        // Locked is checked first, so a level that reports both locked and complete shows the
        // locked icon.
        if (camLev.isLocked()) return lockedLevelIcon;
        if (camLev.isComplete()) return completedLevelIcon;
        return unlockedLevelIcon;
    }


    public void makeExtraTab(LtuTab tab) {
        float x = leftOffset;
        float y = tabPosition.height - topOffset;
        tab.addLabel(LanguagesManager.getInstance().getString("choose_game_mode_extra"), new PointYio(x, y));

        // The button spans the tab width minus four side margins and is centred both ways; its
        // height matches a level icon.
        float bw = tabPosition.width - 4 * leftOffset;
        float bh = lvlIconSize;
        x = (tabPosition.width - bw) / 2;
        y = (tabPosition.height - bh) / 2;

        LtuButton ltuButton = tab.addButton(defButtonTexture, new RectangleYio(x, y, bw, bh), "want_more", false);
        ltuButton.setTouchOffset(GraphicsYio.width * 0.015f);
    }


    public void addTurnPageButtons() {
        // Bottom-right corner: the gap to the right edge and the gap to the bottom edge both equal
        // leftOffset.
        float x = tabPosition.width - leftOffset - turnPageIconSize;
        float y = leftOffset;

        for (int i = 0; i < levelTabsUI.tabs.size(); i++) {
            // Every tab except the last gets a turn-page button; an empty tab list gets none.
            if (i == levelTabsUI.tabs.size() - 1) return; // we do not add button to last tab
            LtuTab tab = levelTabsUI.tabs.get(i);

            LtuButton ltuButton = tab.addButton(
                    turnPageIcon,
                    new RectangleYio(x, y, turnPageIconSize, turnPageIconSize),
                    "turn_page",
                    false
            );
            ltuButton.setTextVisible(false);
            ltuButton.setTouchOffset(GraphicsYio.width * 0.03f);
        }
    }
}
