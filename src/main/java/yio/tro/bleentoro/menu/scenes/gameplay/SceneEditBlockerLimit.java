/*
 * Bottom panel with a slider for editing a Blocker's limit, from 0 to MAX_LIMIT. setBlocker must
 * be called before the scene appears, because onAppear copies blocker.getLimit() into the slider;
 * after that, every slider change is written straight back to the blocker. Closing the scene
 * deselects the object on the field.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Blocker;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;

public class SceneEditBlockerLimit extends ModalSceneYio {

    SliderYio sliderYio;
    Blocker blocker;
    /**
     * Upper bound of the slider; the runner index is used directly as the limit.
     */
    public static final int MAX_LIMIT = 50;


    @Override
    protected void initialize() {
        createDownsideLabel(0.17);
        defaultLabel.renderText(" ", BackgroundYio.gray);

        sliderYio = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .setSolidWidth(true)
                .alignBottom(0.07)
                .setName("limit")
                .centerHorizontal();
        sliderYio.setValues(0, MAX_LIMIT);
        sliderYio.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // Index 0 is shown as the localized "off" string; any other index is shown as its
                // number, e.g. index 12 shows "12".
                if (sliderYio.getCurrentRunnerIndex() == 0) {
                    return languagesManager.getString("off");
                }
                return "" + sliderYio.getCurrentRunnerIndex();
            }


            @Override
            public void onValueChanged(SliderYio sliderYio) {
                // The limit changes on every slider move, with no separate confirmation step.
                updateLimit();
            }
        });
    }


    private void updateLimit() {
        blocker.setLimit(sliderYio.getCurrentRunnerIndex());
    }


    @Override
    protected void onAppear() {
        // Syncs the slider to the blocker's current limit each time the panel appears, so it
        // starts from the stored value and not from the previous blocker's.
        sliderYio.setCurrentRunnerIndex(blocker.getLimit());
    }


    public void setBlocker(Blocker blocker) {
        this.blocker = blocker;
    }


    @Override
    protected void onDestroy() {
        yioGdxGame.gameController.objectsLayer.deselect();
    }
}
