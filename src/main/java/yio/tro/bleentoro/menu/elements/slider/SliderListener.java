/*
 * Callback for code that reacts when a slider changes.
 */
package yio.tro.bleentoro.menu.elements.slider;

public interface SliderListener {

    void onSliderChange(SliderYio slider);

}
