/*
 * Lets the player set a saboteur suitcase's action radius with a slider whose positions are
 * shifted by MIN_VALUE. When the scene appears, the runner is moved to match the suitcase's
 * current radius. Each slider change writes the resulting radius back to the suitcase.
 * setSaboteurSuitcase must be called before the scene appears. Closing the scene clears the
 * selection in the objects layer.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.game_objects.objects.buildings.SaboteurSuitcase;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;

public class SceneEditSaboteurSuitcaseRadius extends ModalSceneYio{

    public static final int MIN_VALUE = 3;
    public static final int MAX_VALUE = 15;
    SaboteurSuitcase saboteurSuitcase;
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
                .setName("action_radius")
                .centerHorizontal();
        slider.setValues(0, 13);
        slider.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // The label shows the radius the index maps to, e.g. index 2 shows "5".
                return "" + convertSliderIndexToRadius(sliderYio.getCurrentRunnerIndex());
            }

            @Override
            public void onValueChanged(SliderYio sliderYio) {
                updateRadius();
            }
        });
    }


    private void updateRadius() {
        saboteurSuitcase.setActionRadius(convertSliderIndexToRadius(slider.getCurrentRunnerIndex()));
    }


    @Override
    protected void onAppear() {
        slider.setCurrentRunnerIndex(convertRadiusToSliderIndex(saboteurSuitcase.getActionRadius()));
    }


    public void setSaboteurSuitcase(SaboteurSuitcase saboteurSuitcase) {
        this.saboteurSuitcase = saboteurSuitcase;
    }


    @Override
    protected void onDestroy() {
        yioGdxGame.gameController.objectsLayer.deselect();
    }


    private int convertRadiusToSliderIndex(int radius) {
        // Inverse of convertSliderIndexToRadius: a radius of 10 gives index 7.
        return radius - MIN_VALUE;
    }


    private int convertSliderIndexToRadius(int index) {
        // Index 0 gives radius 3 (MIN_VALUE), and index 12 gives 15.
        return index + MIN_VALUE;
    }
}
