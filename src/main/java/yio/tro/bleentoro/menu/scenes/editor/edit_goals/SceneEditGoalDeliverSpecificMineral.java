/*
 * Editor for a goal of delivering a specific mineral. It has a target slider (0..100) and a button
 * that opens the current mineral chooser with this scene as the MineralHolder. The chosen type
 * stays in chosenMineralType until saveValues writes it and the target to the goal. Unlike the
 * clean-mineral editor, the choice is limited to normal minerals.
 */
package yio.tro.bleentoro.menu.scenes.editor.edit_goals;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.scenario.goals.GoalDeliverSpecificMineral;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.gameplay.AbstractChooseMineralScene;

public class SceneEditGoalDeliverSpecificMineral extends AbstractEditGoalScene implements MineralHolder {

    private SliderYio sliderTarget;
    int chosenMineralType;
    /**
     * Built lazily on the first getPossibleMinerals call and reused after that; it holds only
     * MineralType.normalMinerals.
     */
    ArrayList<Integer> pMinerals;


    public SceneEditGoalDeliverSpecificMineral() {
        pMinerals = null;
    }


    private void initPossibleMinerals() {
        pMinerals = new ArrayList<>();
        int[] normalMinerals = MineralType.normalMinerals;
        for (int i = 0; i < normalMinerals.length; i++) {
            pMinerals.add(normalMinerals[i]);
        }
    }


    @Override
    protected void createInternals() {
        sliderTarget = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .setSolidWidth(true)
                .alignBottom(0.07)
                .centerHorizontal();
        sliderTarget.setName("target");
        sliderTarget.setValues(0, 100);

        // The previous element is the slider, so this button sits 0.02 above it.
        uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(0.7, 0.06)
                .centerHorizontal()
                .alignTop(previousElement, 0.02)
                .renderText("mineral_type", BackgroundYio.green)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // The chooser is created before it receives this holder and is updated
                        // from it.
                        AbstractChooseMineralScene currentScene = AbstractChooseMineralScene.getCurrentScene();
                        currentScene.create();
                        currentScene.setMineralHolder(SceneEditGoalDeliverSpecificMineral.this);
                        currentScene.updateDialog(SceneEditGoalDeliverSpecificMineral.this);
                    }
                });
    }


    private void updateSliderName() {
        sliderTarget.setName(Mineral.getName(chosenMineralType));
    }


    @Override
    protected void onAppear() {
        // loadValues runs inside super.onAppear, so the name reflects the goal's mineral, not a
        // leftover choice.
        super.onAppear();
        updateSliderName();
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    @Override
    public void applyMineralChange(int mineralType) {
        // Only the local choice changes here; the goal changes on destroy through saveValues.
        chosenMineralType = mineralType;
        updateSliderName();
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        if (pMinerals == null) {
            initPossibleMinerals();
        }
        return pMinerals;
    }


    @Override
    protected void loadValues() {
        int argument = goal.getArgument();
        sliderTarget.setCurrentRunnerIndex(argument);
        // This cast requires a GoalDeliverSpecificMineral; any other goal type throws
        // ClassCastException.
        GoalDeliverSpecificMineral castedGoal = (GoalDeliverSpecificMineral) goal;
        chosenMineralType = castedGoal.getMineralType();
    }


    @Override
    protected void saveValues() {
        GoalDeliverSpecificMineral castedGoal = (GoalDeliverSpecificMineral) goal;
        castedGoal.setTarget(sliderTarget.getCurrentRunnerIndex());
        castedGoal.setMineralType(chosenMineralType);
    }


    @Override
    protected double getHeight() {
        return 0.32;
    }
}
