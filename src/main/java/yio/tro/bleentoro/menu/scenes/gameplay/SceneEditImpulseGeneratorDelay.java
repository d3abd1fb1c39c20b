/*
 * Lets the player pick a logic impulse generator's signal delay from twenty fixed presets through
 * a slider on a gray bottom label. Each runner index is a position in possibleDelays. onAppear
 * finds the generator's current delay in that list to place the runner, and every slider change
 * stores the selected entry's delay on the generator. setLogicImpulseGenerator has to come before
 * the scene appears, since onAppear reads the generator. Closing the scene clears the selection in
 * the game's objects layer.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicImpulseGenerator;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;

public class SceneEditImpulseGeneratorDelay extends ModalSceneYio{

    LogicImpulseGenerator logicImpulseGenerator;
    /**
     * Kept in ascending order. Slider positions map straight to list positions, so any change to
     * the order or count of entries shifts what each step selects.
     */
    ArrayList<SecdItem> possibleDelays;
    SliderYio slider;


    @Override
    protected void initialize() {
        createDownsideLabel(0.17);
        defaultLabel.renderText(" ", BackgroundYio.gray);

        createPossibleDelays();

        slider = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .setSolidWidth(true)
                .alignBottom(0.07)
                .setName("delay")
                .centerHorizontal();
        slider.setValues(0, possibleDelays.size());
        slider.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                int index = sliderYio.getCurrentRunnerIndex();
                // For an index inside the list the label is the preset's name, e.g. index 10 shows
                // "5 sec".
                if (index < possibleDelays.size()) return possibleDelays.get(index).name;
                return Yio.convertTime(convertSliderIndexToRealDelay(index));
            }

            @Override
            public void onValueChanged(SliderYio sliderYio) {
                updateDelay();
            }
        });
    }


    private void createPossibleDelays() {
        possibleDelays = new ArrayList<>();
        // Every stored delay is sixty times the seconds in its label, e.g. 6 for "0.1" and 3600
        // for "60".
        addSecdItem(0, "0");
        addSecdItem(6, "0.1");
        addSecdItem(12, "0.2");
        addSecdItem(18, "0.3");
        addSecdItem(24, "0.4");
        addSecdItem(30, "0.5");
        addSecdItem(42, "0.7");
        addSecdItem(60, "1");
        addSecdItem(90, "1.5");
        addSecdItem(120, "2");
        addSecdItem(300, "5");
        addSecdItem(600, "10");
        addSecdItem(900, "15");
        addSecdItem(1200, "20");
        addSecdItem(1500, "25");
        addSecdItem(1800, "30");
        addSecdItem(2700, "45");
        addSecdItem(3600, "60");
        addSecdItem(5400, "90");
        addSecdItem(7200, "120");
    }


    private void addSecdItem(int delay, String name) {
        SecdItem secdItem = new SecdItem();
        secdItem.delay = delay;
        // The unit suffix is appended here, so names passed in are plain numbers.
        secdItem.name = name + " sec";
        possibleDelays.add(secdItem);
    }


    private int convertRealDelayToSliderIndex(int realDelay) {
        for (int i = 0; i < possibleDelays.size(); i++) {
            SecdItem item = possibleDelays.get(i);
            // Only an exact match counts: a stored delay of 50 matches no preset, and -1 is
            // returned.
            if (item.delay == realDelay) return i;
        }
        return -1;
    }


    private int convertSliderIndexToRealDelay(int sliderIndex) {
        return possibleDelays.get(sliderIndex).delay;
    }


    private void updateDelay() {
        // The runner index is read from the slider field, which is the slider this behavior was
        // attached to.
        logicImpulseGenerator.setSignalDelay(convertSliderIndexToRealDelay(slider.getCurrentRunnerIndex()));
    }


    @Override
    protected void onAppear() {
        slider.setCurrentRunnerIndex(convertRealDelayToSliderIndex(logicImpulseGenerator.getSignalDelay()));
    }


    public void setLogicImpulseGenerator(LogicImpulseGenerator logicImpulseGenerator) {
        this.logicImpulseGenerator = logicImpulseGenerator;
    }


    @Override
    protected void onDestroy() {
        yioGdxGame.gameController.objectsLayer.deselect();
    }


    class SecdItem {
        String name;
        int delay;
    }
}
