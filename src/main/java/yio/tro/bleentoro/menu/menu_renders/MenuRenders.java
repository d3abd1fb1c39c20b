/*
 * Holds one shared renderer for each kind of menu element, created when the class loads, so
 * drawing code reaches the right renderer through a public static field instead of building its
 * own. Each renderer instance is reused for every element of its kind. The static list collects
 * renderers that need per-view updates, and updateRenderSystems passes the current MenuViewYio to
 * each of them in list order.
 */
package yio.tro.bleentoro.menu.menu_renders;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.MenuViewYio;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderChooseMineralDialog;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderChooseRecipeDialog;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderConstructionMenu;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderEditLogicTableElement;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderEditRecipeDialog;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderEditTasksPanel;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderFilterDialog;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderForefinger;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderGoalStatusBlock;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderGoalStatusNotifier;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderObjectPedestal;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderStorageContentView;
import yio.tro.bleentoro.menu.menu_renders.gameplay.RenderTfrDemoElement;
import yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel.RenderBlankInfoPage;
import yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel.RenderElectricityInfoPage;
import yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel.RenderInfoPanel;
import yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel.RenderLogicTableInfoPage;
import yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel.RenderTasksInfoPage;
import yio.tro.bleentoro.menu.menu_renders.gameplay.render_scrollable_panel.RenderScrollablePanel;

/**
 * Has only static members, so no instance of it is ever needed.
 */
public class MenuRenders {

    /**
     * Declared above every renderer field, so Java initializes it first and it already exists
     * while each renderer below is being constructed. It is package-visible and this class adds
     * nothing to it, so only renderers placed in it by other code of the package get update calls.
     * A renderer added twice would be updated twice, since an ArrayList keeps duplicates.
     */
    static ArrayList<RenderInterfaceElement> list = new ArrayList<>();

    /**
     * Each renderer is built once and shared; its working fields, such as the element it is
     * drawing, are overwritten on every render call, so one instance draws all elements of its
     * type one after another.
     */
    public static RenderButton renderButton = new RenderButton();
    public static RenderSlider renderSlider = new RenderSlider();
    public static RenderScrollableListYio renderScrollableListYio = new RenderScrollableListYio();
    public static RenderResizableBorder renderResizableBorder = new RenderResizableBorder();
    public static RenderScrollableArea renderScrollableArea = new RenderScrollableArea();
    public static RenderCircleButton renderCircleButton = new RenderCircleButton();
    public static RenderDebugGraphView renderDebugGraphView = new RenderDebugGraphView();
    public static RenderShadow renderShadow = new RenderShadow();
    public static RenderUiGroup renderUiGroup = new RenderUiGroup();
    public static RenderLevelTabsUI renderLevelTabsUI = new RenderLevelTabsUI();
    public static RenderTabsTestElement renderTabsTestElement = new RenderTabsTestElement();
    public static RenderColorWheelPicker renderColorWheelPicker = new RenderColorWheelPicker();
    public static RenderColorIndicator renderColorIndicator = new RenderColorIndicator();
    public static RenderGlProfilerInfo renderGlProfilerInfo = new RenderGlProfilerInfo();
    public static RenderLoadingScreenView renderLoadingScreenView = new RenderLoadingScreenView();
    public static RenderNotificationElement renderNotificationElement = new RenderNotificationElement();
    public static RenderTfTestElement renderTfTestElement = new RenderTfTestElement();
    public static RenderSaveImageTestElement renderSaveImageTestElement = new RenderSaveImageTestElement();
    public static RenderSnakeUiElement renderSnakeUiElement = new RenderSnakeUiElement();
    public static RenderCheckButton renderCheckButton = new RenderCheckButton();
    public static RenderNativeKeyboard renderNativeKeyboard = new RenderNativeKeyboard();
    public static RenderCustomizableList renderCustomizableList = new RenderCustomizableList();
    public static RenderSingleListItem renderSingleListItem = new RenderSingleListItem();
    public static RenderTextLabel renderTextLabel = new RenderTextLabel();
    public static RenderProgressSyncElement renderProgressSyncElement = new RenderProgressSyncElement();
    public static RenderLightBottomPanel renderLightBottomPanel = new RenderLightBottomPanel();
    /**
     * From here on most renderers come from the gameplay and info_panel packages imported above,
     * mixed with a few from this package such as RenderObjectNameLabel.
     */
    public static RenderConstructionMenu renderConstructionMenu = new RenderConstructionMenu();
    public static RenderObjectPedestal renderObjectPedestal = new RenderObjectPedestal();
    public static RenderObjectNameLabel renderObjectNameLabel = new RenderObjectNameLabel();
    public static RenderChooseMineralDialog renderChooseMineralDialog = new RenderChooseMineralDialog();
    public static RenderChooseRecipeDialog renderChooseRecipeDialog = new RenderChooseRecipeDialog();
    public static RenderFilterDialog renderFilterDialog = new RenderFilterDialog();
    public static RenderEditRecipeDialog renderEditRecipeDialog = new RenderEditRecipeDialog();
    public static RenderInfoPanel renderInfoPanel = new RenderInfoPanel();
    public static RenderBlankInfoPage renderBlankInfoPage = new RenderBlankInfoPage();
    public static RenderTasksInfoPage renderTasksInfoPage = new RenderTasksInfoPage();
    public static RenderGoalStatusNotifier renderGoalStatusNotifier = new RenderGoalStatusNotifier();
    public static RenderGoalStatusBlock renderGoalStatusBlock = new RenderGoalStatusBlock();
    public static RenderScrollablePanel renderScrollablePanel = new RenderScrollablePanel();
    public static RenderEditTasksPanel renderEditTasksPanel = new RenderEditTasksPanel();
    public static RenderStorageContentView renderStorageContentView = new RenderStorageContentView();
    public static RenderFastMineralSelectorView renderFastMineralSelectorView = new RenderFastMineralSelectorView();
    public static RenderElectricityInfoPage renderElectricityInfoPage = new RenderElectricityInfoPage();
    public static RenderAboutBuildingDialog renderAboutBuildingDialog = new RenderAboutBuildingDialog();
    public static RenderForefinger renderForefinger = new RenderForefinger();
    public static RenderAboutGrinderDialog renderAboutGrinderDialog = new RenderAboutGrinderDialog();
    public static RenderLogicTableInfoPage renderLogicTableInfoPage = new RenderLogicTableInfoPage();
    public static RenderEditLogicTableElement renderEditLogicTableElement = new RenderEditLogicTableElement();
    public static RenderTfrDemoElement renderTfrDemoElement = new RenderTfrDemoElement();
    public static RenderSoftDescriptionElement renderSoftDescriptionElement = new RenderSoftDescriptionElement();


    /**
     * Walks list in insertion order and hands each renderer the same MenuViewYio. An empty list
     * makes this a no-op, and a null view is passed on to each update unchecked.
     */
    public static void updateRenderSystems(MenuViewYio menuViewYio) {
        // An update that adds to or removes from list during this loop makes the ArrayList
        // iterator throw ConcurrentModificationException on its next step.
        for (RenderInterfaceElement renderInterfaceElement : list) {
            renderInterfaceElement.update(menuViewYio);
        }
    }

}
