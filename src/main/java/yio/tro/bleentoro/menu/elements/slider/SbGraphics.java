package yio.tro.bleentoro.menu.elements.slider;

import yio.tro.bleentoro.menu.LanguagesManager;

/**
 * Graphics quality: indices 0 to 2 are low, medium and high, the value stored as graphicsQuality.
 */
public class SbGraphics extends SliderBehavior {

    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        switch (sliderYio.getCurrentRunnerIndex()) {
            case 0:
                return languagesManager.getString("low");
            default:
            case 1:
                return languagesManager.getString("medium");
            case 2:
                return languagesManager.getString("high");
        }
    }

}
