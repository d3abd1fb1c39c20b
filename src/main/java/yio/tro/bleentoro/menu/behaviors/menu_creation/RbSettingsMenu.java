/*
 * Menu reaction that builds and shows the settings scene.
 */
package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbSettingsMenu extends Reaction{
    @Override
    protected void reaction() {
        Scenes.settingsMenu.create();
    }
}
