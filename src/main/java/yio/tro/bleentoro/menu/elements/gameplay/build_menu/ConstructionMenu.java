/*
 * Shows a swipeable build menu: one horizontal tab per command section, with four icons along the
 * top that jump to a tab. updateSections lists the sections, BmLayout turns them into buttons
 * inside the tabs, and each frame move() places the tabs from the TabsEngineYio slider. touchDown
 * selects icons and buttons and, below the divider, starts dragging the tab engine. touchUp turns
 * a click on a still-selected item into a pending action, and a long tap can queue a building as
 * well. checkToPerformAction later runs the pending action, and BmPermissionManager decides which
 * buttons may act and what status number they show.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Map;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddBuilding;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.LongTapDetector;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.tabs_engine.TabsEngineYio;

public class ConstructionMenu extends InterfaceElement<ConstructionMenu> {

    TabsEngineYio tabsEngineYio;
    private float iconTopOffset;
    RectangleYio defaultTabPosition;
    /**
     * Buttons whose selection animation is still running. Entries are added on touch and removed
     * only once a button is unselected and its selectionFactor has fallen to zero.
     */
    ArrayList<BmButton> selectedButtons;
    BitmapFont titleFont, iconFont;
    public BitmapFont statusFont;
    public RectangleYio dividerPosition;
    boolean engineTouched; // moving and swiping left-right
    public RectangleYio shadowPosition;
    BuildActionPerformer actionPerformer;
    private BmRenderer bmRenderer;
    private BmLayout bmLayout;
    public BmPermissionManager permissionManager;
    BmButton ltButton; // long tap button
    public ArrayList<BmIcon> bmIcons;
    ArrayList<BmTab> tabs;
    private float tabWidth;
    /**
     * Set by onClick or by a long tap and consumed once by checkToPerformAction. That method then
     * runs whichever of actionButton, actionIcon and ltButton is non-null.
     */
    boolean readyToPerformAction;
    BmButton actionButton;
    private ArrayList<BmSection> sections;
    BmIcon actionIcon;
    public LongTapDetector longTapDetector;
    private int tabsNumber;
    RepeatYio<ConstructionMenu> repeatCheckToRemoveSelectedButtons;
    /**
     * Set equal to tabsNumber in createTabs. updateTabEngineMetrics reads this field, not
     * tabsNumber, to size the slider limits.
     */
    int currentTabsNumber;
    private boolean touched;


    public ConstructionMenu(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        tabsEngineYio = new TabsEngineYio();
        tabsEngineYio.setFriction(0);
        tabsEngineYio.setSoftLimitOffset(GraphicsYio.width * 0.08d);
        tabsEngineYio.setMagnetMaxPower(GraphicsYio.width * 0.01d);
        defaultTabPosition = new RectangleYio();
        selectedButtons = new ArrayList<>();
        titleFont = Fonts.titleFont;
        iconFont = Fonts.gameFont;
        statusFont = Fonts.miniFont;
        dividerPosition = new RectangleYio();
        engineTouched = false;
        shadowPosition = new RectangleYio();
        actionPerformer = new BuildActionPerformer(this);
        bmRenderer = new BmRenderer(this);
        bmLayout = new BmLayout(this);
        permissionManager = new BmPermissionManager();
        ltButton = null;
        tabs = new ArrayList<>();
        tabWidth = GraphicsYio.width;
        readyToPerformAction = false;
        actionButton = null;
        sections = new ArrayList<>();
        actionIcon = null;
        // The detector only signals that a long tap happened. onLongTapDetected then works out
        // which button lies under currentTouch.
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                ConstructionMenu.this.onLongTapDetected();
            }
        };

        createIcons();
        // Periodically prunes selectedButtons, so buttons that have faded out stop being moved
        // every frame.
        repeatCheckToRemoveSelectedButtons = new RepeatYio<ConstructionMenu>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToRemoveSelectedButtons();
            }
        };
    }


    /**
     * Picks the first permitted button under the touch, searching tabs in order. Buttons with
     * permission 0 are passed over. The building is not started here: it waits for
     * checkToPerformAction.
     */
    private void onLongTapDetected() {
        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                if (!bmButton.isTouched(currentTouch)) continue;
                if (!isButtonPermitted(bmButton)) continue;
                readyToPerformAction = true;
                ltButton = bmButton;
                return;
            }
        }
    }


    private void createIcons() {
        bmIcons = new ArrayList<>();
        // four icons, evenly spaced across the screen width
        double iconWidth = 1d / (4 + 1);
        iconTopOffset = 0.01f * GraphicsYio.width;
        addBmIcon(0, iconWidth);
        addBmIcon(1, iconWidth);
        addBmIcon(2, iconWidth);
        addBmIcon(3, iconWidth);
    }


    private void addBmIcon(int index, double iconWidth) {
        BmIcon bmIcon = new BmIcon(this);
        bmIcon.tabIndex = index;
        // Centers sit at (index+1)/5 of the width. With a width of 1000, icon 0 is at x=200 and
        // icon 3 at x=800.
        bmIcon.delta.x = (float) ((index + 1) * iconWidth * GraphicsYio.width);
        float iw = (float) (iconWidth * GraphicsYio.width);
        // The touch area is three times taller than the view area, so taps a little below an icon
        // still hit it.
        bmIcon.setTouchAreaSize(iw, 6 * (bmIcon.radius + iconTopOffset));
        bmIcon.setTouchViewSize(iw, 2 * (bmIcon.radius + iconTopOffset));
        bmIcons.add(bmIcon);
    }


    /**
     * Rebuilds everything from the section list: one empty BmTab per section, then BmLayout fills
     * them. updateSections must run first because tabsNumber is read from it.
     */
    public void createTabs() {
        updateSections();
        tabsNumber = sections.size();
        currentTabsNumber = tabsNumber;
        tabs.clear();
        for (int i = 0; i < tabsNumber; i++) {
            BmTab bmTab = new BmTab(this);
            tabs.add(bmTab);
        }
        // Copies the element's current position, so it is only right once position has been set.
        updateDefaultTabPosition();
        parseSections();
    }


    public ConstructionMenu renderTabs() {
        bmRenderer.renderAllTabs();
        return this;
    }


    private void parseSections() {
        bmLayout.parseSections(sections);
        // Re-laying out the tabs also puts the slider back on the first tab.
        updateTabEngineMetrics();
    }


    /**
     * Lays the buttons out again for the new permissions, returns the slider to tab 0 and
     * re-renders the tab graphics.
     */
    public void onPermissionsChanged() {
        parseSections();
        updateTabEngineMetrics();
        renderTabs();
    }


    private void updateSections() {
        sections.clear();

        // Each addSection call becomes one tab, in this order, and "remove" comes first in each.
        // Numeric command strings are also matched to building types by getButtonByBuildingType.
        // Four sections are added, one for each of the four icons' tabIndex values 0 to 3.
        addSection("production")
                .addCommand("remove")
                .addCommand("copy_paste")
                .addCommand("belt")
                .addCommand("underground_belt")
                .addCommand("45")
                .addCommand("5")
                .addCommand("29")
                .addCommand("2")
                .addCommand("42")
                .addCommand("8")
                .addCommand("24")
                .addCommand("7")
                .addCommand("4")
                .addCommand("27")
                .addCommand("51")
        ;


        addSection("infrastructure")
                .addCommand("remove")
                .addCommand("railway")
                .addCommand("wagon")
                .addCommand("6")
                .addCommand("25")
                .addCommand("26")
                .addCommand("1")
                .addCommand("22")
                .addCommand("43")
                .addCommand("44")
                .addCommand("10")
                .addCommand("17")
        ;


        addSection("pipes")
                .addCommand("remove")
                .addCommand("pipe_straight")
                .addCommand("11")
                .addCommand("12")
                .addCommand("13")
                .addCommand("14")
                .addCommand("52")
                .addCommand("15")
                .addCommand("28")
                .addCommand("16")
                .addCommand("18")
                .addCommand("19")
                .addCommand("21")
                .addCommand("23")
        ;


        addSection("electricity")
                .addCommand("remove")
                .addCommand("wires")
                .addCommand("38")
                .addCommand("30")
                .addCommand("31")
                .addCommand("32")
                .addCommand("33")
                .addCommand("35")
                .addCommand("36")
                .addCommand("37")
                .addCommand("39")
                .addCommand("41")
                .addCommand("48")
                .addCommand("49")
                .addCommand("50")
                .addCommand("53")
                .addCommand("54")
        ;
    }


    private BmSection addSection(String name) {
        BmSection bmSection = new BmSection(name);
        sections.add(bmSection);
        return bmSection;
    }


    /**
     * resetToBottom and the slider move come after onPermissionsChanged, which had put the slider
     * back on tab 0.
     */
    public void onLevelCreationEnded() {
        onPermissionsChanged();
        tabsEngineYio.resetToBottom();
        checkToMoveSliderToRelevantTab();
    }


    private void checkToMoveSliderToRelevantTab() {
        int iRelevantTab = bmLayout.getIndexOfRelevantTab();
        // Tab 0 is already where updateTabEngineMetrics left the slider.
        if (iRelevantTab == 0) return;
        // For example, relevant tab 2 with tabWidth 1000 puts the slider at 2000 to 3000.
        float x1 = iRelevantTab * tabWidth;
        float x2 = x1 + tabWidth;
        tabsEngineYio.setSlider(x1, x2);
    }


    public boolean isBackgroundVisible() {
        return tabsEngineYio.isInSoftCorrectionMode();
    }


    @Override
    public void move() {
        // The engine moves first so that updateTabsPositions reads the new slider.
        // updateViewPosition runs before the tab placement because each tab copies viewPosition.
        tabsEngineYio.move();
        moveLongTapDetector();
        updateViewPosition();
        updateTabsPositions();
        updateShadowPosition();
        moveSelectedButtons();
        moveStatusButtons();
        moveIcons();
        moveDivider();
    }


    private void moveLongTapDetector() {
        if (!touched) return;
        longTapDetector.move();
    }


    private void updateShadowPosition() {
        if (!factorMoved) return;

        // The shadow keeps the view's vertical extent but runs from -width to 2*width. That is
        // three screens wide, so it covers the panel at any horizontal scroll.
        shadowPosition.setBy(viewPosition);
        shadowPosition.x = -GraphicsYio.width;
        shadowPosition.width = 3 * GraphicsYio.width;
    }


    private void moveDivider() {
        if (!factorMoved) return;

        dividerPosition.width = 0.8f * position.width;
        dividerPosition.x = (position.width - dividerPosition.width) / 2;
        // Puts the divider 2*(iconTopOffset+radius) below the top of the view, just under the icon
        // row. Touches below this line drive the tab engine (see updateEngineTouched).
        dividerPosition.y = viewPosition.y + viewPosition.height - 2 * (iconTopOffset + bmIcons.get(0).radius);
    }


    private void moveIcons() {
        for (BmIcon bmIcon : bmIcons) {
            if (factorMoved) {
                bmIcon.move();
            }
            // Selection animations only advance while the menu is not touched, so a held press
            // keeps its highlight.
            if (!touched) {
                bmIcon.moveSelection();
            }
        }
    }


    private void moveStatusButtons() {
        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                if (!bmButton.hasStatus()) continue;
                bmButton.updateStatusPosition();
            }
        }
    }


    private void moveSelectedButtons() {
        for (BmButton bmButton : selectedButtons) {
            bmButton.updateViewPosition();
            if (!touched) {
                bmButton.moveSelection();
            }
        }

        repeatCheckToRemoveSelectedButtons.move();
    }


    /**
     * Uses a ListIterator so entries can be removed while looping. A button stays listed while it
     * is selected or while its factor is still above zero.
     */
    private void checkToRemoveSelectedButtons() {
        ListIterator<BmButton> iterator = selectedButtons.listIterator();
        while (iterator.hasNext()) {
            BmButton bmButton = iterator.next();
            if (bmButton.isSelected()) continue;
            if (bmButton.selectionFactor.get() <= 0) iterator.remove();
        }
    }


    public void performButtonAction(BmButton bmButton) {
        standardBuildReaction(bmButton);
    }


    /**
     * The build is performed first, and then the whole construction menu scene is destroyed.
     */
    private void standardBuildReaction(BmButton bmButton) {
        actionPerformer.perform(bmButton);
        Scenes.constructionMenu.destroy();
    }


    @Override
    protected void updateViewPosition() {
        if (!factorMoved) return;
        factor = appearFactor.get();
        viewPosition.setBy(position);
        // Slides the panel up as it appears. At factor 0 the view sits a quarter of its height
        // below position, and at factor 1 it matches position exactly.
        viewPosition.y = position.y - 0.25f * (1 - factor) * position.height;
    }


    private void updateDefaultTabPosition() {
        defaultTabPosition.setBy(position);
    }


    void clearTabs() {
        for (BmTab bmTab : tabs) {
            bmTab.clear();
        }
    }


    private void updateTabsPositions() {
        // Tabs are laid out left to right, tabWidth apart, shifted by the slider start. With
        // slider a=1000 and view x=0, tab 0 sits at -1000 and tab 1 at 0.
        float xx = (float) (viewPosition.x - tabsEngineYio.getSlider().a);
        for (BmTab bmTab : tabs) {
            bmTab.viewPosition.x = xx;
            bmTab.viewPosition.y = viewPosition.y;
            bmTab.viewPosition.width = viewPosition.width;
            bmTab.viewPosition.height = viewPosition.height;
            xx += tabWidth;
        }
    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();
        // Changing the size rebuilds the tabs, and updateIconDeltas puts the icons back just under
        // the new top edge.
        updateTabsMetrics();
        updateIconDeltas();
    }


    private void updateIconDeltas() {
        for (BmIcon bmIcon : bmIcons) {
            bmIcon.delta.y = position.height - bmIcon.radius - iconTopOffset;
        }
    }


    @Override
    protected void onPositionChanged() {
        super.onPositionChanged();
        updateTabsMetrics();
    }


    /**
     * The engine metrics here use the old currentTabsNumber. createTabs then updates the count and
     * sets the metrics again through parseSections.
     */
    private void updateTabsMetrics() {
        updateTabEngineMetrics();
        createTabs();
    }


    private void updateTabEngineMetrics() {
        // The limits span every tab. With four tabs of width 1000 the range is 0 to 4000, and the
        // slider covers exactly one tab.
        tabsEngineYio.setLimits(0, tabWidth * currentTabsNumber);
        tabsEngineYio.setSlider(0, tabWidth);
        tabsEngineYio.setNumberOfTabs(currentTabsNumber);
    }


    public ArrayList<BmTab> getTabs() {
        return tabs;
    }


    @Override
    public void onAppear() {
        // Pending actions from an earlier showing are cleared. Permissions and status labels are
        // refreshed from the current objects layer, and the game's touch mode is reset.
        ltButton = null;
        actionButton = null;
        actionIcon = null;
        permissionManager.syncPermissions(getGameController().objectsLayer);
        updateStatuses();
        getGameController().resetTouchMode();
    }


    /**
     * All statuses are cleared first, then each permission of 0 or more is shown as its number on
     * the matching button. Negative values leave no label, and keys with no matching button are
     * ignored.
     */
    private void updateStatuses() {
        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                bmButton.resetStatus();
            }
        }

        for (Map.Entry<String, Integer> entry : permissionManager.permissionMap.entrySet()) {
            String key = entry.getKey();
            int value = entry.getValue();
            if (value < 0) continue;
            BmButton bmButton = findButtonByCommand(key);
            if (bmButton == null) continue;
            bmButton.setStatus("" + value);
        }
    }


    private BmButton findButtonByCommand(String command) {
        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                if (bmButton.command.equals(command)) return bmButton;
            }
        }
        return null;
    }


    @Override
    public boolean checkToPerformAction() {
        if (!readyToPerformAction) return false;

        readyToPerformAction = false;

        if (actionButton != null) {
            performButtonAction(actionButton);
            actionButton = null;
        }

        if (actionIcon != null) {
            performIconAction(actionIcon);
            actionIcon = null;
        }

        if (ltButton != null) {
            performLtButton();
            ltButton = null;
        }

        return true;
    }


    /**
     * Plays the long-tap path for the button whose numeric command equals buildingType. If no
     * button matches, nothing happens.
     */
    public void applyExternalBuildRequest(int buildingType) {
        BmButton button = getButtonByBuildingType(buildingType);
        if (button == null) return;

        ltButton = button;
        performLtButton();
    }


    private BmButton getButtonByBuildingType(int buildingType) {
        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                // Non-numeric commands such as "remove" are skipped, so Integer.valueOf only ever
                // sees numeric strings.
                if (!Yio.isNumeric(bmButton.command)) continue;
                int _type = Integer.valueOf(bmButton.command);
                if (_type != buildingType) continue;
                return bmButton;
            }
        }
        return null;
    }


    private void performLtButton() {
        // If the performer reports false, nothing more happens and the menu stays open.
        if (!actionPerformer.performLongTapReaction(ltButton)) return;

        // Ends this element's current touch before the game takes over.
        touchUp();

        // hack to enable building through simple tap + move
        GameController gameController = getGameController();
        TouchMode touchMode = gameController.touchMode;
        // When the game is not in TmAddBuilding, the method returns here and the menu is not
        // destroyed.
        if (!(touchMode instanceof TmAddBuilding)) return;
        TmAddBuilding tmAddBuilding = (TmAddBuilding) touchMode;
        // Replays the current finger position as a one-finger drag in the game. The new building
        // then follows the finger without needing a new tap.
        tmAddBuilding.forceToCurrentTouchPoint(currentTouch);
        gameController.yioGdxGame.ignoreDrag = false;
        gameController.currentTouchCount = 1;
        gameController.updateTouchPoints((int) currentTouch.x, (int) currentTouch.y);
        tmAddBuilding.touchDrag();

        Scenes.constructionMenu.destroy();
    }


    private void performIconAction(BmIcon bmIcon) {
        jumpToTab(bmIcon.tabIndex);
    }


    private void jumpToTab(int jumpIndex) {
        // The jump is relative. From tab 1 to tab 3 the shift is 2, and tapping the current tab's
        // icon does nothing.
        int shift = jumpIndex - tabsEngineYio.getCurrentTabIndex();
        if (shift == 0) return;
        tabsEngineYio.swipeTab(shift);
    }


    @Override
    public boolean touchDown() {
        // Touches are ignored until the menu has fully appeared. A second touchDown while one is
        // held is refused.
        if (appearFactor.get() < 1) return false;
        if (touched) return false;

        touched = isTouched();
        // Runs before the icon check, which may clear engineTouched again.
        updateEngineTouched();

        longTapDetector.onTouchDown(currentTouch);

        if (touched) {
            checkToSelectIcons();
            checkToSelectButtons();
            if (engineTouched) tabsEngineYio.onTouchDown();
        }

        return touched;
    }


    private boolean isTouched() {
        for (BmIcon bmIcon : bmIcons) {
            if (bmIcon.isTouched(currentTouch)) return true;
        }

        // Catches any point below the top edge of position, including points under the panel.
        if (currentTouch.y < position.y + position.height) return true;

        return false;
    }


    private void updateEngineTouched() {
        engineTouched = currentTouch.y < dividerPosition.y;
    }


    private void checkToSelectIcons() {
        for (BmIcon bmIcon : bmIcons) {
            if (!bmIcon.isTouched(currentTouch)) continue;
            // Touching an icon turns off tab dragging, so tapping an icon does not also scroll the
            // tabs.
            engineTouched = false;
            bmIcon.select();
            break;
        }
    }


    /**
     * Selects every touched button, not just the first. Each one is also tracked in
     * selectedButtons for its animation.
     */
    private void checkToSelectButtons() {
        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                if (!bmButton.isTouched(currentTouch)) continue;
                bmButton.select();
                addSelectedButton(bmButton);
            }
        }
    }


    private void addSelectedButton(BmButton bmButton) {
        // Pruning first means a fully faded copy is dropped from the list and then added again,
        // rather than blocking the add.
        checkToRemoveSelectedButtons();
        if (selectedButtons.contains(bmButton)) return;
        Yio.addToEndByIterator(selectedButtons, bmButton);
    }


    @Override
    public boolean touchDrag() {
        if (appearFactor.get() < 1) return false;
        if (!touched) return touched;

        longTapDetector.onTouchDrag(currentTouch);

        // The speed is the opposite of the finger's horizontal movement. Dragging right by 10
        // gives a speed of -10, so the slider moves left.
        if (engineTouched) tabsEngineYio.setSpeed(lastTouch.x - currentTouch.x);

        return touched;
    }


    public ArrayList<BmButton> getSelectedButtons() {
        return selectedButtons;
    }


    public TextureRegion getIconTexture(int id) {
        return getIconTexture("" + id);
    }


    public TextureRegion getIconTexture(String command) {
        return bmLayout.getButtonIcon(command);
    }


    @Override
    public boolean touchUp() {
        if (appearFactor.get() < 1) return false;
        if (!touched) {
            touched = false;
            return false;
        }

        longTapDetector.onTouchUp(currentTouch);

        if (engineTouched) {
            tabsEngineYio.onTouchUp();
        }

        // A click only queues an action: it sets the flags for checkToPerformAction.
        if (isClicked()) {
            onClick();
        }

        touched = false;
        return false;
    }


    /**
     * An icon match wins over buttons. A button needs to be still selected, under the finger at
     * release, and permitted.
     */
    private void onClick() {
        for (BmIcon bmIcon : bmIcons) {
            if (!bmIcon.isSelected()) continue;
            if (!bmIcon.isTouched(currentTouch)) continue;
            readyToPerformAction = true;
            actionIcon = bmIcon;
            return;
        }

        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                if (!bmButton.isSelected()) continue;
                if (!bmButton.isTouched(currentTouch)) continue;
                if (!isButtonPermitted(bmButton)) continue;
                readyToPerformAction = true;
                actionButton = bmButton;
                break;
            }
        }
    }


    @Override
    public boolean isTagTouched(String tag, PointYio touchPoint) {
        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                if (!bmButton.command.equals(tag)) continue;
                bmButton.updateViewPosition();
                return bmButton.isTouched(touchPoint);
            }
        }
        return super.isTagTouched(tag, touchPoint);
    }


    @Override
    public PointYio getTagPosition(String tag) {
        for (BmTab bmTab : tabs) {
            for (BmButton bmButton : bmTab.buttons) {
                if (!bmButton.command.equals(tag)) continue;
                bmButton.updateViewPosition();
                RectangleYio p = bmButton.getViewPosition();
                // Returns the center of the button's view rectangle in the shared tempPoint.
                tempPoint.set(p.x + p.width / 2, p.y + p.height / 2);
                return tempPoint;
            }
        }
        return super.getTagPosition(tag);
    }


    private boolean isButtonPermitted(BmButton bmButton) {
        // Only a permission of exactly 0 forbids a button. Any other value allows it, including
        // negatives, which updateStatuses shows without a label.
        return permissionManager.getPermission(bmButton.command) != 0;
    }


    @Override
    protected ConstructionMenu getThis() {
        return this;
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderConstructionMenu;
    }

}
