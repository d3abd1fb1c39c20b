/*
 * Base for modal goal editors driven by an EditTasksPanel. When the scene appears, it takes the
 * panel's selected task view and that view's goal, then calls loadValues. When it is destroyed, it
 * calls saveValues, tells the view the goal changed, and clears the panel's selection. Subclasses
 * supply the label height, their widgets and the load and save steps. setEditTasksPanel must be
 * called before the scene appears, because onAppear dereferences the panel.
 */
package yio.tro.bleentoro.menu.scenes.editor.edit_goals;

import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EditTasksPanel;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EtTaskView;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public abstract class AbstractEditGoalScene extends ModalSceneYio{

    EditTasksPanel editTasksPanel;
    protected ButtonYio removeButton;
    protected AbstractGoal goal;
    protected EtTaskView selectedTaskView;


    public void setEditTasksPanel(EditTasksPanel editTasksPanel) {
        this.editTasksPanel = editTasksPanel;
    }


    @Override
    protected void initialize() {
        createDownsideLabel(getHeight());
        // Renders a single space, so the label shows an empty gray background.
        defaultLabel.renderText(" ", BackgroundYio.gray);
        createRemoveButton();
        createInternals();
    }


    @Override
    protected void onAppear() {
        selectedTaskView = editTasksPanel.getSelectedTaskView();
        goal = selectedTaskView.getGoal();
        loadValues();
    }


    /**
     * This runs on every close, including through the remove button, so saveValues and
     * onGoalChanged still run after onRemoveButtonPressed.
     */
    @Override
    protected void onDestroy() {
        saveValues();
        selectedTaskView.onGoalChanged();
        editTasksPanel.resetSelection();
    }


    protected void createRemoveButton() {
        // Remove button in the label's top-right corner; it asks the panel to remove the task and
        // then closes the scene.
        removeButton = uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(0.4, 0.05)
                .alignTop()
                .alignRight()
                .setTouchOffset(0.05)
                .renderText("remove", BackgroundYio.red)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        editTasksPanel.onRemoveButtonPressed();
                        destroy();
                    }
                });
    }


    protected abstract void createInternals();


    protected abstract double getHeight();


    protected abstract void loadValues();


    protected abstract void saveValues();
}
