/*
 * Debug scene with a back button to the debug tests menu and one tabs test element, 0.95 wide,
 * centered on screen.
 */
package yio.tro.bleentoro.menu.scenes.debug;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.TabsTestElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;

public class SceneCheckTabsEngine extends SceneYio {
    @Override
    protected void initialize() {
        setBackground(2);
        spawnBackButton(Reaction.rbDebugTestsMenu);

        uiFactory.getTabsTestElement().setSize(0.95, 0.2).centerHorizontal().centerVertical();
    }
}
