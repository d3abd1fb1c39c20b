/*
 * Editor for goals with no parameters: only the blank label and the remove button from the base
 * class, in a 0.08-high label, with nothing to load or save.
 */
package yio.tro.bleentoro.menu.scenes.editor.edit_goals;

public class SceneEditGoalWithoutArguments extends AbstractEditGoalScene {

    @Override
    protected void createInternals() {

    }


    @Override
    protected double getHeight() {
        return 0.08;
    }


    @Override
    protected void loadValues() {

    }


    @Override
    protected void saveValues() {

    }
}
