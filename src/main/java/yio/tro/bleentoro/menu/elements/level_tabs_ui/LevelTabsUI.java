/*
 * Shows campaign levels as horizontally swipeable pages of icon buttons, with one page per slice
 * of a level section plus one extra page. Whenever size or position changes, createTabs rebuilds
 * the pages: LevelStorage sections are split into LtuSection slices no longer than a page holds,
 * LtuLayout fills one LtuTab per slice, and TabsEngineYio gets limits sized to the page count.
 * Each move advances the tab engine, lays the tabs side by side offset by its slider, and animates
 * the selection of touched buttons. A touch selects the buttons under it, a click on a selected
 * button stores it, and its action (opening a level, turning the page or opening the extra scene)
 * runs only when checkToPerformAction is next called.
 */
package yio.tro.bleentoro.menu.elements.level_tabs_ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CamLevSection;
import yio.tro.bleentoro.game.campaign.Difficulty;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.tabs_engine.TabsEngineYio;

public class LevelTabsUI extends InterfaceElement<LevelTabsUI> {

    TabsEngineYio tabsEngineYio;
    private int tabsNumber;
    private boolean touched;
    RectangleYio defaultTabPosition;
    /**
     * Buttons whose selection highlight is still showing; they are pruned once deselected and
     * fully faded.
     */
    ArrayList<LtuButton> selectedButtons;
    BitmapFont titleFont, iconFont;
    private LtuRenderer ltuRenderer;
    private LtuLayout ltuLayout;
    ArrayList<LtuTab> tabs;
    private float tabWidth;
    /**
     * Set together with actionButton by onClick and consumed by checkToPerformAction, so the click
     * is handled later than the touch event.
     */
    boolean readyToPerformAction;
    LtuButton actionButton;
    private ArrayList<LtuSection> sections;
    /**
     * Periodically prunes selectedButtons, driven from moveSelectedButtons.
     */
    RepeatYio<LevelTabsUI> repeatCheckToRemoveSelectedButtons;


    public LevelTabsUI(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        tabsEngineYio = new TabsEngineYio();
        tabsEngineYio.setFriction(0);
        tabsEngineYio.setSoftLimitOffset(0.15 * GraphicsYio.width);
        tabsEngineYio.setMagnetMaxPower(0.01 * GraphicsYio.width);
        defaultTabPosition = new RectangleYio();
        selectedButtons = new ArrayList<>();
        titleFont = Fonts.titleFont;
        iconFont = Fonts.gameFont;
        ltuRenderer = new LtuRenderer(this);
        ltuLayout = new LtuLayout(this);
        tabs = new ArrayList<>();
        // Each page spans the full screen width, so tab i starts i * tabWidth to the right of the
        // first.
        tabWidth = GraphicsYio.width;
        readyToPerformAction = false;
        actionButton = null;
        sections = new ArrayList<>();
        repeatCheckToRemoveSelectedButtons = new RepeatYio<LevelTabsUI>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToRemoveSelectedButtons();
            }
        };
    }


    /**
     * Order matters: metrics must exist before updateSections, because slicing uses
     * maxNumberOfIconsOnOnePage, and one empty tab per section must exist before LtuLayout fills
     * them. The extra tab, the trim and the turn-page buttons are applied last, on top of the
     * filled tabs.
     */
    public void createTabs() {
        updateDefaultTabPosition();
        ltuLayout.initMetrics();
        updateSections();
        tabsNumber = sections.size();
        tabs.clear();
        for (int i = 0; i < tabsNumber; i++) {
            LtuTab tab = new LtuTab(this);
            tabs.add(tab);
        }
        parseSections();
        checkToAddExtraTab();
        checkToPerformEasyTrim();
        ltuLayout.addTurnPageButtons();
    }


    /**
     * Removes the buttons 33 to 40 from the tab that holds the easy level with index 1, but only
     * when the setting is on.
     */
    private void checkToPerformEasyTrim() {
        if (!SettingsManager.getInstance().easyTrimEnabled) return;
        LtuTab tab = getTabByLevel(Difficulty.easy, 1);
        for (int i = 33; i <= 40; i++) {
            tab.removeButton(i);
        }
    }


    /**
     * Appends one tab beyond the section tabs and counts it in tabsNumber, so the engine limits
     * include it.
     */
    private void checkToAddExtraTab() {
        LtuTab extraTab = new LtuTab(this);
        tabs.add(extraTab);
        tabsNumber++;
        ltuLayout.makeExtraTab(extraTab);
    }


    public LevelTabsUI renderTabs() {
        ltuRenderer.renderAllTabs();
        return this;
    }


    public void onCheatActivated() {
        ltuLayout.updateIcons();
        renderTabs();
    }


    private void parseSections() {
        ltuLayout.parseSections(sections);
    }


    private void updateSections() {
        sections.clear();
        for (CamLevSection section : LevelStorage.getInstance().sections) {
            parseClSection(section);
        }
    }


    /**
     * A section that fits on one page becomes a single LtuSection with no start or finish set;
     * larger ones are cut into page-sized ranges. For example, with 20 icons per page and 45
     * levels the ranges are 0 to 20, 20 to 40 and 40 to 45. With 40 levels the loop stops after 20
     * to 40, because finish equals the level count exactly.
     */
    private void parseClSection(CamLevSection section) {
        int numberOfLevels = section.levels.size();

        if (numberOfLevels <= ltuLayout.maxNumberOfIconsOnOnePage) {
            sections.add(
                    new LtuSection(section.name, section)
            );
            return;
        }

        int start = 0;
        int finish = ltuLayout.maxNumberOfIconsOnOnePage;
        while (true) {
            LtuSection ltuSection = new LtuSection(section.name, section);
            ltuSection.setStart(start);
            ltuSection.setFinish(finish);
            sections.add(ltuSection);
            if (finish == numberOfLevels) return;
            start += ltuLayout.maxNumberOfIconsOnOnePage;
            finish += ltuLayout.maxNumberOfIconsOnOnePage;
            if (finish > numberOfLevels) finish = numberOfLevels;
        }
    }


    @Override
    public void move() {
        tabsEngineYio.move();
        updateViewPosition();
        moveSelectedButtons();
    }


    /**
     * Selection fading only advances while no finger is down, so a pressed button stays
     * highlighted until release.
     */
    private void moveSelectedButtons() {
        for (LtuButton button : selectedButtons) {
            button.updateViewPosition();
            if (!touched) button.moveSelection();
        }
        repeatCheckToRemoveSelectedButtons.move();
    }


    /**
     * Keeps a button while it is selected or while its selectionFactor is still above zero, so the
     * fade-out finishes before removal.
     */
    private void checkToRemoveSelectedButtons() {
        ListIterator<LtuButton> iterator = selectedButtons.listIterator();
        while (iterator.hasNext()) {
            LtuButton button = iterator.next();
            if (button.isSelected()) continue;
            if (button.selectionFactor.get() > 0) continue;
            iterator.remove();
        }
    }


    /**
     * The "turn_page" and "want_more" commands are handled first. Any other button acts only if it
     * is a level icon whose level exists and is not locked.
     */
    public void performButtonAction(LtuButton button) {
        if (button.command.equals("turn_page")) {
            turnToNextTab();
            return;
        }

        if (button.command.equals("want_more")) {
            Scenes.aboutExtra.create();
            return;
        }

        if (!button.isLevelIcon) return;

        AbstractCampaignLevel level = button.getLevel();
        if (level == null) return;
        if (level.isLocked()) return;

        onLevelIconReaction(level);
    }


    /**
     * A saved state for the level takes priority. Only when the save system reports nothing loaded
     * is a fresh loading screen started with the level passed as the "level" parameter.
     */
    private void onLevelIconReaction(AbstractCampaignLevel level) {
        if (getGameController().campaignSaveSystem.checkToLoadLevelState(level)) {
            // load level from save file
            return;
        }

        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level", level);
        menuControllerYio.yioGdxGame.loadingManager.applyLoadingScreen(
                LoadingType.CAMPAIGN_LEVEL,
                loadingParameters
        );
    }


    private void turnToNextTab() {
        tabsEngineYio.swipeTab(1);
    }


    /**
     * During the appear animation the element grows from the top edge and the horizontal centre.
     * For example, at factor 0.5 the width is halved and x is moved right by a quarter of the full
     * width, while the top stays fixed.
     */
    @Override
    protected void updateViewPosition() {
        factor = appearFactor.get();
        viewPosition.x = position.x + position.width / 2 - factor * position.width / 2;
        viewPosition.width = factor * position.width;
        viewPosition.y = position.y + position.height - factor * position.height;
        viewPosition.height = factor * position.height;
        updateTabsPositions();
    }


    private void updateDefaultTabPosition() {
        defaultTabPosition.setBy(position);
    }


    void clearTabs() {
        for (LtuTab tab : tabs) {
            tab.clear();
        }
    }


    /**
     * Tabs are placed in list order, each tabWidth further right, all shifted left by the slider's
     * a value. When a equals tabWidth, the second tab starts exactly at viewPosition.x.
     */
    private void updateTabsPositions() {
        float startPosition = (float) (viewPosition.x - tabsEngineYio.getSlider().a);
        for (LtuTab tab : tabs) {
            tab.viewPosition.x = startPosition;
            tab.viewPosition.y = viewPosition.y;
            tab.viewPosition.width = viewPosition.width;
            tab.viewPosition.height = viewPosition.height;
            startPosition += tabWidth;
        }
    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();
        updateTabsMetrics();
    }


    @Override
    protected void onPositionChanged() {
        super.onPositionChanged();
        updateTabsMetrics();
    }


    /**
     * Rebuilds all tabs and then resets the engine to show the first page. The limits span
     * tabsNumber pages, and that count already includes the extra tab.
     */
    private void updateTabsMetrics() {
        createTabs();
        tabsEngineYio.setLimits(0, tabWidth * tabsNumber);
        tabsEngineYio.setSlider(0, tabWidth);
        tabsEngineYio.setNumberOfTabs(tabsNumber);
    }


    public void onLevelCompleted(AbstractCampaignLevel level) {
        // this method also updates tab with level next to completed, if exists
        ltuLayout.updateIcons();

        // update completed level tab
        LtuTab tab = getTabByLevel(level.getDifficulty(), level.getInternalIndex());
        ltuRenderer.renderTab(tab);

        // update tab with level which becomes unlocked
        AbstractCampaignLevel next = level.getNext();
        if (next != null) {
            LtuTab tab2 = getTabByLevel(next.getDifficulty(), next.getInternalIndex());
            // The completed level and the next one can be on the same tab, and that tab is
            // rendered only once.
            if (tab2 != tab) {
                ltuRenderer.renderTab(tab2);
            }
        }
    }


    /**
     * Returns the first tab that has a level icon with this index and difficulty, or null when no
     * tab has one.
     */
    public LtuTab getTabByLevel(Difficulty difficulty, int levelIndex) {
        for (LtuTab tab : tabs) {
            for (LtuButton button : tab.buttons) {
                if (button.isLevelIcon) {
                    if (button.getLevelIndex() != levelIndex) continue;
                    if (button.difficulty != difficulty) continue;
                    return tab;
                }
            }
        }
        return null;
    }


    public ArrayList<LtuTab> getTabs() {
        return tabs;
    }


    /**
     * Scrolls straight to the page holding the lowest unlocked level. For example, tab index 2
     * puts the slider at 2 * tabWidth to 3 * tabWidth. Nothing changes when no button or tab
     * matches.
     */
    public void jumpToBestTab() {
        AbstractCampaignLevel lowestUnlockedLevel = LevelStorage.getInstance().getLowestUnlockedLevel();
        LtuButton button = getButtonByLevel(lowestUnlockedLevel);
        if (button == null) return;
        LtuTab tab = getTabByButton(button);
        if (tab == null) return;

        float front = tab.getTabIndex() * tabWidth;
        tabsEngineYio.setSlider(front, front + tabWidth);
    }


    private LtuButton getButtonByLevel(AbstractCampaignLevel level) {
        for (LtuTab ltuTab : tabs) {
            for (LtuButton button : ltuTab.buttons) {
                if (!button.isLevelIcon) continue;
                if (button.getLevel() != level) continue;
                return button;
            }
        }
        return null;
    }


    private LtuTab getTabByButton(LtuButton button) {
        for (LtuTab tab : tabs) {
            if (!tab.buttons.contains(button)) continue;
            return tab;
        }
        return null;
    }


    @Override
    public boolean checkToPerformAction() {
        if (readyToPerformAction) {
            performButtonAction(actionButton);
            readyToPerformAction = false;
            return true;
        }
        return false;
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }


    /**
     * A second touch is ignored while one is active. Only touches below the element's top edge are
     * taken.
     */
    @Override
    public boolean touchDown() {
        if (touched) return false;
        touched = currentTouch.y < position.y + position.height;

        if (touched) {
            tabsEngineYio.onTouchDown();
            checkToSelectButtons();
        }

        return touched;
    }


    private void checkToSelectButtons() {
        for (LtuTab tab : tabs) {
            for (LtuButton button : tab.buttons) {
                if (button.isTouched(currentTouch)) {
                    button.select();
                    addSelectedButton(button);
                }
            }
        }
    }


    /**
     * Prunes finished buttons first, and a button already in the list is not added twice.
     */
    private void addSelectedButton(LtuButton button) {
        checkToRemoveSelectedButtons();
        if (selectedButtons.contains(button)) return;
        Yio.addToEndByIterator(selectedButtons, button);
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            // Dragging the finger to the left gives a positive speed, which moves the pages toward
            // higher indices.
            tabsEngineYio.setSpeed(lastTouch.x - currentTouch.x);
        }
        return touched;
    }


    public ArrayList<LtuButton> getSelectedButtons() {
        return selectedButtons;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            tabsEngineYio.onTouchUp();

            if (isClicked()) {
                onClick();
            }
        }
        touched = false;

        // Always returns false, even when a touch was handled.
        return false;
    }


    /**
     * Only a button that was selected on touch down and is still under the finger on release
     * counts. The break leaves only the inner loop, so a matching button in a later tab replaces
     * actionButton.
     */
    private void onClick() {
        for (LtuTab tab : tabs) {
            for (LtuButton button : tab.buttons) {
                if (!button.isSelected()) continue;
                if (!button.isTouched(currentTouch)) continue;
                readyToPerformAction = true;
                actionButton = button;
                SoundManager.playSound(SoundManager.button);
                break;
            }
        }
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // A wheel amount of 1 goes to the previous page and -1 to the next; other amounts move
        // nothing but the event is still reported as consumed.
        if (amount == 1) tabsEngineYio.swipeTab(-1);
        else if (amount == -1) tabsEngineYio.swipeTab(1);

        return true;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderLevelTabsUI;
    }


    @Override
    protected LevelTabsUI getThis() {
        return this;
    }
}
