package yio.tro.bleentoro.menu;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Holds the interface elements in drawing order (the last one is on top), moves them, hands them
 * touches from the top down and tells listeners when an element is pressed. Building it builds
 * every scene.
 * Touch coordinates are screen pixels with y growing upwards (libGDX's y from the top must be
 * turned by the caller: y = height - screenY).
 */
public class MenuControllerYio {

    public YioGdxGame yioGdxGame;
    private final ArrayList<InterfaceElement> interfaceElements;
    // every element ever registered, for the pause and resume of the app
    private final ArrayList<InterfaceElement> allElements;
    private final ArrayList<MenuControllerListener> listeners;
    private SceneYio currentScene;
    private final PointYio touchPoint;
    private int backgroundIndex;
    private int previousBackgroundIndex;
    private final FactorYio backgroundFactor;


    public MenuControllerYio(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        interfaceElements = new ArrayList<>();
        allElements = new ArrayList<>();
        listeners = new ArrayList<>();
        currentScene = null;
        touchPoint = new PointYio();
        backgroundIndex = 0;
        previousBackgroundIndex = 0;
        backgroundFactor = new FactorYio();
        backgroundFactor.setValues(1, 0);
        SceneYio.onGeneralInitialization(this);
    }


    public void move() {
        backgroundFactor.move();
        for (int i = 0; i < interfaceElements.size(); i++) {
            InterfaceElement element = interfaceElements.get(i);
            if (!isActive(element)) continue;
            element.moveElement();
        }
        checkToPerformActions();
        if (currentScene != null) {
            currentScene.move();
        }
    }


    /**
     * Shown or on its way in or out.
     */
    private boolean isActive(InterfaceElement element) {
        return element.getFactor().isInAppearState() || element.getFactor().get() > 0;
    }


    /**
     * At most one action a frame: an action may build scenes and so change the list.
     */
    private void checkToPerformActions() {
        for (int i = interfaceElements.size() - 1; i >= 0; i--) {
            InterfaceElement element = interfaceElements.get(i);
            if (!element.isVisible()) continue;
            if (element.checkToPerformAction()) return;
        }
    }


    /**
     * The topmost element that takes the touch gets it. Returns true when the menu took it.
     */
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchPoint.set(screenX, screenY);
        for (int i = interfaceElements.size() - 1; i >= 0; i--) {
            InterfaceElement element = interfaceElements.get(i);
            if (!element.isTouchable()) continue;
            if (element.processTouchDown(touchPoint)) return true;
        }
        return false;
    }


    /**
     * Drags and releases reach every shown element, so each one can end a touch it started.
     */
    public boolean touchDrag(int screenX, int screenY, int pointer) {
        touchPoint.set(screenX, screenY);
        for (int i = interfaceElements.size() - 1; i >= 0; i--) {
            InterfaceElement element = interfaceElements.get(i);
            if (!element.isVisible()) continue;
            if (element.processTouchDrag(touchPoint)) return true;
        }
        return false;
    }


    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchPoint.set(screenX, screenY);
        boolean taken = false;
        // a copy, since a release may build scenes and so change the list
        ArrayList<InterfaceElement> elements = new ArrayList<>(interfaceElements);
        for (int i = elements.size() - 1; i >= 0; i--) {
            InterfaceElement element = elements.get(i);
            if (!element.isVisible()) continue;
            if (element.processTouchUp(touchPoint)) taken = true;
        }
        return taken;
    }


    public boolean onMouseWheelScrolled(int amount) {
        for (int i = interfaceElements.size() - 1; i >= 0; i--) {
            InterfaceElement element = interfaceElements.get(i);
            if (!element.isTouchable()) continue;
            if (element.onMouseWheelScrolled(amount)) return true;
        }
        return false;
    }


    public void addListener(MenuControllerListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }


    /**
     * Tells the listeners that the element was pressed. True if one of them took the press over.
     */
    public boolean onElementPressed(InterfaceElement element) {
        boolean taken = false;
        for (MenuControllerListener listener : listeners) {
            if (listener.onButtonPressed(element)) {
                taken = true;
            }
        }
        return taken;
    }


    /**
     * Adds on top of the others; an element still shown or on its way out keeps its place, a
     * hidden one that is held comes up to the top again.
     */
    public void addElement(InterfaceElement element) {
        if (!allElements.contains(element)) {
            allElements.add(element);
        }
        if (interfaceElements.contains(element)) {
            if (isActive(element)) return;
            interfaceElements.remove(element);
        }
        interfaceElements.add(element);
    }


    public void forceElementToTop(InterfaceElement element) {
        interfaceElements.remove(element);
        interfaceElements.add(element);
    }


    /**
     * Drops the elements that are neither shown nor animating. Their scenes add them again when
     * they appear.
     */
    public void checkToRemoveInvisibleElements() {
        for (int i = interfaceElements.size() - 1; i >= 0; i--) {
            if (isActive(interfaceElements.get(i))) continue;
            interfaceElements.remove(i);
        }
    }


    public InterfaceElement getElement(String key) {
        if (key == null) return null;
        for (InterfaceElement element : interfaceElements) {
            if (key.equals(element.getKey())) return element;
        }
        return null;
    }


    public ArrayList<InterfaceElement> getInterfaceElements() {
        return interfaceElements;
    }


    public ArrayList<InterfaceElement> getVisibleElements() {
        ArrayList<InterfaceElement> result = new ArrayList<>();
        for (InterfaceElement element : interfaceElements) {
            if (!element.isVisible()) continue;
            result.add(element);
        }
        return result;
    }


    public void showVisibleElementsInConsole() {
        ArrayList<InterfaceElement> visibleElements = getVisibleElements();
        System.out.println();
        System.out.println("Visible elements: " + visibleElements.size());
        for (InterfaceElement element : visibleElements) {
            System.out.println("- " + element);
        }
    }


    public void destroyGameView() {
        yioGdxGame.gameView.destroy();
    }


    public void setCurrentScene(SceneYio currentScene) {
        this.currentScene = currentScene;
    }


    /**
     * The new background fades in over the previous one.
     */
    public void setBackground(int backgroundIndex) {
        if (backgroundIndex == this.backgroundIndex) return;
        previousBackgroundIndex = this.backgroundIndex;
        this.backgroundIndex = backgroundIndex;
        backgroundFactor.setValues(0, 0);
        backgroundFactor.appear(3, 1.5);
    }


    public int getBackgroundIndex() {
        return backgroundIndex;
    }


    public int getPreviousBackgroundIndex() {
        return previousBackgroundIndex;
    }


    public FactorYio getBackgroundFactor() {
        return backgroundFactor;
    }


    public void onPause() {
        for (InterfaceElement element : allElements) {
            if (!(element instanceof ButtonYio)) continue;
            ((ButtonYio) element).onAppPause();
        }
    }


    public void onResume() {
        for (InterfaceElement element : allElements) {
            if (!(element instanceof ButtonYio)) continue;
            ((ButtonYio) element).onAppResume();
        }
    }
}
