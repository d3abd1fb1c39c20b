/*
 * Reaction that opens the help menu by creating its scene from the shared Scenes registry.
 */
package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbHelpMenu extends Reaction {

    @Override
    protected void reaction() {
        Scenes.helpMenu.create();
    }
}
