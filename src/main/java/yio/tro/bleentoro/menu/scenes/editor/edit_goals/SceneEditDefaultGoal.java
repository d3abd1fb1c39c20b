/*
 * Generic goal editor with a single slider whose runner index is the goal's argument. loadValues
 * uses the goal's own slider behavior or falls back to a shared default. It sets the range from 0
 * to getMaxArgument() and places the runner at the argument. saveValues writes the runner index
 * back.
 */
package yio.tro.bleentoro.menu.scenes.editor.edit_goals;

import yio.tro.bleentoro.menu.elements.slider.SbDefault;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;

public class SceneEditDefaultGoal extends AbstractEditGoalScene {

    SliderYio slider;
    private final SbDefault sbDefault = new SbDefault();


    @Override
    protected void createInternals() {
        slider = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .setSolidWidth(true)
                .alignBottom(0.07)
                .centerHorizontal();
        // Placeholder range; every loadValues call replaces it with the goal's own maximum.
        slider.setValues(0, 10);
    }


    @Override
    protected void loadValues() {
        SliderBehavior sliderBehavior = goal.getSliderBehavior();
        if (sliderBehavior != null) {
            slider.setBehavior(sliderBehavior);
        } else {
            slider.setBehavior(sbDefault);
        }

        int argument = goal.getArgument();
        // The range is set before the runner index, so an argument such as 30 is placed within the
        // new range, for example 0..50, rather than the old 0..10.
        slider.setValues(0, goal.getMaxArgument());
        slider.setCurrentRunnerIndex(argument);
        slider.setName(goal.getName());
    }


    @Override
    protected void saveValues() {
        goal.setArgument(slider.getCurrentRunnerIndex());
    }


    @Override
    protected double getHeight() {
        return 0.22;
    }
}
