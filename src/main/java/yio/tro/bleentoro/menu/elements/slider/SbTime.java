/*
 * Slider behavior whose label is the runner index formatted by Yio.convertTime; it ignores slider
 * changes.
 */
package yio.tro.bleentoro.menu.elements.slider;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.menu.LanguagesManager;

public class SbTime extends SliderBehavior {

    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return Yio.convertTime(sliderYio.getCurrentRunnerIndex());
    }


    @Override
    public void onValueChanged(SliderYio slider) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio mySlider, SliderYio anotherSlider) {

    }
}
