/*
 * Modal editor panel for the level's electricity settings: a toggle for
 * GameRules.electricityEnabled and two stepped sliders for the power consumption manager's power
 * and energy limits. Each slider position maps to a fixed table value through
 * convertSliderIndexToPowerLimit or convertSliderIndexToEnergyLimit, and the reverse conversions
 * pick the slider position for a stored limit. Values are read into the widgets when the panel
 * appears and written back when it is destroyed, so closing the panel is what commits the edits.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.objects.energy_consumption.PowerConsumptionManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.CheckButtonYio;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditorElectricity extends ModalSceneYio {

    private SliderYio sliderPowerLimit;
    private SliderYio sliderEnergyLimit;
    private CheckButtonYio chkElectricity;


    @Override
    protected void initialize() {
        // Runs before createInternals, whose widgets are all parented to defaultLabel.
        createDownsideLabel(0.5);
        createInternals();
    }


    @Override
    protected void onAppear() {
        // Reloads from the live game state on every appearance, so the widgets show current values
        // rather than those from the last opening.
        loadValues();
    }


    @Override
    protected void onDestroy() {
        // Edits take effect only here, on closing; nothing is written while the sliders move.
        saveValues();
    }


    private void loadValues() {
        chkElectricity.setChecked(GameRules.electricityEnabled);
        PowerConsumptionManager oElectricity = yioGdxGame.gameController.objectsLayer.powerConsumptionManager;
        // A stored limit that lies between two table entries lands on the lower entry's position.
        int indexM = convertPowerLimitToSliderIndex(oElectricity.powerLimit);
        sliderPowerLimit.setCurrentRunnerIndex(indexM);
        int indexKWh = convertEnergyLimitToSliderIndex(oElectricity.energyLimit);
        sliderEnergyLimit.setCurrentRunnerIndex(indexKWh);
    }


    private void saveValues() {
        GameRules.electricityEnabled = chkElectricity.isChecked();
        PowerConsumptionManager oElectricity = yioGdxGame.gameController.objectsLayer.powerConsumptionManager;
        oElectricity.setPowerLimit(convertSliderIndexToPowerLimit(sliderPowerLimit.getCurrentRunnerIndex()));
        oElectricity.setEnergyLimit(convertSliderIndexToEnergyLimit(sliderEnergyLimit.getCurrentRunnerIndex()));
    }


    private void createInternals() {
        chkElectricity = uiFactory.getCheckButton()
            .setParent(defaultLabel)
            .setHeight(0.07)
            .setName("electricity")
            .alignTop(0.04);

        sliderPowerLimit = uiFactory.getSlider()
            .setParent(defaultLabel)
            .setSize(0.8)
            .centerHorizontal()
            .alignBottom(previousElement, 0.04)
            .setAnimation(AnimationYio.none)
            .setName("power_limit")
            .setValues(0, 15)
            .setSolidWidth(true)
            .setBehavior(new SliderBehavior() {
                @Override
                public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                    // The slider text shows the table value for the current position, formatted by
                    // PowerConsumptionManager; for example, position 6 shows the text for 50.
                    return PowerConsumptionManager.getPowerLimitString(convertSliderIndexToPowerLimit(sliderYio.getCurrentRunnerIndex()));
                }
            });

        // Starts as a copy of the power slider, then sits below the previous element with a larger
        // gap and gets its own name, range and text behavior; its range end of 14 matches the 14
        // energy entries (indices 0 to 13), as 15 matches the 15 power entries.
        sliderEnergyLimit = uiFactory.getSlider()
            .clone(sliderPowerLimit)
            .alignBottom(previousElement, 0.06)
            .setAnimation(AnimationYio.none)
            .setName("energy_limit")
            .setValues(0, 14)
            .setSolidWidth(true)
            .setBehavior(new SliderBehavior() {
                @Override
                public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                    return PowerConsumptionManager.getEnergyLimitString(convertSliderIndexToEnergyLimit(sliderYio.getCurrentRunnerIndex()));
                }
            });
    }


    /**
     * Scans the table upward and returns the position just before the first entry larger than
     * powerLimit, so the result is the highest entry not above it. Example: 7 is not below 0, 1, 2
     * or 5 but is below 10 at index 4, so index 3 (value 5) is returned. If no scanned entry is
     * larger, it returns getMaxIndex() - 1.
     */
    int convertPowerLimitToSliderIndex(double powerLimit) {
        for (int i = 0; i < sliderPowerLimit.getMaxIndex(); i++) {
            if (powerLimit < convertSliderIndexToPowerLimit(i)) {
                return i - 1;
            }
        }
        return sliderPowerLimit.getMaxIndex() - 1; // >= last one proposed
    }


    /**
     * Same round-down search over the energy table: 750 first falls below 1000 at index 4, giving
     * index 3 (500).
     */
    int convertEnergyLimitToSliderIndex(double energyLimit) {
        for (int i = 0; i < sliderEnergyLimit.getMaxIndex(); i++) {
            if (energyLimit < convertSliderIndexToEnergyLimit(i)) {
                return i - 1;
            }
        }
        return sliderEnergyLimit.getMaxIndex() - 1; // >= last one proposed
    }


    /**
     * Stepped energy table; default shares the case 0 branch, so any index outside 0 to 13 maps to
     * 0.
     */
    double convertSliderIndexToEnergyLimit(int index) {
        switch (index) {
            default:
            case 0:
                return 0;
            case 1:
                return 100;
            case 2:
                return 200;
            case 3:
                return 500;
            case 4:
                return 1000;
            case 5:
                return 2000;
            case 6:
                return 3000;
            case 7:
                return 5000;
            case 8:
                return 10000;
            case 9:
                return 20000;
            case 10:
                return 50000;
            case 11:
                return 100000;
            case 12:
                return 200000;
            case 13:
                return 500000;
        }
    }


    /**
     * Stepped power table for indices 0 to 14; any other index falls to the default branch and
     * gives 0.
     */
    double convertSliderIndexToPowerLimit(int index) {
        switch (index) {
            default:
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 5;
            case 4:
                return 10;
            case 5:
                return 20;
            case 6:
                return 50;
            case 7:
                return 100;
            case 8:
                return 200;
            case 9:
                return 500;
            case 10:
                return 1000;
            case 11:
                return 1500;
            case 12:
                return 2000;
            case 13:
                return 5000;
            case 14:
                return 10000;
        }
    }

}
