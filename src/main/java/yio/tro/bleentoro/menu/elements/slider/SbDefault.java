/*
 * Slider behavior that shows the runner's index as a plain number and reacts to no slider changes.
 */
package yio.tro.bleentoro.menu.elements.slider;

import yio.tro.bleentoro.menu.LanguagesManager;

public class SbDefault extends SliderBehavior {

    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        // An index of 3 is shown as "3".
        return "" + sliderYio.getCurrentRunnerIndex();
    }


    @Override
    public void onValueChanged(SliderYio slider) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio mySlider, SliderYio anotherSlider) {

    }
}
