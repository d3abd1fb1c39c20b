/*
 * Modal menu with a single delete button on a label near the bottom of the screen. The scene sets
 * no reaction of its own: callers supply one through setDeleteReaction and can store the affected
 * object in target. Both must happen after initialize has created the button.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneDeletionContextMenu extends ModalSceneYio {

    public Object target;

    private ButtonYio deleteButton;


    @Override
    protected void initialize() {
        createDownsideLabel(0.11);
        createButtons();
    }


    private void createButtons() {
        deleteButton = uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(0.8, 0.06)
                .centerHorizontal()
                .alignTop(0.03)
                .renderText("delete");
    }


    /**
     * deleteButton is created in initialize, so this only works after the scene has been built.
     */
    public void setDeleteReaction(Reaction reaction) {
        deleteButton.setReaction(reaction);
    }


    public void setTarget(Object target) {
        this.target = target;
    }

}
