/*
 * Lets the player set a storage's circuit condition with a slider whose runner index is stored as
 * the condition without conversion. onAppear places the runner from the storage's current
 * condition, and each slider change writes it back. setStorage must be called before the scene
 * appears. Closing the scene clears the selection in the objects layer.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;

public class SceneEditStorageCondition extends ModalSceneYio{

    Storage storage;
    SliderYio slider;


    @Override
    protected void initialize() {
        createDownsideLabel(0.17);
        defaultLabel.renderText(" ", BackgroundYio.gray);

        slider = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .setSolidWidth(true)
                .alignBottom(0.07)
                .setName("condition")
                .centerHorizontal();
        slider.setValues(0, 26);
        slider.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                int index = sliderYio.getCurrentRunnerIndex();
                // Index 0 is labelled with the localized "off" string. Every other index is shown
                // as the number itself, e.g. index 5 shows "5".
                if (index == 0) return languagesManager.getString("off");
                return "" + sliderYio.getCurrentRunnerIndex();
            }

            @Override
            public void onValueChanged(SliderYio sliderYio) {
                updateDelay();
            }
        });
    }


    private void updateDelay() {
        // The condition is the raw runner index, so a stored 0 is the value labelled "off".
        storage.setCircuitCondition(slider.getCurrentRunnerIndex());
    }


    @Override
    protected void onAppear() {
        slider.setCurrentRunnerIndex(storage.getCircuitCondition());
    }


    public void setStorage(Storage storage) {
        this.storage = storage;
    }


    @Override
    protected void onDestroy() {
        yioGdxGame.gameController.objectsLayer.deselect();
    }
}
