/*
 * Editor for a goal of delivering a clean mineral of a chosen type. It has a slider for the target
 * amount (0..100) and a button that opens the current mineral chooser, with this scene as its
 * MineralHolder. The chosen type is held in chosenMineralType and reaches the goal only when
 * saveValues writes the target and type on destroy. The slider's name shows the chosen mineral and
 * is refreshed on appear and after each choice.
 */
package yio.tro.bleentoro.menu.scenes.editor.edit_goals;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.scenario.goals.GoalDeliverCleanSpecificMineral;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.gameplay.AbstractChooseMineralScene;

public class SceneEditGoalDeliverCleanMineral extends AbstractEditGoalScene implements MineralHolder {

    private SliderYio sliderTarget;
    int chosenMineralType;
    /**
     * Built lazily on the first getPossibleMinerals call and reused after that. It holds the
     * normal minerals followed by the fake liquids.
     */
    ArrayList<Integer> pMinerals;


    public SceneEditGoalDeliverCleanMineral() {
        pMinerals = null;
    }


    private void initPossibleMinerals() {
        pMinerals = new ArrayList<>();
        int[] normalMinerals = MineralType.normalMinerals;
        for (int i = 0; i < normalMinerals.length; i++) {
            pMinerals.add(normalMinerals[i]);
        }
        int[] fakeLiquids = MineralType.fakeLiquids;
        for (int i = 0; i < fakeLiquids.length; i++) {
            pMinerals.add(fakeLiquids[i]);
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

        // previousElement is the slider here, so this button is placed 0.02 above it.
        uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(0.7, 0.06)
                .centerHorizontal()
                .alignTop(previousElement, 0.02)
                .renderText("mineral_type", BackgroundYio.green)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // The chooser is created first, then given this holder, then updated from
                        // it.
                        AbstractChooseMineralScene currentScene = AbstractChooseMineralScene.getCurrentScene();
                        currentScene.create();
                        currentScene.setMineralHolder(SceneEditGoalDeliverCleanMineral.this);
                        currentScene.updateDialog(SceneEditGoalDeliverCleanMineral.this);
                    }
                });
    }


    private void updateSliderName() {
        sliderTarget.setName(Mineral.getName(chosenMineralType));
    }


    @Override
    protected void onAppear() {
        // super.onAppear runs loadValues, so chosenMineralType comes from the goal before the name
        // is refreshed; in the other order the slider would show the previous goal's mineral.
        super.onAppear();
        updateSliderName();
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    @Override
    public void applyMineralChange(int mineralType) {
        // Called by the chooser. It only changes local state; the goal is updated in saveValues.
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
        // The cast assumes the selected goal is a GoalDeliverCleanSpecificMineral; any other goal
        // type throws ClassCastException here and in saveValues.
        GoalDeliverCleanSpecificMineral castedGoal = (GoalDeliverCleanSpecificMineral) goal;
        chosenMineralType = castedGoal.getMineralType();
    }


    @Override
    protected void saveValues() {
        GoalDeliverCleanSpecificMineral castedGoal = (GoalDeliverCleanSpecificMineral) goal;
        castedGoal.setTarget(sliderTarget.getCurrentRunnerIndex());
        castedGoal.setMineralType(chosenMineralType);
    }


    @Override
    protected double getHeight() {
        return 0.32;
    }
}
