/*
 * Shows one swatch color: the HSL value is the source of truth, and every change to it rebuilds
 * the public RGB color through HSL.toRGB. Colors arrive through onColorPicked, setHue, moveColor
 * or updateByMainHue. A touch goes through touchDown, touchDrag and touchUp. Only a touch that
 * starts inside the view is tracked, and only a completed click hands this indicator to the color
 * wheel scene. The selection rectangle follows the element's position and size, padded on every
 * side.
 */
package yio.tro.bleentoro.menu.elements.color;

import com.badlogic.gdx.graphics.Color;

import yio.tro.bleentoro.menu.ClickDetector;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class ColorIndicator extends InterfaceElement<ColorIndicator> implements ColorChangeable{

    /**
     * Replaced with a new object by updateRgbColor each time hsl changes, so it must not be read
     * as a live reference to the HSL value.
     */
    public Color color;
    /**
     * touched is true only between a touchDown inside viewPosition and the next touchUp, and it
     * gates drag and up handling.
     */
    boolean selected, touched;
    private HSL hsl;
    ClickDetector clickDetector;
    /**
     * Equals position grown by 2% of screen width on each side, and is recomputed whenever
     * position or size changes.
     */
    public RectangleYio selectionRectangle;


    public ColorIndicator(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);

        color = Color.WHITE;
        selected = false;
        touched = false;
        hsl = new HSL(0, 1, 0.5f, 1);
        clickDetector = new ClickDetector();
        selectionRectangle = new RectangleYio();
    }


    @Override
    public void move() {
        updateViewPosition();
    }


    public void moveColor() {
        // Each call advances hue by 0.001 and wraps it back into the 0..1 range. For example,
        // 0.9995 becomes 1.0005 and then 0.0005.
        hsl.h += 0.001;
        if (hsl.h > 1) hsl.h -= 1;
        updateRgbColor();
    }


    public boolean isSelected() {
        return selected;
    }


    @Override
    protected void onPositionChanged() {
        super.onPositionChanged();
        updateSelectionRectangle();
    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();
        updateSelectionRectangle();
    }


    private void updateSelectionRectangle() {
        selectionRectangle.setBy(position);
        // With a screen width of 1000 the padding f is 20, so the rectangle starts 20 left and 20
        // below position and is 40 wider and taller.
        float f = 0.02f * GraphicsYio.width;
        selectionRectangle.x -= f;
        selectionRectangle.y -= f;
        selectionRectangle.width += 2 * f;
        selectionRectangle.height += 2 * f;
    }


    @Override
    protected ColorIndicator getThis() {
        return this;
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {
        selected = false;
    }


    @Override
    public boolean touchDown() {
        // Any touch down that reaches this element clears the selection, even one outside its
        // bounds.
        deselect();
        touched = viewPosition.isPointInside(currentTouch);
        if (touched) {
            clickDetector.touchDown(currentTouch);
        }
        return touched;
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            clickDetector.touchDrag(currentTouch);
        }
        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            clickDetector.touchUp(currentTouch);

            if (clickDetector.isClicked()) {
                // The click is checked only after clickDetector has seen the full down, drag and
                // up sequence for this touch.
                onClick();
            }

            touched = false;
            return true;
        }
        return false;
    }


    public void select() {
        selected = true;
    }


    public void deselect() {
        selected = false;
    }


    private void onClick() {
        if (selected) {
            deselect();
        }
        // The color wheel scene receives this indicator and decides its selection.
        Scenes.colorWheel.selectIndicator(this);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderColorIndicator;
    }


    @Override
    public void onColorPicked(HSL color) {
        setHsl(color);
    }


    public void setHue(double hue) {
        hsl.h = (float) hue;
        updateRgbColor();
    }


    public void updateByMainHue(double mainHue) {
        // hueDistance is at most 0.5, so x falls in 0..1. Saturation then runs from 0.9 at the
        // main hue down to 0.1 at the opposite hue. For example, h 0.1 against main 0.35 gives
        // distance 0.25, x 0.5 and s 0.5.
        float x = (float) (2 * hueDistance(hsl.h, mainHue));
        hsl.s = 0.9f - 0.8f * x;
        hsl.l = 0.5f;
        updateRgbColor();
    }


    public double hueDistance(double hue, double otherHue) {
        // Shifts otherHue by whole turns until it lies within half a turn of hue, which gives the
        // shortest distance around the circle. For example, hue 0.9 against 0.1 turns 0.1 into
        // 1.1, so the distance is 0.2.
        while (otherHue > hue + 0.5d) {
            otherHue -= 1d;
        }

        while (otherHue < hue - 0.5d) {
            otherHue += 1d;
        }

        return Math.abs(otherHue - hue);
    }


    /**
     * Copies h, l and s into the indicator's own HSL instead of keeping the caller's object, so
     * later changes to the caller's object do not reach it.
     */
    public ColorIndicator setHsl(HSL hsl) {
        this.hsl.h = hsl.h;
        this.hsl.l = hsl.l;
        this.hsl.s = hsl.s;
        updateRgbColor();
        return this;
    }


    private void updateRgbColor() {
        color = hsl.toRGB();
    }
}
