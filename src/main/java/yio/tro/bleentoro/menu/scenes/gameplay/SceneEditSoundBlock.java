/*
 * Lets the player choose a sound block's tune with a slider whose runner index is stored unchanged
 * as the tune index. onAppear places the runner from the block's current tune, and each slider
 * change writes it back. setSoundBlock must be called before the scene appears. Closing the scene
 * clears the selection in the objects layer.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.SoundBlock;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;

public class SceneEditSoundBlock extends ModalSceneYio {

    private SliderYio sliderYio;
    SoundBlock soundBlock;


    @Override
    protected void initialize() {
        createDownsideLabel(0.17);
        defaultLabel.renderText(" ", BackgroundYio.gray);

        sliderYio = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .setSolidWidth(true)
                .alignBottom(0.07)
                .setName("sound")
                .centerHorizontal();
        sliderYio.setValues(0, 14);
        sliderYio.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                int index = sliderYio.getCurrentRunnerIndex();
                // Index 13 is labelled "s" instead of a number. Every other index is shown one
                // higher than it is, e.g. index 0 shows "1" and index 12 shows "13".
                if (index == 13) return "s";
                return "" + (index + 1);
            }

            @Override
            public void onValueChanged(SliderYio sliderYio) {
                updateTune();
            }
        });
    }


    private void updateTune() {
        // No offset is applied, so the tune index equals the runner index, not the number shown on
        // the label.
        soundBlock.setTuneIndex(sliderYio.getCurrentRunnerIndex());
    }


    @Override
    protected void onAppear() {
        sliderYio.setCurrentRunnerIndex(soundBlock.getTuneIndex());
    }


    public void setSoundBlock(SoundBlock soundBlock) {
        this.soundBlock = soundBlock;
    }


    @Override
    protected void onDestroy() {
        yioGdxGame.gameController.objectsLayer.deselect();
    }
}
