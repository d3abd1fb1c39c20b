/*
 * Slider behavior that labels a four-step map-size slider with localized names and ignores slider
 * changes.
 */
package yio.tro.bleentoro.menu.elements.slider;

import yio.tro.bleentoro.menu.LanguagesManager;

public class SbMapSize extends SliderBehavior {
    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        // Indexes 0 to 3 map to the keys tiny, small, medium and big; any other index shows the
        // literal unknown, not a localized string.
        switch (sliderYio.getCurrentRunnerIndex()) {
            case 0:
                return languagesManager.getString("tiny");
            case 1:
                return languagesManager.getString("small");
            case 2:
                return languagesManager.getString("medium");
            case 3:
                return languagesManager.getString("big");
        }
        return "unknown";
    }

    @Override
    public void onValueChanged(SliderYio slider) {

    }

    @Override
    public void onAnotherSliderValueChanged(SliderYio mySlider, SliderYio anotherSlider) {

    }
}
