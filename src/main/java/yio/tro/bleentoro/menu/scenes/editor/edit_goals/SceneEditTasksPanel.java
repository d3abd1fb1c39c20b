/*
 * Modal scene that holds an EditTasksPanel element (full width, 0.45 high) with a default close
 * button. The panel is kept in a public field so other code can reach it.
 */
package yio.tro.bleentoro.menu.scenes.editor.edit_goals;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EditTasksPanel;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditTasksPanel extends ModalSceneYio{

    public EditTasksPanel editTasksPanel;


    @Override
    protected void initialize() {
        createDefaultCloseButton();
        editTasksPanel = uiFactory.getEditTasksPanel()
                .setSize(1, 0.45)
                .setAnimation(AnimationYio.down_short);
    }
}
