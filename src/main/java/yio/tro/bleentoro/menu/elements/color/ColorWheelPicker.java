/*
 * Hue wheel element. The touch position's angle around the view center becomes a hue in 0..1. The
 * hue is written into one shared HSL object, and that same object is passed to every registered
 * listener. A drag updates the hue continuously, and a click on release updates it once more. move
 * recomputes the center and a selection point on the rim for rendering.
 */
package yio.tro.bleentoro.menu.elements.color;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.menu.ClickDetector;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.PointYio;

import static java.lang.Math.PI;

public class ColorWheelPicker extends InterfaceElement<ColorWheelPicker> {

    boolean touched;
    ClickDetector clickDetector;
    public PointYio center, selection;
    HSL hsl;
    ArrayList<ColorChangeable> listeners;
    /**
     * Angle in radians around the center, as returned by angleTo. The starting value of half pi
     * maps to hue 0.
     */
    public double selectedAngle;


    public ColorWheelPicker(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        clickDetector = new ClickDetector();
        center = new PointYio();
        hsl = new HSL(0, 1, 0.5f, 1);
        listeners = new ArrayList<>();
        selectedAngle = 0.5 * PI;
        selection = new PointYio();
    }


    public ColorWheelPicker addListener(ColorChangeable colorChangeable) {
        Yio.addToEndByIterator(listeners, colorChangeable);
        return this;
    }


    @Override
    public void move() {
        updateViewPosition();
        // The center is recomputed from viewPosition before the selection point is placed, so the
        // marker follows the element as it moves.
        updateSelection();
    }


    private void updateSelection() {
        updateCenter();
        selection.setBy(center);
        // The selection point starts at the center and is passed 0.55 of the view width and
        // selectedAngle through relocateRadial.
        selection.relocateRadial(0.55 * viewPosition.width, selectedAngle);
    }


    @Override
    protected ColorWheelPicker getThis() {
        return this;
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        touched = false;
        if (viewPosition.isPointInside(currentTouch)) {
            touched = true;
            clickDetector.touchDown(currentTouch);
        }
        return touched;
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            clickDetector.touchDrag(currentTouch);
            // The hue follows the finger on every drag event while a tracked touch is active.
            updateHueByTouch();
        }
        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            clickDetector.touchUp(currentTouch);

            if (clickDetector.isClicked()) {
                onClick();
            }

            touched = false;
            return true;
        }
        return false;
    }


    private void onClick() {
        updateHueByTouch();
    }


    private void updateHueByTouch() {
        updateCenter();
        setSelectedAngle(center.angleTo(currentTouch));
    }


    public void setSelectedAngle(double selectedAngle) {
        this.selectedAngle = selectedAngle;

        // convert to hue value
        double h = 0.5 * PI - this.selectedAngle;
        // h is the angle measured from half pi in the opposite direction, wrapped into 0..2pi and
        // then scaled to 0..1. For example, angle 0 gives h of half pi, which is hue 0.25. Angle
        // pi gives minus half pi, which becomes 1.5 pi, which is hue 0.75.
        while (h < 0) {
            h += 2 * PI;
        }
        while (h > 2 * PI) {
            h -= 2 * PI;
        }
        h /= 2 * PI;
        setHue(h);
    }


    public double getSelectedAngle() {
        return selectedAngle;
    }


    public void setHue(double hue) {
        // Only h changes here; s, l and alpha keep their starting values.
        hsl.h = (float) hue;

        // Every listener receives the same hsl instance, so a listener that keeps the reference
        // sees later hue changes.
        for (ColorChangeable cc : listeners) {
            cc.onColorPicked(hsl);
        }
    }


    public HSL getHsl() {
        return hsl;
    }


    private void updateCenter() {
        // The center is the middle of the view rectangle, and both the hue and the marker position
        // are measured from it.
        center.x = viewPosition.x + viewPosition.width / 2;
        center.y = viewPosition.y + viewPosition.height / 2;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderColorWheelPicker;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }
}
