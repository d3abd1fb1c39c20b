/*
 * Debug scene holding one SaveImageTestElement, 0.6 in size and centered, plus a back button to
 * the debug tests menu; the element field is public.
 */
package yio.tro.bleentoro.menu.scenes.debug;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.SaveImageTestElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;

public class SceneTestImageSaving extends SceneYio {

    public SaveImageTestElement testElement;


    @Override
    protected void initialize() {
        spawnBackButton(Reaction.rbDebugTestsMenu);

        testElement = uiFactory.getSaveImageTestElement().setSize(0.6).centerHorizontal().centerVertical();
    }
}
