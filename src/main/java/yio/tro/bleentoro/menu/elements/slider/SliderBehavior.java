/*
 * Base for slider behaviors: subclasses must supply the value label, and both change hooks default
 * to doing nothing.
 */
package yio.tro.bleentoro.menu.elements.slider;

import yio.tro.bleentoro.menu.LanguagesManager;

public abstract class SliderBehavior {


    public abstract String getValueString(LanguagesManager languagesManager, SliderYio sliderYio);
    public void onValueChanged(SliderYio slider){

    }
    public void onAnotherSliderValueChanged(SliderYio mySlider, SliderYio anotherSlider) {

    }
}
