/*
 * Hosts the info pages in a horizontally scrolled strip driven by a tabs engine. The pages are
 * placed one panel width apart through their hooks, in the order they are added: logic table,
 * tasks, electricity. Each move, the engine advances and delta, the negated start of its slider,
 * shifts every page, so the page whose hook matches the slider start lines up with the panel. The
 * panel claims touches below its top edge, turns horizontal drags into engine speed, and forwards
 * touches, clicks, appear, destroy, clear and action-mode events to all pages.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.tabs_engine.TabsEngineYio;

public class InfoPanel extends InterfaceElement<InfoPanel> implements ActionModeListener {

    public ArrayList<AbstractInfoPage> pages;
    private boolean touched;
    float tabWidth;
    TabsEngineYio tabsEngineYio;
    /**
     * Horizontal scroll offset added to every page's x; it is the negative of the slider's start.
     */
    double delta;


    public InfoPanel(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        pages = new ArrayList<>();
        tabWidth = GraphicsYio.width;
        delta = 0;
        tabsEngineYio = new TabsEngineYio();
        tabsEngineYio.setFriction(0);
        tabsEngineYio.setSoftLimitOffset(GraphicsYio.width * 0.08);
        tabsEngineYio.setMagnetMaxPower(GraphicsYio.width * 0.01);

        // add pages
        addInfoElement(new LogicTableInfoPage(this));
        addInfoElement(new TasksInfoPage(this));
        addInfoElement(new ElectricityInfoPage(this));

        getGameController().addModeListener(this);
    }


    private void addInfoElement(AbstractInfoPage element) {
        pages.add(element);
    }


    public LogicTableInfoPage getLogicTableInfoPage() {
        for (AbstractInfoPage abstractInfoPage : pages) {
            if (abstractInfoPage instanceof LogicTableInfoPage) return (LogicTableInfoPage) abstractInfoPage;
        }
        return null;
    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();

        // Hooks and tab metrics are refreshed before the pages are resized, and each page is then
        // given its current size as fractions of the screen size.
        updateHooks();
        updateTabsMetrics();

        for (AbstractInfoPage infoPage : pages) {
            infoPage.setSize(
                    infoPage.getPosition().width / GraphicsYio.width,
                    infoPage.getPosition().height / GraphicsYio.height
            );
        }
    }


    @Override
    protected void onPositionChanged() {
        super.onPositionChanged();
        updateTabsMetrics();
    }


    private void updateHooks() {
        // Page i is placed i panel widths to the right, so with a width of 1000 the hooks are 0,
        // 1000 and 2000.
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setHook(position.width * i);
        }
    }


    private void updateTabsMetrics() {
        updateTabLimits();
        tabsEngineYio.setSlider(0, tabWidth);
        // Counts the whole tabs in the limit range: with a tab width of 1000 and three pages,
        // (3000 - 0 + 1) / 1000 truncates to 3, or to 2 when the logic table is off.
        tabsEngineYio.setNumberOfTabs((int) ((tabsEngineYio.getLimits().b - tabsEngineYio.getLimits().a + 1) / tabWidth));
    }


    private void updateTabLimits() {
        tabsEngineYio.setLimits(0, tabWidth * pages.size());
        // Without the logic table, the lower limit moves up one tab, so the first page cannot be
        // scrolled to.
        if (!GameRules.logicTableEnabled) {
            tabsEngineYio.setLimits(tabWidth, tabWidth * pages.size());
        }
    }


    @Override
    public void move() {
        // Delta must be refreshed from the engine before the pages move, because each page reads
        // it in its own view update.
        tabsEngineYio.move();
        updateViewPosition();
        updateDelta();

        for (AbstractInfoPage infoPage : pages) {
            infoPage.moveElement();
        }
    }


    private void updateDelta() {
        delta = -tabsEngineYio.getSlider().a;
    }


    @Override
    public void onDestroy() {
        for (AbstractInfoPage infoPage : pages) {
            infoPage.destroy();
        }
    }


    @Override
    public void onAppear() {
        resetTabEnginePosition();
        updateTabLimits();

        for (AbstractInfoPage infoPage : pages) {
            infoPage.appear();
        }
    }


    private void resetTabEnginePosition() {
        tabsEngineYio.resetToBottom();
        // Starts on the second page: a slider at [1000, 2000] for a width of 1000 gives a delta of
        // -1000, so the tasks page (hook 1000) sits at the panel's x and the logic table page sits
        // one width to the left.
        tabsEngineYio.setSlider(tabWidth, tabWidth * 2);
    }


    @Override
    public boolean touchDown() {
        // Ignores a second touchDown while a touch is active, and only touches below the panel's
        // top edge are claimed.
        if (touched) return false;

        touched = currentTouch.y < position.y + position.height;
        if (!touched) return touched;

        tabsEngineYio.onTouchDown();

        for (AbstractInfoPage infoPage : pages) {
            infoPage.touchDown();
        }

        return touched;
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            // A finger moving right gives a negative speed, which lowers the slider and raises
            // delta, so the pages follow the finger.
            tabsEngineYio.setSpeed(lastTouch.x - currentTouch.x);

            for (AbstractInfoPage infoPage : pages) {
                infoPage.touchDrag();
            }
        }

        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            tabsEngineYio.onTouchUp();

            for (AbstractInfoPage infoPage : pages) {
                infoPage.touchUp();
            }

            if (isClicked()) onClick();
        }

        // Always releases the touch and returns false, even when this panel handled it.
        touched = false;
        return false;
    }


    private void onClick() {
        for (AbstractInfoPage infoPage : pages) {
            infoPage.onClick();
        }
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderInfoPanel;
    }

    @Override
    public void onApplyActionModePhaseOne() {
        for (AbstractInfoPage infoPage : pages) {
            infoPage.onApplyActionModePhaseOne();
        }
    }

    public void clear() {
        for (AbstractInfoPage infoPage : pages) {
            infoPage.clear();
        }
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        for (AbstractInfoPage infoPage : pages) {
            infoPage.onApplyActionModePhaseTwo();
        }
    }


    @Override
    public void onApplyActionModePhaseThree() {
        for (AbstractInfoPage infoPage : pages) {
            infoPage.onApplyActionModePhaseThree();
        }
    }


    @Override
    public void onApplyBuildMode() {
        for (AbstractInfoPage infoPage : pages) {
            infoPage.onApplyBuildMode();
        }
    }


    @Override
    protected InfoPanel getThis() {
        return this;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }
}
