/*
 * Editor dialog for a goal that asks the player to recycle a given number of one mineral type. A
 * slider sets the target count and a button opens the mineral chooser with this scene registered
 * as the holder that receives the choice through applyMineralChange. loadValues fills the slider
 * and chosen type from the goal, saveValues writes both back, and the slider title shows the
 * chosen mineral's name. The list of selectable minerals is built once, on first request.
 */
package yio.tro.bleentoro.menu.scenes.editor.edit_goals;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.scenario.goals.GoalRecycleSpecificMineral;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.gameplay.AbstractChooseMineralScene;

public class SceneEditGoalRecycleMineral extends AbstractEditGoalScene implements MineralHolder {

    int chosenMineralType;
    private SliderYio sliderTarget;
    /**
     * Stays null until getPossibleMinerals first asks for it.
     */
    ArrayList<Integer> pMinerals;

    public SceneEditGoalRecycleMineral() {
        pMinerals = null;
    }


    private void initPossibleMinerals() {
        // Normal minerals come first and fake liquids follow, so the list keeps that order.
        pMinerals = new ArrayList<>();
        for (int i=0; i< MineralType.normalMinerals.length; i++) {
            pMinerals.add(MineralType.normalMinerals[i]);
        }
        for (int i=0; i< MineralType.fakeLiquids.length; i++) {
            pMinerals.add(MineralType.fakeLiquids[i]);
        }
    }


    @Override
    protected double getHeight() {
        return 0.32;
    }


    @Override
    protected void createInternals() {
        // Slider values run through setValues(0, 100); its runner index becomes the goal's target
        // on save.
        sliderTarget = uiFactory.getSlider().setParent(defaultLabel)
            .setSize(0.8).setSolidWidth(true).alignBottom(0.07)
            .centerHorizontal()
            .setName("target")
            .setValues(0, 100);

        // Aligned to the top of previousElement, the slider just made, so creation order matters.
        uiFactory.getButton().setParent(defaultLabel)
            .setSize(0.7, 0.06).centerHorizontal().alignTop(previousElement, 0.02)
            .renderText("mineral_type", BackgroundYio.green)
            .setReaction(new Reaction() {
                @Override
                protected void reaction() {
                    AbstractChooseMineralScene currentScene = AbstractChooseMineralScene.getCurrentScene();
                    // The chooser is created first, then told which holder takes the choice and
                    // updated from it.
                    currentScene.create();
                    currentScene.setMineralHolder(SceneEditGoalRecycleMineral.this);
                    currentScene.updateDialog(SceneEditGoalRecycleMineral.this);
                }
            });
    }


    private void updateSliderName() {
        // Needs a valid chosenMineralType, since the name is looked up from it.
        sliderTarget.setName(Mineral.getName(chosenMineralType));
    }


    @Override
    protected void onAppear() {
        super.onAppear();

        // Swaps the slider's "target" title for the chosen mineral's name whenever the dialog
        // shows.
        updateSliderName();
    }


    @Override
    public void applyMineralChange(int mineralType) {
        // Only the local choice changes; the goal itself is updated by saveValues.
        chosenMineralType = mineralType;
        updateSliderName();
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        if (pMinerals == null) {
            // Lazy build means later calls return the same list object.
            initPossibleMinerals();
        }

        return pMinerals;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    @Override
    protected void loadValues() {
        // The goal's argument sets where the slider's runner starts.
        int argument = goal.getArgument();
        sliderTarget.setCurrentRunnerIndex(argument);
        // Casting assumes the edited goal is a GoalRecycleSpecificMineral.
        chosenMineralType = ((GoalRecycleSpecificMineral) goal).getMineralType();
    }


    @Override
    protected void saveValues() {
        GoalRecycleSpecificMineral g = ((GoalRecycleSpecificMineral) goal);
        // Writes both the target count and the mineral type back to the goal.
        g.setTarget(sliderTarget.getCurrentRunnerIndex());
        g.setMineralType(chosenMineralType);
    }

}
