package yio.tro.bleentoro.game.debug.tests.other_tests;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.color.ColorIndicator;
import yio.tro.bleentoro.menu.elements.color.ColorWheelPicker;
import yio.tro.bleentoro.menu.scenes.Scenes;

/**
 * Opens the colour wheel scene and turns the wheel a full circle, a step per frame as its Go
 * button does. The hue must follow the angle and every indicator must keep a valid colour.
 */
public class TestSceneColorWheel extends AbstractSceneTest {

    public static final double STEP = 0.05;
    ColorWheelPicker picker;
    ArrayList<InterfaceElement> indicators;
    double turned;


    @Override
    protected void openScene() {
        picker = null;
        turned = 0;
        Scenes.colorWheel.create();
    }


    @Override
    protected boolean checkScene() {
        if (picker == null && !findElements()) return true;

        picker.setSelectedAngle(picker.getSelectedAngle() - STEP);
        turned += STEP;

        if (!isHueValid() || !areIndicatorsValid()) return true;

        return turned >= 2 * Math.PI;
    }


    private boolean findElements() {
        ArrayList<InterfaceElement> pickers = getVisibleElements(ColorWheelPicker.class);
        indicators = getVisibleElements(ColorIndicator.class);

        if (pickers.size() == 0) {
            report("no colour wheel shown");
            return false;
        }

        if (indicators.size() == 0) {
            report("no colour indicators shown");
            return false;
        }

        picker = (ColorWheelPicker) pickers.get(0);
        return true;
    }


    /**
     * The wheel turns the angle into a hue: a quarter turn before the top of the circle is hue 0.
     */
    private boolean isHueValid() {
        double expected = 0.5 * Math.PI - picker.getSelectedAngle();
        expected = expected / (2 * Math.PI);
        expected -= Math.floor(expected);

        double hue = picker.getHsl().h;
        double distance = Math.abs(hue - expected);
        distance = Math.min(distance, 1 - distance);

        if (distance > 0.001) {
            report("hue " + hue + " does not follow angle " + picker.getSelectedAngle());
            return false;
        }

        return true;
    }


    private boolean areIndicatorsValid() {
        for (InterfaceElement element : indicators) {
            Color color = ((ColorIndicator) element).color;
            if (isChannelValid(color.r) && isChannelValid(color.g) && isChannelValid(color.b)) continue;
            report("indicator has invalid colour " + color);
            return false;
        }

        return true;
    }


    private boolean isChannelValid(float value) {
        return value >= 0 && value <= 1;
    }
}
