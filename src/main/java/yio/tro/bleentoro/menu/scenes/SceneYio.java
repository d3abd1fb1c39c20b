package yio.tro.bleentoro.menu.scenes;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.UiFactory;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * A screen of the menu. Its elements are built by initialize() the first time the scene is created;
 * every create() shows them again. A plain scene replaces whatever was on screen, ModalSceneYio
 * opens over it.
 */
public abstract class SceneYio {

    private static MenuControllerYio generalMenuController = null;
    protected YioGdxGame yioGdxGame;
    public MenuControllerYio menuControllerYio;
    protected UiFactory uiFactory;
    protected LanguagesManager languagesManager;
    private final ArrayList<InterfaceElement> localElements;
    /**
     * The element made before the newest one: right after uiFactory.getX() it is the element made
     * before that call, so new elements can be cloned from and placed against it.
     */
    protected InterfaceElement previousElement;
    private InterfaceElement lastElement;
    private boolean initialized;
    /**
     * The menu background that setBackground gave this scene, shown again at each create(); -1
     * keeps whatever is shown.
     */
    private int backgroundIndex = -1;


    public SceneYio() {
        menuControllerYio = generalMenuController;
        yioGdxGame = menuControllerYio.yioGdxGame;
        languagesManager = LanguagesManager.getInstance();
        localElements = new ArrayList<>();
        previousElement = null;
        lastElement = null;
        initialized = false;
        uiFactory = new UiFactory(this);
    }


    /**
     * Called by MenuControllerYio before the scenes are built.
     */
    public static void onGeneralInitialization(MenuControllerYio menuControllerYio) {
        generalMenuController = menuControllerYio;
    }


    protected abstract void initialize();


    public void create() {
        beginCreation();
        checkToInitialize();
        if (backgroundIndex != -1) menuControllerYio.setBackground(backgroundIndex);
        appear();
        onAppear();
        onEndCreation();
    }


    /**
     * A plain scene takes the screen: it becomes the current scene and sends off every shown
     * element.
     */
    protected void beginCreation() {
        menuControllerYio.setCurrentScene(this);
        destroyAllVisibleElements();
        menuControllerYio.checkToRemoveInvisibleElements();
    }


    protected void checkToInitialize() {
        if (initialized) return;
        initialized = true;
        initialize();
    }


    private void appear() {
        for (InterfaceElement element : localElements) {
            appearElement(element);
        }
    }


    /**
     * Brings the element back into the menu and shows it. Scenes override it to hold elements
     * back.
     */
    protected void appearElement(InterfaceElement element) {
        menuControllerYio.addElement(element);
        element.appear();
    }


    protected void onAppear() {

    }


    protected void onEndCreation() {

    }


    public void destroy() {
        for (InterfaceElement element : localElements) {
            element.destroy();
        }
        onDestroy();
    }


    protected void onDestroy() {

    }


    /**
     * Per frame, for the current scene.
     */
    public void move() {

    }


    protected void destroyAllVisibleElements() {
        // a copy, in case a destroyed element changes the list
        for (InterfaceElement element : new ArrayList<>(menuControllerYio.getInterfaceElements())) {
            if (!element.isVisible()) continue;
            element.destroy();
        }
    }


    /**
     * Puts every element of this scene over the rest, keeping their own order.
     */
    public void forceElementsToTop() {
        for (InterfaceElement element : localElements) {
            if (!menuControllerYio.getInterfaceElements().contains(element)) continue;
            menuControllerYio.forceElementToTop(element);
        }
    }


    protected void forceElementToTop(InterfaceElement element) {
        menuControllerYio.forceElementToTop(element);
    }


    public void addLocalElement(InterfaceElement element) {
        localElements.add(element);
        previousElement = lastElement;
        lastElement = element;
    }


    public ArrayList<InterfaceElement> getLocalElementsList() {
        return localElements;
    }


    protected void setBackground(int backgroundIndex) {
        this.backgroundIndex = backgroundIndex;
        menuControllerYio.setBackground(backgroundIndex);
    }


    /**
     * Round back button in the top left corner; the back key presses it too.
     */
    protected CircleButtonYio spawnBackButton(Reaction reaction) {
        double size = 0.12;
        return uiFactory.getCircleButton()
                .setSize(size)
                .alignLeft(0.03)
                .alignTop(GraphicsYio.convertToHeight(0.03))
                .setTouchOffset(0.05)
                .loadTexture("menu/back_icon.png")
                .setAnimation(AnimationYio.up)
                .setReaction(reaction)
                .tagAsBackButton();
    }


    /**
     * Splits a text into its lines.
     */
    public static ArrayList<String> convertStringToArray(String string) {
        ArrayList<String> result = new ArrayList<>();
        if (string == null) return result;
        for (String line : string.split("\n", -1)) {
            result.add(line);
        }
        return result;
    }
}
