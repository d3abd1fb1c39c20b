package yio.tro.bleentoro.game.debug.tests.other_tests;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;

/**
 * Opens the "extra" scene, the one way into the level editor, and checks that it shows its editor
 * button and a way back.
 */
public class TestSceneExtra extends AbstractSceneTest {


    @Override
    protected void openScene() {
        Scenes.aboutExtra.create();
    }


    @Override
    protected boolean checkScene() {
        if (!Scenes.aboutExtra.editorButton.isVisible()) {
            report("no editor button");
        }

        boolean backButtonFound = false;
        for (InterfaceElement element : getVisibleElements(InterfaceElement.class)) {
            if (element.isReturningBackButton()) backButtonFound = true;
        }
        if (!backButtonFound) report("no back button");

        return true;
    }
}
