/*
 * Test menu element that drives a TabsEngineYio slider across a row of equal tabs and exposes the
 * slider rectangle and the tab boundary marks. onPositionChanged sets the engine limits, the
 * slider span and the tab count from the element's position, and it places the marks. Each move
 * call then maps the engine's slider into view coordinates before advancing the engine. Touch
 * drags feed the horizontal finger speed to the engine, wheel steps give it fixed impulses, and
 * touch up hands control back to the engine.
 */
package yio.tro.bleentoro.menu.elements;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.tabs_engine.TabsEngineYio;

public class TabsTestElement extends InterfaceElement<TabsTestElement>{

    /**
     * Also fixes the mark count at one fewer, since marks sit only on the inner boundaries: four
     * tabs give three marks.
     */
    public static final int NUMBER_OF_TABS = 4;
    TabsEngineYio tabsEngineYio;
    /**
     * Slider sizes are fractions of the screen width, computed once in the constructor, so a later
     * change of GraphicsYio.width does not affect them.
     */
    private double sliderWidth;
    private float sliderOffset;
    private float sliderHeight;
    RectangleYio sliderRectangle;
    /**
     * True only while a gesture that began inside the element is in progress; drag and touch up
     * ignore gestures that started elsewhere.
     */
    boolean touched;
    ArrayList<PointYio> marks;


    public TabsTestElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        tabsEngineYio = new TabsEngineYio();
        sliderWidth = 0.2 * GraphicsYio.width;
        sliderOffset = 0.015f * GraphicsYio.width;
        sliderHeight = 0.025f * GraphicsYio.width;
        sliderRectangle = new RectangleYio();
        touched = false;
        marks = new ArrayList<>();
        // Creates NUMBER_OF_TABS - 1 points whose coordinates stay unset until onPositionChanged
        // places them.
        for (int i=0; i<NUMBER_OF_TABS-1; i++){
            PointYio pointYio = new PointYio();
            marks.add(pointYio);
        }
    }


    @Override
    protected void onPositionChanged() {
        super.onPositionChanged();
        // The engine works in target-position coordinates; the slider starts at the left edge and
        // spans sliderWidth.
        tabsEngineYio.setLimits(position.x, position.x + position.width);
        tabsEngineYio.setSlider(position.x, position.x + sliderWidth);
        tabsEngineYio.setNumberOfTabs(NUMBER_OF_TABS);

        // Marks go on each inner boundary: with x 0, width 400 and four tabs, tabWidth is 100 and
        // the marks land at 100, 200 and 300, all at position.y.
        double tabWidth = position.width / NUMBER_OF_TABS;
        double markX = position.x + tabWidth;
        for (PointYio mark : marks) {
            mark.set(markX, position.y);
            markX += tabWidth;
        }
    }


    public TabsEngineYio getTabsEngineYio() {
        return tabsEngineYio;
    }


    public RectangleYio getSliderRectangle() {
        return sliderRectangle;
    }


    public ArrayList<PointYio> getMarks() {
        return marks;
    }


    @Override
    public void move() {
        // View position is refreshed first, because the slider rectangle is offset by the gap
        // between the view and target positions.
        updateViewPosition();
        updateSliderRectangle();

        // The engine advances after the rectangle is built, so the rectangle reflects the engine
        // state from before this step.
        tabsEngineYio.move();
    }


    private void updateSliderRectangle() {
        // Adding viewPosition.x - position.x makes the slider follow the element while it
        // animates; for example, engine start 50 with view x 30 and target x 0 gives 80.
        sliderRectangle.x = (float) tabsEngineYio.getSlider().a + (viewPosition.x - position.x);
        sliderRectangle.width = (float) tabsEngineYio.getSlider().getLength();
        // Drawn sliderOffset above the element's view y, with a fixed height.
        sliderRectangle.y = viewPosition.y + sliderOffset;
        sliderRectangle.height = sliderHeight;
    }


    @Override
    protected TabsTestElement getThis() {
        return this;
    }


    @Override
    public boolean onMouseWheelScrolled(int amount) {
        // Only wheel amounts of exactly 1 or -1 push the engine; any other amount gives no impulse
        // but is still reported as handled.
        if (amount == 1){
            tabsEngineYio.giveImpulse(0.035 * GraphicsYio.width);
        }

        if (amount == -1){
            tabsEngineYio.giveImpulse(-0.035 * GraphicsYio.width);
        }

        return true;
    }


    @Override
    public boolean touchDown() {
        // Gesture ownership is decided once, at touch down, from whether the touch lies inside the
        // view rectangle.
        touched = isTouchInsideRectangle(currentTouch, viewPosition);

        if (touched) {
            tabsEngineYio.onTouchDown();
        }

        return touched;
    }


    @Override
    public void onAppear() {

    }


    @Override
    public boolean touchDrag() {
        if (touched){
            // Speed is the horizontal finger movement since the last touch event, so the slider
            // follows the drag.
            tabsEngineYio.setSpeed(currentTouch.x - lastTouch.x);
        }

        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched){
            tabsEngineYio.onTouchUp();
        }
        // Reset on every touch up so the next gesture starts unowned; returning false leaves the
        // touch up unconsumed.
        touched = false;
        return false;
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderTabsTestElement;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }
}
