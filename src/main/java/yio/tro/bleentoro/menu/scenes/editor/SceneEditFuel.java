/*
 * Shows a bottom label with one slider that edits the starting fuel of the generator given through
 * setPowerGenerator. setPowerGenerator has to be called before the scene appears, because onAppear
 * reads that generator's FuelManager to place the slider. Each slider move stores the runner value
 * as starting fuel and resets the fuel. Closing deselects the current object in the objects layer.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators.AbstractPowerGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators.FuelManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditFuel extends ModalSceneYio {

    SliderYio slider;
    AbstractPowerGenerator powerGenerator;


    @Override
    protected void initialize() {
        createDownsideLabel(0.17);
        defaultLabel.renderText(" ", BackgroundYio.gray);

        // # slider
        slider = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .setSolidWidth(true)
                .alignBottom(0.07)
                .setName("fuel")
                .centerHorizontal()
                .setValues(0, 50);
        slider.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // The runner value is multiplied by 100 and truncated for display, so 0.375 shows
                // as "37%".
                return ((int) (sliderYio.getRunnerValue() * 100)) + "%";
            }


            @Override
            public void onValueChanged(SliderYio sliderYio) {
                // Writes through on every change rather than on close, so the generator reflects
                // the slider right away.
                updateStartingFuel();
            }
        });
    }


    private void updateStartingFuel() {
        float runnerValue = slider.getRunnerValue();
        FuelManager fuelManager = powerGenerator.getFuelManager();
        fuelManager.setStartingFuelValue(runnerValue);
        // The reset runs after the new starting value is stored, so it works from the updated
        // value.
        fuelManager.resetFuel();
    }


    @Override
    protected void onAppear() {
        FuelManager fuelManager = powerGenerator.getFuelManager();
        double startingFuelValue = fuelManager.getStartingFuelValue();
        // The stored starting fuel goes straight to the runner, the same scale that
        // updateStartingFuel writes back.
        slider.setRunnerValue((float) startingFuelValue);
    }


    public void setPowerGenerator(AbstractPowerGenerator powerGenerator) {
        this.powerGenerator = powerGenerator;
    }


    @Override
    protected void onDestroy() {
        yioGdxGame.gameController.objectsLayer.deselect();
    }
}
