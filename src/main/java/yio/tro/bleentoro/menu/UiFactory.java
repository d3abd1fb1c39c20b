/*
 * Builds menu interface elements for one scene and registers each new element in two places before
 * handing it back. Every public getter follows the same three steps: it draws a fresh integer ID
 * from a counter shared by all factories, constructs the element with the scene's menu controller
 * and that ID, and passes the element to addElementToScene, which hands it to both the scene and
 * the controller. Callers receive an element that is already registered and configure it
 * themselves afterwards. No getter reuses an earlier element, so each call adds one more element
 * to the scene.
 */
package yio.tro.bleentoro.menu;

import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CheckButtonYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.DebugGraphView;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.LightBottomPanelElement;
import yio.tro.bleentoro.menu.elements.LoadingScreenView;
import yio.tro.bleentoro.menu.elements.NotificationElement;
import yio.tro.bleentoro.menu.elements.ResizableBorder;
import yio.tro.bleentoro.menu.elements.SaveImageTestElement;
import yio.tro.bleentoro.menu.elements.ScrollableAreaYio;
import yio.tro.bleentoro.menu.elements.TabsTestElement;
import yio.tro.bleentoro.menu.elements.TextLabelElement;
import yio.tro.bleentoro.menu.elements.TfTestElement;
import yio.tro.bleentoro.menu.elements.UiGroupYio;
import yio.tro.bleentoro.menu.elements.color.ColorIndicator;
import yio.tro.bleentoro.menu.elements.color.ColorWheelPicker;
import yio.tro.bleentoro.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.bleentoro.menu.elements.editor.edit_logic_table.EditLogicTableElement;
import yio.tro.bleentoro.menu.elements.editor.edit_recipe.EditRecipeDialog;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EditTasksPanel;
import yio.tro.bleentoro.menu.elements.gameplay.ObjectNameLabel;
import yio.tro.bleentoro.menu.elements.gameplay.QuickPathButton;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.ScrollablePanel;
import yio.tro.bleentoro.menu.elements.gameplay.SoftDescriptionElement;
import yio.tro.bleentoro.menu.elements.gameplay.about_building.AboutBuildingDialog;
import yio.tro.bleentoro.menu.elements.gameplay.about_building.AboutGrinderDialog;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.ConstructionMenu;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.ObjectPedestal;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.ChooseMineralDialog;
import yio.tro.bleentoro.menu.elements.gameplay.choose_recipe.ChooseRecipeDialog;
import yio.tro.bleentoro.menu.elements.gameplay.completion_notifier.GoalStatusNotifier;
import yio.tro.bleentoro.menu.elements.gameplay.fast_mineral_selector.FastMineralSelectorView;
import yio.tro.bleentoro.menu.elements.gameplay.filter_dialog.FilterDialog;
import yio.tro.bleentoro.menu.elements.gameplay.forefinger.ForefingerElement;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.InfoPanel;
import yio.tro.bleentoro.menu.elements.gameplay.storage_content.InternalContentView;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LevelTabsUI;
import yio.tro.bleentoro.menu.elements.native_keyboard.NativeKeyboardElement;
import yio.tro.bleentoro.menu.elements.progress_sync.ProgressSyncElement;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.elements.snake.SnakeUiElement;
import yio.tro.bleentoro.menu.elements.tfr_demo.TfrDemoElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;

/**
 * Holds the scene and controller captured at construction; every builder method depends on both,
 * since each element is constructed with the controller and registered with both objects.
 */
public class UiFactory {

    /**
     * Counter behind getNewID. Because it is static, it is shared by every UiFactory instance, so
     * factories for different scenes never hand out the same ID through this class. It starts at
     * 0, so the first ID ever issued is 1, and nothing in this class resets it.
     */
    private static int currentID;
    /**
     * Taken from the scene in the constructor. Every element constructor receives it, and
     * addElementToScene registers each element with it.
     */
    MenuControllerYio menuControllerYio;
    /**
     * Scene that receives, through addLocalElement, each element this factory builds.
     */
    SceneYio sceneYio;


    /**
     * The controller is read from the scene only once, here, so a later change to the scene's
     * menuControllerYio field is not picked up by this factory. A null scene fails with
     * NullPointerException on the second assignment.
     */
    public UiFactory(SceneYio sceneYio) {
        this.sceneYio = sceneYio;
        this.menuControllerYio = sceneYio.menuControllerYio;
    }


    /**
     * Shared pattern for every getter below. The ID is drawn while the constructor arguments are
     * evaluated, so the element holds its ID from the moment it is created. Registration happens
     * before the return, so the caller configures an element that is already in the scene. For
     * example, the first two getButton calls in a fresh process produce buttons with IDs 1 and 2.
     */
    public ButtonYio getButton() {
        ButtonYio buttonYio = new ButtonYio(menuControllerYio, getNewID());
        addElementToScene(buttonYio);
        return buttonYio;
    }


    /**
     * Each call builds a fresh list, so calling it twice during one scene's setup leaves two lists
     * registered, each with its own ID.
     */
    public ScrollableListYio getScrollableList() {
        ScrollableListYio scrollableListYio = new ScrollableListYio(menuControllerYio, getNewID());
        addElementToScene(scrollableListYio);
        return scrollableListYio;
    }


    public SliderYio getSlider() {
        SliderYio sliderYio = new SliderYio(menuControllerYio, getNewID());
        addElementToScene(sliderYio);
        return sliderYio;
    }


    public CheckButtonYio getCheckButton() {
        CheckButtonYio checkButtonYio = new CheckButtonYio(menuControllerYio, getNewID());
        addElementToScene(checkButtonYio);
        return checkButtonYio;
    }


    public ResizableBorder getResizableBorder() {
        ResizableBorder resizableBorder = new ResizableBorder(menuControllerYio, getNewID());
        addElementToScene(resizableBorder);
        return resizableBorder;
    }


    /**
     * Takes the same two constructor arguments as getButton; the circle variant differs only in
     * the type it returns.
     */
    public CircleButtonYio getCircleButton() {
        CircleButtonYio circleButtonYio = new CircleButtonYio(menuControllerYio, getNewID());
        addElementToScene(circleButtonYio);
        return circleButtonYio;
    }


    public DebugGraphView getDebugGraphView() {
        DebugGraphView debugGraphView = new DebugGraphView(menuControllerYio, getNewID());
        addElementToScene(debugGraphView);
        return debugGraphView;
    }


    public ScrollableAreaYio getScrollableAreaYio() {
        ScrollableAreaYio scrollableAreaYio = new ScrollableAreaYio(menuControllerYio, getNewID());
        addElementToScene(scrollableAreaYio);
        return scrollableAreaYio;
    }


    /**
     * Returns a group element that is registered like any other. Nothing here attaches later
     * elements to the group; that linking is left to the caller.
     */
    public UiGroupYio getUiGroupYio() {
        UiGroupYio uiGroupYio = new UiGroupYio(menuControllerYio, getNewID());
        addElementToScene(uiGroupYio);
        return uiGroupYio;
    }


    public LevelTabsUI getLevelTabsUI() {
        LevelTabsUI levelTabsUI = new LevelTabsUI(menuControllerYio, getNewID());
        addElementToScene(levelTabsUI);
        return levelTabsUI;
    }


    public TabsTestElement getTabsTestElement() {
        TabsTestElement tabsTestElement = new TabsTestElement(menuControllerYio, getNewID());
        addElementToScene(tabsTestElement);
        return tabsTestElement;
    }


    /**
     * The construction menu and the object pedestal below are built and registered separately.
     * Each draws its own ID, and this factory does not connect them.
     */
    public ConstructionMenu getConstructionMenu() {
        ConstructionMenu constructionMenu = new ConstructionMenu(menuControllerYio, getNewID());
        addElementToScene(constructionMenu);
        return constructionMenu;
    }


    public ObjectPedestal getObjectPedestal() {
        ObjectPedestal objectPedestal = new ObjectPedestal(menuControllerYio, getNewID());
        addElementToScene(objectPedestal);
        return objectPedestal;
    }


    public ObjectNameLabel getObjectNameLabel() {
        ObjectNameLabel objectNameLabel = new ObjectNameLabel(menuControllerYio, getNewID());
        addElementToScene(objectNameLabel);
        return objectNameLabel;
    }


    public ChooseMineralDialog getChooseMineralDialog() {
        ChooseMineralDialog chooseMineralDialog = new ChooseMineralDialog(menuControllerYio, getNewID());
        addElementToScene(chooseMineralDialog);
        return chooseMineralDialog;
    }


    public ChooseRecipeDialog getChooseRecipeDialog() {
        ChooseRecipeDialog chooseRecipeDialog = new ChooseRecipeDialog(menuControllerYio, getNewID());
        addElementToScene(chooseRecipeDialog);
        return chooseRecipeDialog;
    }


    public ColorWheelPicker getColorWheelPicker() {
        ColorWheelPicker colorWheelPicker = new ColorWheelPicker(menuControllerYio, getNewID());
        addElementToScene(colorWheelPicker);
        return colorWheelPicker;
    }


    public ColorIndicator getColorIndicator() {
        ColorIndicator colorIndicator = new ColorIndicator(menuControllerYio, getNewID());
        addElementToScene(colorIndicator);
        return colorIndicator;
    }


    public FilterDialog getFilterDialog() {
        FilterDialog filterDialog = new FilterDialog(menuControllerYio, getNewID());
        addElementToScene(filterDialog);
        return filterDialog;
    }


    public EditRecipeDialog getEditRecipeDialog() {
        EditRecipeDialog editRecipeDialog = new EditRecipeDialog(menuControllerYio, getNewID());
        addElementToScene(editRecipeDialog);
        return editRecipeDialog;
    }


    public InfoPanel getInfoPanel() {
        InfoPanel infoPanel = new InfoPanel(menuControllerYio, getNewID());
        addElementToScene(infoPanel);
        return infoPanel;
    }


    public GoalStatusNotifier getGoalStatusNotifier() {
        GoalStatusNotifier goalStatusNotifier = new GoalStatusNotifier(menuControllerYio, getNewID());
        addElementToScene(goalStatusNotifier);
        return goalStatusNotifier;
    }


    /**
     * The method name drops the View suffix of the LoadingScreenView it returns; the ID and
     * registration steps are unchanged.
     */
    public LoadingScreenView getLoadingScreen() {
        LoadingScreenView loadingScreenView = new LoadingScreenView(menuControllerYio, getNewID());
        addElementToScene(loadingScreenView);
        return loadingScreenView;
    }


    public ScrollablePanel getScrollablePanel() {
        ScrollablePanel scrollablePanel = new ScrollablePanel(menuControllerYio, getNewID());
        addElementToScene(scrollablePanel);
        return scrollablePanel;
    }


    public EditTasksPanel getEditTasksPanel() {
        EditTasksPanel editTasksPanel = new EditTasksPanel(menuControllerYio, getNewID());
        addElementToScene(editTasksPanel);
        return editTasksPanel;
    }


    public NotificationElement getNotificationElement() {
        NotificationElement notificationElement = new NotificationElement(menuControllerYio, getNewID());
        addElementToScene(notificationElement);
        return notificationElement;
    }


    public TfTestElement getTfTestElement() {
        TfTestElement tfTestElement = new TfTestElement(menuControllerYio, getNewID());
        addElementToScene(tfTestElement);
        return tfTestElement;
    }


    /**
     * Despite the storage wording in its name, this method builds and registers an
     * InternalContentView.
     */
    public InternalContentView getStorageContentView() {
        InternalContentView internalContentView = new InternalContentView(menuControllerYio, getNewID());
        addElementToScene(internalContentView);
        return internalContentView;
    }


    public FastMineralSelectorView getFastMineralSelectorView() {
        FastMineralSelectorView fastMineralSelectorView = new FastMineralSelectorView(menuControllerYio, getNewID());
        addElementToScene(fastMineralSelectorView);
        return fastMineralSelectorView;
    }


    public SaveImageTestElement getSaveImageTestElement() {
        SaveImageTestElement saveImageTestElement = new SaveImageTestElement(menuControllerYio, getNewID());
        addElementToScene(saveImageTestElement);
        return saveImageTestElement;
    }


    /**
     * The building dialog and the grinder dialog below are independent elements. Calling both
     * takes two consecutive IDs from the counter, for example 40 and 41 if 39 was the last one
     * issued.
     */
    public AboutBuildingDialog getAboutBuildingDialog() {
        AboutBuildingDialog aboutBuildingDialog = new AboutBuildingDialog(menuControllerYio, getNewID());
        addElementToScene(aboutBuildingDialog);
        return aboutBuildingDialog;
    }


    public AboutGrinderDialog getAboutGrinderDialog() {
        AboutGrinderDialog aboutGrinderDialog = new AboutGrinderDialog(menuControllerYio, getNewID());
        addElementToScene(aboutGrinderDialog);
        return aboutGrinderDialog;
    }


    public ForefingerElement getForefingerElement() {
        ForefingerElement forefingerElement = new ForefingerElement(menuControllerYio, getNewID());
        addElementToScene(forefingerElement);
        return forefingerElement;
    }


    public SnakeUiElement getSnakeUiElement() {
        SnakeUiElement snakeUiElement = new SnakeUiElement(menuControllerYio, getNewID());
        addElementToScene(snakeUiElement);
        return snakeUiElement;
    }


    public QuickPathButton getQuickPathButton() {
        QuickPathButton quickPathButton = new QuickPathButton(menuControllerYio, getNewID());
        addElementToScene(quickPathButton);
        return quickPathButton;
    }


    /**
     * Uses the generic local name element, but runs the same ID, construct and register sequence
     * as the typed getters around it.
     */
    public EditLogicTableElement getEditLogicTableElement() {
        EditLogicTableElement element = new EditLogicTableElement(menuControllerYio, getNewID());
        addElementToScene(element);
        return element;
    }


    public TfrDemoElement getTfrDemoElement() {
        TfrDemoElement tfrDemoElement = new TfrDemoElement(menuControllerYio, getNewID());
        addElementToScene(tfrDemoElement);
        return tfrDemoElement;
    }


    public NativeKeyboardElement getNativeKeyboardElement() {
        NativeKeyboardElement element = new NativeKeyboardElement(menuControllerYio, getNewID());
        addElementToScene(element);
        return element;
    }


    public CustomizableListYio getCustomizableListYio() {
        CustomizableListYio customizableListYio = new CustomizableListYio(menuControllerYio, getNewID());
        addElementToScene(customizableListYio);
        return customizableListYio;
    }


    /**
     * Each text label is a separate registered element, so a screen with five labels consumes five
     * IDs.
     */
    public TextLabelElement getTextLabelElement() {
        TextLabelElement textLabelElement = new TextLabelElement(menuControllerYio, getNewID());
        addElementToScene(textLabelElement);
        return textLabelElement;
    }


    public SoftDescriptionElement getSoftDescriptionElement() {
        SoftDescriptionElement softDescriptionElement = new SoftDescriptionElement(menuControllerYio, getNewID());
        addElementToScene(softDescriptionElement);
        return softDescriptionElement;
    }


    public ProgressSyncElement getProgressSyncElement() {
        ProgressSyncElement progressSyncElement = new ProgressSyncElement(menuControllerYio, getNewID());
        addElementToScene(progressSyncElement);
        return progressSyncElement;
    }


    /**
     * Last builder in the class. A new element type added here should follow the same shape:
     * construct with menuControllerYio and getNewID(), call addElementToScene, then return.
     */
    public LightBottomPanelElement getLightBottomPanelElement() {
        LightBottomPanelElement lightBottomPanelElement = new LightBottomPanelElement(menuControllerYio, getNewID());
        addElementToScene(lightBottomPanelElement);
        return lightBottomPanelElement;
    }


    /**
     * Pre-increments the shared counter and returns the new value, so IDs run 1, 2, 3 across all
     * factories in the order the getters are called. An ID is consumed even if the element
     * constructor that receives it then throws.
     */
    private int getNewID() {
        // Incrementing before returning is what makes 1 the first ID instead of 0.
        currentID++;
        return currentID;
    }


    /**
     * Registers the element with both the scene and the menu controller, in that order. Every
     * public getter routes through here, so skipping this call in a new getter would leave its
     * element out of both registrations.
     */
    private void addElementToScene(InterfaceElement element) {
        // Scene registration comes first, so the scene has recorded the element before the
        // controller learns of it.
        sceneYio.addLocalElement(element);
        // Controller registration uses the same instance the scene just received; no copy is made
        // here.
        menuControllerYio.addElement(element);
    }

}
