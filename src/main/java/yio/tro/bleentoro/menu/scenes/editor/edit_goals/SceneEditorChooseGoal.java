/*
 * Builds a modal list of goal buttons for the editor's task panel, one per goal type the editor
 * offers. When a button is pressed, the scene closes and hands that goal type to the panel given
 * through setEditTasksPanel. The background label is sized from the number of goal types, so
 * goalTypes must be loaded before createLabel runs. The goal buttons stack downward from an
 * invisible anchor near the top of the label.
 */
package yio.tro.bleentoro.menu.scenes.editor.edit_goals;

import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.game.scenario.goals.GoalType;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EditTasksPanel;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneEditorChooseGoal extends ModalSceneYio{

    EditTasksPanel editTasksPanel;
    private int[] goalTypes;


    @Override
    protected void initialize() {
        createDefaultCloseButton();

        // This must come before createLabel, which reads goalTypes.length to size the label.
        goalTypes = GoalType.getGoalTypesForEditorTaskPanel();

        createLabel();
        // The invisible button becomes previousElement, so the first goal button aligns just below
        // it and each later button aligns below the one before.
        createInvisibleButton();
        for (int i = 0; i < goalTypes.length; i++) {
            addGoalButton(goalTypes[i]);
        }
    }


    private void createInvisibleButton() {
        uiFactory.getButton()
                .setParent(defaultLabel)
                .setRenderable(false)
                .alignTop(0.01);
    }


    private void createLabel() {
        // Each row takes 0.05 of button height plus a 0.02 gap, so 0.07 per type plus a margin;
        // for 3 types the height is 0.07 * 3 + 0.08 = 0.29.
        defaultLabel = uiFactory.getButton()
                .setSize(0.8, 0.07 * goalTypes.length + 0.08)
                .centerHorizontal()
                .alignBottom(0.05)
                .setTouchable(false)
                .setAnimation(AnimationYio.down_short)
                .setForcedShadow(true);
        defaultLabel.renderText(" ", BackgroundYio.white);
    }


    private void addGoalButton(int goalType) {
        // The goal object is built only to read its display name for the button text.
        final AbstractGoal goal = Scenario.getInstance().goalFactory.createGoal(goalType);
        uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(0.75, 0.05)
                .centerHorizontal()
                .alignBottom(previousElement, 0.02)
                .setBorder(false)
                .setTouchOffset(GraphicsYio.convertToWidth(0.01))
                .renderText(goal.getName(), BackgroundYio.white)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // The type is passed to editTasksPanel after the scene is destroyed, and
                        // editTasksPanel must have been set before any button is pressed.
                        destroy();
                        editTasksPanel.addChosenGoal(goalType);
                    }
                });
    }


    public void setEditTasksPanel(EditTasksPanel editTasksPanel) {
        this.editTasksPanel = editTasksPanel;
    }
}
